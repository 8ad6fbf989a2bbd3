/*
 * Captures the arguments of DoubleKernels.runWeighted and replays them on each accept call, adding
 * the received int as the final argument. Compared with the full double task it carries step and
 * damping but not offset or threshold. Buffers and offsets interleave: input, inputOffset, output,
 * outputOffset. Because nothing here is reassigned after the constructor runs, one instance can be
 * reused for any number of values.
 */
package app.codec.blocks.internal;

import app.data.buffers.DoublePlane;

import java.util.function.IntConsumer;

public final class DoubleKernelTaskWeighted implements IntConsumer {
    public final DoublePlane input;
    public final int inputOffset;
    public final DoublePlane output;
    public final int outputOffset;
    /**
     * The weights and table arrays are kept by reference, so they stay linked to whatever array
     * the caller passed in.
     */
    public final double[] weights;
    public final double scale;
    public final double bias;
    public final double rate;
    public final double lower;
    public final double upper;
    public final double step;
    public final double damping;
    public final double[] table;

    public DoubleKernelTaskWeighted(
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
        // step and damping follow upper both here and in the forwarded call. Keep that position if
        // fields are added.
        this.step = step;
        this.damping = damping;
        this.table = table;
    }

    @Override
    public void accept(int value) {
        // Seven consecutive double arguments run from scale to damping. A misordered pair among
        // them would compile and silently feed the wrong value to the kernel.
        DoubleKernels.runWeighted(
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
                table,
                value);
    }
}
