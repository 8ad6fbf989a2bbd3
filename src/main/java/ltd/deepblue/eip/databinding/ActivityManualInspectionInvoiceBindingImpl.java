/*
 * Fills the ActivityManualInspectionInvoiceBinding fields from a view tree rooted at a
 * ConstraintLayout. The public constructor has mapBindings place the root in slot 0 and 24
 * id-tagged views in slots 1 to 24. The private constructor casts those slots into the base
 * constructor, then clears the root's tag, sets the root tag and marks the binding dirty.
 * Rebinding changes no views; mDirtyFlags alone records whether a rebind is pending, and it is
 * read and written under the instance lock.
 */
package ltd.deepblue.eip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ltd.deepblue.eip.R;

public class ActivityManualInspectionInvoiceBindingImpl extends ActivityManualInspectionInvoiceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // view ids mapped to their index in the bindings array
    static {
        // Each id gets a distinct slot from 1 to 24. A new id needs the next free slot, a larger
        // count passed to mapBindings and a matching argument in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.clBg, 2);
        sViewsWithIds.put(R.id.mRLInvoiceCode, 3);
        sViewsWithIds.put(R.id.mTvInvoiceCode, 4);
        sViewsWithIds.put(R.id.mEtInvoiceCode, 5);
        sViewsWithIds.put(R.id.view_divider_mRLInvoiceCode, 6);
        sViewsWithIds.put(R.id.mRLInvoiceNumber, 7);
        sViewsWithIds.put(R.id.mTvInvoiceNumber, 8);
        sViewsWithIds.put(R.id.mEtInvoiceNumber, 9);
        sViewsWithIds.put(R.id.view_divider_mRLInvoiceNumber, 10);
        sViewsWithIds.put(R.id.mRLInvoiceDate, 11);
        sViewsWithIds.put(R.id.mTvMakeDate, 12);
        sViewsWithIds.put(R.id.mTvInvoiceDate, 13);
        sViewsWithIds.put(R.id.view_divider_mRLInvoiceDate, 14);
        sViewsWithIds.put(R.id.mRLCheckCodeLast6, 15);
        sViewsWithIds.put(R.id.mTvInvoiceCheckCodeLast6, 16);
        sViewsWithIds.put(R.id.mTvInvoiceCheckCodeLast6Tips, 17);
        sViewsWithIds.put(R.id.mEtCheckCodeLast6, 18);
        sViewsWithIds.put(R.id.mRLInvoiceTotalPrice, 19);
        sViewsWithIds.put(R.id.mTvInvoiceTotalPrice, 20);
        sViewsWithIds.put(R.id.mTvInvoiceTotalPriceTips, 21);
        sViewsWithIds.put(R.id.mEtInvoiceTotalPrice, 22);
        sViewsWithIds.put(R.id.mBtnCheck, 23);
        sViewsWithIds.put(R.id.mTvValidateExplain, 24);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityManualInspectionInvoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is slot 0 for the root plus the 24 slots listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityManualInspectionInvoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: slot 2 (R.id.clBg) becomes
        // backgroundLayout, slot 23 (R.id.mBtnCheck) becomes checkButtonLayout, and the dividers
        // come as slots 6, 14, 10. A view whose class no longer matches its cast throws
        // ClassCastException when the binding is created.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[22]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[1]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[10]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the binding tag mapBindings used for the root; setRootTag then records this
        // binding on root for later lookup.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with a single bit. Both values are nonzero, so
                // hasPendingBindings reports true until executeBindings clears the flags.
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
        // Keeps nothing and returns true for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, matching the 0 observable fields passed to the base constructor.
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
