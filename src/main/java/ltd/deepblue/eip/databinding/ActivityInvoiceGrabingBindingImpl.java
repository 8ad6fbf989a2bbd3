/*
 * Concrete binding for the invoice grabbing layout. The public constructor has mapBindings walk
 * the view tree into a five-slot array, placing the views listed in sViewsWithIds at slots 1 to 4
 * and the root at slot 0. The private constructor casts each slot to the type the superclass
 * expects. No variables or observable fields are bound, so the dirty flag only records whether an
 * executeBindings pass is pending.
 */
package ltd.deepblue.eip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.view.circularProgress.CircularProgressBar;

public class ActivityInvoiceGrabingBindingImpl extends ActivityInvoiceGrabingBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.cp_import_invoice, 2);
        sViewsWithIds.put(R.id.tv_import_invoice_status, 3);
        sViewsWithIds.put(R.id.tv_import_tips, 4);
    }

    private long mDirtyFlags = -1L;

    public ActivityInvoiceGrabingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 is one more than the highest slot, 4, which is tv_import_tips.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityInvoiceGrabingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order: root (0), progress
        // bar (2), top bar (1), status text (3), tips text (4).
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (CircularProgressBar) bindings[2]
                , (QMUITopBar) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        // The root is held in the inherited rootLayout field rather than a private one, so its tag
        // is cleared through that field.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observable fields are registered and
        // none can change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to push to the views. Clearing the flag under the lock is what makes
        // hasPendingBindings return false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
