/*
 * Lets a ByteKernels routine run wherever an IntConsumer is accepted. The constructor captures a
 * ByteOutputChannel, a ByteCodeTable, two byte arrays and nine ints. Each accept call hands all
 * thirteen values to ByteKernels.access$10800, followed by the int it was given. The fields never
 * change after construction, so one instance can take any number of accept calls with the same
 * fixed arguments.
 */
package app.codec.blocks.internal;

import app.model.tables.ByteCodeTable;
import app.model.tables.ByteOutputChannel;

import java.util.function.IntConsumer;

public final class ByteTask implements IntConsumer {

    public final ByteOutputChannel inputA;
    public final ByteCodeTable inputB;
    public final int startA;
    public final int startB;
    /**
     * Only the reference is stored, not a copy. Writes made to this array or to indexB by other
     * code are seen by every later accept call.
     */
    public final byte[] indexA;
    public final int sizeA;
    public final int sizeB;
    public final int sizeC;
    public final int sizeD;
    public final int limitA;
    public final byte[] indexB;
    public final int limitB;
    public final int limitC;

    public ByteTask(
        ByteOutputChannel inputA,
        ByteCodeTable inputB,
        int startA,
        int startB,
        byte[] indexA,
        int sizeA,
        int sizeB,
        int sizeC,
        int sizeD,
        int limitA,
        byte[] indexB,
        int limitB,
        int limitC
    ) {
        this.inputA = inputA;
        this.inputB = inputB;
        this.startA = startA;
        this.startB = startB;
        this.indexA = indexA;
        this.sizeA = sizeA;
        this.sizeB = sizeB;
        this.sizeC = sizeC;
        this.sizeD = sizeD;
        this.limitA = limitA;
        this.indexB = indexB;
        this.limitB = limitB;
        this.limitC = limitC;
    }

    @Override
    public final void accept(int value) {
        // The arguments go out in the constructor's declared order. The nine ints are told apart
        // only by position, so reordering them here or at the constructor would still compile.
        ByteKernels.access$10800(
            this.inputA, this.inputB, this.startA, this.startB,
            this.indexA,
            this.sizeA, this.sizeB, this.sizeC, this.sizeD,
            this.limitA, this.indexB, this.limitB, this.limitC,
            value
        );
    }
}
