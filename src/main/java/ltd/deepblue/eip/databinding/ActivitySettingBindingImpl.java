/*
 * Concrete binding for the settings layout: a static table gives each view id a slot number,
 * ViewDataBinding.mapBindings fills an array of that size from the inflated tree, and the private
 * constructor casts the slots to the types the parent expects. The layout has no variables or
 * expressions, so the dirty-flag methods only track whether a pass is pending, and executeBindings
 * clears that state without changing any view. A maintainer adding a view to the layout must keep
 * the table, the array size and the constructor's index list in step.
 */
package ltd.deepblue.eip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ltd.deepblue.eip.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 belongs to the root, so ids run from 1 to 28 and the array size below is 29. For
        // example, R.id.btn_logout maps to 28, and bindings[28] becomes the RelativeLayout
        // btnLogout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.rl_change_pwd, 2);
        sViewsWithIds.put(R.id.iv_pwd_navigation, 3);
        sViewsWithIds.put(R.id.tvLablePassWord, 4);
        sViewsWithIds.put(R.id.view_line_password, 5);
        sViewsWithIds.put(R.id.rl_mobile, 6);
        sViewsWithIds.put(R.id.iv_mobile_navigation, 7);
        sViewsWithIds.put(R.id.tv_mobile, 8);
        sViewsWithIds.put(R.id.rl_email, 9);
        sViewsWithIds.put(R.id.iv_email_navigation, 10);
        sViewsWithIds.put(R.id.tv_email, 11);
        sViewsWithIds.put(R.id.iv_third_navigation, 12);
        sViewsWithIds.put(R.id.mThirdPartyBindList, 13);
        sViewsWithIds.put(R.id.ll_rl_auth, 14);
        sViewsWithIds.put(R.id.rl_auth, 15);
        sViewsWithIds.put(R.id.ll_rl_receive, 16);
        sViewsWithIds.put(R.id.rl_receive, 17);
        sViewsWithIds.put(R.id.ll_rl_safe, 18);
        sViewsWithIds.put(R.id.rl_safe, 19);
        sViewsWithIds.put(R.id.rl_score, 20);
        sViewsWithIds.put(R.id.rl_privacy_clause, 21);
        sViewsWithIds.put(R.id.rl_about, 22);
        sViewsWithIds.put(R.id.rl_check_update, 23);
        sViewsWithIds.put(R.id.tv_check, 24);
        sViewsWithIds.put(R.id.circular, 25);
        sViewsWithIds.put(R.id.iv_check_update_navigation, 26);
        sViewsWithIds.put(R.id.tv_version, 27);
        sViewsWithIds.put(R.id.btn_logout, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array must exist before super() runs, so it is computed as an argument of a
        // this(...) call rather than in a statement.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes jump around because arguments follow the parent's field order while slots follow
        // the table: btnLogout comes first but reads slot 28, and circular reads slot 25.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[28]
            , (android.view.View) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[20]
            , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[1]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[5]
            );
        // The root is a LinearLayout here, unlike the set-password screen's ConstraintLayout, so
        // code that casts getRoot() must match the layout file.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag mapBindings used to find the root, then calling setRootTag, leaves the
        // root tagged with this binding so DataBindingUtil.getBinding can return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marking dirty at the end makes the first scheduled frame run executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, one bit stands for all bindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // After construction the flags are 0x1, so this returns true until executeBindings
            // sets them to 0.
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
        // No observable objects are registered, so no change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flags are cleared; no expressions exist to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
