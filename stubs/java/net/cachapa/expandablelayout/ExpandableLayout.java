// Stand-in for ExpandableLayout (net.cachapa.expandablelayout, in the fork the app uses, which
// reports expand/collapse through setListener); no registry serves it. A vertical frame that
// starts collapsed (height 0) and animates its height open or shut on toggle/expand/collapse.
package net.cachapa.expandablelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {

    private static final int DURATION_MS = 300;
    /** 0 = collapsed, 1 = expanded. */
    private float expansion = 0f;
    private ValueAnimator animator;
    private OnExpansionListener listener;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(OnExpansionListener listener) {
        this.listener = listener;
    }

    public boolean isExpanded() {
        return expansion > 0.5f;
    }

    public void toggle() {
        if (isExpanded()) collapse();
        else expand();
    }

    public void expand() {
        setExpanded(true, true);
    }

    public void collapse() {
        setExpanded(false, true);
    }

    public void setExpanded(boolean expand, boolean animate) {
        if (expand == isExpanded() && (animator == null || !animator.isRunning())) return;
        if (animator != null) animator.cancel();
        float target = expand ? 1f : 0f;
        if (listener != null) {
            if (expand) listener.onExpand();
            else listener.onCollapse();
        }
        if (!animate) {
            setExpansion(target);
            return;
        }
        animator = ValueAnimator.ofFloat(expansion, target);
        animator.setDuration(DURATION_MS);
        animator.addUpdateListener(a -> setExpansion((float) a.getAnimatedValue()));
        animator.start();
    }

    private void setExpansion(float value) {
        expansion = value;
        setVisibility(value == 0f ? GONE : VISIBLE);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        setMeasuredDimension(getMeasuredWidth(), Math.round(height * expansion));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setVisibility(expansion == 0f ? GONE : VISIBLE);
    }

    /** Told when the layout starts to open or to close. */
    public interface OnExpansionListener {
        void onCollapse();

        void onExpand();
    }
}
