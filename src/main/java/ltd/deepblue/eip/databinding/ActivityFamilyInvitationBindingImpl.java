/*
 * Concrete binding for the family-invitation layout. Its static table gives twelve view ids slots
 * 1 to 12 of the array mapBindings fills, and slot 0 is the root ConstraintLayout. The private
 * constructor passes those slots to the parent constructor in the parent's field order rather than
 * slot order. With no variables and no observed fields, the lifecycle reduces to one dirty flag
 * under this object's lock: construction invalidates and requests a rebind, executeBindings clears
 * the flag, and hasPendingBindings reads it.
 */
package ltd.deepblue.eip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ltd.deepblue.eip.R;

public class ActivityFamilyInvitationBindingImpl extends ActivityFamilyInvitationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers are the indices the private constructor reads; for example mBtnBack is slot
        // 7 and becomes the btnBack argument.
        sViewsWithIds.put(R.id.mCLInvitationList, 1);
        sViewsWithIds.put(R.id.topbar, 2);
        sViewsWithIds.put(R.id.mTvAddFamilyTips, 3);
        sViewsWithIds.put(R.id.mRecyclerView, 4);
        sViewsWithIds.put(R.id.mBtnCreateFamily, 5);
        sViewsWithIds.put(R.id.mCLSingleInvitation, 6);
        sViewsWithIds.put(R.id.mBtnBack, 7);
        sViewsWithIds.put(R.id.vCenterBg, 8);
        sViewsWithIds.put(R.id.mIvInviterIcon, 9);
        sViewsWithIds.put(R.id.mTvInviterInfo, 10);
        sViewsWithIds.put(R.id.mBtnJoinFamily, 11);
        sViewsWithIds.put(R.id.mBtnRefuseJoinFamily, 12);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public ActivityFamilyInvitationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is root slot 0 plus the twelve mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityFamilyInvitationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: btnBack comes from slot 7
        // and btnCreateFamily from slot 5. Changing a slot in the table therefore needs the
        // matching index changed here too.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[2]
            , (android.view.View) bindings[8]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind, so the pending executeBindings runs once and
        // clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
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
        // Returns true for any variableId without storing anything.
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
