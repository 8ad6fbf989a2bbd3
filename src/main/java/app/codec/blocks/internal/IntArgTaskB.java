/*
 * Binds one call of MixedKernels.processInts to the BiIntConsumer shape, so a runner can invoke it
 * with spawn offset and spawn total. The constructor keeps an execution context, two code tables,
 * two offsets, three int arrays, a task range and three ints, all in final fields. accept passes
 * them back in constructor order with the two received ints at the end.
 */
package app.codec.blocks.internal;

import app.concurrent.BiIntConsumer;
import app.concurrent.ExecutionContext;
import app.data.buffer.IntCodeTable;
import app.data.range.TaskRange;

/**
 * Task adapter for {@link MixedKernels#processInts}.
 */
public final class IntArgTaskB implements BiIntConsumer {
    public final ExecutionContext srcA;
    public final IntCodeTable tableA;
    public final int srcAOffset;
    public final int srcBOffset;
    public final int paramA;
    public final TaskRange tableB;
    /**
     * dataA, dataB and dataC are stored by reference, so all accept calls operate on the arrays
     * the creator supplied.
     */
    public final int[] dataA;
    public final int[] dataB;
    public final IntCodeTable tableC;
    public final int[] dataC;
    public final int paramB;
    public final int paramC;

    public IntArgTaskB(final ExecutionContext srcA,
                final IntCodeTable tableA,
                final int srcAOffset,
                final int srcBOffset,
                final int paramA,
                final TaskRange tableB,
                final int[] dataA,
                final int[] dataB,
                final IntCodeTable tableC,
                final int[] dataC,
                final int paramB,
                final int paramC) {
        this.srcA = srcA;
        this.tableA = tableA;
        this.srcAOffset = srcAOffset;
        this.srcBOffset = srcBOffset;
        this.paramA = paramA;
        this.tableB = tableB;
        this.dataA = dataA;
        this.dataB = dataB;
        this.tableC = tableC;
        this.dataC = dataC;
        this.paramB = paramB;
        this.paramC = paramC;
    }

    @Override
    public void accept(final int spawnOffset, final int spawnTotal) {
        // spawnOffset and spawnTotal are passed through unchanged as the last two arguments. Their
        // meaning and limits are set by the kernel and its caller.
        MixedKernels.processInts(srcA, tableA, srcAOffset, srcBOffset, paramA, tableB, dataA, dataB, tableC, dataC, paramB, paramC, spawnOffset, spawnTotal);
    }
}
