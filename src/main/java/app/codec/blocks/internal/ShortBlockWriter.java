/*
 * Binds thirteen values, among them two short[] arrays, and passes them with each accepted int to
 * ShortBlocks.access$10200. It holds five plain ints between data and the array ninth, and two
 * after it.
 */
package app.codec.blocks.internal;

import app.core.types.OutputChannel;
import app.core.types.ShortCodeTable;

import java.util.function.IntConsumer;

public final class ShortBlockWriter
        implements IntConsumer {

    public final OutputChannel owner;
    public final int            first;
    public final ShortCodeTable second;
    public final int            third;
    public final short[]        data;
    public final int            fourth;
    public final int            fifth;
    public final int            sixth;
    public final int            seventh;
    public final int            eighth;
    public final short[]        ninth;
    public final int            tenth;
    public final int            eleventh;

    public ShortBlockWriter(OutputChannel owner, int first, ShortCodeTable second, int third, short[] data, int fourth, int fifth, int sixth, int seventh, int eighth, short[] ninth, int tenth, int eleventh) {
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
    }

    /**
     * Fourteen arguments reach the target: the thirteen fields in declaration order, then the
     * accepted value.
     */
    @Override
    public final void accept(int value) {
        ShortBlocks.access$10200( owner, first, second , third, data, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, value);
    }

}
