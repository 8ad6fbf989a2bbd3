/*
 * Concrete binding for activity_secure_mail_box_open. A static table gives twelve view ids the
 * slots 1 to 12, mapBindings fills a 13-slot array with slot 0 as the root ConstraintLayout, and
 * the private constructor casts the slots into the parent's fields. The layout has no variables,
 * so the binding cycle only toggles a dirty flag. invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reads it under the instance lock.
 */
package ltd.deepblue.eip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import ltd.deepblue.eip.view.NoPaddingTextView;

public class ActivitySecureMailBoxOpenBindingImpl extends ActivitySecureMailBoxOpenBinding {
  /**
   * There are no included layouts for mapBindings to expand.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Twelve ids take slots 1 to 12, and slot 0 is the root, so 13 slots are needed.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.topbar, 1);
    sViewsWithIds.put(R.id.guideLineStart, 2);
    sViewsWithIds.put(R.id.guideLineEnd, 3);
    sViewsWithIds.put(R.id.ivIcon, 4);
    sViewsWithIds.put(R.id.lableYourEmail, 5);
    sViewsWithIds.put(R.id.tvYourEmail, 6);
    sViewsWithIds.put(R.id.lableSetSecureMailBox, 7);
    sViewsWithIds.put(R.id.mEtSecureMail, 8);
    sViewsWithIds.put(R.id.viewYourMail, 9);
    // ViewSecureMail in slot 10 becomes the parent's viewSecureMail.
    sViewsWithIds.put(R.id.ViewSecureMail, 10);
    sViewsWithIds.put(R.id.mBtnOk, 11);
    sViewsWithIds.put(R.id.tvTips, 12);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  // dirty flag
  private  long mDirtyFlags = -1L;
  public ActivitySecureMailBoxOpenBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 is the highest slot, 12, plus one for the root. Any lower count would leave the casts
    // reading past the end of the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivitySecureMailBoxOpenBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the parent parameter order. For example, bindings[10] becomes
    // viewSecureMail, bindings[7] becomes lableSetSecureMailBox and bindings[9] becomes
    // viewYourMail.
    super(bindingComponent, root, 0, (View) bindings[10], (Guideline) bindings[3], (Guideline) bindings[2], (ImageView) bindings[4], (NoPaddingTextView) bindings[7]
        , (NoPaddingTextView) bindings[5], (Button) bindings[11], (ClearEditText) bindings[8], (QMUITopBar) bindings[1], (NoPaddingTextView) bindings[12], (TextView) bindings[6]
        , (View) bindings[9]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag left from inflation so that setRootTag can attach this binding to the root
    // view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // The flag becomes 1 and the first pass is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value, including the initial -1, reports work as pending.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Uses the same lock as the code that sets and clears the flag.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // With no variables in the layout, the argument is ignored and every id gets true back.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so this never causes a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The pass has nothing to apply, so resetting the flag completes it, and hasPendingBindings
      // then returns false.
      mDirtyFlags = 0;
    }
  }
}
