/*
 * Captures nineteen values, including two byte arrays and a ByteOutputChannel, so that
 * ByteRuns.access$10700 can be driven one int at a time through the IntConsumer interface. The
 * constructor copies only references into public final fields. The arrays data and fifteenth are
 * therefore shared, and changes made through them by the target or by the creator are visible on
 * the next accept. accept adds no logic beyond the call.
 */
package app.codec.blocks.internal;

import app.core.types.ByteOutputChannel;
import app.core.types.ByteCodeTable;

import java.util.function.IntConsumer;

/**
 * Has two more int fields than ByteRunWriter and puts its ByteCodeTable directly after owner
 * rather than after an int.
 */
public final class ByteRunReader
        implements IntConsumer {

    public final ByteOutputChannel owner;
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
    public final int            twelfth;
    public final int            thirteenth;
    public final int            fourteenth;
    public final byte[]         fifteenth;
    public final int            sixteenth;
    public final int            seventeenth;

    public ByteRunReader(ByteOutputChannel owner, ByteCodeTable first, int second, int third, byte[] data, int fourth, int fifth, int sixth, int seventh, int eighth, int ninth, int tenth, int eleventh, int twelfth, int thirteenth, int fourteenth, byte[] fifteenth, int sixteenth, int seventeenth) {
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
        this.sixteenth = sixteenth;
        this.seventeenth = seventeenth;
    }

    /**
     * For example, accept(3) calls ByteRuns.access$10700 with the nineteen fields in order and 3
     * as the twentieth argument.
     */
    @Override
    public final void accept(int value) {
        ByteRuns.access$10700( owner, first, second , third, data, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth, thirteenth, fourteenth, fifteenth, sixteenth, seventeenth, value );
    }

}
