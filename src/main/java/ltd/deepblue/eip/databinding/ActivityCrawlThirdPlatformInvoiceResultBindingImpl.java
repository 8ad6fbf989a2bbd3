/*
 * Builds the concrete binding for the invoice result layout. It maps each view id to a slot in an
 * array, fills that array by walking the inflated tree, and hands the slots to the parent
 * constructor in that constructor's parameter order. A dirty-flag field records whether a rebind
 * is pending. Since the layout binds no variables or expressions, a rebind only clears that flag.
 */
package ltd.deepblue.eip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCrawlThirdPlatformInvoiceResultBindingImpl extends ActivityCrawlThirdPlatformInvoiceResultBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot in the bindings array. Slot 0 holds the root, so ids use
        // slots 1 to 11. For example, tv_count_down_info maps to 10, so bindings[10] becomes
        // countDownInfo.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ltd.deepblue.eip.R.id.topbar, 1);
        sViewsWithIds.put(ltd.deepblue.eip.R.id.recyclerView, 2);
        sViewsWithIds.put(ltd.deepblue.eip.R.id.rl_result_no_list, 3);
        sViewsWithIds.put(ltd.deepblue.eip.R.id.rl_result_tips, 4);
        sViewsWithIds.put(ltd.deepblue.eip.R.id.tv_crawl_result_info, 5);
        sViewsWithIds.put(ltd.deepblue.eip.R.id.btn_start_crawl_task, 6);
        sViewsWithIds.put(ltd.deepblue.eip.R.id.iv_result_icon, 7);
        sViewsWithIds.put(ltd.deepblue.eip.R.id.tv_crawl_result_info2, 8);
        sViewsWithIds.put(ltd.deepblue.eip.R.id.tv_crawl_result_info3, 9);
        sViewsWithIds.put(ltd.deepblue.eip.R.id.tv_count_down_info, 10);
        sViewsWithIds.put(ltd.deepblue.eip.R.id.tv_import_tips, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCrawlThirdPlatformInvoiceResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 12 is the root slot plus the eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityCrawlThirdPlatformInvoiceResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order; for example, startCrawlButton
        // comes from slot 6. If a view's type in the layout differs from its cast, this line
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so later lookups from that view return this
        // instance.
        setRootTag(root);
        // Sets the dirty flag and schedules a first rebind, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. The all-ones starting value also counts as pending, since
                // any nonzero value does.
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
        // No variables are declared, so nothing is stored and every id reports success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, a rebind only clears the flags, after which hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
