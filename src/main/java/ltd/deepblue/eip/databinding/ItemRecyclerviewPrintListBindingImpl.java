/*
 * Implements the print list item binding by mapping six view ids to array slots and handing the
 * views to the parent constructor. A dirty flag records whether a rebind is still pending. No
 * values are bound to the views, so executeBindings only clears that flag.
 */
package ltd.deepblue.eip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ltd.deepblue.eip.R;

public class ItemRecyclerviewPrintListBindingImpl extends ItemRecyclerviewPrintListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts with every bit set; invalidateAll then sets it to 1, and executeBindings sets it to 0.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Slot 0 is reserved for the root, so the six ids occupy slots 1 to 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.statGuidelin, 1);
    sViewsWithIds.put(R.id.endGuidelin, 2);
    sViewsWithIds.put(R.id.tv_print_list_create_time, 3);
    sViewsWithIds.put(R.id.tv_money, 4);
    sViewsWithIds.put(R.id.tv_print_status, 5);
    sViewsWithIds.put(R.id.tv_invoice_count, 6);
  }

  public ItemRecyclerviewPrintListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 slots: the root plus the six mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ItemRecyclerviewPrintListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are reordered to fit the parent's parameter list. For example, slot 3
    // (tv_print_list_create_time) becomes tvPrintCreateTime, and slot 6 becomes tvInvoiceCount.
    super(bindingComponent, root, 0, (Guideline) bindings[2], (ConstraintLayout) bindings[0], (Guideline) bindings[1], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[5]);
    // Clears the root's tag once mapping has finished.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the flag under the lock before requestRebind, so a pending rebind always finds it
        // nonzero.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true until executeBindings clears the flag.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any variable id and ignores the value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because nothing observable is tracked.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
