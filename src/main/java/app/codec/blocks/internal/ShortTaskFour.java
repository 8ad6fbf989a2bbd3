/*
 * Captures an OutputChannel, a ShortCodeTable, two short arrays and nine ints for
 * ShortTableKernels.access$10500. Each accept call replays them, with the received int added as
 * the fourteenth argument. Nothing is recomputed between calls, so one instance serves every
 * accept call with the same thirteen fixed values.
 */
package app.codec.blocks.internal;

import app.model.tables.OutputChannel;
import app.model.tables.ShortCodeTable;

import java.util.function.IntConsumer;

public final class ShortTaskFour implements IntConsumer {

    public final OutputChannel inputA;
    public final ShortCodeTable inputB;
    public final int startA;
    public final int startB;
    public final short[] indexA;
    public final int sizeA;
    public final int sizeB;
    public final int sizeC;
    public final int sizeD;
    public final int limitA;
    public final int limitB;
    public final int limitC;
    /**
     * The second short array is stored after limitC and forwarded as the thirteenth argument, by
     * reference.
     */
    public final short[] indexB;

    /**
     * Parameters are kept in the order accept forwards them, so the constructor's order defines
     * the call's order.
     */
    public ShortTaskFour(
        OutputChannel inputA,
        ShortCodeTable inputB,
        int startA,
        int startB,
        short[] indexA,
        int sizeA,
        int sizeB,
        int sizeC,
        int sizeD,
        int limitA,
        int limitB,
        int limitC,
        short[] indexB
    ) {
        this.inputA = inputA;
        this.inputB = inputB;
        this.startA = startA;
        this.startB = startB;
        this.indexA = indexA;
        this.sizeA = sizeA;
        this.sizeB = sizeB;
        this.sizeC = sizeC;
        this.sizeD = sizeD;
        this.limitA = limitA;
        this.limitB = limitB;
        this.limitC = limitC;
        this.indexB = indexB;
    }

    @Override
    public final void accept(int value) {
        // The only per-call input is value. Everything else was fixed when the task was built.
        ShortTableKernels.access$10500(
            this.inputA, this.inputB, this.startA, this.startB,
            this.indexA,
            this.sizeA, this.sizeB, this.sizeC, this.sizeD,
            this.limitA, this.limitB, this.limitC,
            this.indexB, value
        );
    }
}
