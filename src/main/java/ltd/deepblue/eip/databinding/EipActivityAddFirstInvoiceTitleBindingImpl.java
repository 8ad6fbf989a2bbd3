/*
 * Finds each view of the add-first-invoice-title layout once, passes them to the abstract
 * binding's constructor, and keeps the rebind state. A static table maps each view id to a slot in
 * a 34-entry array. mapBindings fills that array by walking the view tree, and slot 0 holds the
 * root ConstraintLayout. The private constructor casts every slot to its widget type in the
 * parent's parameter order. The layout binds no variables and observes no fields, so a rebind only
 * clears the dirty flag.
 */
package ltd.deepblue.eip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ltd.deepblue.eip.R;

public class EipActivityAddFirstInvoiceTitleBindingImpl extends EipActivityAddFirstInvoiceTitleBinding  {

    /**
     * Null because the layout includes no other layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The numbers are array slots, not view ids, and the constructor must read each view from
        // the slot given here. For example, R.id.btn_save goes to 33, so btnSave is read from
        // bindings[33].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.ll_invoice_title, 2);
        sViewsWithIds.put(R.id.xing_unit_name, 3);
        sViewsWithIds.put(R.id.label_unit_name, 4);
        sViewsWithIds.put(R.id.tv_unit_name, 5);
        sViewsWithIds.put(R.id.vl_invoice_title_info, 6);
        sViewsWithIds.put(R.id.guideLineKey, 7);
        sViewsWithIds.put(R.id.guideLineName, 8);
        sViewsWithIds.put(R.id.guideLineNameEnd, 9);
        sViewsWithIds.put(R.id.guideLineEnd, 10);
        sViewsWithIds.put(R.id.lable_taxpayer, 11);
        sViewsWithIds.put(R.id.lable_bank, 12);
        sViewsWithIds.put(R.id.lable_bank_account, 13);
        sViewsWithIds.put(R.id.lable_unit_phone, 14);
        sViewsWithIds.put(R.id.lable_address, 15);
        sViewsWithIds.put(R.id.tv_taxpayer, 16);
        sViewsWithIds.put(R.id.tv_bank, 17);
        sViewsWithIds.put(R.id.tv_bank_account, 18);
        sViewsWithIds.put(R.id.tv_unit_phone, 19);
        sViewsWithIds.put(R.id.tv_address, 20);
        sViewsWithIds.put(R.id.view_line_invoice_title_type, 21);
        sViewsWithIds.put(R.id.view_line_taxpayer, 22);
        sViewsWithIds.put(R.id.view_line_bank, 23);
        sViewsWithIds.put(R.id.view_line_bank_account, 24);
        sViewsWithIds.put(R.id.view_line_unit_phone, 25);
        sViewsWithIds.put(R.id.view_line_address, 26);
        sViewsWithIds.put(R.id.xing_taxpayer, 27);
        sViewsWithIds.put(R.id.groupPersonal, 28);
        sViewsWithIds.put(R.id.groupisAdd, 29);
        sViewsWithIds.put(R.id.groupIsDefault, 30);
        sViewsWithIds.put(R.id.groupPhone, 31);
        sViewsWithIds.put(R.id.btn_skip, 32);
        sViewsWithIds.put(R.id.btn_save, 33);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 34 is the slot count: the root at 0 plus 33 id'd views. It must cover every slot in
     * sViewsWithIds.
     */
    public EipActivityAddFirstInvoiceTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast assumes the view in that slot has the matching type in the layout. A different
     * type throws ClassCastException during construction.
     */
    private EipActivityAddFirstInvoiceTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[33]
            , (android.widget.Button) bindings[32]
            , (androidx.constraintlayout.widget.Group) bindings[30]
            , (androidx.constraintlayout.widget.Group) bindings[28]
            , (androidx.constraintlayout.widget.Group) bindings[31]
            , (androidx.constraintlayout.widget.Group) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.AutoCompleteTextView) bindings[5]
            , (android.widget.EditText) bindings[19]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's layout tag has served mapBindings and is cleared. setRootTag then stores this
        // binding on the root so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind.
        invalidateAll();
    }

    /**
     * Replaces the all-ones starting value with the single bit 0x1 under the lock, then
     * requestRebind schedules executeBindings. With no expressions, one bit is enough.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock that invalidateAll and executeBindings use, so it sees
     * their writes.
     */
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

    /**
     * No observable fields are registered (the field count passed up is 0), so this reports no
     * change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty bits, because there are no expressions to evaluate and no views to
     * update.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
