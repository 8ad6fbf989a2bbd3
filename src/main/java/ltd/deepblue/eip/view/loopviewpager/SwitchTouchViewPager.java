/*
 * LoopViewPager whose swipe paging can be switched off at runtime; when pagingEnabled is false it
 * neither intercepts nor consumes touch events.
 */
package ltd.deepblue.eip.view.loopviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 继承LoopViewPager，可以设置状态改变触摸事件
 */
public class SwitchTouchViewPager extends LoopViewPager {

    public SwitchTouchViewPager(Context context) {
        super(context);
    }

    public SwitchTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //默认可以触摸切换
    public boolean pagingEnabled = true;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false while disabled lets touches pass to children and keeps a swipe from
        // starting a page change.
        return pagingEnabled ? super.onInterceptTouchEvent(ev) : false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pagingEnabled ? super.onTouchEvent(ev) : false;
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }
}
