/*
 * Binds every argument that DoubleKernels.runFull needs, except the last, into an IntConsumer, so
 * that one kernel setup can be run once for each of many int values. The constructor stores two
 * DoublePlane buffers, their offsets, a weights array, a table array and nine double parameters.
 * Each accept call passes all of them, unchanged and in declaration order, followed by the int it
 * receives. The incoming int is therefore the only input that differs from one call to the next.
 */
package app.codec.blocks.internal;

import app.data.buffers.DoublePlane;

import java.util.function.IntConsumer;

/**
 * Each field is public and final, so callers can read the bound setup but cannot rebind it after
 * construction.
 */
public final class DoubleKernelTaskFull implements IntConsumer {
    public final DoublePlane input;
    public final int inputOffset;
    public final DoublePlane output;
    public final int outputOffset;
    /**
     * Only the array reference is stored, not a copy. Writes the caller makes to this array after
     * construction are seen by later accept calls.
     */
    public final double[] weights;
    public final double scale;
    public final double bias;
    public final double rate;
    public final double lower;
    public final double upper;
    public final double step;
    public final double damping;
    public final double offset;
    public final double threshold;
    /**
     * Shared by reference in the same way as weights.
     */
    public final double[] table;

    public DoubleKernelTaskFull(
            DoublePlane input,
            int inputOffset,
            DoublePlane output,
            int outputOffset,
            double[] weights,
            double scale,
            double bias,
            double rate,
            double lower,
            double upper,
            double step,
            double damping,
            double offset,
            double threshold,
            double[] table) {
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

    /**
     * The task never changes its own fields, so every call sees the same parameters whatever order
     * the values arrive in.
     */
    @Override
    public void accept(int value) {
        // Most neighbouring arguments are plain doubles, so a swap here would still compile. Check
        // any edit against the order of runFull's parameters.
        DoubleKernels.runFull(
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
                value);
    }
}
