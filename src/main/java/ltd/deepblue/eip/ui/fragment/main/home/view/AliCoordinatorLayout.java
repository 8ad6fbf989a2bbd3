/*
 * A CoordinatorLayout that writes a debug log entry on nested-scroll start, acceptance, pre-scroll
 * and dispatch, then hands each call to CoordinatorLayout unchanged, so behaviors such as the
 * header behavior receive the same events they would without it.
 */
package ltd.deepblue.eip.ui.fragment.main.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.Size;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class AliCoordinatorLayout extends CoordinatorLayout {
    private static final String TAG = "MyCoordinatorLayout";
    private int nestedScrollCount;
    private int scrollOffset;
    private SwipeRefreshLayout swipeRefreshLayout;
    private int nestedScrollDepth;

    public AliCoordinatorLayout(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable @Size(2L) int[] offsetInWindow) {
        Log.d("====chNestedScroll", "dispatchNestedScroll");
        return super.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // consumed[1] is logged before super runs, so it shows the value the scrolling child
        // passed in, before any behavior has filled it.
        Log.d("====onNestedPreScroll", dy + "," + consumed[1]);
        super.onNestedPreScroll(target, dx, dy, consumed);
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        Log.d("====onStartNestedScroll", "");
        super.onNestedScrollAccepted(child, target, axes);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        Log.d("====onStartNestedScroll", "");

        return super.onStartNestedScroll(child, target, axes);
    }

    public AliCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AliCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
