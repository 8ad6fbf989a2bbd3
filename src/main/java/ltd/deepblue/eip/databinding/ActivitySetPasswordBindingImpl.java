/*
 * Concrete binding for the set-password layout: a static table maps each view id to a slot number,
 * ViewDataBinding.mapBindings fills an array of that size from the inflated tree, and the private
 * constructor casts each slot to the view type the parent class expects. The layout declares no
 * variables or expressions, so the dirty-flag cycle only records whether a pass is pending:
 * invalidateAll sets one bit and schedules a rebind, and executeBindings clears it without
 * touching any view.
 */
package ltd.deepblue.eip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ltd.deepblue.eip.R;

public class ActivitySetPasswordBindingImpl extends ActivitySetPasswordBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is reserved for the root, so ids start at 1; the 18 entries plus the root give
        // the array size of 19 used below. For example, R.id.btn_ok maps to 16, and the
        // constructor casts bindings[16] to Button and passes it as btnOk.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.guideLineStart, 2);
        sViewsWithIds.put(R.id.guideLineEnd, 3);
        sViewsWithIds.put(R.id.view_shadow, 4);
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.view_password, 6);
        sViewsWithIds.put(R.id.view_confirm_password, 7);
        sViewsWithIds.put(R.id.label_bind_phone, 8);
        sViewsWithIds.put(R.id.view_line_password_top, 9);
        sViewsWithIds.put(R.id.tvLablePassWord, 10);
        sViewsWithIds.put(R.id.edPassWord, 11);
        sViewsWithIds.put(R.id.view_line_password_bottom, 12);
        sViewsWithIds.put(R.id.view_line_confirm_password_top, 13);
        sViewsWithIds.put(R.id.tvLableConfirmPassWord, 14);
        sViewsWithIds.put(R.id.edConfirmPassWord, 15);
        sViewsWithIds.put(R.id.btn_ok, 16);
        sViewsWithIds.put(R.id.group, 17);
        sViewsWithIds.put(R.id.view_line_confirm_password_bottom, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has to be built before super() runs, so this constructor computes it as an
        // argument to a this(...) call, which Java allows where ordinary statements are not.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivitySetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which is why
        // onFieldChange below never reports a change.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[16]
            , (ltd.deepblue.eip.view.ClearEditText) bindings[15]
            , (ltd.deepblue.eip.view.ClearEditText) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root carries a tag that mapBindings reads to place it in slot 0; clearing it here
        // and then calling setRootTag leaves the root tagged with this binding so
        // DataBindingUtil.getBinding can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starting dirty makes the first scheduled pass run executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables a single bit stands for "everything", so any invalidation sets
                // exactly 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Right after construction the flags are 0x1, so this returns true; once
            // executeBindings has run they are 0 and it returns false.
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
        // Nothing is observed, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
