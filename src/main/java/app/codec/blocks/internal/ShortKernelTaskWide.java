/*
 * Prepares the arguments of ShortKernels.runWide once and reuses them on each accept call,
 * appending the received int. Each buffer is followed by its offset. Nine int settings from scale
 * to threshold come next, then the table array, then count and window. Putting table ahead of
 * count and window distinguishes this order from the full short tasks. No field changes after
 * construction.
 */
package app.codec.blocks.internal;

import app.data.buffers.OutputChannel;
import app.data.buffers.ShortGrid;

import java.util.function.IntConsumer;

public final class ShortKernelTaskWide implements IntConsumer {
    public final OutputChannel input;
    public final int inputOffset;
    public final ShortGrid output;
    public final int outputOffset;
    /**
     * Stored by reference, so the caller's array and this task's array are the same object.
     */
    public final short[] weights;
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
     * table comes before count and window here, whereas the full short tasks place it after them.
     * Keep this position to match runWide.
     */
    public final short[] table;
    public final int count;
    /**
     * count and window are adjacent ints, so exchanging them would not be caught at compile time.
     */
    public final int window;

    public ShortKernelTaskWide(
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
            short[] table,
            int count,
            int window) {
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
        this.table = table;
        this.count = count;
        this.window = window;
    }

    @Override
    public void accept(int value) {
        // Arguments appear in field order with the int from accept last. The runs of int
        // parameters on either side of table make order mistakes here compile silently.
        ShortKernels.runWide(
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
                table,
                count,
                window,
                value);
    }
}
