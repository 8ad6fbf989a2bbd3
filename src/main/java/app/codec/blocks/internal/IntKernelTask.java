/*
 * Integer counterpart of the full double task: it reads and writes IntCodeTable buffers and takes
 * int[] weights and table arrays. All fifteen constructor arguments are stored unchanged. accept
 * hands them to IntKernels.runTask, in the same order and followed by the received int, so each
 * call differs only in that int.
 */
package app.codec.blocks.internal;

import app.data.buffers.IntCodeTable;

import java.util.function.IntConsumer;

public final class IntKernelTask implements IntConsumer {
    public final IntCodeTable input;
    public final int inputOffset;
    public final IntCodeTable output;
    public final int outputOffset;
    /**
     * Both arrays are held by reference. Changes the caller makes to their contents after
     * construction reach the next runTask call.
     */
    public final int[] weights;
    /**
     * From here to threshold every scalar is an int, as are both offsets. The compiler therefore
     * cannot catch a swap among any of them in the constructor call or in the forwarded call.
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
    public final int[] table;

    public IntKernelTask(
            IntCodeTable input,
            int inputOffset,
            IntCodeTable output,
            int outputOffset,
            int[] weights,
            int scale,
            int bias,
            int rate,
            int lower,
            int upper,
            int step,
            int damping,
            int offset,
            int threshold,
            int[] table) {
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
    }

    @Override
    public void accept(int value) {
        // The int handed to accept is passed last, after all fifteen stored values.
        IntKernels.runTask(input, inputOffset, output, outputOffset, weights, scale, bias, rate, lower, upper, step,
                damping, offset, threshold, table, value);
    }
}
