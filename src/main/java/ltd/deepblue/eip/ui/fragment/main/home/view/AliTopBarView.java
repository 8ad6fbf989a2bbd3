/*
 * Top bar that counters the header's offset and cross-fades two states as the header collapses.
 * When attached to an AliHeaderView it registers a weakly held listener. Each offset it receives
 * is passed negated to its ViewOffsetHelper and mapped to alphas for the first child container,
 * the collapsed state, and the second, the expanded state. Containers whose alpha is 0.1 or less
 * are set to GONE.
 */
package ltd.deepblue.eip.ui.fragment.main.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

import ltd.deepblue.eip.util.MathUtils;
import ltd.deepblue.eip.util.ViewOffsetHelper;

public class AliTopBarView extends FrameLayout {
    private AliHeaderView.OffsetChangedListener offsetChangedListener;
    private ViewOffsetHelper viewOffsetHelper;
    private ViewGroup collapsedContainer;
    private ViewGroup expandedContainer;

    private static class TopBarOffsetListener implements AliHeaderView.OffsetChangedListener {

        private final WeakReference<AliTopBarView> viewRef;

        public TopBarOffsetListener(AliTopBarView topBar) {
            this.viewRef = new WeakReference<>(topBar);
        }

        @Override
        public void onOffsetChanged(AliHeaderView layout, int verticalOffset) {
            AliTopBarView topBar = viewRef.get();
            if (topBar != null) {
                topBar.updateForOffset(verticalOffset);
            }
        }
    }

    public AliTopBarView(@NonNull Context context) {
        super(context);
    }

    public AliTopBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AliTopBarView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Needs viewOffsetHelper from onAttachedToWindow and the containers from onFinishInflate. The
     * ratio is the visible share of this view's height, clamped to 0..1; expanded alpha runs from
     * 1 at ratio 1 to 0 at 0.5, and collapsed alpha from 0 at 0.5 to 1 at 0. Example with height
     * 100: offset -25 gives ratio 0.75, expanded 0.5 and collapsed 0, while offset -80 gives ratio
     * 0.2, collapsed 0.6 and expanded 0.
     */
    void updateForOffset(int offset) {
        viewOffsetHelper.setTopAndBottomOffset(-offset);
        float ratio = 1f - Math.abs(offset) * 1.0f / getHeight();
        ratio = MathUtils.clampFloat(ratio, 0, 1);

        float collapsedAlpha = 1 - Math.min(1f, ratio / 0.5f);
        float expandedAlpha = Math.max((ratio - 0.5f) / 0.5f, 0.0f);
        for (int i = 0; i < collapsedContainer.getChildCount(); i++) {
            collapsedContainer.getChildAt(i).setAlpha(collapsedAlpha);
        }
        expandedContainer.setAlpha(expandedAlpha);
        // Because of the 0.1 threshold, both containers are GONE while the ratio lies between 0.45
        // and 0.55, and the two are never visible together.
        if (collapsedAlpha > 0.1) {
            collapsedContainer.setVisibility(VISIBLE);
        } else {
            collapsedContainer.setVisibility(GONE);
        }
        if (expandedAlpha > 0.1) {
            expandedContainer.setVisibility(VISIBLE);
        } else {
            expandedContainer.setVisibility(GONE);
        }
    }

    /**
     * Walks the whole subtree depth first, setting enabled and focusable on every view, including
     * this one.
     */
    public void setChildrenEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        view.setFocusable(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            for (int i = 0; i < vg.getChildCount(); i++) {
                setChildrenEnabled(vg.getChildAt(i), enabled);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The helper is created once and kept across detach and reattach.
        if (viewOffsetHelper == null) {
            viewOffsetHelper = new ViewOffsetHelper(this);
        }
        // Add an OffsetChangedListener if possible
        ViewParent parent = getParent();
        if (parent != null && parent instanceof AliHeaderView){
            final AliHeaderView abl = (AliHeaderView) parent;

            if (offsetChangedListener == null) {
                offsetChangedListener = new TopBarOffsetListener(this);
            }

            abl.addOffsetListener(offsetChangedListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewParent parent = getParent();
        if (parent != null && parent instanceof AliHeaderView){
            AliHeaderView abl = (AliHeaderView) parent;
            if (offsetChangedListener != null) {
                abl.removeOffsetListener(offsetChangedListener);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The first two children must exist and be ViewGroups: index 0 is the collapsed container
        // and index 1 the expanded one.
        collapsedContainer = (ViewGroup) getChildAt(0);
        expandedContainer = (ViewGroup) getChildAt(1);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The helper exists only after attach, hence the null check; after each layout the helper
        // is told the view has been placed again.
        if (viewOffsetHelper != null) {
            viewOffsetHelper.onViewLayout();
        }
    }
}
