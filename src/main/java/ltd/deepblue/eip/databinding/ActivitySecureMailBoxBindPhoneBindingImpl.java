/*
 * Concrete binding for activity_secure_mail_box_bind_phone. It maps thirteen view ids to slots 1
 * to 13 and keeps slot 0 for the root ConstraintLayout. mapBindings fills a 14-slot array from the
 * inflated tree, and the private constructor casts each slot into the parent's fields. With no
 * variables or expressions, the only state is a dirty flag: invalidateAll sets it, executeBindings
 * clears it, and hasPendingBindings reports it, all under the instance lock.
 */
package ltd.deepblue.eip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.view.ClearEditText;

public class ActivitySecureMailBoxBindPhoneBindingImpl extends ActivitySecureMailBoxBindPhoneBinding {
  /**
   * No included sub-layouts need expanding.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids map to slots 1 to 13, and slot 0 is the root, which is why 14 slots are requested.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.topbar, 1);
    sViewsWithIds.put(R.id.guideLineStart, 2);
    sViewsWithIds.put(R.id.guideLineEnd, 3);
    sViewsWithIds.put(R.id.tv_label_phone, 4);
    sViewsWithIds.put(R.id.mEditTextPhone, 5);
    // tv_label_numbel in slot 6 becomes tvLabelNumber.
    sViewsWithIds.put(R.id.tv_label_numbel, 6);
    sViewsWithIds.put(R.id.viewPhone, 7);
    sViewsWithIds.put(R.id.mEditTextCode, 8);
    sViewsWithIds.put(R.id.mBtnGetCode, 9);
    sViewsWithIds.put(R.id.viewCodeLine, 10);
    sViewsWithIds.put(R.id.mBtnOk, 11);
    sViewsWithIds.put(R.id.tvTips, 12);
    sViewsWithIds.put(R.id.btnHelpInstruction, 13);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  // dirty flag
  private  long mDirtyFlags = -1L;
  public ActivitySecureMailBoxBindPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 14 covers the highest slot, 13, plus the root. A smaller count would make the later index
    // reads fail.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ActivitySecureMailBoxBindPhoneBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Casts follow the parent parameter order, not slot order. For example, bindings[13] becomes
    // btnHelpInstruction, bindings[3] becomes guideLineEnd and bindings[1] becomes topBar.
    super(bindingComponent, root, 0, (TextView) bindings[13], (Guideline) bindings[3], (Guideline) bindings[2], (Button) bindings[9]
        , (Button) bindings[11], (EditText) bindings[8], (ClearEditText) bindings[5], (QMUITopBar) bindings[1], (TextView) bindings[6]
        , (TextView) bindings[4], (TextView) bindings[12], (View) bindings[10], (View) bindings[7]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Drops the tag left from inflation so that setRootTag can record this binding on the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value marks work as pending, including the starting -1.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Shares the lock with the writers of the flag.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist in this layout, so the value is ignored and true is returned for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so field changes never request a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole pass here, because no view properties are bound.
      mDirtyFlags = 0;
    }
  }
}
