/*
 * Captures the arguments of KernelFive.processDoublesA so the kernel can run as a plain
 * IntConsumer, with one accept call per worker index. Construction stores every argument in a
 * final field. accept forwards them unchanged, in constructor order, with the worker index
 * appended as the final argument. The planes are interleaved with their offsets (srcA, srcAOffset,
 * srcB, srcBOffset), which differs from the grouped order used by DoubleArgTaskB and
 * DoubleArgTaskC.
 */
package app.codec.blocks.internal;

import app.data.buffer.DoublePlane;

import java.util.function.IntConsumer;

/**
 * Single-method task adapter for {@link KernelFive#processDoublesA}.
 */
public final class DoubleArgTaskA implements IntConsumer {
    public final DoublePlane srcA;
    public final int srcAOffset;
    public final DoublePlane srcB;
    public final int srcBOffset;
    /**
     * The array is held as given, not copied. Concurrent accept calls for different worker indices
     * therefore all reach the same dataA and dataB.
     */
    public final double[] dataA;
    public final double paramA;
    public final double paramB;
    public final double paramC;
    public final double paramD;
    public final double paramE;
    public final double[] dataB;

    public DoubleArgTaskA(final DoublePlane srcA,
                final int srcAOffset,
                final DoublePlane srcB,
                final int srcBOffset,
                final double[] dataA,
                final double paramA,
                final double paramB,
                final double paramC,
                final double paramD,
                final double paramE,
                final double[] dataB) {
        this.srcA = srcA;
        this.srcAOffset = srcAOffset;
        this.srcB = srcB;
        this.srcBOffset = srcBOffset;
        this.dataA = dataA;
        this.paramA = paramA;
        this.paramB = paramB;
        this.paramC = paramC;
        this.paramD = paramD;
        this.paramE = paramE;
        this.dataB = dataB;
    }

    @Override
    public void accept(final int workerIndex) {
        // The five doubles share one type, so swapping any two of them here or in the constructor
        // still compiles. Keep both orders matched to the kernel signature.
        KernelFive.processDoublesA(srcA, srcAOffset, srcB, srcBOffset, dataA, paramA, paramB, paramC, paramD, paramE, dataB, workerIndex);
    }
}
