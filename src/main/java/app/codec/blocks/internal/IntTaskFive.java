/*
 * Drives IntKernelsAlt.access$11200 through the IntConsumer interface. The constructor captures
 * two IntCodeTable values, two int arrays and thirteen ints. accept forwards all seventeen, in the
 * order the constructor lists them, followed by its argument. Every field is final, so the
 * instance carries no state that changes between calls.
 */
package app.codec.blocks.internal;

import app.model.tables.IntCodeTable;

import java.util.function.IntConsumer;

public final class IntTaskFive implements IntConsumer {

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
    /**
     * indexB sits between sizeE and limitE, so the callee receives it as its fifteenth argument,
     * with limitE and limitF at sixteen and seventeen.
     */
    public final int[] indexB;
    public final int limitE;
    public final int limitF;

    /**
     * Callers must pass the thirteen ints in exactly this order. The compiler cannot tell them
     * apart, and accept forwards them positionally without any checks.
     */
    public IntTaskFive(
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
        int[] indexB,
        int limitE,
        int limitF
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
        this.indexB = indexB;
        this.limitE = limitE;
        this.limitF = limitF;
    }

    @Override
    public final void accept(int value) {
        // The accept argument is always the last, eighteenth, parameter of the target method.
        IntKernelsAlt.access$11200(
            this.inputA, this.inputB, this.startA, this.startB,
            this.indexA,
            this.sizeA, this.sizeB, this.sizeC, this.sizeD,
            this.limitA, this.limitB, this.limitC, this.limitD,
            this.sizeE,
            this.indexB, this.limitE, this.limitF, value
        );
    }
}
