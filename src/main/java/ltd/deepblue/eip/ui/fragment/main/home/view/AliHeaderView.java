/*
 * Stacks a fixed bar, a quick-start view and the remaining children in one vertical column, and
 * collapses it inside a CoordinatorLayout by moving the whole header up as far as its scroll
 * range, which is the summed height of the quick-start view and the other non-bar children. The
 * nested Behavior drives that offset from a sibling's nested scrolls and flings: upward scrolls
 * and flings collapse the header before the sibling moves, leftover downward scroll expands it,
 * and the end of a scroll snaps a partly hidden quick-start view open or shut. Each offset change
 * and each layout is broadcast to registered OffsetChangedListeners. During an upward fling,
 * movement the header does not absorb goes to an optional FlingUnConsumedListener.
 */
package ltd.deepblue.eip.ui.fragment.main.home.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import base.util.log.Logger;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.ui.fragment.main.home.behavior.ATHeaderBehavior;

/**
 * 头部高度为所有child高度之和
 * <p>
 * 滚动高度为quickStart高度 + scrollables高度
 * <p>
 */

@CoordinatorLayout.DefaultBehavior(AliHeaderView.Behavior.class)
public class AliHeaderView extends ViewGroup {

    private static final int FLAG_SNAP = 1 << 4;
    /**
     * The collapsed and expanded flags are separate bits tested with &, so expandedState can tell
     * a pending request from the cleared value 0.
     */
    private static final int FLAG_COLLAPSED = 1;
    private static final int FLAG_EXPANDED = 1 << 4;


    /**
     * Stays 0 until setExpanded is called. The next layout pass applies it and clears it back
     * to 0.
     */
    private int expandedState;
    /**
     * Created on the first add; holds each listener once, in order of registration, and is walked
     * on every offset change.
     */
    private List<OffsetChangedListener> offsetListeners;
    private View quickStartView;
    private View bar;
    /**
     * Every direct child other than the bar and the quick-start view, in inflation order; their
     * measured heights add to the scroll range.
     */
    private List<View> scrollableViews;
    /**
     * Set through setOnHeaderFlingUnConsumedListener and consulted only while an upward fling is
     * in progress.
     */
    private FlingUnConsumedListener flingUnConsumedListener;

    public void addOffsetListener(OffsetChangedListener offsetChangedListener) {
        if (offsetListeners == null) {
            offsetListeners = new ArrayList<>();
        }
        // Duplicates are ignored through contains, so a child that registers the same listener
        // object on every attach is still notified once per change.
        if (offsetListeners.contains(offsetChangedListener)) {
            return;
        }
        offsetListeners.add(offsetChangedListener);

    }

    public void removeOffsetListener(OffsetChangedListener offsetChangedListener) {
        // Does nothing when no listener was ever registered; removing a listener that is not in
        // the list is also harmless.
        if (offsetListeners == null || offsetListeners.size() == 0) return;
        offsetListeners.remove(offsetChangedListener);
    }

    public AliHeaderView(@NonNull Context context) {
        this(context, null);
    }

    public AliHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The list is iterated directly, so a callback must not add or remove listeners while a
     * dispatch runs.
     */
    private void dispatchOffsetChanged(int verticalOffset) {
        if (offsetListeners != null) {
            for (OffsetChangedListener offsetListener : offsetListeners) {
                offsetListener.onOffsetChanged(this, verticalOffset);
            }
        }
    }

    private int getCollapseSnapOffset() {
        return quickStartView.getHeight();
    }

