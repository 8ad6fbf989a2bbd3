/*
 * Stores seventeen arguments and, on each accept, passes them and the int to
 * ShortBlocks.access$10500. The int named first precedes the ShortCodeTable, and the short[]
 * fields are data and fourteenth, with two ints after the latter. Because the fields are public
 * final, other code can read what was captured but cannot replace it.
 */
package app.codec.blocks.internal;

import app.core.types.OutputChannel;
import app.core.types.ShortCodeTable;

import java.util.function.IntConsumer;

public final class ShortRunReader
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
    public final int            ninth;
    public final int            tenth;
    public final int            eleventh;
    public final int            twelfth;
    public final short[]        fourteenth;
    public final int            fifteenth;
    public final int            sixteenth;

    /**
     * No field named thirteenth exists, so the parameters run from twelfth straight to fourteenth;
     * callers still supply exactly seventeen arguments in this order.
     */
    public ShortRunReader(OutputChannel owner, int first, ShortCodeTable second, int third, short[] data, int fourth, int fifth, int sixth, int seventh, int eighth, int ninth, int tenth, int eleventh, int twelfth, short[] fourteenth, int fifteenth, int sixteenth) {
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
        this.fifteenth = fifteenth;
        this.sixteenth = sixteenth;
    }

    @Override
    public final void accept(int value) {
        ShortBlocks.access$10500( owner, first, second , third, data, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth, fourteenth, fifteenth, sixteenth, value );
    }

}
