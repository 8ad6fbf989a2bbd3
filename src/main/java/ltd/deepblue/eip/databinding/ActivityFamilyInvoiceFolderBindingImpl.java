/*
 * Fills the family invoice folder binding. A static table gives nine view ids slots 1 to 9 of the
 * array mapBindings fills, and slot 0 is the root ConstraintLayout. The private constructor casts
 * the slots and hands them to the parent in the parent's parameter order. No variables or observed
 * fields exist, so the only state is a dirty flag, guarded by this object's lock, that
 * invalidateAll sets and executeBindings clears.
 */
package ltd.deepblue.eip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ltd.deepblue.eip.R;

public class ActivityFamilyInvoiceFolderBindingImpl extends ActivityFamilyInvoiceFolderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot here is the array index read in the private constructor; topbar is slot 1 and
        // becomes the QMUITopBar argument.
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.fragment_content, 2);
        sViewsWithIds.put(R.id.mBtnMore, 3);
        sViewsWithIds.put(R.id.clFirstEnterGuide, 4);
        sViewsWithIds.put(R.id.tvFamily, 5);
        sViewsWithIds.put(R.id.tvFamily2, 6);
        sViewsWithIds.put(R.id.ivFamily, 7);
        sViewsWithIds.put(R.id.tvFamily3, 8);
        sViewsWithIds.put(R.id.mBtnClose, 9);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts at -1 so the binding counts as pending from creation.
     */
    private long dirtyFlags = -1;

    public ActivityFamilyInvoiceFolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 covers root slot 0 and the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityFamilyInvoiceFolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ: the first argument, clFirstEnterGuide, is slot 4,
        // while fragmentContent is slot 2.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[3]
            , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings, which here only clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
