/*
 * Holds the same kinds of values as the full short task but passes them to
 * ShortKernelsAlt.runFullB. The difference is the order of the first four: input, inputOffset,
 * output, outputOffset. Every constructor argument ends up in a final field. accept forwards them
 * all plus the int it is given, so each call varies only in that int.
 */
package app.codec.blocks.internal;

import app.data.buffers.OutputChannel;
import app.data.buffers.ShortGrid;

import java.util.function.IntConsumer;

public final class ShortKernelTaskFullB implements IntConsumer {
    public final OutputChannel input;
    /**
     * Each offset follows its own buffer. Because OutputChannel, int and ShortGrid are different
     * types, arguments written in the full short task's order will not compile against this
     * constructor.
     */
    public final int inputOffset;
    public final ShortGrid output;
    public final int outputOffset;
    /**
     * The reference is kept, not a copy. The caller and this task share the same weights array.
     */
    public final short[] weights;
    /**
     * scale through window are all ints, so their relative order is checked only by reading the
     * signature.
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
    /**
     * Shared with the caller in the same way as weights.
     */
    public final short[] table;

    public ShortKernelTaskFullB(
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
            short[] table) {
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
    }

    @Override
    public void accept(int value) {
        // Arguments are passed in field declaration order and end with the received int.
        // runFullB's parameter order must stay in step with this list.
        ShortKernelsAlt.runFullB(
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
                value);
    }
}
