/*
 * Scroller that ignores any requested duration and always scrolls for the time given to its
 * constructor, overriding the 1000 ms field default, so every scroll it drives takes that fixed
 * time.
 */
package ltd.deepblue.eip.view.loopviewpager;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class DurationScroller extends Scroller {

    private int duration = 1000;

    public DurationScroller(Context context, int duration) {
        super(context);
        this.duration = duration;
    }


    public DurationScroller(Context context, int duration, Interpolator interpolator) {
        super(context, interpolator);
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration parameter is discarded in favour of the field, so callers cannot shorten or
        // lengthen a scroll.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
