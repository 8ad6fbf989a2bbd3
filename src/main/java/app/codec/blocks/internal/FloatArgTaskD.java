/*
 * Adapts FloatKernels.processFloatsC to IntConsumer by capturing all of its inputs except the
 * worker index in final fields. It takes the same kinds of arguments as FloatArgTaskB, but both
 * planes come first and both offsets follow, so the two constructors are not interchangeable.
 * accept forwards the fields in declaration order and appends the worker index.
 */
package app.codec.blocks.internal;

import app.data.buffer.FloatPlane;

import java.util.function.IntConsumer;

/**
 * Task wrapper for {@link FloatKernels#processFloatsC}.
 */
public final class FloatArgTaskD implements IntConsumer {
    public final FloatPlane srcA;
    public final FloatPlane srcB;
    public final int srcAOffset;
    public final int srcBOffset;
    /**
     * Array references are stored without copying. All accept calls, including concurrent ones,
     * read and write through the same dataA and dataB.
     */
    public final float[] dataA;
    public final float paramA;
    public final float paramB;
    public final float paramC;
    public final float paramD;
    public final float paramE;
    public final float paramF;
    public final float paramG;
    public final float paramH;
    public final float paramI;
    public final float paramJ;
    public final float paramK;
    public final float[] dataB;

    public FloatArgTaskD(final FloatPlane srcA,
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
                final float paramH,
                final float paramI,
                final float paramJ,
                final float paramK,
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
        this.paramH = paramH;
        this.paramI = paramI;
        this.paramJ = paramJ;
        this.paramK = paramK;
        this.dataB = dataB;
    }

    @Override
    public void accept(final int workerIndex) {
        // Eleven consecutive float scalars go to the kernel purely by position. A swapped pair
        // still compiles, so check this call against the kernel whenever either one is edited.
        FloatKernels.processFloatsC(srcA, srcB, srcAOffset, srcBOffset, dataA, paramA, paramB, paramC, paramD, paramE, paramF, paramG, paramH, paramI, paramJ, paramK, dataB, workerIndex);
    }
}
