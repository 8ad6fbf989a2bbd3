/*
 * Concrete binding for activity_invoice_title_detail: it finds each view by id, hands them to the
 * parent constructor and tracks a single dirty flag. mapBindings fills an 18-slot array, with slot
 * 0 holding the root and slots 1 to 17 holding the ids listed in sViewsWithIds; the private
 * constructor then casts each slot to a parent field type. There are no variables and no observed
 * fields, so executeBindings only clears the flag. invalidateAll, hasPendingBindings and
 * executeBindings all read or write mDirtyFlags under the instance lock.
 */
package ltd.deepblue.eip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ltd.deepblue.eip.R;

public class ActivityInvoiceTitleDetailBindingImpl extends ActivityInvoiceTitleDetailBinding {

  /**
   * No included layouts, so mapBindings resolves only plain views by id.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Keys are view ids and values are slots in the bindings array; several field names differ
    // from their ids, e.g. llFuntion fills llFunction, llbot fills llBottom, mRlBottom fills
    // bottomLayout and mLoopRecyclerViewPager fills loopPager.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topbar, 1);
    sViewsWithIds.put(R.id.mLoopRecyclerViewPager, 2);
    sViewsWithIds.put(R.id.mRlBottom, 3);
    sViewsWithIds.put(R.id.btnPre, 4);
    sViewsWithIds.put(R.id.tvPageNum, 5);
    sViewsWithIds.put(R.id.btnNext, 6);
    sViewsWithIds.put(R.id.llFuntion, 7);
    sViewsWithIds.put(R.id.llShare, 8);
    sViewsWithIds.put(R.id.llEdit, 9);
    sViewsWithIds.put(R.id.llSetPurpose, 10);
    sViewsWithIds.put(R.id.llDelete, 11);
    sViewsWithIds.put(R.id.deleteImage, 12);
    sViewsWithIds.put(R.id.deleteText, 13);
    sViewsWithIds.put(R.id.llSetDefault, 14);
    sViewsWithIds.put(R.id.llbot, 15);
    sViewsWithIds.put(R.id.mBtnGotoList, 16);
    sViewsWithIds.put(R.id.mBtnAdd, 17);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public ActivityInvoiceTitleDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 18 is the array length: 1 slot for the root plus 17 mapped ids. Adding an id needs a new
    // slot and a count one higher.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private ActivityInvoiceTitleDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts are positional and follow the parent's parameter order, not slot order:
    // bindings[6] (btnNext) goes first and bindings[4] (btnPre) second. If a view's type changes
    // in the layout, its cast throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[6]
        , (android.widget.ImageButton) bindings[4]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[16]
        , (com.lsjwzh.widget.recyclerviewpager.SwitchTouchViewPager) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[1]
        , (android.widget.TextView) bindings[5]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears any tag on the root layout before setRootTag records this binding against the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the flag and requests the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because bit 0 is the only flag in use.
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings instead of running it at once.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Read under the same lock that invalidateAll and executeBindings use, so a concurrent reset
      // is seen consistently.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id and stores nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 there is nothing observed, so no change ever triggers a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Evaluates no expressions; clearing the flag is all a rebind does here.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
