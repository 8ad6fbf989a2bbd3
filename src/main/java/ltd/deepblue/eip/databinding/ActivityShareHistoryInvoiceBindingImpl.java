/*
 * Concrete binding for the share-history-invoice layout. The static block assigns the top bar,
 * status text, recycler view and cancel button to slots 1 to 4 of the array that mapBindings
 * fills, with slot 0 holding the root LinearLayout. The private constructor casts those slots into
 * the parent's fields. With no variables and no observable fields, the dirty flag only marks a
 * requested rebind, which invalidateAll sets, hasPendingBindings reports and executeBindings
 * clears.
 */
package ltd.deepblue.eip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;

public class ActivityShareHistoryInvoiceBindingImpl extends ActivityShareHistoryInvoiceBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are array indices, each below the 5 slots given to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.mTvStatus, 2);
        sViewsWithIds.put(R.id.mRecyclerView, 3);
        sViewsWithIds.put(R.id.mBtnCancel, 4);
    }

    public ActivityShareHistoryInvoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityShareHistoryInvoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent wants cancel, recycler, status, top bar, so the slots are passed as 4, 3, 2,
        // 1.
        super( bindingComponent,root,0 , (TextView) bindings[4] , (RecyclerView) bindings[3] , (TextView) bindings[2] , (QMUITopBar) bindings[1] );
        // All bits set at first; invalidateAll narrows the flag to 1 before the constructor
        // returns.
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every method here reads or writes the 64-bit flag under this lock, which keeps the
            // value from being torn.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for any variableId.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: 0 local fields were registered, so no field is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to run; resetting the flag makes hasPendingBindings return
            // false.
            this.mDirtyFlags = 0;
        }
    }
}
