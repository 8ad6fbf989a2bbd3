/*
 * Holds seventeen arguments for ByteBlocks.access$9800 and supplies the last one, an int, through
 * IntConsumer.accept. It has the same field count as ByteBlockWriter, but an int comes first after
 * owner and the ByteCodeTable is third. The two classes are therefore not interchangeable by
 * position.
 */
package app.codec.blocks.internal;

import app.core.types.OutputChannel;
import app.core.types.ByteCodeTable;

import java.util.function.IntConsumer;

public final class ByteBlockWriterAlt
        implements IntConsumer {

    public final OutputChannel owner;
    public final int            first;
    public final ByteCodeTable  second;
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
    public final int            twelfth;
    public final int            thirteenth;
    public final int            fourteenth;
    public final short[]        fifteenth;

    public ByteBlockWriterAlt(OutputChannel owner, int first, ByteCodeTable second, int third, byte[] data, int fourth, int fifth, int sixth, int seventh, int eighth, int ninth, int tenth, int eleventh, int twelfth, int thirteenth, int fourteenth, short[] fifteenth) {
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
     * Passes the stored values unchanged and in field order, then the accepted int. The instance
     * itself is never modified, so it can be invoked any number of times.
     */
    @Override
    public final void accept(int value) {
        ByteBlocks.access$9800( owner, first, second , third, data, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth, thirteenth, fourteenth, fifteenth, value );
    }

}
