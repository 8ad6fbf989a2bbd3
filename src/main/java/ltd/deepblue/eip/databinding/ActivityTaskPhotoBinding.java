/*
 * Declares the typed view handles for the task photo layout and the static entry points that
 * produce them. The fields are final and are set once by the protected constructor, which a
 * subclass calls with views it has already found in the inflated tree. Four of the fields are
 * nested bindings for included layouts rather than plain views. The inflate methods build a new
 * tree from activity_task_photo, while the bind methods wrap a view that was already inflated. The
 * overloads without a component argument fill in DataBindingUtil's default component.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ltd.deepblue.eip.R;

public abstract class ActivityTaskPhotoBinding extends ViewDataBinding {
  @NonNull
  public final LayoutCameraBottomBinding cameraBottom;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LayoutShowcasePhotoSwitchBinding showcasePhotoSwitch;

  @NonNull
  public final AppCompatImageView btnClosed;

  @NonNull
  public final AppCompatImageView btnFlash;

  @NonNull
  public final TextView btnMultiple;

  @NonNull
  public final TextView btnSingle;

  @NonNull
  public final LayoutShowcasePhotoSampleBinding showcasePhotoSample;

  @NonNull
  public final AppCompatImageView ivPic;

  @NonNull
  public final LayoutShowcasePhotoMultipleBinding showcasePhotoMultiple;

  @NonNull
  public final RelativeLayout rlMultiple;

  @NonNull
  public final RelativeLayout rlNum;

  @NonNull
  public final LinearLayout tab;

  @NonNull
  public final TextView tvLightTip;

  @NonNull
  public final AppCompatTextView tvNum;

  @NonNull
  public final RelativeLayout topBar;

  /**
   * _localFieldCount tells the base class how many observable fields this binding tracks. The
   * subclass passes 4, one for each included layout binding.
   */
  protected ActivityTaskPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutCameraBottomBinding cameraBottom, FrameLayout fragmentContainer,
      LayoutShowcasePhotoSwitchBinding showcasePhotoSwitch, AppCompatImageView btnClosed,
      AppCompatImageView btnFlash, TextView btnMultiple, TextView btnSingle,
      LayoutShowcasePhotoSampleBinding showcasePhotoSample, AppCompatImageView ivPic,
      LayoutShowcasePhotoMultipleBinding showcasePhotoMultiple, RelativeLayout rlMultiple,
      RelativeLayout rlNum, LinearLayout tab, TextView tvLightTip, AppCompatTextView tvNum,
      RelativeLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraBottom = cameraBottom;
    this.fragmentContainer = fragmentContainer;
    this.showcasePhotoSwitch = showcasePhotoSwitch;
    this.btnClosed = btnClosed;
    this.btnFlash = btnFlash;
    this.btnMultiple = btnMultiple;
    this.btnSingle = btnSingle;
    this.showcasePhotoSample = showcasePhotoSample;
    this.ivPic = ivPic;
    this.showcasePhotoMultiple = showcasePhotoMultiple;
    this.rlMultiple = rlMultiple;
    this.rlNum = rlNum;
    this.tab = tab;
    this.tvLightTip = tvLightTip;
    this.tvNum = tvNum;
    this.topBar = topBar;
  }

  @NonNull
  public static ActivityTaskPhotoBinding inflateView(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so both entry points share one inflation path.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTaskPhotoBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the tree is built detached and no parent supplies
    // its layout parameters.
    return ViewDataBinding.<ActivityTaskPhotoBinding>inflateInternal(inflater, R.layout.activity_task_photo, null, false, component);
  }

  @NonNull
  public static ActivityTaskPhotoBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent and attach choice through unchanged, adding only the default
    // component.
    return inflateViewInGroupWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTaskPhotoBinding inflateViewInGroupWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With a parent and attachToRoot true, the new root is added to that parent. With false, the
    // parent only supplies layout parameters.
    return ViewDataBinding.<ActivityTaskPhotoBinding>inflateInternal(inflater, R.layout.activity_task_photo, root, attachToRoot, component);
  }

  public static ActivityTaskPhotoBinding bindView(@NonNull View view) {
    // Same lookup as bindViewWithComponent, using the default component.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTaskPhotoBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // bind finds the binding for this layout id on an existing view. The cast assumes the view was
    // inflated from activity_task_photo.
    return (ActivityTaskPhotoBinding)bind(component, view, R.layout.activity_task_photo);
  }
}
