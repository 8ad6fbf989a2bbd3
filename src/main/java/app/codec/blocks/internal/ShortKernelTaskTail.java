/*
 * Binds the arguments of ShortKernels.runTail, the largest short parameter set shown. It holds
 * both buffers before both offsets, short[] weights and table arrays, eleven int settings through
 * window, and a start and an end value. The constructor copies each one into a final field. accept
 * passes them in declaration order, with the received int after end, so every call shares the same
 * range and settings and differs only in that int.
 */
package app.codec.blocks.internal;

import app.data.buffers.OutputChannel;
import app.data.buffers.ShortGrid;

import java.util.function.IntConsumer;

public final class ShortKernelTaskTail implements IntConsumer {
    public final OutputChannel input;
    public final ShortGrid output;
    /**
     * Offsets come after both buffers, matching the full short task rather than the WideExt task.
     */
    public final int inputOffset;
    public final int outputOffset;
    /**
     * Shared by reference with the caller, as is table.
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
    public final int count;
    public final int window;
    public final short[] table;
    /**
     * start and end are stored as given, with nothing checked here. Any rule linking them, such as
     * their order or bounds, is left to runTail.
     */
    public final int start;
    /**
     * end is the last stored value and sits directly before the per-call int in the forwarded
     * call.
     */
    public final int end;

    public ShortKernelTaskTail(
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
            short[] table,
            int start,
            int end) {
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
        this.start = start;
        this.end = end;
    }

    @Override
    public void accept(int value) {
        // From scale to end the arguments are ints, apart from the table reference between window
        // and start. A transposed pair among them would compile, so compare any edit with
        // runTail's parameter order.
        ShortKernels.runTail(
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
                start,
                end,
                value);
    }
}
