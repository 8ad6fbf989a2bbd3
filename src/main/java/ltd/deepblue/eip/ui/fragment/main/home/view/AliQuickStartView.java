/*
 * Fades the children of the quick-start row as the header collapses. When attached directly to an
 * AliHeaderView, it registers a listener that holds it only weakly and forwards each header offset
 * to updateChildAlpha, and it removes that listener again on detach.
 */
package ltd.deepblue.eip.ui.fragment.main.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;
import android.widget.LinearLayout;

import java.lang.ref.WeakReference;

import ltd.deepblue.eip.util.MathUtils;
import ltd.deepblue.eip.util.ViewOffsetHelper;

public class AliQuickStartView extends LinearLayout {

    private AliHeaderView.OffsetChangedListener offsetChangedListener;
    private ViewOffsetHelper viewOffsetHelper;

    /**
     * Holds the view weakly, so the header's listener list does not keep a discarded view alive;
     * once the view is collected, callbacks do nothing.
     */
    private static class QuickStartOffsetListener implements AliHeaderView.OffsetChangedListener {

        private final WeakReference<AliQuickStartView> viewRef;

        public QuickStartOffsetListener(AliQuickStartView topBar) {
            this.viewRef = new WeakReference<>(topBar);
        }

        @Override
        public void onOffsetChanged(AliHeaderView layout, int verticalOffset) {
            AliQuickStartView topBar = viewRef.get();
            if (topBar != null) {
                topBar.updateChildAlpha(verticalOffset);
            }
        }
    }

    public AliQuickStartView(Context context) {
        super(context);
    }

    public AliQuickStartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AliQuickStartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Alpha falls linearly and reaches 0 once 80% of the view's height is hidden. Example with
     * height 200: offset -80 gives 1 - 80/160 = 0.5, and -160 or beyond gives 0. Only the children
     * change, so this view's own background is unaffected.
     */
    void updateChildAlpha(int offset) {
        final float ratio = 1f - Math.abs(offset) * 1.0f / ((float) getHeight() * 0.8f);
        float alpha = MathUtils.clampFloat(ratio, 0, 1);
        if (offset < -getHeight()) {
            int i = getHeight();
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setAlpha(alpha);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        ViewParent parent = getParent();
        if (parent != null && parent instanceof AliHeaderView) {
            AliHeaderView abl = (AliHeaderView) parent;

            // The same listener object is reused on every attach, so the header's duplicate check
            // keeps it from being added twice.
            if (offsetChangedListener == null) {
                offsetChangedListener = new QuickStartOffsetListener(this);
            }
            abl.addOffsetListener(offsetChangedListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        ViewParent parent = getParent();
        if (parent != null && parent instanceof AliHeaderView) {
            AliHeaderView abl = (AliHeaderView) parent;

            if (offsetChangedListener != null) {
                abl.removeOffsetListener(offsetChangedListener);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        viewOffsetHelper = new ViewOffsetHelper(this);
    }
}
