/*
 * Holds a fixed argument list for KernelFive.processDoublesC and runs it as an IntConsumer keyed
 * by worker index. Fields are set once in the constructor and only read in accept. accept calls
 * the kernel with the fields in declaration order, followed by the index. Both planes come before
 * both offsets here, unlike DoubleArgTaskA, so code that builds these adapters must follow each
 * constructor's own order.
 */
package app.codec.blocks.internal;

import app.data.buffer.DoublePlane;

import java.util.function.IntConsumer;

/**
 * Single-method task adapter for {@link KernelFive#processDoublesC}.
 */
public final class DoubleArgTaskB implements IntConsumer {
    public final DoublePlane srcA;
    public final DoublePlane srcB;
    public final int srcAOffset;
    public final int srcBOffset;
    /**
     * dataA and dataB are stored by reference. Every accept call, whatever its worker index,
     * passes these same two arrays to the kernel.
     */
    public final double[] dataA;
    public final double paramA;
    public final double paramB;
    public final double paramC;
    public final double paramD;
    public final double paramE;
    public final double paramF;
    public final double paramG;
    public final double[] dataB;

    public DoubleArgTaskB(final DoublePlane srcA,
                final DoublePlane srcB,
                final int srcAOffset,
                final int srcBOffset,
                final double[] dataA,
                final double paramA,
                final double paramB,
                final double paramC,
                final double paramD,
                final double paramE,
                final double paramF,
                final double paramG,
                final double[] dataB) {
        this.srcA = srcA;
        this.srcB = srcB;
        this.srcAOffset = srcAOffset;
        this.srcBOffset = srcBOffset;
        this.dataA = dataA;
        this.paramA = paramA;
        this.paramB = paramB;
        this.paramC = paramC;
        this.paramD = paramD;
        this.paramE = paramE;
        this.paramF = paramF;
        this.paramG = paramG;
        this.dataB = dataB;
    }

    @Override
    public void accept(final int workerIndex) {
        // Seven adjacent double parameters mean a misordered argument compiles silently. Any
        // change to the kernel's parameter list must be mirrored in both the constructor and this
        // call.
        KernelFive.processDoublesC(srcA, srcB, srcAOffset, srcBOffset, dataA, paramA, paramB, paramC, paramD, paramE, paramF, paramG, dataB, workerIndex);
    }
}
