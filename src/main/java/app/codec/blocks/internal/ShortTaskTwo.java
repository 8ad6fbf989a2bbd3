/*
 * Binds seventeen values for ShortKernels.access$11200 and runs that method through accept. The
 * values are an OutputChannel, a ShortGrid, two short arrays and thirteen ints. Each accept call
 * forwards them in constructor order, with its int as the eighteenth argument. Apart from the
 * contents of the referenced arrays, the object does not change after construction, so repeated
 * accept calls receive the same arguments.
 */
package app.codec.blocks.internal;

import app.model.tables.OutputChannel;
import app.model.tables.ShortGrid;

import java.util.function.IntConsumer;

public final class ShortTaskTwo implements IntConsumer {

    public final OutputChannel inputA;
    public final ShortGrid inputB;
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
    public final int limitD;
    public final int sizeE;
    /**
     * indexB sits between sizeE and limitE, so the callee receives it at position fifteen, with
     * limitE at sixteen and limitF at seventeen.
     */
    public final short[] indexB;
    public final int limitE;
    public final int limitF;

    /**
     * All thirteen ints are passed positionally. Swapping any two of them compiles but changes
     * what the routine receives.
     */
    public ShortTaskTwo(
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
        int limitD,
        int sizeE,
        short[] indexB,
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
        // One argument per line, in constructor order, ending with the int given to accept.
        ShortKernels.access$11200(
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
            this.limitD,
            this.sizeE,
            this.indexB,
            this.limitE,
            this.limitF,
            value
        );
    }
}
