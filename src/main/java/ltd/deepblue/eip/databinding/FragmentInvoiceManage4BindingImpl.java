/*
 * Concrete binding for fragment_invoice_manage4 that finds each view by its position in a flat
 * array and tracks rebinding with a dirty-flag bitmask. The public constructor calls mapBindings
 * with 18 slots, the include table and the id table. The private constructor casts the slots into
 * the superclass fields, registers the included filter-reset binding, clears view tags and
 * schedules a first bind. invalidateAll, hasPendingBindings and setLifecycleOwner also act on the
 * included binding, and executeBindings runs it. With no variables, executeBindings does nothing
 * beyond clearing the flags and running the included binding.
 */
package ltd.deepblue.eip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ltd.deepblue.eip.R;

public class FragmentInvoiceManage4BindingImpl extends FragmentInvoiceManage4Binding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 18 matches the slot count given to mapBindings: slot 0 is the root ConstraintLayout, slot 1
    // the LinearLayout, slot 2 the include, and slots 3 to 17 the ids below.
    sIncludes = new ViewDataBinding.IncludedLayouts(18);
    // Says that the view in slot 1 holds one include of item_invoice_manage_filter_reset whose
    // binding goes to slot 2, which is why rootLayout is read from bindings[1] and
    // filterResetBinding from bindings[2].
    sIncludes.setIncludes(1, 
            new String[] {"item_invoice_manage_filter_reset"},
            new int[] {2},
            new int[] {R.layout.item_invoice_manage_filter_reset});
    // Each entry puts the view with that id in the given slot, e.g. R.id.topbar in slot 3, which
    // the private constructor passes as the topBar argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topbar, 3);
    sViewsWithIds.put(R.id.topChooseBar, 4);
    sViewsWithIds.put(R.id.ll_action, 5);
    sViewsWithIds.put(R.id.iv_library_switch_folder, 6);
    sViewsWithIds.put(R.id.ll_search, 7);
    sViewsWithIds.put(R.id.iv_multiselect, 8);
    sViewsWithIds.put(R.id.iv_library_more, 9);
    sViewsWithIds.put(R.id.iv_library_sort, 10);
    sViewsWithIds.put(R.id.view_divide, 11);
    sViewsWithIds.put(R.id.mCoordinatorLayout, 12);
    sViewsWithIds.put(R.id.mAppBarLayout, 13);
    sViewsWithIds.put(R.id.mFilterDetailList, 14);
    sViewsWithIds.put(R.id.rvList, 15);
    sViewsWithIds.put(R.id.mFilterSampleList, 16);
    sViewsWithIds.put(R.id.fragment_layout_BottomNavigationMenuView, 17);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;

  public FragmentInvoiceManage4BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 18 must equal the IncludedLayouts size and reach past the highest slot used, 17.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private FragmentInvoiceManage4BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count: one observed field, the included binding, handled as
    // localFieldId 0 in onFieldChange. Arguments follow the superclass parameter order, not slot
    // order; e.g. moreButton is slot 9 and sortButton is slot 10.
    super(bindingComponent, root, 1
        , (ltd.deepblue.eip.databinding.ItemInvoiceManageFilterResetBinding) bindings[2]
        , (ltd.deepblue.eip.view.bottomNavigatorView.InvoiceMenuView) bindings[17]
        , (android.widget.ImageButton) bindings[9]
        , (android.widget.ImageButton) bindings[10]
        , (android.widget.ImageButton) bindings[6]
        , (android.widget.ImageButton) bindings[8]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[7]
        , (com.google.android.material.appbar.AppBarLayout) bindings[13]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (androidx.recyclerview.widget.RecyclerView) bindings[16]
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[15]
        , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[4]
        , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[3]
        , (android.view.View) bindings[11]
        );
    // Links the included binding to this one so its changes reach onFieldChange and it is rebound
    // along with this binding.
    this.setContainedBinding(this.filterResetBinding);
        this.rootLayout.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
    // Stores this binding on root so that later bind calls on the same view can find it.
    setRootTag(root);
    // Schedules the first bind so that executeBindings runs before the views are relied on.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only flag 1 (0x2L), which is tied to no variable; flag 0 is kept for changes of the
        // included binding.
        mDirtyFlags = 0x2L;
    }
    // A full invalidation also refreshes the included filter-reset views.
    filterResetBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding counts as pending here, even when mDirtyFlags is 0.
    if (filterResetBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables, yet any id is reported as set.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that the included binding uses the same lifecycle owner as this one.
    filterResetBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the included binding, is observed; any other id returns false, meaning
    // nothing was marked dirty.
    switch (localFieldId) {
      case 0 :
        return onChangeFilterReset((ltd.deepblue.eip.databinding.ItemInvoiceManageFilterResetBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeFilterReset(ltd.deepblue.eip.databinding.ItemInvoiceManageFilterResetBinding FilterReset, int fieldId) {
    // field id 0 stands for a change of the whole included binding
    if (fieldId == 0) {
      synchronized(this) {
        // Sets flag 0 (0x1L); returning true reports that the change marked this binding dirty.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flags are cleared under the lock before binding, so a change that arrives during the
      // pass sets them again instead of being lost.
      mDirtyFlags = 0;
    }
    // No expressions read the flags; the pass only runs the included binding's pending bindings.
    executeBindingsOn(filterResetBinding);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): FilterReset
      flag 1 (0x2L): null
    flag mapping end*/
}
