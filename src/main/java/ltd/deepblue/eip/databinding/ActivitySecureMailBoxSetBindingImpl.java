/*
 * Concrete binding for activity_secure_mail_box_set. On construction, mapBindings collects the
 * root and seven id-tagged views into an eight-slot array using the static id table, and the
 * private constructor casts them into the parent's fields. After construction, the binding stays
 * dirty until executeBindings runs. That pass sets no view values and only clears the single flag
 * that invalidateAll set.
 */
package ltd.deepblue.eip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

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

public class ActivitySecureMailBoxSetBindingImpl extends ActivitySecureMailBoxSetBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers tie ids to constructor arguments. For example, R.id.clearEditText is slot 5 and
    // becomes clearEditText, and R.id.mBtnOk is slot 7 and becomes okButton.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topbar, 1);
    sViewsWithIds.put(R.id.guideLineStart, 2);
    sViewsWithIds.put(R.id.guideLineEnd, 3);
    sViewsWithIds.put(R.id.lableSetMail, 4);
    sViewsWithIds.put(R.id.clearEditText, 5);
    sViewsWithIds.put(R.id.ViewSecureMail, 6);
    sViewsWithIds.put(R.id.mBtnOk, 7);
  }
  @NonNull
  private final ConstraintLayout rootLayout;
  /**
   * All bits are set until invalidateAll in the constructor resets the value to 0x1, so the
   * binding reads as pending from the start.
   */
  private long mDirtyFlags = -1L;

  public ActivitySecureMailBoxSetBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 8 is one more than the highest slot (7), leaving slot 0 for the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivitySecureMailBoxSetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[6]
        , (ClearEditText) bindings[5]
        , (Guideline) bindings[3]
        , (Guideline) bindings[2]
        , (NoPaddingTextView) bindings[4]
        , (Button) bindings[7]
        , (QMUITopBar) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The root's layout tag is cleared first, then setRootTag ties this binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Requests the first binding pass.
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
    // There are no variable fields here, so any variable id is accepted and ignored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed (local field count 0), so this always reports no change.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the entire pass, because no expressions are bound.
      mDirtyFlags = 0;
    }
  }
}
