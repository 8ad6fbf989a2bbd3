// Stand-in for SwipeBackLayout's copy of ViewDragHelper (me.imid.swipebacklayout.lib), which no
// registry serves. It hands every call to androidx's ViewDragHelper, whose Callback it extends.
package me.imid.swipebacklayout.lib;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class ViewDragHelper {

    public static final int STATE_IDLE = androidx.customview.widget.ViewDragHelper.STATE_IDLE;
    public static final int STATE_DRAGGING = androidx.customview.widget.ViewDragHelper.STATE_DRAGGING;
    public static final int STATE_SETTLING = androidx.customview.widget.ViewDragHelper.STATE_SETTLING;
    public static final int EDGE_LEFT = androidx.customview.widget.ViewDragHelper.EDGE_LEFT;
    public static final int EDGE_RIGHT = androidx.customview.widget.ViewDragHelper.EDGE_RIGHT;
    public static final int EDGE_TOP = androidx.customview.widget.ViewDragHelper.EDGE_TOP;
    public static final int EDGE_BOTTOM = androidx.customview.widget.ViewDragHelper.EDGE_BOTTOM;
    public static final int EDGE_ALL = androidx.customview.widget.ViewDragHelper.EDGE_ALL;

    private final androidx.customview.widget.ViewDragHelper helper;

    private ViewDragHelper(androidx.customview.widget.ViewDragHelper helper) {
        this.helper = helper;
    }

    public static ViewDragHelper create(ViewGroup forParent, float sensitivity, Callback cb) {
        return new ViewDragHelper(androidx.customview.widget.ViewDragHelper.create(forParent, sensitivity, cb));
    }

    public static ViewDragHelper create(ViewGroup forParent, Callback cb) {
        return new ViewDragHelper(androidx.customview.widget.ViewDragHelper.create(forParent, cb));
    }

    public void setEdgeTrackingEnabled(int edgeFlags) {
        helper.setEdgeTrackingEnabled(edgeFlags);
    }

    public void captureChildView(View childView, int activePointerId) {
        helper.captureChildView(childView, activePointerId);
    }

    public boolean settleCapturedViewAt(int finalLeft, int finalTop) {
        return helper.settleCapturedViewAt(finalLeft, finalTop);
    }

    public boolean continueSettling(boolean deferCallbacks) {
        return helper.continueSettling(deferCallbacks);
    }

    public boolean shouldInterceptTouchEvent(MotionEvent ev) {
        return helper.shouldInterceptTouchEvent(ev);
    }

    public void processTouchEvent(MotionEvent ev) {
        helper.processTouchEvent(ev);
    }

    public int getViewDragState() {
        return helper.getViewDragState();
    }

    public abstract static class Callback extends androidx.customview.widget.ViewDragHelper.Callback {
    }
}
