/*
 * Binds seventeen values once and replays them into ByteBlocks.access$10200 each time an int is
 * accepted, so that routine can run wherever an IntConsumer is expected. Construction is plain
 * field assignment with no checks, so a null owner, table or array is stored and forwarded as
 * given. Unlike ByteBlockWriterAlt, the ByteCodeTable here sits directly after owner, and the ints
 * named second and third follow it.
 */
package app.codec.blocks.internal;

import app.core.types.OutputChannel;
import app.core.types.ByteCodeTable;

import java.util.function.IntConsumer;

public final class ByteBlockWriter
        implements IntConsumer {

    public final OutputChannel owner;
    public final ByteCodeTable first;
    public final int            second;
    public final int            third;
    public final byte[]         data;
    public final int            fourth;
    public final int            fifth;
    public final int            sixth;
    public final int            seventh;
    public final int            eighth;
    public final int            ninth;
    public final int            tenth;
    public final int            eleventh;
    public final int           twelfth;
    public final int            thirteenth;
    public final int            fourteenth;
    public final short[]        fifteenth;

    public ByteBlockWriter(OutputChannel owner, ByteCodeTable first, int second, int third, byte[] data, int fourth, int fifth, int sixth, int seventh, int eighth, int ninth, int tenth, int eleventh, int twelfth, int thirteenth, int fourteenth, short[] fifteenth) {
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
     * accept(7) calls ByteBlocks.access$10200 with the seventeen stored fields in declaration
     * order and 7 as the final argument; whatever that call returns, if anything, is discarded.
     */
    @Override
    public final void accept(int value) {
        ByteBlocks.access$10200( owner, first, second , third, data, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth, thirteenth, fourteenth, fifteenth, value );
    }

}
