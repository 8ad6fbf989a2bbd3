/*
 * Stores the arguments for ShortKernels.runLite and replays them each time accept receives an int.
 * The set is smaller than the full short tasks: there is no damping, offset, threshold or window.
 * The table array comes before step and count rather than after them. Since no field is
 * reassigned, the only input that differs between calls is the int, which is passed last.
 */
package app.codec.blocks.internal;

import app.data.buffers.OutputChannel;
import app.data.buffers.ShortGrid;

import java.util.function.IntConsumer;

public final class ShortKernelTaskLite implements IntConsumer {
    public final OutputChannel input;
    public final int inputOffset;
    public final ShortGrid output;
    public final int outputOffset;
    /**
     * Held by reference, so later writes by the caller to this array are visible to the kernel.
     */
    public final short[] weights;
    public final int scale;
    public final int bias;
    public final int rate;
    public final int lower;
    public final int upper;
    /**
     * table sits between upper and step in the constructor, the fields and the forwarded call.
     * This reference type breaks up the run of int arguments on either side.
     */
    public final short[] table;
    public final int step;
    /**
     * step and count are two adjacent ints, so swapping them would compile.
     */
    public final int count;

    public ShortKernelTaskLite(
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
            short[] table,
            int step,
            int count) {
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
        this.table = table;
        this.step = step;
        this.count = count;
    }

    @Override
    public void accept(int value) {
        // The order here must match runLite: buffers interleaved with their offsets, then weights,
        // the five int settings, table, step, count and finally the received int.
        ShortKernels.runLite(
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
                table,
                step,
                count,
                value);
    }
}
