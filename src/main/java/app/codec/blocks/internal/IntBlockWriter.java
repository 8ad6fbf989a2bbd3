/*
 * Works like the byte and short consumers but over int data. Two IntCodeTable references, the
 * int[] arrays data and thirteenth, and thirteen further ints are stored once. They are handed to
 * IntBlocks.access$10500 together with each accepted int. Here the owner is itself an IntCodeTable
 * rather than an output channel, and the class does not compare owner with second.
 */
package app.codec.blocks.internal;

import app.core.types.IntCodeTable;

import java.util.function.IntConsumer;

public final class IntBlockWriter
        implements IntConsumer {

    public final IntCodeTable owner;
    public final int          first;
    public final IntCodeTable second;
    public final int          third;
    public final int[]        data;
    public final int          fourth;
    public final int          fifth;
    public final int          sixth;
    public final int          seventh;
    public final int          eighth;
    public final int          ninth;
    public final int          tenth;
    public final int          eleventh;
    public final int          twelfth;
    public final int[]        thirteenth;
    public final int          fourteenth;
    public final int          fifteenth;

    /**
     * Stores references rather than contents, so the target sees both int[] arrays as they are at
     * call time, not as they were at construction; the caller keeps ownership of them.
     */
    public IntBlockWriter(IntCodeTable owner, int first, IntCodeTable second, int third, int[] data, int fourth, int fifth, int sixth, int seventh, int eighth, int ninth, int tenth, int eleventh, int twelfth, int[] thirteenth, int fourteenth, int fifteenth) {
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
        IntBlocks.access$10500( owner, first, second , third, data, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth, thirteenth, fourteenth, fifteenth, value );
    }

}
