/*
 * Fixes the inputs to ShortKernelsAlt.runOuterA and exposes them as an IntConsumer. The inputs are
 * an OutputChannel and a ShortGrid, each followed by its offset, short[] weights and table arrays,
 * and nine int settings from scale to threshold. It stores no count or window. Each accept call
 * forwards every stored value in declaration order plus the int it receives.
 */
package app.codec.blocks.internal;

import app.data.buffers.OutputChannel;
import app.data.buffers.ShortGrid;

import java.util.function.IntConsumer;

public final class ShortKernelTaskOuterA implements IntConsumer {
    public final OutputChannel input;
    public final int inputOffset;
    public final ShortGrid output;
    public final int outputOffset;
    /**
     * The array reference is stored as given, so the kernel sees any later changes the caller
     * makes to it.
     */
    public final short[] weights;
    /**
     * Nine consecutive ints run from here to threshold, and none of them is validated at
     * construction.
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
     * table comes last among the stored values, directly before the per-call int in the forwarded
     * call.
     */
    public final short[] table;

    public ShortKernelTaskOuterA(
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
        this.table = table;
    }

    @Override
    public void accept(int value) {
        // The argument list mirrors the field order. Any reordering of runOuterA's int parameters
        // would compile here and pass wrong values silently.
        ShortKernelsAlt.runOuterA(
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
