/*
 * Carries nineteen captured values, the most of the short-array consumers, and forwards them plus
 * the accepted int to ShortBlocks.access$9800. Compared with ShortBlockWriter, it keeps eleven
 * ints rather than five between data and the short[] named fifteenth, and two after it. The
 * constructor performs assignment only. The instance is ready as soon as it returns and can be
 * reused for any number of accept calls.
 */
package app.codec.blocks.internal;

import app.core.types.OutputChannel;
import app.core.types.ShortCodeTable;

import java.util.function.IntConsumer;

public final class ShortBlockWriterWide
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
    public final int           eighth;
    public final int           ninth;
    public final int            tenth;
    public final int            eleventh;
    public final int           twelfth;
    public final int            thirteenth;
    public final int            fourteenth;
    public final short[]        fifteenth;
    public final int            sixteenth;
    public final int           seventeenth;

    public ShortBlockWriterWide(OutputChannel owner, int first, ShortCodeTable second, int third, short[] data, int fourth, int fifth, int sixth, int seventh, int eighth, int ninth, int tenth, int eleventh, int twelfth, int thirteenth, int fourteenth, short[] fifteenth, int sixteenth, int seventeenth) {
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

    @Override
    public final void accept( int value ) {
        ShortBlocks.access$9800( owner, first, second , third, data, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth, thirteenth, fourteenth, fifteenth, sixteenth, seventeenth, value );
    }

}
