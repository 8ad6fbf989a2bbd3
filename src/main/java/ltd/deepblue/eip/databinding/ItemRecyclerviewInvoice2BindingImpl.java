/*
 * Concrete binding for the second invoice item. A static table assigns each of twenty-four view
 * ids a slot from 1 to 24, and mapBindings fills a twenty-five-slot array by walking the inflated
 * tree, with slot 0 for the root. The private constructor casts the slots into the parent's
 * constructor in its parameter order. The binding tracks no variables or observed fields, so its
 * whole lifecycle is one dirty flag: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reads it, and executeBindings clears it.
 */
package ltd.deepblue.eip.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import ltd.deepblue.eip.R;

public class ItemRecyclerviewInvoice2BindingImpl extends ItemRecyclerviewInvoice2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow the order in which ids are put here, not the parent's field order. For
        // example, tv_money gets slot 13, which the constructor passes as the tvMoney argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_select, 1);
        sViewsWithIds.put(R.id.root, 2);
        sViewsWithIds.put(R.id.root_invoice, 3);
        sViewsWithIds.put(R.id.statGuidelin, 4);
        sViewsWithIds.put(R.id.endGuidelin, 5);
        sViewsWithIds.put(R.id.tv_buyer, 6);
        sViewsWithIds.put(R.id.tv_buyer_name, 7);
        sViewsWithIds.put(R.id.tv_buyer_line, 8);
        sViewsWithIds.put(R.id.tv_name, 9);
        sViewsWithIds.put(R.id.iv_invoice_validate, 10);
        sViewsWithIds.put(R.id.iv_not_complete, 11);
        sViewsWithIds.put(R.id.tv_invoice_status, 12);
        sViewsWithIds.put(R.id.tv_money, 13);
        sViewsWithIds.put(R.id.iv_invoice_category_type, 14);
        sViewsWithIds.put(R.id.tv_open_time, 15);
        sViewsWithIds.put(R.id.view_divide, 16);
        sViewsWithIds.put(R.id.tv_drawer, 17);
        sViewsWithIds.put(R.id.iv_share_state, 18);
        sViewsWithIds.put(R.id.iv_reimbursement_state, 19);
        sViewsWithIds.put(R.id.iv_invoice_printed, 20);
        sViewsWithIds.put(R.id.iv_invoice_delet_label, 21);
        sViewsWithIds.put(R.id.tv_holder_name, 22);
        sViewsWithIds.put(R.id.iv_difference_invoice_title_info, 23);
        sViewsWithIds.put(R.id.root_invoice_disable, 24);
    }

    public ItemRecyclerviewInvoice2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 25 is slot 0 for the root plus the twenty-four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ItemRecyclerviewInvoice2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field order differs from slot order: btnSelect takes slot 1, endGuideline takes slot 5,
        // and the root ConstraintLayout at slot 0 lands in rootContainer, the fourteenth view
        // argument.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[16]
            );
        // rootContainer is the slot-0 root, so this clears the root view's plain tag; setRootTag
        // then attaches this binding under its own key.
        this.rootContainer.setTag(null);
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
        // Accepts any id and returns true without storing anything, since no variable exists to
        // set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag; no view is written here, so each view keeps whatever callers set
        // on it directly.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
