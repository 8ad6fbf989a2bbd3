/*
 * Concrete binding for fragment_no_login with two slots: slot 0 is the root LinearLayout and slot
 * 1 is the top bar found by id. It has no variables, includes or observed fields, so its dirty
 * bitmask only records that a bind is due. invalidateAll sets the flag, hasPendingBindings reports
 * it, and executeBindings clears it without touching any view.
 */
package ltd.deepblue.eip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ltd.deepblue.eip.R;

public class FragmentNoLoginBindingImpl extends FragmentNoLoginBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The layout has no included layouts, so there is no include table.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topbar, 1);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public FragmentNoLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root in slot 0 and R.id.topbar in slot 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FragmentNoLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root LinearLayout's tag is cleared once it has been captured in the field.
        this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 0 (0x1L) is the only flag and is tied to no variable.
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
    // The layout declares no variables, yet any id is reported as set.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, no change can mark this binding dirty.
    return false;
  }
  @Override
  protected void executeBindings() {
    // Only clears the flag; there are no expressions to evaluate.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
