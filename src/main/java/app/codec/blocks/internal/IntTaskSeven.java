/*
 * Captures nineteen values for IntKernelsAlt.access$10700 and exposes the call as an IntConsumer.
 * These are two IntCodeTable values, two int arrays and fifteen ints. accept passes them on in
 * constructor order, with its own int as the twentieth argument. All fields are final, so the task
 * can be reused for any sequence of accept calls without being rebuilt.
 */
package app.codec.blocks.internal;

import app.model.tables.IntCodeTable;

import java.util.function.IntConsumer;

public final class IntTaskSeven implements IntConsumer {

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
    public final int[] indexB;
    /**
     * countA and countB are the only fields after the second array. The callee receives them at
     * positions eighteen and nineteen, just before the accept argument.
     */
    public final int countA;
    public final int countB;

    /**
     * Fifteen of these parameters are plain ints distinguished only by position. A caller that
     * transposes two of them gets no compile error, only different arguments in the forwarded
     * call.
     */
    public IntTaskSeven(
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
        int[] indexB,
        int countA,
        int countB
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
        this.countA = countA;
        this.countB = countB;
    }

    @Override
    public final void accept(int value) {
        // The forwarded order must match this constructor's order.
        IntKernelsAlt.access$10700(
            this.inputA, this.inputB, this.startA, this.startB,
            this.indexA,
            this.sizeA, this.sizeB, this.sizeC, this.sizeD,
            this.limitA, this.limitB, this.limitC, this.limitD,
            this.sizeE, this.limitE, this.limitF,
            this.indexB, this.countA, this.countB, value
        );
    }
}
