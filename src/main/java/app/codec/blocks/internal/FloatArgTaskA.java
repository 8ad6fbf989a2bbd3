/*
 * Presents FloatKernels.processFloatsD as an IntConsumer that takes a worker index. Its argument
 * shape is the same as DoubleArgTaskB's, but with float planes, arrays and scalars. Each argument
 * is stored once in a final field and forwarded by accept in the same order, with the worker index
 * appended. Values stay float all the way through, so nothing is widened to double between capture
 * and the kernel call.
 */
package app.codec.blocks.internal;

import app.data.buffer.FloatPlane;

import java.util.function.IntConsumer;

/**
 * Task adapter for {@link FloatKernels#processFloatsD}.
 */
public final class FloatArgTaskA implements IntConsumer {
    public final FloatPlane srcA;
    public final FloatPlane srcB;
    public final int srcAOffset;
    public final int srcBOffset;
    /**
     * This is the caller's array, not a copy. Every accept call on this task hands the kernel the
     * same dataA and dataB.
     */
    public final float[] dataA;
    public final float paramA;
    public final float paramB;
    public final float paramC;
    public final float paramD;
    public final float paramE;
    public final float paramF;
    public final float paramG;
    public final float[] dataB;

    public FloatArgTaskA(final FloatPlane srcA,
                final FloatPlane srcB,
                final int srcAOffset,
                final int srcBOffset,
                final float[] dataA,
                final float paramA,
                final float paramB,
                final float paramC,
                final float paramD,
                final float paramE,
                final float paramF,
                final float paramG,
                final float[] dataB) {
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
        // The seven floats paramA to paramG pass through positionally. A reordering that compiles
        // can still change results, so keep this call and the constructor aligned with the kernel.
        FloatKernels.processFloatsD(srcA, srcB, srcAOffset, srcBOffset, dataA, paramA, paramB, paramC, paramD, paramE, paramF, paramG, dataB, workerIndex);
    }
}
