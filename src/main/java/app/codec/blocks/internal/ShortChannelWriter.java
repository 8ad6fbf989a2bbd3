/*
 * Turns ShortChannels.access$10200 into an IntConsumer by storing seventeen leading arguments and
 * supplying the final int at call time. The first five fields have the same types as
 * ShortBlockReader's, but here the second short[] is the last field, after eleven ints. Arguments
 * therefore cannot be moved between the two constructors by position.
 */
package app.codec.blocks.internal;

import app.core.types.OutputChannel;
import app.core.types.ShortCodeTable;

import java.util.function.IntConsumer;

/**
 * Holds no lock and no mutable field of its own; concurrent accept calls pass the same array
 * references, and this class does nothing to coordinate them.
 */
public final class ShortChannelWriter
        implements IntConsumer {

    public final OutputChannel owner;
    public final ShortCodeTable first;
    public final int            second;
    public final int            third;
    public final short[]        data;
    public final int            fourth;
    public final int            fifth;
    public final int            sixth;
    public final int            seventh;
    public final int            eighth;
    public final int            ninth;
    public final int            tenth;
    public final int            eleventh;
    public final int            twelfth;
    public final int            thirteenth;
    public final int            fourteenth;
    public final short[]        fifteenth;

    public ShortChannelWriter(OutputChannel owner, ShortCodeTable first, int second, int third, short[] data, int fourth, int fifth, int sixth, int seventh, int eighth, int ninth, int tenth, int eleventh, int twelfth, int thirteenth, int fourteenth, short[] fifteenth) {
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

    @Override
    public final void accept(int value) {
        ShortChannels.access$10200( owner, first, second , third, data, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth, thirteenth, fourteenth, fifteenth, value );
    }

}
