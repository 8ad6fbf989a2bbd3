package ltd.deepblue.eip.view.loopviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * A ViewPager that can page by itself: with auto play on, it moves to the next page every
 * interval and after the last page starts again at the first. A touch pauses it until release.
 */
public class LoopViewPager extends ViewPager {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean autoPlay;
    private long interval = 3000;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (!autoPlay || adapter == null || adapter.getCount() < 2) return;
            int item = getCurrentItem() + 1;
            setCurrentItem(item >= adapter.getCount() ? 0 : item, item < adapter.getCount());
            handler.postDelayed(this, interval);
        }
    };

    public LoopViewPager(Context context) {
        super(context);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (!autoPlay) handler.removeCallbacks(next);
    }

    /** Starts paging pager every intervalMs, scrolling over a third of the interval. */
    public void startAutoScroll(ViewPager pager, long intervalMs) {
        interval = intervalMs;
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(pager, new DurationScroller(getContext(), (int) (intervalMs / 3)));
        } catch (Exception ignored) {
            // the default scroller stays
        }
        handler.removeCallbacks(next);
        handler.postDelayed(next, interval);
    }

    public void stopAutoScroll() {
        handler.removeCallbacks(next);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (autoPlay) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                handler.removeCallbacks(next);
            } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                handler.removeCallbacks(next);
                handler.postDelayed(next, interval);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoPlay) {
            handler.removeCallbacks(next);
            handler.postDelayed(next, interval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
