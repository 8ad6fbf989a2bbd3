// Stand-in for the SwitchTouchViewPager of the RecyclerViewPager fork the app uses (no registry
// serves it): a LoopRecyclerViewPager whose swiping can be switched off.
package com.lsjwzh.widget.recyclerviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class SwitchTouchViewPager extends LoopRecyclerViewPager {

    private boolean pagingEnabled = true;

    public SwitchTouchViewPager(Context context) {
        super(context);
    }

    public SwitchTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return pagingEnabled && super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return pagingEnabled && super.onTouchEvent(e);
    }
}
