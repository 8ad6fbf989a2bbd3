/*
 * Wraps IntKernels.access$10200 as an IntConsumer with seventeen captured arguments. It has the
 * same field names and kinds as IntTaskTwo, but both tables come first and both starts follow
 * them. The accept call targets a different IntKernels method. The forwarded order mirrors this
 * constructor, with the accept int last.
 */
package app.codec.blocks.internal;

import app.model.tables.IntCodeTable;

import java.util.function.IntConsumer;

public final class IntTaskThree implements IntConsumer {

    public final IntCodeTable inputA;
    public final IntCodeTable inputB;
    public final int startA;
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
     * indexB is the last stored field and the seventeenth forwarded argument. Its array is
     * referenced, not copied.
     */
    public final int[] indexB;

    /**
     * Positions two and three are an IntCodeTable and then an int, the reverse of IntTaskTwo.
     * Passing arguments in IntTaskTwo's order therefore fails to compile, whereas misplacing any
     * of the thirteen ints would not.
     */
    public IntTaskThree(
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
        int limitD,
        int sizeE,
        int limitE,
        int limitF,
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
        this.limitD = limitD;
        this.sizeE = sizeE;
        this.limitE = limitE;
        this.limitF = limitF;
        this.indexB = indexB;
    }

    @Override
    public final void accept(int value) {
        // Each accept call passes the fields unchanged, so the same seventeen values reach the
        // routine on every call.
        IntKernels.access$10200(
            this.inputA, this.inputB,
            this.startA, this.startB,
            this.indexA,
            this.sizeA, this.sizeB, this.sizeC, this.sizeD,
            this.limitA, this.limitB, this.limitC, this.limitD,
            this.sizeE, this.limitE, this.limitF,
            this.indexB, value
        );
    }
}
