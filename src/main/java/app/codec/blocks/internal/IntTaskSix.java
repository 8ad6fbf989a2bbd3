/*
 * Fixes fifteen arguments for IntKernelsAlt.access$10100 and exposes the call as an IntConsumer.
 * These are two IntCodeTable values, each followed by an int start, two int arrays and nine more
 * ints. The constructor only stores them, and accept forwards them in the same order with its int
 * appended as the sixteenth argument.
 */
package app.codec.blocks.internal;

import app.model.tables.IntCodeTable;

import java.util.function.IntConsumer;

public final class IntTaskSix implements IntConsumer {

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
    /**
     * After indexB come sizeE and limitD. The callee therefore sees them at positions fourteen and
     * fifteen, ahead of the accept argument at sixteen.
     */
    public final int[] indexB;
    public final int sizeE;
    public final int limitD;

    /**
     * Stores each argument as given, with no checks and no copying, so invalid values surface only
     * when accept runs the routine.
     */
    public IntTaskSix(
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
        int[] indexB,
        int sizeE,
        int limitD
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
        this.indexB = indexB;
        this.sizeE = sizeE;
        this.limitD = limitD;
    }

    @Override
    public final void accept(int value) {
        IntKernelsAlt.access$10100(
            this.inputA, this.startA, this.inputB, this.startB,
            this.indexA,
            this.sizeA, this.sizeB, this.sizeC, this.sizeD,
            this.limitA, this.limitB, this.limitC,
            this.indexB, this.sizeE, this.limitD, value
        );
    }
}
