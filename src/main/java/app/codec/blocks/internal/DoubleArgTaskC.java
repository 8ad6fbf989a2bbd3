/*
 * Wraps KernelFive.processDoublesB as an IntConsumer, so a pool can call it once per worker index
 * with the same captured inputs. The constructor copies its seventeen arguments into final fields:
 * two planes, their two offsets, two double arrays and eleven scalars. accept reads the fields
 * back in that order and adds the worker index last. No state changes after construction, so the
 * only thing that differs between calls is the index.
 */
package app.codec.blocks.internal;

import app.data.buffer.DoublePlane;

import java.util.function.IntConsumer;

/**
 * Task wrapper for {@link KernelFive#processDoublesB}.
 */
public final class DoubleArgTaskC implements IntConsumer {
    public final DoublePlane srcA;
    public final DoublePlane srcB;
    public final int srcAOffset;
    public final int srcBOffset;
    /**
     * The reference is kept, not the contents. The arrays may be filled or changed after
     * construction, and the kernel will see the current values on each accept call.
     */
    public final double[] dataA;
    public final double paramA;
    public final double paramB;
    public final double paramC;
    public final double paramD;
    public final double paramE;
    public final double paramF;
    public final double paramG;
    public final double paramH;
    public final double paramI;
    public final double paramJ;
    public final double paramK;
    public final double[] dataB;

    public DoubleArgTaskC(final DoublePlane srcA,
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
                final double paramH,
                final double paramI,
                final double paramJ,
                final double paramK,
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
        this.paramH = paramH;
        this.paramI = paramI;
        this.paramJ = paramJ;
        this.paramK = paramK;
        this.dataB = dataB;
    }

    @Override
    public void accept(final int workerIndex) {
        // Eleven consecutive doubles (paramA to paramK) follow dataA, and the type system cannot
        // catch a swap among them. Check this call against the kernel signature whenever either
        // one changes.
        KernelFive.processDoublesB(srcA, srcB, srcAOffset, srcBOffset, dataA, paramA, paramB, paramC, paramD, paramE, paramF, paramG, paramH, paramI, paramJ, paramK, dataB, workerIndex);
    }
}
