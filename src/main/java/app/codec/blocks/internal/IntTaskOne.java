/*
 * Holds the thirteen arguments of IntKernels.access$10500: two IntCodeTable values, two int arrays
 * and nine ints. It replays them on every accept call, adding the received int last. Apart from
 * the contents of its two arrays, the object does not change after construction, so repeated
 * accept calls all see the same arguments.
 */
package app.codec.blocks.internal;

import app.model.tables.IntCodeTable;

import java.util.function.IntConsumer;

public final class IntTaskOne implements IntConsumer {

    public final IntCodeTable inputA;
    public final IntCodeTable inputB;
    public final int startA;
    public final int startB;
    /**
     * Shared with whoever constructed the task rather than copied. indexB, at the thirteenth
     * position, is shared the same way.
     */
    public final int[] indexA;
    public final int sizeA;
    public final int sizeB;
    public final int sizeC;
    public final int sizeD;
    public final int limitA;
    public final int limitB;
    public final int limitC;
    public final int[] indexB;

    public IntTaskOne(
        IntCodeTable inputA,
        IntCodeTable inputB,
        int startA,
        int startB,
        int[] indexA,
        int sizeA,
        int sizeB,
        int sizeC,
        int sizeD,
        int limitA,
        int limitB,
        int limitC,
        int[] indexB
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
        // The fields are forwarded in constructor order, so a change to the parameter list of
        // either side must be matched on the other.
        IntKernels.access$10500(
            this.inputA, this.inputB,
            this.startA, this.startB,
            this.indexA,
            this.sizeA, this.sizeB, this.sizeC, this.sizeD,
            this.limitA, this.limitB, this.limitC,
            this.indexB, value
        );
    }
}
