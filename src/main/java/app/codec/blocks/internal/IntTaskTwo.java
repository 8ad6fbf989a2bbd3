/*
 * Packs seventeen values for IntKernels.access$9800 and runs that method once per accept call,
 * with the call's int appended. The values are two IntCodeTable values each followed by its int
 * start, two int arrays and eleven further ints. The fields are final, so every call receives
 * identical arguments apart from that last int.
 */
package app.codec.blocks.internal;

import app.model.tables.IntCodeTable;

import java.util.function.IntConsumer;

public final class IntTaskTwo implements IntConsumer {

    public final IntCodeTable inputA;
    public final int startA;
    public final IntCodeTable inputB;
    public final int startB;
    public final int[] indexA;
    public final int sizeA;
    public final int sizeB;
    public final int sizeC;
    public final int sizeD;
    public final int limitA;
    public final int limitB;
    public final int limitC;
    public final int limitD;
    public final int sizeE;
    public final int limitE;
    public final int limitF;
    /**
     * indexB follows limitF, making it the seventeenth forwarded argument. It is the caller's
     * array, not a copy.
     */
    public final int[] indexB;

    /**
     * The eleven ints after indexA are positional only. The routine depends on them arriving in
     * this exact sequence.
     */
    public IntTaskTwo(
        IntCodeTable inputA,
        int startA,
        IntCodeTable inputB,
        int startB,
        int[] indexA,
        int sizeA,
        int sizeB,
        int sizeC,
        int sizeD,
        int limitA,
        int limitB,
        int limitC,
        int limitD,
        int sizeE,
        int limitE,
        int limitF,
        int[] indexB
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
        this.limitE = limitE;
        this.limitF = limitF;
        this.indexB = indexB;
    }

    @Override
    public final void accept(int value) {
        // The int received by accept is placed after indexB as the eighteenth argument.
        IntKernels.access$9800(
            this.inputA, this.startA, this.inputB, this.startB,
            this.indexA,
            this.sizeA, this.sizeB, this.sizeC, this.sizeD,
            this.limitA, this.limitB, this.limitC, this.limitD,
            this.sizeE, this.limitE, this.limitF,
            this.indexB, value
        );
    }
}
