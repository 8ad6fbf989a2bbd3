/*
 * Has the same thirteen-field layout as ShortTaskFour, except that inputB is a ShortGrid and calls
 * go to ShortKernelsAlt.access$10500 instead of ShortTableKernels. The constructor stores an
 * OutputChannel, the ShortGrid, two short arrays and nine ints. Each accept call forwards them in
 * that order with its int appended.
 */
package app.codec.blocks.internal;

import app.model.tables.OutputChannel;
import app.model.tables.ShortGrid;

import java.util.function.IntConsumer;

public final class ShortTaskOne implements IntConsumer {

    public final OutputChannel inputA;
    public final ShortGrid inputB;
    public final int startA;
    public final int startB;
    /**
     * indexA and indexB are the caller's arrays, not copies, so later changes to their contents
     * reach the routine.
     */
    public final short[] indexA;
    public final int sizeA;
    public final int sizeB;
    public final int sizeC;
    public final int sizeD;
    public final int limitA;
    public final int limitB;
    public final int limitC;
    public final short[] indexB;

    /**
     * None of the nine int parameters is checked here. Any range requirement they must meet is
     * left to the routine they are forwarded to.
     */
    public ShortTaskOne(
        OutputChannel inputA,
        ShortGrid inputB,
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
        // The fourteen arguments are written one per line in constructor order, followed by the
        // accept argument.
        ShortKernelsAlt.access$10500(
            this.inputA,
            this.inputB,
            this.startA,
            this.startB,
            this.indexA,
            this.sizeA,
            this.sizeB,
            this.sizeC,
            this.sizeD,
            this.limitA,
            this.limitB,
            this.limitC,
            this.indexB,
            value
        );
    }
}
