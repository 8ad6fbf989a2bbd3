/*
 * Concrete binding for activity_invoice_upload. It maps the inflated view tree into an array of
 * views, casts each slot into the matching field of the abstract parent, and tracks whether a
 * binding pass is pending. The static id table decides which view lands in which slot, and the
 * private constructor reads the slots in the parent's parameter order, so both must change
 * together when the layout changes. No variables or observables are kept, so a binding pass only
 * clears the dirty flags. Each method reads or writes those flags while holding the lock on this
 * object.
 */
package ltd.deepblue.eip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ltd.deepblue.eip.R;

public class ActivityInvoiceUploadBindingImpl extends ActivityInvoiceUploadBinding  {

    /**
     * Null because no included layouts are mapped, so views are located through the id table
     * alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view resource id to its slot in the array built by mapBindings. Slot 0 is not in
     * the table; it holds the root, later read as mboundView0.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 57 with one id each and no gaps. A new view with an id needs an
        // entry here, a larger array length in the public constructor, and a matching parent
        // parameter.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.iv_pic, 2);
        sViewsWithIds.put(R.id.tv_rephotograph, 3);
        sViewsWithIds.put(R.id.tvOCRTips, 4);
        sViewsWithIds.put(R.id.tvOCRTips1, 5);
        // Consecutive slots keep each group together: 6 to 10 are rl_sum, tv_xing, tv_sum, ed_sum
        // and v_sum.
        sViewsWithIds.put(R.id.rl_sum, 6);
        sViewsWithIds.put(R.id.tv_xing, 7);
        sViewsWithIds.put(R.id.tv_sum, 8);
        sViewsWithIds.put(R.id.ed_sum, 9);
        sViewsWithIds.put(R.id.v_sum, 10);
        sViewsWithIds.put(R.id.rl_make_date, 11);
        sViewsWithIds.put(R.id.tv_xing_date, 12);
        sViewsWithIds.put(R.id.tv_make_date, 13);
        sViewsWithIds.put(R.id.btn_make_date, 14);
        sViewsWithIds.put(R.id.btn_make_date_select, 15);
        sViewsWithIds.put(R.id.v_make_date, 16);
        sViewsWithIds.put(R.id.rl_invoice_code, 17);
        sViewsWithIds.put(R.id.tv_invoice_code, 18);
        sViewsWithIds.put(R.id.ed_invoice_code, 19);
        sViewsWithIds.put(R.id.v_invoice_code, 20);
        sViewsWithIds.put(R.id.rl_invoice_number, 21);
        sViewsWithIds.put(R.id.tv_invoice_number, 22);
        sViewsWithIds.put(R.id.ed_invoice_number, 23);
        sViewsWithIds.put(R.id.v_invoice_number, 24);
        sViewsWithIds.put(R.id.rl_count, 25);
        sViewsWithIds.put(R.id.tv_count_xing, 26);
        sViewsWithIds.put(R.id.tv_count, 27);
        sViewsWithIds.put(R.id.ed_count, 28);
        sViewsWithIds.put(R.id.v_count, 29);
        sViewsWithIds.put(R.id.rl_train_number, 30);
        sViewsWithIds.put(R.id.tv_train_number, 31);
        sViewsWithIds.put(R.id.ed_train_number, 32);
        sViewsWithIds.put(R.id.v_train_number, 33);
        sViewsWithIds.put(R.id.rl_train_departure, 34);
        sViewsWithIds.put(R.id.tv_train_departure, 35);
        sViewsWithIds.put(R.id.ed_train_departure, 36);
        sViewsWithIds.put(R.id.v_train_departure, 37);
        sViewsWithIds.put(R.id.rl_train_destination, 38);
        sViewsWithIds.put(R.id.tv_train_destination, 39);
        sViewsWithIds.put(R.id.ed_train_destination, 40);
        sViewsWithIds.put(R.id.v_train_destination, 41);
        sViewsWithIds.put(R.id.rl_passenger_name, 42);
        sViewsWithIds.put(R.id.tv_passenger_name, 43);
        sViewsWithIds.put(R.id.ed_passenger_name, 44);
        sViewsWithIds.put(R.id.v_passenger_name, 45);
        sViewsWithIds.put(R.id.btn_property, 46);
        sViewsWithIds.put(R.id.tv_property, 47);
        sViewsWithIds.put(R.id.gpInvoiceTitleProperty, 48);
        sViewsWithIds.put(R.id.rbUnit, 49);
        sViewsWithIds.put(R.id.rbFamily, 50);
        sViewsWithIds.put(R.id.v_property_divide_line, 51);
        sViewsWithIds.put(R.id.btn_type, 52);
        sViewsWithIds.put(R.id.tv_type, 53);
        sViewsWithIds.put(R.id.tv_type_name, 54);
        sViewsWithIds.put(R.id.btn_select, 55);
        sViewsWithIds.put(R.id.tv_remarks, 56);
        sViewsWithIds.put(R.id.ed_remarks, 57);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityInvoiceUploadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 58 is the array length: 57 table slots plus slot 0 for the root. The array is built here
        // because a Java constructor may only call this(...) as its first statement.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    private ActivityInvoiceUploadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields and casts the slots in the parent's alphabetical order, not slot
        // order. For example, slot 14, filled from btn_make_date, is the first argument, and slot
        // 50 (rbFamily) comes before slot 49 (rbUnit).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.RelativeLayout) bindings[52]
            , (android.widget.EditText) bindings[28]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[44]
            , (android.widget.EditText) bindings[57]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[36]
            , (android.widget.EditText) bindings[40]
            , (android.widget.EditText) bindings[32]
            , (android.widget.RadioGroup) bindings[48]
            , (ltd.deepblue.eip.view.PinchImageView) bindings[2]
            , (android.widget.RadioButton) bindings[50]
            , (android.widget.RadioButton) bindings[49]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[30]
            , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[1]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[45]
            , (android.view.View) bindings[51]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[33]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapping is done. setRootTag then records this binding on the
        // root, so a later bind on the same view returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The dirty field starts with all bits set once the parent constructor returns; this call
        // replaces that with 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing is bound; any nonzero value means a pass is
                // pending.
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock. requestRebind schedules executeBindings through the base class
        // rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The value is ignored and every id is reported as set; nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields no observable is registered, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags under the lock; no view is written.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
