/*
 * Fills the ActivityMailboxSettingBinding fields from a view tree whose root is a
 * ConstraintLayout. mapBindings gathers the root and eight id-tagged views into a nine-slot array,
 * the private constructor casts them into the base constructor, and invalidateAll marks the
 * binding dirty. Rebinding sets no view properties; it only clears mDirtyFlags, which
 * hasPendingBindings reads under the same lock.
 */
package ltd.deepblue.eip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ltd.deepblue.eip.R;

public class ActivityMailboxSettingBindingImpl extends ActivityMailboxSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.tv_auto_tips, 2);
        sViewsWithIds.put(R.id.rl_auto_update, 3);
        sViewsWithIds.put(R.id.sb_auto_update, 4);
        sViewsWithIds.put(R.id.rl_delete_mailbox, 5);
        sViewsWithIds.put(R.id.iv_pwd_navigation, 6);
        sViewsWithIds.put(R.id.rl_reimport_invoice_mail, 7);
        sViewsWithIds.put(R.id.tv_reimport_invoice_tips, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityMailboxSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 for the root, and 1 to 8 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMailboxSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 6 (R.id.iv_pwd_navigation) becomes pwdNavigationIcon, and slot 4
        // (R.id.sb_auto_update) is cast to Switch for autoUpdateSwitch. Changing an id's index or
        // a view's type in the layout means changing the matching cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.Switch) bindings[4]
            , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[1]
            , (android.widget.TextView) bindings[2]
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
                // Lowers the flags from the all-ones initial value to a single bit. Any nonzero
                // value counts as pending, and requestRebind then schedules executeBindings.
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
        // Stores nothing and returns true for every variableId.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
