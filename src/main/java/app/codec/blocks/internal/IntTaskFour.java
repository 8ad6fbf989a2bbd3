/*
 * Adapts IntKernelsAlt.access$10200 to IntConsumer. Each IntCodeTable is stored immediately before
 * an int start (inputA with startA, inputB with startB), and the forwarded call keeps that
 * pairing. Together with two int arrays and seven further ints, the fields make thirteen fixed
 * arguments, and accept appends its int as the fourteenth.
 */
package app.codec.blocks.internal;

import app.model.tables.IntCodeTable;

import java.util.function.IntConsumer;

public final class IntTaskFour implements IntConsumer {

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
    /**
     * indexB comes after limitA and before limitB, so it lands at position eleven in the forwarded
     * call.
     */
    public final int[] indexB;
    public final int limitB;
    public final int limitC;

    public IntTaskFour(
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
        int[] indexB,
        int limitB,
        int limitC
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
        this.indexB = indexB;
        this.limitB = limitB;
        this.limitC = limitC;
    }

    @Override
    public final void accept(int value) {
        // IntKernels also has a method named access$10200, which IntTaskThree calls with a
        // different parameter list. The target class here is IntKernelsAlt, and changing it
        // changes which routine runs.
        IntKernelsAlt.access$10200(
            this.inputA, this.startA, this.inputB, this.startB,
            this.indexA,
            this.sizeA, this.sizeB, this.sizeC, this.sizeD,
            this.limitA, this.indexB, this.limitB, this.limitC, value
        );
    }
}
