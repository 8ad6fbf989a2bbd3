/*
 * Bundles the arguments of KernelSix.processShorts so the kernel can run as an IntConsumer,
 * invoked once per worker index. The constructor stores an output channel and a code table, each
 * followed by its offset, then dataA, seven int scalars, dataB and two more ints. accept forwards
 * all of these in that order and adds the worker index last. The scalars are int even though the
 * arrays are short, so no narrowing happens inside this adapter.
 */
package app.codec.blocks.internal;

import app.data.buffer.OutputChannel;
import app.data.buffer.ShortCodeTable;

import java.util.function.IntConsumer;

/**
 * Task wrapper for {@link KernelSix#processShorts}.
 */
public final class ShortArgTaskC implements IntConsumer {
    public final OutputChannel srcA;
    public final int srcAOffset;
    public final ShortCodeTable tableA;
    public final int tableAOffset;
    /**
     * dataA and dataB are kept by reference, and every accept call passes these same two arrays to
     * the kernel.
     */
    public final short[] dataA;
    public final int paramA;
    public final int paramB;
    public final int paramC;
    public final int paramD;
    public final int paramE;
    public final int paramF;
    public final int paramG;
    public final short[] dataB;
    /**
     * paramH and paramI sit after dataB in both the constructor and the kernel call. They are not
     * grouped with paramA to paramG.
     */
    public final int paramH;
    public final int paramI;

    public ShortArgTaskC(final OutputChannel srcA,
                final int srcAOffset,
                final ShortCodeTable tableA,
                final int tableAOffset,
                final short[] dataA,
                final int paramA,
                final int paramB,
                final int paramC,
                final int paramD,
                final int paramE,
                final int paramF,
                final int paramG,
                final short[] dataB,
                final int paramH,
                final int paramI) {
        this.srcA = srcA;
        this.srcAOffset = srcAOffset;
        this.tableA = tableA;
        this.tableAOffset = tableAOffset;
        this.dataA = dataA;
        this.paramA = paramA;
        this.paramB = paramB;
        this.paramC = paramC;
        this.paramD = paramD;
        this.paramE = paramE;
        this.paramF = paramF;
        this.paramG = paramG;
        this.dataB = dataB;
        this.paramH = paramH;
        this.paramI = paramI;
    }

    @Override
    public void accept(final int workerIndex) {
        // The worker index comes after paramI. Adding or removing an int parameter in the kernel
        // without updating this call could misplace the index and still compile.
        KernelSix.processShorts(srcA, srcAOffset, tableA, tableAOffset, dataA, paramA, paramB, paramC, paramD, paramE, paramF, paramG, dataB, paramH, paramI, workerIndex);
    }
}
