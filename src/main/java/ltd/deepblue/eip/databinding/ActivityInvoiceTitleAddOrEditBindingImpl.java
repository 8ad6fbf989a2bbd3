/*
 * Turns an inflated add-or-edit view tree into the binding's fields. mapBindings walks the tree
 * once, placing the root at index 0 and each view whose id is listed in sViewsWithIds at the index
 * mapped to that id. The private constructor then casts those slots into the parent's parameters.
 * executeBindings writes to no view, so the binding cycle reduces to a dirty flag: invalidateAll
 * sets it, requestRebind schedules a pass, executeBindings clears it, and hasPendingBindings reads
 * it under the same lock.
 */
package ltd.deepblue.eip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ltd.deepblue.eip.R;

public class ActivityInvoiceTitleAddOrEditBindingImpl extends ActivityInvoiceTitleAddOrEditBinding {
  /**
   * Null, so mapBindings treats no child view as an included layout needing its own binding.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Keys are view ids and values are slots in the array handed to the private constructor; a view
   * whose id is absent here gets no slot and no field.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots run from 1 to 54, with 0 reserved for the root, and each must be unique; two ids
    // sharing a slot would leave one of the views unreachable.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topbar, 1);
    sViewsWithIds.put(R.id.view_line_top, 2);
    sViewsWithIds.put(R.id.guideLineKey, 3);
    sViewsWithIds.put(R.id.guideLineName, 4);
    sViewsWithIds.put(R.id.guideLineNameEnd, 5);
    sViewsWithIds.put(R.id.lable_default, 6);
    sViewsWithIds.put(R.id.lable_taxpayer, 7);
    sViewsWithIds.put(R.id.label_unit_name, 8);
    sViewsWithIds.put(R.id.lable_bank, 9);
    sViewsWithIds.put(R.id.lable_bank_account, 10);
    sViewsWithIds.put(R.id.lable_unit_phone, 11);
    sViewsWithIds.put(R.id.lable_address, 12);
    sViewsWithIds.put(R.id.lable_phone, 13);
    sViewsWithIds.put(R.id.lable_mail, 14);
    sViewsWithIds.put(R.id.mFlRemark, 15);
    sViewsWithIds.put(R.id.lable_remark, 16);
    // Id names need not match field names: view_line_invoice_title_remarks_top gets slot 17, which
    // the constructor passes on as viewLineRemarksTop.
    sViewsWithIds.put(R.id.view_line_invoice_title_remarks_top, 17);
    sViewsWithIds.put(R.id.tv_remarks, 18);
    sViewsWithIds.put(R.id.view_line_invoice_title_remarks_bottom, 19);
    sViewsWithIds.put(R.id.btnSwitch, 20);
    sViewsWithIds.put(R.id.tv_unit_name, 21);
    sViewsWithIds.put(R.id.tv_taxpayer, 22);
    sViewsWithIds.put(R.id.tv_bank, 23);
    sViewsWithIds.put(R.id.tv_bank_account, 24);
    sViewsWithIds.put(R.id.tv_unit_phone, 25);
    sViewsWithIds.put(R.id.tv_address, 26);
    sViewsWithIds.put(R.id.tv_phone, 27);
    sViewsWithIds.put(R.id.tv_mail, 28);
    sViewsWithIds.put(R.id.btnOpenSecureMail, 29);
    sViewsWithIds.put(R.id.view_line_default, 30);
    sViewsWithIds.put(R.id.view_line_invoice_title_type, 31);
    sViewsWithIds.put(R.id.view_line_unit_name, 32);
    sViewsWithIds.put(R.id.view_line_taxpayer, 33);
    sViewsWithIds.put(R.id.view_line_bank, 34);
    sViewsWithIds.put(R.id.view_line_bank_account, 35);
    sViewsWithIds.put(R.id.view_line_unit_phone, 36);
    sViewsWithIds.put(R.id.view_line_address, 37);
    sViewsWithIds.put(R.id.view_line_phone, 38);
    sViewsWithIds.put(R.id.view_line_mail, 39);
    sViewsWithIds.put(R.id.xing_unit_name, 40);
    sViewsWithIds.put(R.id.xing_taxpayer, 41);
    sViewsWithIds.put(R.id.xing_phone, 42);
    sViewsWithIds.put(R.id.xing_mail, 43);
    sViewsWithIds.put(R.id.groupPersonal, 44);
    // R.id.groupisAdd, with a lower-case i, gets slot 45, which becomes the groupIsAdd field.
    sViewsWithIds.put(R.id.groupisAdd, 45);
    sViewsWithIds.put(R.id.groupIsDefault, 46);
    sViewsWithIds.put(R.id.groupPhone, 47);
    sViewsWithIds.put(R.id.view_middle, 48);
    sViewsWithIds.put(R.id.gp_invoice_title_type, 49);
    sViewsWithIds.put(R.id.rb_unit, 50);
    sViewsWithIds.put(R.id.rb_personal, 51);
    sViewsWithIds.put(R.id.mLLAction, 52);
    sViewsWithIds.put(R.id.mBtnDelete, 53);
    sViewsWithIds.put(R.id.mBtnSave, 54);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public ActivityInvoiceTitleAddOrEditBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 55 is the array length, slot 0 for the root plus the 54 slots above; a new id given slot 55
    // needs this count raised, or its slot falls outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
  }
  private ActivityInvoiceTitleAddOrEditBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's parameter order, not slot order: btnOpenSecureMail
    // comes first and is read from bindings[29], the slot R.id.btnOpenSecureMail got above. Each
    // cast must match the widget's type in the layout, or construction throws ClassCastException.
    // The 0 is the local field count, so no observable fields are tracked.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[29]
        , (android.widget.Switch) bindings[20]
        , (android.widget.RadioGroup) bindings[49]
        , (androidx.constraintlayout.widget.Group) bindings[46]
        , (androidx.constraintlayout.widget.Group) bindings[44]
        , (androidx.constraintlayout.widget.Group) bindings[47]
        , (androidx.constraintlayout.widget.Group) bindings[45]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[53]
        , (android.widget.TextView) bindings[54]
        , (android.widget.FrameLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[52]
        , (android.widget.RadioButton) bindings[51]
        , (android.widget.RadioButton) bindings[50]
        , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[1]
        , (android.widget.EditText) bindings[26]
        , (android.widget.EditText) bindings[23]
        , (android.widget.EditText) bindings[24]
        , (android.widget.EditText) bindings[28]
        , (android.widget.EditText) bindings[27]
        , (android.widget.EditText) bindings[18]
        , (android.widget.EditText) bindings[22]
        , (android.widget.AutoCompleteTextView) bindings[21]
        , (android.widget.EditText) bindings[25]
        , (android.view.View) bindings[37]
        , (android.view.View) bindings[34]
        , (android.view.View) bindings[35]
        , (android.view.View) bindings[30]
        , (android.view.View) bindings[19]
        , (android.view.View) bindings[17]
        , (android.view.View) bindings[31]
        , (android.view.View) bindings[39]
        , (android.view.View) bindings[38]
        , (android.view.View) bindings[33]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[32]
        , (android.view.View) bindings[36]
        , (android.widget.LinearLayout) bindings[48]
        , (android.widget.TextView) bindings[43]
        , (android.widget.TextView) bindings[42]
        , (android.widget.TextView) bindings[41]
        , (android.widget.TextView) bindings[40]
        );
    // Slot 0 holds the root view passed to mapBindings, cast to the layout's top-level
    // ConstraintLayout.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's plain tag once mapping has read it, leaving setTag free for app code.
    this.rootLayout.setTag(null);
    // Stores this binding on the root view, so a later lookup from that view returns this instance
    // instead of mapping again.
    setRootTag(root);
    // Marks the binding dirty, so hasPendingBindings reports true until the first executeBindings
    // pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x1 is the one bit this binding uses, and it replaces the
        // all-ones start value.
        mDirtyFlags = 0x1L;
    }
    // Runs after the lock is released and asks the library to schedule an executeBindings pass
    // instead of running it here.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts as pending, the all-ones start value included; only
      // executeBindings sets it back to 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any variableId and keeps no reference to variable.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so nothing is observed and no change here ever triggers a
    // rebind.
    return false;
  }

  /**
   * Updates no view; clearing the flag under the lock is what ends the pending state that
   * invalidateAll set.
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
