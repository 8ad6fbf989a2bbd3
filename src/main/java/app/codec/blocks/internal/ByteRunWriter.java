/*
 * Adapts ByteRuns.access$10500 to the IntConsumer shape by fixing its first seventeen arguments at
 * construction and leaving only the last int open. Each accept forwards all seventeen fields
 * exactly as stored, in the order the constructor received them, followed by the accepted value.
 * Nothing is validated or copied, so nulls and array references pass straight through.
 */
package app.codec.blocks.internal;

import app.core.types.ByteOutputChannel;
import app.core.types.ByteCodeTable;

import java.util.function.IntConsumer;

public final class ByteRunWriter
        implements IntConsumer {

    public final ByteOutputChannel owner;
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
    public final byte[]         thirteenth;
    public final int            fourteenth;
    public final int            fifteenth;

    /**
     * Argument order must match ByteRuns.access$10500: an int, then the ByteCodeTable, then a
     * byte[] in the fifth slot and another byte[] as thirteenth. Swapping two int arguments still
     * compiles but changes what the target receives.
     */
    public ByteRunWriter(ByteOutputChannel owner, int first, ByteCodeTable second, int third, byte[] data, int fourth, int fifth, int sixth, int seventh, int eighth, int ninth, int tenth, int eleventh, int twelfth, byte[] thirteenth, int fourteenth, int fifteenth) {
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
        ByteRuns.access$10500( owner, first, second , third, data, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth, thirteenth, fourteenth, fifteenth, value );
    }

}
