/*
 * Adapts ShortTableKernels.access$10100 to IntConsumer. The constructor captures fifteen values:
 * an OutputChannel followed by an int start, a ShortCodeTable followed by an int start, two short
 * arrays and nine more ints. accept forwards them in that order with its own int as the sixteenth
 * argument. The fields are final, so the captured values stay fixed for the life of the object.
 */
package app.codec.blocks.internal;

import app.model.tables.OutputChannel;
import app.model.tables.ShortCodeTable;

import java.util.function.IntConsumer;

public final class ShortTaskThree implements IntConsumer {

    public final OutputChannel inputA;
    public final int startA;
    public final ShortCodeTable inputB;
    public final int startB;
    public final short[] indexA;
    public final int sizeA;
    public final int sizeB;
    public final int sizeC;
    public final int sizeD;
    public final int limitA;
    public final int limitB;
    public final int limitC;
    public final int limitD;
    public final int sizeE;
    /**
     * indexB follows sizeE and is the last captured value, the fifteenth argument in the forwarded
     * call.
     */
    public final short[] indexB;

    /**
     * The starts are interleaved with the two inputs rather than grouped after them. A caller must
     * keep that order, since accept forwards each field by position.
     */
    public ShortTaskThree(
        OutputChannel inputA,
        int startA,
        ShortCodeTable inputB,
        int startB,
        short[] indexA,
        int sizeA,
        int sizeB,
        int sizeC,
        int sizeD,
        int limitA,
        int limitB,
        int limitC,
        int limitD,
        int sizeE,
        short[] indexB
    ) {
        this.inputA = inputA;
        this.startA = startA;
        this.inputB = inputB;
        this.startB = startB;
        this.indexA = indexA;
        this.sizeA = sizeA;
        this.sizeB = sizeB;
        this.sizeC = sizeC;
        this.sizeD = sizeD;
        this.limitA = limitA;
        this.limitB = limitB;
        this.limitC = limitC;
        this.limitD = limitD;
        this.sizeE = sizeE;
        this.indexB = indexB;
    }

    @Override
    public final void accept(int value) {
        // ShortTableKernels also receives ShortTaskFour's arguments, but through access$10500 with
        // a different parameter list.
        ShortTableKernels.access$10100(
            this.inputA, this.startA, this.inputB, this.startB,
            this.indexA,
            this.sizeA, this.sizeB, this.sizeC, this.sizeD,
            this.limitA, this.limitB, this.limitC, this.limitD,
            this.sizeE,
            this.indexB, value
        );
    }
}
