/*
 * Captures the inputs of MixedKernels.processShortsB for a runner that calls a BiIntConsumer with
 * a spawn offset and spawn total. It mirrors ShortArgTaskA field for field, except that the second
 * value is a ShortCodeTable. The constructor assigns each final field once. accept forwards the
 * fields in constructor order, followed by the two received ints.
 */
package app.codec.blocks.internal;

import app.concurrent.BiIntConsumer;
import app.concurrent.ExecutionContext;
import app.data.buffer.OutputChannel;
import app.data.buffer.ShortCodeTable;
import app.data.range.TaskRange;

/**
 * Task adapter for {@link MixedKernels#processShortsB}.
 */
public final class ShortArgTaskB implements BiIntConsumer {
    public final ExecutionContext srcA;
    public final ShortCodeTable srcB;
    public final int srcAOffset;
    public final int srcBOffset;
    public final int paramA;
    public final TaskRange tableA;
    /**
     * These arrays are the caller's own instances, so any change the kernel makes through one
     * accept call is visible to later calls and to the creator.
     */
    public final short[] dataA;
    public final int[] indexA;
    public final OutputChannel tableB;
    public final short[] dataB;
    public final int paramB;
    public final int paramC;

    public ShortArgTaskB(final ExecutionContext srcA,
                final ShortCodeTable srcB,
                final int srcAOffset,
                final int srcBOffset,
                final int paramA,
                final TaskRange tableA,
                final short[] dataA,
                final int[] indexA,
                final OutputChannel tableB,
                final short[] dataB,
                final int paramB,
                final int paramC) {
        this.srcA = srcA;
        this.srcB = srcB;
        this.srcAOffset = srcAOffset;
        this.srcBOffset = srcBOffset;
        this.paramA = paramA;
        this.tableA = tableA;
        this.dataA = dataA;
        this.indexA = indexA;
        this.tableB = tableB;
        this.dataB = dataB;
        this.paramB = paramB;
        this.paramC = paramC;
    }

    @Override
    public void accept(final int spawnOffset, final int spawnTotal) {
        // This call differs from ShortArgTaskA's only in the kernel method and the type of srcB.
        // Keep the argument order the same as in that sibling unless the kernel signature changes.
        MixedKernels.processShortsB(srcA, srcB, srcAOffset, srcBOffset, paramA, tableA, dataA, indexA, tableB, dataB, paramB, paramC, spawnOffset, spawnTotal);
    }
}
