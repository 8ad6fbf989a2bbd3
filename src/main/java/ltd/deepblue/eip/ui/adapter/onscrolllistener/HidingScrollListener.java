/*
 * Tracks vertical scroll and calls onHide once the list has moved down past the threshold while
 * shown, and onShow once it has moved up past it while hidden. Each switch resets the running
 * distance. The check runs before the new dy is added, so the callback fires one scroll event
 * later.
 */
package ltd.deepblue.eip.ui.adapter.onscrolllistener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 监听列表滚动，根据滚动方向触发隐藏或者显示
 */
public abstract class HidingScrollListener extends RecyclerView.OnScrollListener{
    private int   scrollDistance = 0;
    private boolean visible   = true;
    private static final int scrollThreshold = 1;


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (scrollDistance > scrollThreshold && visible) {
            onHide();
            visible = false;
            scrollDistance = 0;
        } else if (scrollDistance < -scrollThreshold && !visible) {
            onShow();
            visible = true;
            scrollDistance = 0;
        }

        if (visible && (dy>0) || (!visible && (dy<0))) {
            scrollDistance += dy;
        }
    }
    
    /**
     * 需要显示时调用
     */
    public abstract void onShow();

    /**
     * 需要隐藏时调用
     */
    public abstract void onHide();
}