    /**
     * Both overrides wrap the stock params in MarginLayoutParams because measureChildWithMargins
     * casts each child's params to that type; margins start at zero, since the copy takes only
     * width and height.
     */
    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(super.generateDefaultLayoutParams());
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(super.generateLayoutParams(attrs));
    }

    public View getBar() {
        return bar;
    }

    /**
     * Returns null unless the header is a direct child of a CoordinatorLayout whose behavior for
     * it is this Behavior class or a subclass.
     */
    public Behavior getBehavior() {
        final ViewGroup.LayoutParams lp = this.getLayoutParams();
        if (lp != null) {
            if (lp instanceof CoordinatorLayout.LayoutParams) {
                final CoordinatorLayout.LayoutParams coordinatorLp = (CoordinatorLayout.LayoutParams) lp;
                final CoordinatorLayout.Behavior behavior = coordinatorLp.getBehavior();

                if (behavior instanceof Behavior) {
                    return (Behavior) behavior;
                }
            }
        }
        return null;
    }

    public View getQuickStartView() {
        return quickStartView;
    }

    /**
     * Uses the laid-out height, so it reads 0 before the first layout, while getScrollRange uses
     * measured heights.
     */
    public int getQuickStartViewHeight() {
        return quickStartView.getHeight();
    }

    /**
     * Example: a 200 px quick-start view and scrollables of 300 and 100 px give 600, so the fully
     * collapsed offset is -600; the bar never counts.
     */
    public int getScrollRange() {
        int height = quickStartView.getMeasuredHeight();
        if (scrollableViews != null) {
            for (View view : scrollableViews) {
                height += view.getMeasuredHeight();
            }
        }
        return height;
    }

    public List<View> getScrollableViews() {
        return scrollableViews;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        final int childCount = getChildCount();
        // Both ids below must be found, or bar stays null and bringToFront throws; any further
        // children become scrollable views.
        if (childCount < 2) throw new IllegalStateException("Child count must >= 2");

        bar = findViewById(R.id.alipay_bar);
        quickStartView = findViewById(R.id.alipay_snap);

        scrollableViews = new ArrayList<>();
        // Built before bringToFront reorders the children, so this list keeps the XML order.
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            if (child != bar && child != quickStartView) scrollableViews.add(child);
        }
        // Moves the bar to the end of the drawing order, so the children that slide up under it
        // are drawn beneath it.
        bar.bringToFront();
    }

    /**
     * Places children in a fixed order regardless of their index: bar at the top padding, then
     * quick-start, then each scrollable under the previous one, ignoring margins. Example: top
     * padding 0, bar 100 and quick-start 200 put quick-start at 100..300 and the first scrollable
     * from 300.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int paddingTop = getPaddingTop();
        int paddingLeft = getPaddingLeft();

        bar.layout(paddingLeft, paddingTop, paddingLeft + bar.getMeasuredWidth(), paddingTop + bar.getMeasuredHeight());
        paddingTop += bar.getMeasuredHeight();

        quickStartView.layout(paddingLeft, paddingTop, paddingLeft + quickStartView.getMeasuredWidth(), paddingTop + quickStartView.getMeasuredHeight());
        paddingTop += quickStartView.getMeasuredHeight();
        for (View view : scrollableViews) {
            view.layout(paddingLeft, paddingTop, paddingLeft + view.getMeasuredWidth(), paddingTop + view.getMeasuredHeight());
            paddingTop += view.getMeasuredHeight();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // A height size of 0 is treated as unbounded, so the children are not squeezed to nothing.
        if (0 == heightSize)
            heightSize = Integer.MAX_VALUE;
        int childTop = 0;
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            // Width is fixed to the padded width; height is AT_MOST with childTop passed as height
            // already used, so each child is offered only the space left below the ones before it.
            measureChildWithMargins(child, MeasureSpec.makeMeasureSpec(widthSize - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY), 0,
                    MeasureSpec.makeMeasureSpec(heightSize - getPaddingTop() - getPaddingBottom(), MeasureSpec.AT_MOST), childTop);
            childTop += child.getMeasuredHeight();
        }

        // The header's height is the sum of its children plus padding, whatever limit the incoming
        // height spec set.
        int height = childTop + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(widthSize, height);
    }

    /**
     * Takes effect at the next layout through Behavior.onLayoutChild; if called twice before that,
     * only the last call counts.
     */
    public void setExpanded(boolean expanded) {
        expandedState = expanded ? FLAG_EXPANDED : FLAG_COLLAPSED;
        requestLayout();
    }

    public void setOnHeaderFlingUnConsumedListener(FlingUnConsumedListener listener) {
        flingUnConsumedListener = listener;
    }

    /**
     * Called from Behavior.setHeaderTopBottomOffset while an upward fling is running and part of
     * the requested movement was not absorbed; the second argument receives the offset the header
     * was asked to move to, and the returned amount is added to the value that
     * setHeaderTopBottomOffset returns.
     */
    public interface FlingUnConsumedListener {

        /**
         * 返回值
         *
         * @return int 已使用的offset大小
         */
        int onHeaderFlingUnConsumed(AliHeaderView headerView, int totalScrollRange, int offsetToConsume);
    }

    /**
     * Receives the header's current offset, which onLayoutChild sets to 0 when fully expanded and
     * to -getScrollRange() when collapsed.
     */
    public interface OffsetChangedListener {
        void onOffsetChanged(AliHeaderView layout, int verticalOffset);
    }

    public static class Behavior extends ATHeaderBehavior<AliHeaderView> {

        /**
         * Created lazily on the first snap and then reused; it animates the header offset from its
         * current value to a target.
         */
        private ValueAnimator offsetAnimator;

        /**
         * Weak reference to the target of the last nested scroll, set when that scroll stops and
         * cleared at the next start; canDragView reads it.
         */
        private WeakReference<View> scrollTarget;
        /**
         * True after leftover downward scroll has expanded the header; it keeps onNestedPreScroll
         * from collapsing the header again until onNestedScroll reports non-negative leftover or
         * the gesture stops.
         */
        private boolean scrollingDown;

        /**
         * Set when onNestedPreFling starts a header fling, so onStopNestedScroll skips its snap;
         * cleared when the snap animation ends or is cancelled and when a new nested scroll
         * starts.
         */
        private volatile boolean flinging;
        /**
         * Running total, negated, of what the FlingUnConsumedListener reported during the current
         * fling; reset to 0 when a negative-velocity fling begins.
         */
        private int flingOffsetConsumed;
        /**
         * True during a negative-velocity fling; while set, offsets are clamped to
         * flingMinOffset..flingMaxOffset and unabsorbed movement is reported to the listener.
         */
        private volatile boolean flingInProgress;
        private int flingMinOffset;
        private int flingMaxOffset;

        public Behavior() {
            super();
        }

        public Behavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /**
         * The update and end listeners are attached only when the animator is first built, so
         * later calls keep animating the parent and header given to that first call. Each frame
         * sets the header offset, and ending or cancelling clears flinging.
         */
        private void animateOffsetTo(final CoordinatorLayout coordinatorLayout, final AliHeaderView child, final int offset, int duration) {
            final int start = getTopAndBottomOffset();
            Logger.debug("k====", offset, child.getQuickStartViewHeight());
            if (offsetAnimator != null) {
                offsetAnimator.cancel();
            }

            if (offsetAnimator == null) {
                offsetAnimator = new ValueAnimator();
                offsetAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

                offsetAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        setHeaderTopBottomOffset(coordinatorLayout, child, (int) animation.getAnimatedValue());
                    }
                });

                offsetAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        flinging = false;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        flinging = false;
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            } else {
                offsetAnimator.cancel();
            }

            offsetAnimator.setDuration(duration);
            offsetAnimator.setIntValues(start, offset);
            offsetAnimator.start();
        }

        /**
         * With a velocity the duration is distance over speed in ms, e.g. 200 px at 2000 px/s
         * gives 100 ms. With zero velocity, as snapToNearest passes, it is 150 ms times one plus
         * distance over header height, e.g. 120 px on a 600 px header gives 180 ms.
         */
        private void animateSnapTo(CoordinatorLayout parent, AliHeaderView header, int offset, final float velocityY) {
            int start = getTopBottomOffsetForScrollingSibling();

            final int distance = Math.abs(start - offset);
            final float absVelocity = Math.abs(velocityY);

            float velocity = absVelocity;

            int duration;
            if (velocity > 0) {
                // round(1000 * (distance / velocity))
                duration = Math.round(distance / velocity * 1000);
            } else {
                float distanceRatio = (float) distance / header.getHeight();
                duration = (int) ((distanceRatio + 1) * 150);
            }
            animateOffsetTo(parent, header, offset, duration);
        }

        @Override
        protected void onDragStart() {
            super.onDragStart();
            if (offsetAnimator != null) {
                // 终止fling动画的执行
                offsetAnimator.cancel();
            }
            // Cleared before stopFling so a drag is neither clamped to the old fling bounds nor
            // reported to the fling listener.
            flingInProgress = false;
            stopFling();
        }

        @Override
        public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AliHeaderView child, View target, float velocityX, float velocityY, boolean consumed) {
            // Never consumes the post-fling: upward flings are taken in onNestedPreFling, and
            // downward ones are left to the scrolling child.
            return false;
        }

        /**
         * With a recorded scroll target, the header can be dragged only if that view is still
         * referenced and shown, cannot scroll further up, and the header is not fully collapsed;
         * with no record the drag is always allowed.
         */
        @Override
        protected boolean canDragView(AliHeaderView view) {
            if (scrollTarget != null) {
                final View scrollViewTop = scrollTarget.get();
                return scrollViewTop != null && scrollViewTop.isShown()
                        && !ViewCompat.canScrollVertically(scrollViewTop, -1) &&
                        getTopAndBottomOffset() > -view.getScrollRange();
            }
            return true;
        }

        /**
         * Acts only when the offset lies strictly between -quickStartHeight and 0, snapping open
         * when at most 30% of the quick-start view is hidden and shut otherwise. Example with a
         * 200 px view: -50 is above -60 and goes to 0, while -100 goes to -200. Returns true if a
         * snap animation started.
         */
        public boolean snapToNearest(final CoordinatorLayout parent, final AliHeaderView header) {
            int offset = getTopAndBottomOffset();
            int snapRange = header.getQuickStartViewHeight();

            Log.d("=====checkSnap", String.format("offset:%d,snapRange:%d", offset, snapRange));
            if (offset <= -snapRange || offset >= 0) {
                return false;
            }

            int targetOffset = -snapRange;
            if (offset >= targetOffset * 0.3) {
                targetOffset = 0;
            }
            Log.d("=====target", String.format("target:%d", targetOffset));

            animateSnapTo(parent, header, targetOffset, 0f);
            return true;
        }

        /**
         * For negative velocity, which onNestedPreFling passes for an upward fling, the real
         * bounds are saved and the base fling gets unlimited ones; setHeaderTopBottomOffset then
         * clamps to the saved bounds and can report the excess. Positive velocities keep their
         * bounds.
         */
        @Override
        protected boolean fling(CoordinatorLayout coordinatorLayout, AliHeaderView layout, int minOffset, int maxOffset, float velocityY) {
            if (velocityY < 0) {
                flingInProgress = true;

                flingOffsetConsumed = 0;

                flingMinOffset = minOffset;
                flingMaxOffset = maxOffset;

                minOffset = Integer.MIN_VALUE;
                maxOffset = Integer.MAX_VALUE;
            }
            return super.fling(coordinatorLayout, layout, minOffset, maxOffset, velocityY);
        }

        @Override
        protected int getScrollRangeForDragFling(AliHeaderView view) {
            return view.getScrollRange();
        }

        /**
         * Negative because collapsing moves the header up, so a drag can reach -getScrollRange().
         */
        @Override
        protected int getMaxDragOffset(AliHeaderView header) {
            return -header.getScrollRange();
        }

        @Override
        protected void onFlingFinished(CoordinatorLayout parent, AliHeaderView layout) {
            // Cleared before snapping, so the snap animation's offsets are neither clamped nor
            // reported as fling excess.
            flingInProgress = false;
            snapToNearest(parent, layout);
        }

        @Override
        public boolean onLayoutChild(CoordinatorLayout parent, AliHeaderView header, int layoutDirection) {
            final boolean handled = super.onLayoutChild(parent, header, layoutDirection);
            // Applied once on the next layout after a setExpanded call, then cleared.
            if (header.expandedState != 0) {
                // Collapsed is tested first; the flags never coexist, because setExpanded writes
                // one or the other.
                if ((header.expandedState & FLAG_COLLAPSED) != 0) {
                    // collapsed
                    setHeaderTopBottomOffset(parent, header, -header.getScrollRange());
                } else if ((header.expandedState & FLAG_EXPANDED) != 0) {
                    setHeaderTopBottomOffset(parent, header, 0);
                }
                header.expandedState = 0;
            }
            // Listeners get the current offset on every layout, not only on change, so views that
            // follow the header are set again after each layout pass.
            header.dispatchOffsetChanged(getTopAndBottomOffset());
            return handled;
        }

        /**
         * An upward fling (positive velocityY) on a header that is not fully collapsed is taken
         * over: the header flings within -scrollRange..0 with the velocity negated, which sets
         * flingInProgress in fling. Example: range 600, top -200 and velocity 3000 give
         * fling(-600, 0, -3000). Returning true keeps the scrolling child from flinging.
         */
        @Override
        public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, AliHeaderView child, View target, float velocityX, float velocityY) {
            final int top = getTopAndBottomOffset();
            if (velocityY > 0 && top > -child.getScrollRange()) {
                fling(coordinatorLayout, child, -child.getScrollRange(), 0, -velocityY);
                flinging = true;
                return true;
            }
            return false;
        }

        /**
         * Upward scroll (dy > 0) collapses the header first and reports what it took in
         * consumed[1], so the child scrolls only the remainder; downward scroll is left to the
         * child and reaches the header through onNestedScroll.
         */
        @Override
        public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AliHeaderView child, View target,
                                      int dx, int dy, int[] consumed) {
            if (dy > 0 && !scrollingDown) {
                final int min = -child.getScrollRange();
                final int max = 0;
                consumed[1] = scroll(coordinatorLayout, child, dy, min, max);
            }
        }


        @Override
        public boolean onStartNestedScroll(CoordinatorLayout parent, AliHeaderView child, View directTargetChild, View target, int nestedScrollAxes) {
            // Accepts only vertical scrolls with a non-zero range, and only when the parent minus
            // the direct target child is no taller than the header. Example: parent 1920, header
            // 800 and target 1120 give 800 <= 800, so the scroll is accepted.
            boolean started = (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) > 0
                    // 有可滚动的child，且父布局减去directTargetChild后的高度不超过header高度
                    && child.getScrollRange() > 0 && parent.getHeight() - directTargetChild.getHeight() <= child.getHeight();
            if (started && offsetAnimator != null) {
                offsetAnimator.cancel();
            }

            // These resets run whether or not the scroll is accepted, so any fling state is
            // dropped at every new nested scroll.
            scrollTarget = null;
            flinging = false;
            flingInProgress = false;
            stopFling();
            return started;
        }

        @Override
        public void onNestedScroll(CoordinatorLayout coordinatorLayout, AliHeaderView child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
            // Negative leftover means the child is already at its top while the user still pulls
            // down, so the header expands by that amount.
            if (dyUnconsumed < 0) {
                scroll(coordinatorLayout, child, dyUnconsumed, -child.getScrollRange(), 0);
                scrollingDown = true;
            } else if (dyUnconsumed == 0) {
                scrollingDown = false;
            } else {
                scrollingDown = false;
            }
        }

        @Override
        public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AliHeaderView child, @NonNull View target, int type) {
            super.onStopNestedScroll(coordinatorLayout, child, target, type);
            // No snap after a pre-fling has started, because that fling positions the header
            // itself.
            if (!flinging) {
                snapToNearest(coordinatorLayout, child);
            }
            scrollingDown = false;
            // Records the target so canDragView can later check whether it sits at its top.
            scrollTarget = new WeakReference<>(target);
            Log.d("=====onStopNestedScroll", target.toString());
        }

        /**
         * During a fling the bounds shrink to their overlap with the saved fling bounds. After the
         * base move, listeners get the new offset. The part not absorbed is the requested move
         * plus the base method's return, minus what the fling listener has already taken. If that
         * is non-zero, the listener receives the requested offset and that amount, and its answer
         * is subtracted from the running total and added to the returned value.
         */
        @Override
        public int setHeaderTopBottomOffset(CoordinatorLayout coordinatorLayout, AliHeaderView child, int newOffset, int minOffset, int maxOffset) {
            final int curOffset = getTopAndBottomOffset();
            if (flingInProgress) {
                minOffset = Math.max(flingMinOffset, minOffset);
                maxOffset = Math.min(flingMaxOffset, maxOffset);
            }

            final int consumed = super.setHeaderTopBottomOffset(coordinatorLayout, child, newOffset, minOffset, maxOffset);
            child.dispatchOffsetChanged(getTopAndBottomOffset());
            int flingUnConsumed = 0;
            if (flingInProgress && child.flingUnConsumedListener != null) {
                final int requestConsume = newOffset - curOffset;
                flingUnConsumed = requestConsume
                        + consumed // 已消耗
                        - flingOffsetConsumed; // 已消耗的fling
                if (flingUnConsumed != 0) {
                    flingUnConsumed = child.flingUnConsumedListener.onHeaderFlingUnConsumed(child, newOffset, flingUnConsumed);
                }
                flingOffsetConsumed += -flingUnConsumed;
            }
            return consumed + flingUnConsumed;
        }

    }
}
