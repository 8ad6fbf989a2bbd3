/*
 * Holds the same values as the Tail task but forwards them to ShortKernels.runWideExt. Each offset
 * directly follows its buffer, not both offsets after both buffers. The constructor stores all
 * nineteen arguments in final fields. accept passes them in that order followed by its own int, so
 * the start and end range and all other settings stay fixed across calls.
 */
package app.codec.blocks.internal;

import app.data.buffers.OutputChannel;
import app.data.buffers.ShortGrid;

import java.util.function.IntConsumer;

public final class ShortKernelTaskWideExt implements IntConsumer {
    public final OutputChannel input;
    /**
     * The interleaved order of buffer and offset differs from the Tail task. The compiler rejects
     * the Tail task's argument order here because ShortGrid and int are different types.
     */
    public final int inputOffset;
    public final ShortGrid output;
    public final int outputOffset;
    /**
     * weights and table are kept by reference and stay shared with whoever built the task.
     */
    public final short[] weights;
    /**
     * scale through window are eleven consecutive ints. Their positions must match runWideExt
     * exactly, since the compiler cannot tell them apart.
     */
    public final int scale;
    public final int bias;
    public final int rate;
    public final int lower;
    public final int upper;
    public final int step;
    public final int damping;
    public final int offset;
    public final int threshold;
    public final int count;
    public final int window;
    public final short[] table;
    /**
     * start and end are stored without validation. Whatever relation they must satisfy is decided
     * inside runWideExt.
     */
    public final int start;
    public final int end;

    public ShortKernelTaskWideExt(
            OutputChannel input,
            int inputOffset,
            ShortGrid output,
            int outputOffset,
            short[] weights,
            int scale,
            int bias,
            int rate,
            int lower,
            int upper,
            int step,
            int damping,
            int offset,
            int threshold,
            int count,
            int window,
            short[] table,
            int start,
            int end) {
        this.input = input;
        this.inputOffset = inputOffset;
        this.output = output;
        this.outputOffset = outputOffset;
        this.weights = weights;
        this.scale = scale;
        this.bias = bias;
        this.rate = rate;
        this.lower = lower;
        this.upper = upper;
        this.step = step;
        this.damping = damping;
        this.offset = offset;
        this.threshold = threshold;
        this.count = count;
        this.window = window;
        this.table = table;
        this.start = start;
        this.end = end;
    }

    @Override
    public void accept(int value) {
        // start and end follow the table reference, and the per-call int comes after them as the
        // final argument.
        ShortKernels.runWideExt(
                input,
                inputOffset,
                output,
                outputOffset,
                weights,
                scale,
                bias,
                rate,
                lower,
                upper,
                step,
                damping,
                offset,
                threshold,
                count,
                window,
                table,
                start,
                end,
                value);
    }
}
