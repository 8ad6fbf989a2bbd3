/*
 * Stores the full argument list of KernelTwo.processInts so the kernel can run as an IntConsumer,
 * called once per worker index. The constructor takes two code tables, each followed by its
 * offset, then dataA, eleven int scalars, dataB, and two more ints. accept forwards all of them in
 * that same order and adds the worker index after paramM. The fields are final and never
 * reassigned, so repeated or concurrent calls all see identical inputs apart from the index.
 */
package app.codec.blocks.internal;

import app.data.buffer.IntCodeTable;

import java.util.function.IntConsumer;

/**
 * Task adapter for {@link KernelTwo#processInts}.
 */
public final class IntArgTaskA implements IntConsumer {
    public final IntCodeTable srcA;
    public final int srcAOffset;
    public final IntCodeTable srcB;
    public final int srcBOffset;
    /**
     * dataA and dataB are the caller's arrays, held by reference, and shared by every accept call.
     */
    public final int[] dataA;
    public final int paramA;
    public final int paramB;
    public final int paramC;
    public final int paramD;
    public final int paramE;
    public final int paramF;
    public final int paramG;
    public final int paramH;
    public final int paramI;
    public final int paramJ;
    public final int paramK;
    public final int[] dataB;
    /**
     * paramL and paramM come after dataB rather than with the other scalars. Code building this
     * task must place them there to match the kernel.
     */
    public final int paramL;
    public final int paramM;

    public IntArgTaskA(final IntCodeTable srcA,
                final int srcAOffset,
                final IntCodeTable srcB,
                final int srcBOffset,
                final int[] dataA,
                final int paramA,
                final int paramB,
                final int paramC,
                final int paramD,
                final int paramE,
                final int paramF,
                final int paramG,
                final int paramH,
                final int paramI,
                final int paramJ,
                final int paramK,
                final int[] dataB,
                final int paramL,
                final int paramM) {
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
        this.paramL = paramL;
        this.paramM = paramM;
    }

    @Override
    public void accept(final int workerIndex) {
        // The worker index goes after paramM. Inserting a new int parameter in the kernel without
        // updating this call could shift the index into a scalar slot and still compile.
        KernelTwo.processInts(srcA, srcAOffset, srcB, srcBOffset, dataA, paramA, paramB, paramC, paramD, paramE, paramF, paramG, paramH, paramI, paramJ, paramK, dataB, paramL, paramM, workerIndex);
    }
}
