/*
 * Fixes thirteen arguments for ShortBlocks.access$10800 and completes the call with the int given
 * to accept. Its field types and order match ShortBlockWriter's except that the ShortCodeTable
 * comes right after owner instead of after an int.
 */
package app.codec.blocks.internal;

import app.core.types.OutputChannel;
import app.core.types.ShortCodeTable;

import java.util.function.IntConsumer;

public final class ShortRunWriter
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
    public final short[]        ninth;
    public final int            tenth;
    public final int            eleventh;

    public ShortRunWriter(OutputChannel owner, ShortCodeTable first, int second, int third, short[] data, int fourth, int fifth, int sixth, int seventh, int eighth, short[] ninth, int tenth, int eleventh) {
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
     * Nothing is cached between calls: accept(2) and a later accept(2) issue identical calls, and
     * any effect lives in the objects and arrays the target is given.
     */
    @Override
    public final void accept(int value) {
        ShortBlocks.access$10800( owner, first, second , third, data, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, value );
    }

}
