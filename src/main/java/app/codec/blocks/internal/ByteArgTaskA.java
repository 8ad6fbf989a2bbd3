/*
 * Binds one fixed argument list for MixedKernels.processBytes so that a runner expecting a
 * BiIntConsumer can invoke the kernel repeatedly with different spawn bounds. The constructor
 * stores each argument in a final field. accept then passes the fields to the kernel in
 * constructor order and appends the two ints it receives. Arrays, tables and the output channel
 * are kept by reference rather than copied, so every accept call works on the very instances the
 * creator supplied.
 */
package app.codec.blocks.internal;

import app.concurrent.BiIntConsumer;
import app.concurrent.ExecutionContext;
import app.data.buffer.ByteCodeTable;
import app.data.buffer.ByteOutputChannel;
import app.data.range.TaskRange;

/**
 * Task adapter for {@link MixedKernels#processBytes}.
 */
public final class ByteArgTaskA implements BiIntConsumer {
    public final ExecutionContext srcA;
    public final ByteCodeTable srcB;
    public final int srcAOffset;
    public final int srcBOffset;
    public final int paramA;
    public final TaskRange tableA;
    /**
     * dataA, indexA and dataB are the caller's own arrays. Any change the kernel makes to them is
     * visible to the creator and to every other accept call on this task.
     */
    public final byte[] dataA;
    public final int[] indexA;
    public final ByteOutputChannel tableB;
    public final byte[] dataB;
    public final int paramB;
    public final int paramC;

    public ByteArgTaskA(final ExecutionContext srcA,
                final ByteCodeTable srcB,
                final int srcAOffset,
                final int srcBOffset,
                final int paramA,
                final TaskRange tableA,
                final byte[] dataA,
                final int[] indexA,
                final ByteOutputChannel tableB,
                final byte[] dataB,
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

    /**
     * The adapter adds no checks of its own. spawnOffset and spawnTotal go to the kernel exactly
     * as received, as its last two arguments, so any range rules belong to the kernel and its
     * caller.
     */
    @Override
    public void accept(final int spawnOffset, final int spawnTotal) {
        MixedKernels.processBytes(srcA, srcB, srcAOffset, srcBOffset, paramA, tableA, dataA, indexA, tableB, dataB, paramB, paramC, spawnOffset, spawnTotal);
    }
}
