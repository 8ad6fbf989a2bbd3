/*
 * Concrete binding for activity_search2. A static table gives each view id a slot, mapBindings
 * walks the inflated tree into a 21-slot array, and the private constructor casts those slots into
 * the parent's fields. The layout declares no variables, so the dirty flag only records whether a
 * binding pass is pending. invalidateAll sets that flag and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reads it, with each access guarded by the instance lock.
 */
package ltd.deepblue.eip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.view.SearchLayout;

import net.cachapa.expandablelayout.ExpandableLayout;

public class ActivitySearch2BindingImpl extends ActivitySearch2Binding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 is kept for the root, and the ids below fill slots 1 to 20. Together that gives the 21
   * passed to mapBindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.mBtnBack, 1);
    sViewsWithIds.put(R.id.mBtnFilter, 2);
    sViewsWithIds.put(R.id.mTvFilterName, 3);
    sViewsWithIds.put(R.id.mEtSearch, 4);
    sViewsWithIds.put(R.id.btn_clear, 5);
    sViewsWithIds.put(R.id.mBtnSearch, 6);
    sViewsWithIds.put(R.id.horizontalScrollView, 7);
    // Slots 8 to 11 and 19 hold the SearchLayout views. For example, slot 8 (LLDate) becomes
    // layoutDate and slot 9 (LLShuXing) becomes layoutProperty.
    sViewsWithIds.put(R.id.LLDate, 8);
    sViewsWithIds.put(R.id.LLShuXing, 9);
    sViewsWithIds.put(R.id.LLInvoiceState, 10);
    sViewsWithIds.put(R.id.LLHasPrint, 11);
    sViewsWithIds.put(R.id.relative_search, 12);
    sViewsWithIds.put(R.id.view_expand, 13);
    sViewsWithIds.put(R.id.expand_search, 14);
    sViewsWithIds.put(R.id.expand_text, 15);
    sViewsWithIds.put(R.id.relative_date_pick, 16);
    sViewsWithIds.put(R.id.tv_invoice_date, 17);
    sViewsWithIds.put(R.id.horizontalScrollView2, 18);
    sViewsWithIds.put(R.id.LLInvoiceDate, 19);
    sViewsWithIds.put(R.id.mTvSearchResult, 20);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  // dirty flag
  private  long mDirtyFlags = -1L;
  public ActivitySearch2BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 21 must cover the highest slot, 20, plus the root. A smaller count would leave the
    // array too short for the casts that follow.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private ActivitySearch2BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast index must line up with the parent constructor's parameter order. For example,
    // bindings[8] goes to layoutDate, bindings[19] to layoutInvoiceDate and bindings[1] to
    // btnBack.
    super(bindingComponent, root, 0, (SearchLayout) bindings[8], (SearchLayout) bindings[11], (SearchLayout) bindings[19], (SearchLayout) bindings[10], (SearchLayout) bindings[9], (ImageButton) bindings[5]
        , (ExpandableLayout) bindings[14], (TextView) bindings[15], (HorizontalScrollView) bindings[7], (HorizontalScrollView) bindings[18], (ImageView) bindings[1], (LinearLayout) bindings[2], (TextView) bindings[6]
        , (EditText) bindings[4], (TextView) bindings[3], (TextView) bindings[20], (LinearLayout) bindings[16], (RelativeLayout) bindings[12], (TextView) bindings[17]
        , (View) bindings[13]);
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the tag left on the root during inflation, so setRootTag can then store this binding
    // on the root view for later lookups.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Starts the first pass: the flag becomes 1 and a rebind is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value means work is pending. The initial -1 also counts as pending before this
      // runs.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Read under the same lock that invalidateAll and executeBindings use, so a concurrent clear
      // or set is seen whole.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables, so nothing is stored, yet true comes back for every id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only the flag is reset, since there are no expressions to apply to the views. After this,
      // hasPendingBindings returns false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
