/*
 * Implements the camera bottom bar binding by mapping seven ids to slots and passing the views to
 * the parent constructor. The root view, which the parent type has no field for, is kept in
 * mboundView0. A dirty flag is set by invalidateAll and cleared by executeBindings, which binds no
 * values.
 */
package ltd.deepblue.eip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import ltd.deepblue.eip.R;

public class LayoutCameraBottomBindingImpl extends LayoutCameraBottomBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Holds the root RelativeLayout from slot 0, which the parent class does not expose.
   */
  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * Bit set that starts all ones, becomes 1 after invalidateAll, and becomes 0 after
   * executeBindings.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // With slot 0 kept for the root, the seven ids fill slots 1 to 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mRlBottom, 1);
    sViewsWithIds.put(R.id.mBtnShot, 2);
    sViewsWithIds.put(R.id.mBtnShot_in, 3);
    sViewsWithIds.put(R.id.mBtnDone, 4);
    sViewsWithIds.put(R.id.mBtnAlbum, 5);
    sViewsWithIds.put(R.id.mIvWirte, 6);
    sViewsWithIds.put(R.id.mTvHint, 7);
  }

  public LayoutCameraBottomBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 slots: the root plus the seven mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private LayoutCameraBottomBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are reordered into the parent's parameter order. For example, slot 5 (mBtnAlbum)
    // becomes btnAlbum, slot 3 (mBtnShot_in) becomes btnShotInner, and slot 6 (mIvWirte) becomes
    // ivWrite.
    super(bindingComponent, root, 0, (TextView) bindings[5], (TextView) bindings[4], (CircleImageView) bindings[2], (CircleImageView) bindings[3], (AppCompatImageView) bindings[6], (RelativeLayout) bindings[1], (AppCompatTextView) bindings[7]);
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Sets the root's tag to a fixed layout string instead of clearing it.
    this.mboundView0.setTag("layout/layout_camera_bottom_0" );
    setRootTag(root);
    // Requests the first rebind with the flag set to 1.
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
      // Returns true until executeBindings has reset the flag.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id, and the value is discarded.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always returns false, since no observable fields were registered.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only the flag is reset; no view is changed.
      mDirtyFlags = 0;
    }
  }
}
