/*
 * Carries the same fields as the short Lite task but forwards them to ShortKernels.runMedium. It
 * lists both buffers before both offsets. The constructor copies each argument into a final field.
 * accept supplies them in that same order with its own int appended, so one instance can be reused
 * for many values without reconfiguration.
 */
package app.codec.blocks.internal;

import app.data.buffers.OutputChannel;
import app.data.buffers.ShortGrid;

import java.util.function.IntConsumer;

public final class ShortKernelTaskMedium implements IntConsumer {
    public final OutputChannel input;
    public final ShortGrid output;
    /**
     * Offsets follow both buffers here. The Lite task's interleaved order would not compile,
     * because ShortGrid and int differ in type.
     */
    public final int inputOffset;
    public final int outputOffset;
    /**
     * weights and table are stored by reference and stay shared with the caller.
     */
    public final short[] weights;
    public final int scale;
    public final int bias;
    public final int rate;
    public final int lower;
    public final int upper;
    /**
     * As in the Lite task, table precedes step and count rather than following them.
     */
    public final short[] table;
    public final int step;
    public final int count;

    public ShortKernelTaskMedium(
            OutputChannel input,
            ShortGrid output,
            int inputOffset,
            int outputOffset,
            short[] weights,
            int scale,
            int bias,
            int rate,
            int lower,
            int upper,
            short[] table,
            int step,
            int count) {
        this.input = input;
        this.output = output;
        this.inputOffset = inputOffset;
        this.outputOffset = outputOffset;
        this.weights = weights;
        this.scale = scale;
        this.bias = bias;
        this.rate = rate;
        this.lower = lower;
        this.upper = upper;
        this.table = table;
        this.step = step;
        this.count = count;
    }

    @Override
    public void accept(int value) {
        // scale through upper, and then step and count, are runs of adjacent ints. Their order can
        // only be verified against runMedium's signature, not by the compiler.
        ShortKernels.runMedium(
                input,
                output,
                inputOffset,
                outputOffset,
                weights,
                scale,
                bias,
                rate,
                lower,
                upper,
                table,
                step,
                count,
                value);
    }
}
