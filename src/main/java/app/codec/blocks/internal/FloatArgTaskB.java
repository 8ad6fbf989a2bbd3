/*
 * Packages the inputs of FloatKernels.processFloatsA for execution as an IntConsumer indexed by
 * worker. The constructor keeps each plane next to its offset (srcA, srcAOffset, srcB,
 * srcBOffset). This is the same interleaved order as DoubleArgTaskA and FloatArgTaskC, but not
 * FloatArgTaskD, which otherwise takes the same kinds of arguments. accept replays the stored
 * fields unchanged and adds the worker index as the last argument. All fields are final and
 * assigned only in the constructor.
 */
package app.codec.blocks.internal;

import app.data.buffer.FloatPlane;

import java.util.function.IntConsumer;

/**
 * Single-method task adapter for {@link FloatKernels#processFloatsA}.
 */
public final class FloatArgTaskB implements IntConsumer {
    public final FloatPlane srcA;
    public final int srcAOffset;
    public final FloatPlane srcB;
    public final int srcBOffset;
    /**
     * Held by reference. Concurrent accept calls share dataA and dataB with each other and with
     * the creator.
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

    public FloatArgTaskB(final FloatPlane srcA,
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
                final float paramJ,
                final float paramK,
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
        this.paramJ = paramJ;
        this.paramK = paramK;
        this.dataB = dataB;
    }

    @Override
    public void accept(final int workerIndex) {
        // The eleven float scalars are passed positionally between dataA and dataB. Any change to
        // their count or order in the kernel must be made here and in the constructor together.
        FloatKernels.processFloatsA(srcA, srcAOffset, srcB, srcBOffset, dataA, paramA, paramB, paramC, paramD, paramE, paramF, paramG, paramH, paramI, paramJ, paramK, dataB, workerIndex);
    }
}
