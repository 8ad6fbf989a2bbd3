/*
 * Fills the choose-screen binding from an inflated view tree. mapBindings puts the root
 * LinearLayout in slot 0 and the four views with ids in slots 1 to 4, per sViewsWithIds, and the
 * private constructor passes them on in the parent's parameter order. No views are updated during
 * binding, so binding state is only a dirty flag that invalidateAll sets and executeBindings
 * clears.
 */
package ltd.deepblue.eip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ltd.deepblue.eip.R;

public class ActivityInvoiceTitleChooseBindingImpl extends ActivityInvoiceTitleChooseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topbar, 1);
    // Id mSwipeRefreshLayout takes slot 2, which becomes the swipeRefreshLayout field;
    // mRecyclerView and mBtnNext likewise map to fields without the m prefix.
    sViewsWithIds.put(R.id.mSwipeRefreshLayout, 2);
    sViewsWithIds.put(R.id.mRecyclerView, 3);
    sViewsWithIds.put(R.id.mBtnNext, 4);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  public ActivityInvoiceTitleChooseBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: the root plus four ids, so an id given slot 5 needs this count raised.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityInvoiceTitleChooseBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are read from 4 down to 1 because the parent lists btnNext first and topbar last.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
        , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the all-ones start value with the single bit in use; hasPendingBindings stays
        // true until executeBindings zeroes it.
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
    // Reports any variableId as set and keeps no reference to variable.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
