/*
 * Connects the task photo screen to its views and to four included sub-layouts, each of which has
 * its own binding. The constructor maps 17 slots, passes them to the base class, and registers the
 * four includes as contained bindings. Each include is observed as a local field, and a
 * whole-object change on one sets its bit in mDirtyFlags. Invalidation, pending checks, binding
 * execution and the lifecycle owner all fan out to the four includes, so any of these calls on
 * this binding also reaches them.
 */
package ltd.deepblue.eip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ltd.deepblue.eip.R;

public class ActivityTaskPhotoBindingImpl extends ActivityTaskPhotoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 17 slots: slot 0 is the root, slots 1 to 4 are the included layouts, and slots 5 to 16 are
    // the views with ids listed below.
    sIncludes = new ViewDataBinding.IncludedLayouts(17);
    // The includes are registered under the root at index 0. Each layout name lines up by position
    // with its slot and its resource, so layout_camera_bottom goes to slot 1.
    sIncludes.setIncludes(0, 
        new String[] {"layout_camera_bottom", "layout_showcase_photo_sample", "layout_showcase_photo_switch", "layout_showcase_photo_multiple"},
        new int[] {1, 2, 3, 4},
        new int[] {R.layout.layout_camera_bottom, R.layout.layout_showcase_photo_sample, R.layout.layout_showcase_photo_switch, R.layout.layout_showcase_photo_multiple});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragment_container, 5);
    sViewsWithIds.put(R.id.mRlMul, 6);
    sViewsWithIds.put(R.id.mIvPic, 7);
    sViewsWithIds.put(R.id.mRlNum, 8);
    sViewsWithIds.put(R.id.mTvNum, 9);
    sViewsWithIds.put(R.id.top, 10);
    sViewsWithIds.put(R.id.mBtnFlash, 11);
    sViewsWithIds.put(R.id.mTab, 12);
    sViewsWithIds.put(R.id.mBtnSinle, 13);
    sViewsWithIds.put(R.id.mBtnMultiple, 14);
    sViewsWithIds.put(R.id.mBtnClosed, 15);
    sViewsWithIds.put(R.id.mTvLightTip, 16);
  }

  // views
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * -1 sets every bit, so the binding counts as pending from creation until its first execution.
   */
  private long mDirtyFlags = -1L;

  public ActivityTaskPhotoBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private ActivityTaskPhotoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Four local fields, one for each included binding. The casts follow the base constructor's
    // order rather than slot order, so slot 15 becomes btnClosed and slot 11 becomes btnFlash.
    super(bindingComponent, root, 4, (LayoutCameraBottomBinding) bindings[1],
            (FrameLayout) bindings[5], (LayoutShowcasePhotoSwitchBinding) bindings[3],
            (AppCompatImageView) bindings[15], (AppCompatImageView) bindings[11],
            (TextView) bindings[14], (TextView) bindings[13],
            (LayoutShowcasePhotoSampleBinding) bindings[2], (AppCompatImageView) bindings[7],
            (LayoutShowcasePhotoMultipleBinding) bindings[4],
            (RelativeLayout) bindings[6], (RelativeLayout) bindings[8],
            (LinearLayout) bindings[12], (TextView) bindings[16],
            (AppCompatTextView) bindings[9],
            (RelativeLayout) bindings[10]);
    // This must come after super, because the include fields are only assigned there, and before
    // invalidateAll below touches them.
    setContainedBinding(this.cameraBottom);
    setContainedBinding(this.showcasePhotoSwitch);
    setContainedBinding(this.showcasePhotoSample);
    setContainedBinding(this.showcasePhotoMultiple);
    this.rootLayout = (RelativeLayout) bindings[0];
    // The root keeps a layout tag naming activity_task_photo at index 0, whereas the other screens
    // here clear it to null.
    this.rootLayout.setTag("layout/activity_task_photo_0");
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is flag 4, which maps to no field. A full invalidation therefore forces one rebind
      // without setting any include's bit.
      mDirtyFlags = 0x10L;
    }
    // The includes are invalidated too, because this binding's executeBindings runs their
    // bindings.
    cameraBottom.invalidateAll();
    showcasePhotoSample.invalidateAll();
    showcasePhotoSwitch.invalidateAll();
    showcasePhotoMultiple.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // This binding's own flags are checked under the lock, and the includes are checked after
      // the lock is released. Any one of them being pending makes the whole tree pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (cameraBottom.hasPendingBindings()) {
      return true;
    }
    if (showcasePhotoSample.hasPendingBindings()) {
      return true;
    }
    if (showcasePhotoSwitch.hasPendingBindings()) {
      return true;
    }
    if (showcasePhotoMultiple.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids map to the includes as 0 sample, 1 camera bottom, 2 switch and 3 multiple,
    // matching flag bits 0x1 to 0x8. Any other id falls through and returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeSampleBinding((LayoutShowcasePhotoSampleBinding) object, fieldId);
      case 1 :
        return onChangeCameraBottom((LayoutCameraBottomBinding) object, fieldId);
      case 2 :
        return onChangeSwitchBinding((LayoutShowcasePhotoSwitchBinding) object, fieldId);
      case 3 :
        return onChangeMultipleBinding((LayoutShowcasePhotoMultipleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSampleBinding(LayoutShowcasePhotoSampleBinding SampleBinding, int fieldId) {
    // Only field id 0 dirties the flag. A change reported on field 0 sets bit 0x1 and returns
    // true; any other field id returns false and leaves the flags unchanged.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCameraBottom(LayoutCameraBottomBinding CameraBottom, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSwitchBinding(LayoutShowcasePhotoSwitchBinding SwitchBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMultipleBinding(LayoutShowcasePhotoMultipleBinding MultipleBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the includes run, so a change raised while they execute sets its
      // bit again and is not lost.
      mDirtyFlags = 0;
    }
    // Each include's bindings are run in this fixed order, which differs from the order used in
    // invalidateAll.
    executeBindingsOn(cameraBottom);
    executeBindingsOn(showcasePhotoSample);
    executeBindingsOn(showcasePhotoSwitch);
    executeBindingsOn(showcasePhotoMultiple);
  }
  /* flag mapping
      flag 0 (0x1L): showcasePhotoSample
      flag 1 (0x2L): cameraBottom
      flag 2 (0x4L): showcasePhotoSwitch
      flag 3 (0x8L): showcasePhotoMultiple
      flag 4 (0x10L): null
    flag mapping end*/
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The owner is passed to every include, so all of them observe with the same lifecycle as this
    // binding.
    super.setLifecycleOwner(lifecycleOwner);
    cameraBottom.setLifecycleOwner(lifecycleOwner);
    showcasePhotoSample.setLifecycleOwner(lifecycleOwner);
    showcasePhotoSwitch.setLifecycleOwner(lifecycleOwner);
    showcasePhotoMultiple.setLifecycleOwner(lifecycleOwner);
  }
}
