/*
 * Packages the arguments of DoubleKernels.access$9800 as an IntConsumer. The constructor fixes
 * seventeen values: two DoublePlane values, each followed by its own int start, two double arrays
 * and eleven doubles. Every accept call forwards those seventeen in constructor order, with its
 * own int as the eighteenth argument. Only that last int varies from call to call.
 */
package app.codec.blocks.internal;

import app.model.tables.DoublePlane;

import java.util.function.IntConsumer;

public final class DoubleTask implements IntConsumer {

    public final DoublePlane inputA;
    public final int startA;
    public final DoublePlane inputB;
    public final int startB;
    /**
     * Held by reference. The constructor does not clone valuesA or valuesB, so the caller and this
     * task share the same array contents.
     */
    public final double[] valuesA;
    /**
     * The eleven scale values are all double and reach the routine purely by position. Swapping
     * two of them in the constructor call or in accept compiles cleanly but hands the routine the
     * wrong values.
     */
    public final double scaleA;
    public final double scaleB;
    public final double scaleC;
    public final double scaleD;
    public final double scaleE;
    public final double scaleF;
    public final double scaleG;
    public final double scaleH;
    public final double scaleI;
    public final double scaleJ;
    public final double scaleK;
    public final double[] valuesB;

    public DoubleTask(
        DoublePlane inputA,
        int startA,
        DoublePlane inputB,
        int startB,
        double[] valuesA,
        double scaleA,
        double scaleB,
        double scaleC,
        double scaleD,
        double scaleE,
        double scaleF,
        double scaleG,
        double scaleH,
        double scaleI,
        double scaleJ,
        double scaleK,
        double[] valuesB
    ) {
        this.inputA = inputA;
        this.startA = startA;
        this.inputB = inputB;
        this.startB = startB;
        this.valuesA = valuesA;
        this.scaleA = scaleA;
        this.scaleB = scaleB;
        this.scaleC = scaleC;
        this.scaleD = scaleD;
        this.scaleE = scaleE;
        this.scaleF = scaleF;
        this.scaleG = scaleG;
        this.scaleH = scaleH;
        this.scaleI = scaleI;
        this.scaleJ = scaleJ;
        this.scaleK = scaleK;
        this.valuesB = valuesB;
    }

    @Override
    public final void accept(int value) {
        // The order here must mirror the constructor's order, including the pairing of inputA with
        // startA and of inputB with startB.
        DoubleKernels.access$9800(
            this.inputA, this.startA, this.inputB, this.startB,
            this.valuesA,
            this.scaleA, this.scaleB, this.scaleC, this.scaleD,
            this.scaleE, this.scaleF, this.scaleG, this.scaleH,
            this.scaleI, this.scaleJ, this.scaleK,
            this.valuesB,
            value
        );
    }
}
