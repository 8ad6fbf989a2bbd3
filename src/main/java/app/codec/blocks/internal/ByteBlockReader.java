/*
 * Packages a fixed set of arguments so that one int can later be pushed through
 * ByteBlocks.access$10100 via the IntConsumer interface. The constructor stores its fifteen
 * arguments into matching public final fields and does nothing else. accept appends its int to
 * those fields, in the same order, for the call. The byte[] in data is held by reference, so
 * writes made to it after construction are seen by later calls.
 */
package app.codec.blocks.internal;

import app.core.types.OutputChannel;
import app.core.types.ByteCodeTable;

import java.util.function.IntConsumer;

/**
 * Has no mutable state of its own, so two accept calls with the same int pass the same sixteen
 * argument values and references.
 */
public final class ByteBlockReader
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
    public final short[]        fourteenth;

    public ByteBlockReader(OutputChannel owner, int first, ByteCodeTable second, int third, byte[] data, int fourth, int fifth, int sixth, int seventh, int eighth, int ninth, int tenth, int eleventh, int twelfth, short[] fourteenth) {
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
        this.fourteenth = fourteenth;
    }

    @Override
    public final void accept(int value) {
        ByteBlocks.access$10100( owner, first, second , third, data, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth, fourteenth, value );
    }
}
