/*
 * Concrete binding for the recycler bin multi-select layout. The constructor gathers ten views
 * into a slot-indexed array and passes nine to the parent, keeping the root ConstraintLayout for
 * itself. No variables or observed fields exist here, so the binding state is one dirty flag:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reads it, each under the instance lock.
 */
package ltd.deepblue.eip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ltd.deepblue.eip.R;

public class ActivityInvoiceRecyclerBinMultiSelectBindingImpl extends ActivityInvoiceRecyclerBinMultiSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 9 are keyed by id; slot 0 (root) and slot 1 (layoutSelectBar) are placed by
        // mapBindings without an entry here.
        sViewsWithIds.put(R.id.view_horizontal_line, 2);
        sViewsWithIds.put(R.id.topbar, 3);
        sViewsWithIds.put(R.id.cl_all_select, 4);
        sViewsWithIds.put(R.id.btn_all_select, 5);
        sViewsWithIds.put(R.id.tv_all_select, 6);
        sViewsWithIds.put(R.id.tv_select_sum, 7);
        sViewsWithIds.put(R.id.RecyclerView, 8);
        sViewsWithIds.put(R.id.layout_BottomNavigationMenuView, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityInvoiceRecyclerBinMultiSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 covers slots 0 through 9 and must stay above the highest slot listed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityInvoiceRecyclerBinMultiSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // R.id.RecyclerView maps to 8, so bindings[8] is cast and passed first as recyclerView;
        // bindings[1] becomes layoutSelectBar.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (ltd.deepblue.eip.view.bottomNavigatorView.InvoiceRecycleBinMenuView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[2]
            );
        // The two views without an id entry, slot 1 and the root, have their tags reset to null.
        this.layoutSelectBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with all bits set; any nonzero value reports a pending rebind,
                // and 0x1 is the only bit used.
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
        // The value is discarded and true is returned whatever variableId is passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag, after which hasPendingBindings returns false until invalidateAll
        // runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
