/*
 * Captures the inputs of MixedKernels.processShortsA so a runner can invoke the kernel as a
 * BiIntConsumer with a spawn offset and spawn total. Its field list has the same shape as
 * ShortArgTaskB's, except that the second argument is a ShortGrid rather than a ShortCodeTable.
 * Each value is assigned once in the constructor. accept forwards them in constructor order and
 * appends the two received ints.
 */
package app.codec.blocks.internal;

import app.concurrent.BiIntConsumer;
import app.concurrent.ExecutionContext;
import app.data.buffer.OutputChannel;
import app.data.buffer.ShortGrid;
import app.data.range.TaskRange;

/**
 * Task adapter for {@link MixedKernels#processShortsA}.
 */
public final class ShortArgTaskA implements BiIntConsumer {
    public final ExecutionContext srcA;
    public final ShortGrid tableA;
    public final int srcAOffset;
    public final int srcBOffset;
    public final int paramA;
    public final TaskRange tableB;
    /**
     * dataA, indexA and dataB are held by reference, not copied, so every accept call works on the
     * same arrays the creator supplied.
     */
    public final short[] dataA;
    public final int[] indexA;
    public final OutputChannel tableC;
    public final short[] dataB;
    public final int paramB;
    public final int paramC;

    public ShortArgTaskA(final ExecutionContext srcA,
                final ShortGrid tableA,
                final int srcAOffset,
                final int srcBOffset,
                final int paramA,
                final TaskRange tableB,
                final short[] dataA,
                final int[] indexA,
                final OutputChannel tableC,
                final short[] dataB,
                final int paramB,
                final int paramC) {
        this.srcA = srcA;
        this.tableA = tableA;
        this.srcAOffset = srcAOffset;
        this.srcBOffset = srcBOffset;
        this.paramA = paramA;
        this.tableB = tableB;
        this.dataA = dataA;
        this.indexA = indexA;
        this.tableC = tableC;
        this.dataB = dataB;
        this.paramB = paramB;
        this.paramC = paramC;
    }

    @Override
    public void accept(final int spawnOffset, final int spawnTotal) {
        // The two ints from the runner go last and unchanged. The adapter applies no bounds of its
        // own, so any limits on them come from the kernel and its caller.
        MixedKernels.processShortsA(srcA, tableA, srcAOffset, srcBOffset, paramA, tableB, dataA, indexA, tableC, dataB, paramB, paramC, spawnOffset, spawnTotal);
    }
}
