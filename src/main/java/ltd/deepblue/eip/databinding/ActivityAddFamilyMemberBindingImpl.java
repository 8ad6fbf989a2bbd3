/*
 * Finds the add-family-member views by id and tracks whether a rebind is pending. The public
 * constructor has mapBindings walk the root and fill a seven-slot array, with the root at slot 0
 * and each id at the index given in sViewsWithIds. The private constructor hands those slots to
 * the parent's fields. One dirty-flag word, guarded by synchronizing on this, is set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings.
 */
package ltd.deepblue.eip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ltd.deepblue.eip.R;

public class ActivityAddFamilyMemberBindingImpl extends ActivityAddFamilyMemberBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

    /**
     * Each value is the slot that view lands in. For example, R.id.layout_add goes to slot 5 and
     * is later passed on as layoutAdd.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.layout_weChat, 2);
        sViewsWithIds.put(R.id.imageView3, 3);
        sViewsWithIds.put(R.id.textView, 4);
        sViewsWithIds.put(R.id.layout_add, 5);
        sViewsWithIds.put(R.id.imageView4, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAddFamilyMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is one slot for the root plus the six ids mapped above.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludedLayouts, sViewsWithIds));
    }
    private ActivityAddFamilyMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not in index order: slot 3 becomes
        // imageView3, slot 6 imageView4 and slot 5 layoutAdd. A local field count of 0 means no
        // observables are watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root's tag is cleared after mapping, and then setRootTag attaches this binding to
        // the root view.
        setRootTag(root);
        // By this point the field initializer has set every flag bit. invalidateAll narrows the
        // flags to bit 0 and schedules the first rebind.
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
            // Nothing is stored, and every call returns true whatever variableId or value is
            // given.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A pass has no expressions to evaluate, so it only clears the flags. After it runs,
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
