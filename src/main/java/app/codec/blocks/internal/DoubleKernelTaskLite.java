/*
 * Holds the inputs to DoubleKernels.runLite, a smaller set than the full double task: two
 * DoublePlane buffers with their offsets, weights and table arrays, and five doubles. accept
 * forwards them all with its own int appended as the final argument.
 */
package app.codec.blocks.internal;

import app.data.buffers.DoublePlane;

import java.util.function.IntConsumer;

public final class DoubleKernelTaskLite implements IntConsumer {
    public final DoublePlane input;
    public final DoublePlane output;
    /**
     * Both planes come before both offsets here, in line with runLite's own parameter order. The
     * other double tasks interleave each buffer with its offset instead.
     */
    public final int inputOffset;
    public final int outputOffset;
    public final double[] weights;
    public final double scale;
    public final double bias;
    public final double rate;
    public final double lower;
    public final double upper;
    /**
     * Only the reference is stored, so this table is shared with the caller.
     */
    public final double[] table;

    public DoubleKernelTaskLite(
            DoublePlane input,
            DoublePlane output,
            int inputOffset,
            int outputOffset,
            double[] weights,
            double scale,
            double bias,
            double rate,
            double lower,
            double upper,
            double[] table) {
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
    }

    @Override
    public void accept(int value) {
        // Argument order must follow runLite's signature exactly. The five adjacent doubles can be
        // swapped without any compile error.
        DoubleKernels.runLite(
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
                value);
    }
}
