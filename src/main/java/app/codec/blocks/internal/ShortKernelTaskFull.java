/*
 * Bundles the arguments of ShortKernelsAlt.runFull into an IntConsumer. The stored values are an
 * OutputChannel used as input, a ShortGrid as output, two offsets, short[] weights and table
 * arrays, and eleven int parameters. The constructor copies each argument into a final field.
 * accept forwards all of them in declaration order with the incoming int appended last, so one
 * instance can serve many values with identical settings.
 */
package app.codec.blocks.internal;

import app.data.buffers.OutputChannel;
import app.data.buffers.ShortGrid;

import java.util.function.IntConsumer;

public final class ShortKernelTaskFull implements IntConsumer {
    public final OutputChannel input;
    public final ShortGrid output;
    /**
     * Both offsets come after both buffers here, whereas the FullB task places each offset
     * straight after its buffer. The differing types mean the compiler rejects arguments written
     * in the other task's order.
     */
    public final int inputOffset;
    public final int outputOffset;
    public final short[] weights;
    /**
     * The scalar settings are ints even though weights and table hold shorts, so they are not
     * limited to the short range at this point.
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
    /**
     * count and window are stored after threshold and before table, the same order runFull
     * receives them in.
     */
    public final int count;
    public final int window;
    /**
     * Shared by reference with the caller, like weights.
     */
    public final short[] table;

    public ShortKernelTaskFull(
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
            int step,
            int damping,
            int offset,
            int threshold,
            int count,
            int window,
            short[] table) {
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
        this.step = step;
        this.damping = damping;
        this.offset = offset;
        this.threshold = threshold;
        this.count = count;
        this.window = window;
        this.table = table;
    }

    @Override
    public void accept(int value) {
        // The eleven adjacent int arguments from scale to window can be swapped without a compile
        // error, so edits must be matched against runFull's parameter list.
        ShortKernelsAlt.runFull(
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
                step,
                damping,
                offset,
                threshold,
                count,
                window,
                table,
                value);
    }
}
