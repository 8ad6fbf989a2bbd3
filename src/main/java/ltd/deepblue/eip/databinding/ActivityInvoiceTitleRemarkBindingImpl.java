/*
 * Concrete binding for activity_invoice_title_remark. mapBindings fills a 10-slot array, with slot
 * 0 holding the root and slots 1 to 9 holding the ids in sViewsWithIds; the private constructor
 * then casts each slot into the parent's fields. There are no variables or observed fields, so a
 * rebind only resets mDirtyFlags, guarded by the instance lock.
 */
package ltd.deepblue.eip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ltd.deepblue.eip.R;

public class ActivityInvoiceTitleRemarkBindingImpl extends ActivityInvoiceTitleRemarkBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Values are slots; ids differ from field names, e.g. imageView2 fills imageView, mBtnSave
    // fills btnSave, tv_remarks fills remarks and view_line_1..3 fill lineOne..lineThree.
    sViewsWithIds.put(R.id.topbar, 1);
    sViewsWithIds.put(R.id.mViewBg, 2);
    sViewsWithIds.put(R.id.view_line_1, 3);
    sViewsWithIds.put(R.id.imageView2, 4);
    sViewsWithIds.put(R.id.view_line_2, 5);
    sViewsWithIds.put(R.id.mBtnSave, 6);
    sViewsWithIds.put(R.id.mTvInvoiceTitleName, 7);
    sViewsWithIds.put(R.id.tv_remarks, 8);
    sViewsWithIds.put(R.id.view_line_3, 9);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public ActivityInvoiceTitleRemarkBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 10 equals 1 root slot plus 9 mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityInvoiceTitleRemarkBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the parent's parameter order, e.g. bindings[4] (imageView) first and
    // bindings[9] (lineThree) last.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.view.View) bindings[2]
        , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[1]
        , (android.widget.EditText) bindings[8]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[9]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag associates this binding with the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag, so assignment replaces the initial all-ones value.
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
    // Returns true for every id and keeps nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expressions exist, so clearing the flag is the whole rebind.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
