/*
 * Binds the views of an invoice-detail header layout whose content arrives as an array of root
 * views. A static table gives each id'd view a slot in a 40-slot array. The library's mapBindings
 * fills that array from the roots, and the private constructor casts each slot and hands it to the
 * parent binding. No layout variables are bound, and the only state is a dirty-flag word:
 * invalidateAll sets it and executeBindings clears it, so a rebind only marks the binding clean.
 */
package ltd.deepblue.eip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ltd.deepblue.eip.R;

public class ActivityInvoiceDetailTopBindingImpl extends ActivityInvoiceDetailTopBinding {

    /**
     * Null means no included layouts have to be resolved while the view tree is walked.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is an index into the bindings array that the private constructor reads. Slot
        // 0 is kept for the root ConstraintLayout, so ids start at 1, and the size given to
        // mapBindings (40) must stay one above the largest slot, 39. To add a view, add its id
        // here, raise that count and pass the new slot to the parent constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mTvInvoiceNam, 1);
        sViewsWithIds.put(R.id.mTvLabelInvoiceCompany, 2);
        sViewsWithIds.put(R.id.mTvInvoiceCompany, 3);
        sViewsWithIds.put(R.id.expandInvoiceParty, 4);
        sViewsWithIds.put(R.id.mTvTaxpayerCode, 5);
        sViewsWithIds.put(R.id.mTvAddressAndTelephone, 6);
        sViewsWithIds.put(R.id.tvBankAccount, 7);
        sViewsWithIds.put(R.id.mTvLabelBuyerCompany, 8);
        sViewsWithIds.put(R.id.mTvBuyerCompany, 9);
        sViewsWithIds.put(R.id.mBtnExpandInvoiceParty, 10);
        sViewsWithIds.put(R.id.mBtnExpandInvoicePartyEx, 11);
        sViewsWithIds.put(R.id.mBtenExpanBuyerCompanyEx, 12);
        sViewsWithIds.put(R.id.mBtenExpanBuyerCompany, 13);
        sViewsWithIds.put(R.id.mExpandInvoiceBuyerCompany, 14);
        sViewsWithIds.put(R.id.mTvBuyerCompanyTaxpayerCode, 15);
        sViewsWithIds.put(R.id.mTvBuyerCompanyAddressAndTelephone, 16);
        sViewsWithIds.put(R.id.mTvBuyerCompanyBankAccount, 17);
        sViewsWithIds.put(R.id.mTvLableInvoiceDate, 18);
        sViewsWithIds.put(R.id.mTvInvoiceDate, 19);
        sViewsWithIds.put(R.id.mTvLableAmount, 20);
        sViewsWithIds.put(R.id.mTvAmount, 21);
        sViewsWithIds.put(R.id.mBtnExpandAmount, 22);
        sViewsWithIds.put(R.id.mBtnExpandAmountEx, 23);
        sViewsWithIds.put(R.id.mExpandLayoutAmount, 24);
        sViewsWithIds.put(R.id.mTvTotalPrice, 25);
        sViewsWithIds.put(R.id.mTvTotalTaxrate, 26);
        sViewsWithIds.put(R.id.mTvTotalTaxPrice, 27);
        sViewsWithIds.put(R.id.mViewDivider1, 28);
        sViewsWithIds.put(R.id.mTvLableInvoiceCode, 29);
        sViewsWithIds.put(R.id.mTvInvoiceCode, 30);
        sViewsWithIds.put(R.id.mTvLableInvoiceNumber, 31);
        sViewsWithIds.put(R.id.mTvInvoiceNumber, 32);
        sViewsWithIds.put(R.id.mTvLableInvoiceCheckCode, 33);
        sViewsWithIds.put(R.id.mTvInvoiceCheckCode, 34);
        sViewsWithIds.put(R.id.mViewDivider2, 35);
        sViewsWithIds.put(R.id.mTvLabelBuyContent, 36);
        sViewsWithIds.put(R.id.mTvBuyContent, 37);
        sViewsWithIds.put(R.id.mIvInvoiceState, 38);
        sViewsWithIds.put(R.id.mViewDivider3, 39);
    }

    public ActivityInvoiceDetailTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings walks every root in the array and stores each view whose id is in the table
        // at its slot. The result is an Object array of 40 entries.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 40, sIncludes, sViewsWithIds));
    }
    private ActivityInvoiceDetailTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding's root, and 0 is the number of observable local fields,
        // which matches onFieldChange never reacting. The casts must follow the parent
        // constructor's parameter order exactly; a view of the wrong class fails with
        // ClassCastException here.
        super(bindingComponent, roots[0]
            , 0
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[4]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[14]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[24]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[39]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the layout marker tag on the slot-0 root layout so the view is not mistaken for
        // an unbound layout. setRootTag then ties the roots to this binding.
        this.mClRoot.setTag(null);
        setRootTag(roots);
        // Sets the dirty flag and schedules the first pass instead of binding inside the
        // constructor.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because the layout declares no variables that could be
                // dirtied separately.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock as the writers, so a flag set on another thread is seen.
            // The field starts as all ones, so the method reports pending work even before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id and ignores the value, because there is nothing to store.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change notification can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole binding pass, so values set on these views from
            // code are never overwritten by a rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
