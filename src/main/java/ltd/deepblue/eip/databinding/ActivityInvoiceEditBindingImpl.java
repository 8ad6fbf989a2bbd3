/*
 * Builds the concrete binding for the invoice-edit layout from a single root view. A static table
 * gives each id'd view a slot in a 58-slot array, and the public constructor has mapBindings fill
 * that array from the root. The private constructor casts each slot to the type its parent expects
 * and passes them in the parent's parameter order, keeping slot 0, the root LinearLayout, for
 * itself. No variables or observable fields are declared, so invalidateAll sets the dirty flag and
 * executeBindings clears it without writing to any view.
 */
package ltd.deepblue.eip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ltd.deepblue.eip.R;

public class ActivityInvoiceEditBindingImpl extends ActivityInvoiceEditBinding {

    /**
     * Null, so no included layouts are resolved during mapping.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 57 and the array size passed to mapBindings is 58, one more than the
        // largest slot. For example, R.id.ed_sum maps to slot 9, which the private constructor
        // casts to EditText and passes as edSum.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.btn_save, 3);
        sViewsWithIds.put(R.id.iv_pic, 4);
        sViewsWithIds.put(R.id.iv_pdf_view, 5);
        sViewsWithIds.put(R.id.rl_sum, 6);
        sViewsWithIds.put(R.id.tv_xing, 7);
        sViewsWithIds.put(R.id.tv_sum, 8);
        sViewsWithIds.put(R.id.ed_sum, 9);
        sViewsWithIds.put(R.id.v_sum, 10);
        sViewsWithIds.put(R.id.rl_make_date, 11);
        sViewsWithIds.put(R.id.tv_date_xing, 12);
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
        // Field names need not match ids: this id's slot, 48, is passed as
        // invoiceTitlePropertyGroup, because only slot numbers link table entries to constructor
        // arguments.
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
    /**
     * The root LinearLayout is kept in a private field rather than exposed as a public one like
     * the other views.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityInvoiceEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Takes a single root, unlike the array-of-roots form, and mapBindings returns an array of
        // 58 entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    private ActivityInvoiceEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent's parameters, not slot numbers. For example, slot
        // 50 (rbFamily) comes before slot 49 (rbUnit). Adding a view means changing the table, the
        // count and this list together.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.TextView) bindings[3]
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
            , (com.github.barteksc.pdfviewer.PDFView) bindings[5]
            , (ltd.deepblue.eip.view.PinchImageView) bindings[4]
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
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[7]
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
        // Slot 0 always holds the layout root, which the id table never assigns.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag that mapping relied on, so the root is not treated as an
        // unbound layout.
        this.mboundView0.setTag(null);
        // Tags the root with this binding so it can be looked up from that view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass once construction is complete.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no variables exist to track separately.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it on the spot.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock that writers use. The initial value of all ones reports
            // pending work until the first pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id and discards the value, since the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no property change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the entire pass, so text or state set on these views by
            // callers is left untouched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
