/*
 * Concrete binding for activity_my_tao_can. It collects the root and four id-bearing views into a
 * five-slot array, casts them into the parent's constructor and keeps the root LinearLayout
 * itself. Its dirty-flag methods mark, report and clear a pending rebind, with no variables to
 * apply.
 */
package ltd.deepblue.eip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ltd.deepblue.eip.R;

public class ActivityMyTaoCanBindingImpl extends ActivityMyTaoCanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        // These ids fill slots 1 to 4, and slot 0 is the root.
        viewIdMap.put(R.id.topbar, 1);
        viewIdMap.put(R.id.content_scroll_view, 2);
        viewIdMap.put(R.id.ll_content, 3);
        viewIdMap.put(R.id.textView55, 4);
    }
    /**
     * All bits are set at start, so bindings count as pending before invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityMyTaoCanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots are the root plus four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }
    private ActivityMyTaoCanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor: slot 2 is the scroll view, 3 the linear
        // layout, 4 the text view and 1 the top bar.
        super(bindingComponent, root, 0
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[1]
            );
        // This cast requires the layout root to be a LinearLayout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id, though nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting to 0 makes hasPendingBindings false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
