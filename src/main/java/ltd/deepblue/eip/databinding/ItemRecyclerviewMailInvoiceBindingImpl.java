/*
 * Implements the mail invoice item binding by finding the layout's views once by id and passing
 * them to the parent constructor. It keeps a dirty flag that invalidateAll sets and
 * executeBindings clears. executeBindings writes nothing to the views, so a rebind only resets
 * that flag.
 */
package ltd.deepblue.eip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ltd.deepblue.eip.R;

public class ItemRecyclerviewMailInvoiceBindingImpl extends ItemRecyclerviewMailInvoiceBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Holds a set of pending-change bits. It starts with all bits set, invalidateAll narrows it to
   * bit 0, and executeBindings clears it to 0.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Maps each view id to a slot in the bindings array. Slot 0 is reserved for the root, so the
    // fifteen ids fill slots 1 to 15.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_dotted, 1);
    sViewsWithIds.put(R.id.statGuidelin, 2);
    sViewsWithIds.put(R.id.endGuidelin, 3);
    sViewsWithIds.put(R.id.ivEmailIcon, 4);
    sViewsWithIds.put(R.id.tvEmailIcon, 5);
    sViewsWithIds.put(R.id.EmailFromName, 6);
    sViewsWithIds.put(R.id.tvTime, 7);
    sViewsWithIds.put(R.id.lableEmailSubject, 8);
    sViewsWithIds.put(R.id.lableEmailFromAddr, 9);
    sViewsWithIds.put(R.id.lableEmailFromName, 10);
    sViewsWithIds.put(R.id.lableAmount, 11);
    sViewsWithIds.put(R.id.tvEmailSubject, 12);
    sViewsWithIds.put(R.id.tvEmailFromAddr, 13);
    sViewsWithIds.put(R.id.tvEmailFromName, 14);
    sViewsWithIds.put(R.id.tvAmount, 15);
  }

  public ItemRecyclerviewMailInvoiceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 16 is the slot count: the root plus the fifteen ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ItemRecyclerviewMailInvoiceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's parameter order, not slot order. For example, slot
    // 15 (tvAmount) becomes amount, and slot 6 (EmailFromName) becomes emailFromNameView. The 0
    // means no observable fields are watched.
    super(bindingComponent, root, 0, (TextView) bindings[6], (Guideline) bindings[3], (ImageView) bindings[4], (TextView) bindings[11], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[8], (LinearLayout) bindings[1], (ConstraintLayout) bindings[0], (Guideline) bindings[2], (TextView) bindings[15], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[5], (TextView) bindings[12], (TextView) bindings[7]);
    // Clears the root view's tag now that mapping is done; setRootTag then attaches this binding
    // to that view.
    this.root.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flags are read and written only under this lock, so a caller on another thread sees a
    // consistent value.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true from construction or invalidateAll until executeBindings has run.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports success for any id and stores nothing, because this class keeps no variable fields.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable fields are registered, so there is never a change to act
    // on.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags alone ends the pending state, since no values are copied to views.
      mDirtyFlags = 0;
    }
  }
}
