/*
 * Holds the arguments of FloatKernels.processFloatsB so a pool can run the kernel as an
 * IntConsumer, one call per worker index. The constructor stores fifteen values: two planes, each
 * followed by its offset, two float arrays, and nine float scalars between them. accept passes
 * them back in that order with the worker index last. Nothing is recomputed or checked per call,
 * so every call differs only in the index.
 */
package app.codec.blocks.internal;

import app.data.buffer.FloatPlane;

import java.util.function.IntConsumer;

/**
 * Task wrapper for {@link FloatKernels#processFloatsB}.
 */
public final class FloatArgTaskC implements IntConsumer {
    public final FloatPlane srcA;
    public final int srcAOffset;
    public final FloatPlane srcB;
    public final int srcBOffset;
    /**
     * dataA and dataB are kept as references, so the kernel works directly on the arrays the
     * creator passed in.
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
    public final float[] dataB;

    public FloatArgTaskC(final FloatPlane srcA,
                final int srcAOffset,
                final FloatPlane srcB,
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
                final float[] dataB) {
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
        this.paramF = paramF;
        this.paramG = paramG;
        this.paramH = paramH;
        this.paramI = paramI;
        this.dataB = dataB;
    }

    @Override
    public void accept(final int workerIndex) {
        // Nine same-typed floats (paramA to paramI) are passed here, two fewer than in
        // FloatArgTaskB. Match each adapter to its own kernel rather than copying one adapter's
        // argument list into another.
        FloatKernels.processFloatsB(srcA, srcAOffset, srcB, srcBOffset, dataA, paramA, paramB, paramC, paramD, paramE, paramF, paramG, paramH, paramI, dataB, workerIndex);
    }
}
