/*
 * Concrete binding for the first invoice item. mapBindings walks the inflated tree into a
 * fifteen-slot array: slot 0 is the root ConstraintLayout, and slots 1 to 14 are set by the static
 * id table. The private constructor casts those slots into the parent's fields. With no variables
 * and no observed fields, rebinding only tracks one dirty flag, which invalidateAll sets and
 * executeBindings clears.
 */
package ltd.deepblue.eip.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import ltd.deepblue.eip.R;

public class ItemRecyclerviewInvoiceBindingImpl extends ItemRecyclerviewInvoiceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 12 (iv_more_action_menu) feeds ivMoreActionMenu and slot 13 (iv_action_menu) feeds
        // ivActionMenu. The constructor casts slot 12 to View, not ImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statGuidelin, 1);
        sViewsWithIds.put(R.id.endGuidelin, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.iv_invoice_validate, 4);
        sViewsWithIds.put(R.id.iv_not_complete, 5);
        sViewsWithIds.put(R.id.tv_invoice_status, 6);
        sViewsWithIds.put(R.id.tv_money, 7);
        sViewsWithIds.put(R.id.tv_open_time, 8);
        sViewsWithIds.put(R.id.view_divide, 9);
        sViewsWithIds.put(R.id.tv_drawer, 10);
        sViewsWithIds.put(R.id.iv_reimbursement_state, 11);
        sViewsWithIds.put(R.id.iv_more_action_menu, 12);
        sViewsWithIds.put(R.id.iv_action_menu, 13);
        sViewsWithIds.put(R.id.root_invoice_disable, 14);
    }

    public ItemRecyclerviewInvoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 15 is the root slot plus the fourteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemRecyclerviewInvoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            );
        // rootInvoice is slot 0, the root view, so its plain tag is cleared before setRootTag
        // stores this binding on it.
        this.rootInvoice.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and requests a rebind, so hasPendingBindings is true right after
        // construction until executeBindings runs.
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
        // No local fields were registered, so no field change can arrive that would need a rebind.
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
