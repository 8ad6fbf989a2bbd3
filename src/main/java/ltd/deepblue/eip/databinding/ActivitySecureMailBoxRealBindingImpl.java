/*
 * Concrete binding for activity_secure_mail_box_real. The public constructor has
 * ViewDataBinding.mapBindings walk the inflated tree once, filling an array whose slot 0 is the
 * root and slots 1 to 8 follow the id table in the static block. The private constructor then
 * hands those views to the abstract parent. executeBindings sets no view values, so the cycle of
 * invalidateAll, requestRebind and executeBindings only sets and clears one dirty bit.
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
import ltd.deepblue.eip.view.NoPaddingTextView;

public class ActivitySecureMailBoxRealBindingImpl extends ActivitySecureMailBoxRealBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array, and the private constructor's casts
    // must read the same slots. For example, R.id.guideLineEnd is slot 3, which is passed as the
    // first Guideline argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topbar, 1);
    sViewsWithIds.put(R.id.guideLineStart, 2);
    sViewsWithIds.put(R.id.guideLineEnd, 3);
    sViewsWithIds.put(R.id.ivIcon, 4);
    sViewsWithIds.put(R.id.lableYourEmail, 5);
    sViewsWithIds.put(R.id.mBtnSendCheckMail, 6);
    sViewsWithIds.put(R.id.mBtnResetSecureMail, 7);
    sViewsWithIds.put(R.id.tvTips, 8);
  }
  @NonNull
  private final ConstraintLayout rootLayout;
  /**
   * Starts with every bit set so the binding counts as pending until the constructor's
   * invalidateAll replaces the value with 0x1.
   */
  private long mDirtyFlags = -1L;

  public ActivitySecureMailBoxRealBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 9 must exceed the largest slot in sViewsWithIds (8), because slot 0 is reserved for
    // the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivitySecureMailBoxRealBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (Guideline) bindings[3]
        , (Guideline) bindings[2]
        , (ImageView) bindings[4]
        , (TextView) bindings[5]
        , (Button) bindings[7]
        , (Button) bindings[6]
        , (QMUITopBar) bindings[1]
        , (NoPaddingTextView) bindings[8]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Drops the layout tag the root view was found by, then setRootTag links the root view to this
    // binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules its first executeBindings pass.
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
    // The class has no variable fields, so it reports any id as set and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields (local field count 0), so no change callback ever asks for a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only clears the flag, after which hasPendingBindings returns false until the next
      // invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
