/*
 * Freezes an OutputChannel, a ShortCodeTable, two short[] arrays and thirteen ints so
 * ShortBlocks.access$11200 can be called with one varying int through IntConsumer.accept. Fields
 * are assigned once in the constructor and never change, which leaves the instance with no
 * per-call state. The arrays themselves remain mutable and shared.
 */
package app.codec.blocks.internal;

import app.core.types.OutputChannel;
import app.core.types.ShortCodeTable;

import java.util.function.IntConsumer;

public final class ShortBlockReader
        implements IntConsumer {

    public final OutputChannel owner;
    public final ShortCodeTable first;
    public final int            second;
    public final int          third;
    public final short[]        data;
    public final int            fourth;
    public final int            fifth;
    public final int          sixth;
    public final int            seventh;
    public final int            eighth;
    public final int            ninth;
    public final int            tenth;
    public final int            eleventh;
    public final int            twelfth;
    public final short[]        thirteenth;
    public final int            fourteenth;
    public final int            fifteenth;

    public ShortBlockReader(OutputChannel owner, ShortCodeTable first, int second, int third, short[] data, int fourth, int fifth, int sixth, int seventh, int eighth, int ninth, int tenth, int eleventh, int twelfth, short[] thirteenth, int fourteenth, int fifteenth) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
        this.data = data;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.tenth = tenth;
        this.eleventh = eleventh;
        this.twelfth = twelfth;
        this.thirteenth = thirteenth;
        this.fourteenth = fourteenth;
        this.fifteenth = fifteenth;
    }

    /**
     * accept(0) and accept(-1) are forwarded the same way; no range is enforced on the int here,
     * so whatever the target accepts is passed on unchecked.
     */
    @Override
    public final void accept(int value) {
        ShortBlocks.access$11200( owner, first, second , third, data, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth, thirteenth, fourteenth, fifteenth, value );
    }

}
