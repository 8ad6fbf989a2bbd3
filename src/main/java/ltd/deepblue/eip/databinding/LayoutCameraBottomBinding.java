/*
 * Holds typed references to the camera bottom bar views in layout_camera_bottom: a RelativeLayout,
 * two CircleImageViews, an AppCompatImageView, an AppCompatTextView and two TextViews. The inflate
 * and bind methods hand this layout's id to ViewDataBinding, which builds the concrete subclass
 * and passes in the views it found. Overloads without a component use DataBindingUtil's default
 * and delegate to the deprecated ones.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import ltd.deepblue.eip.R;

public abstract class LayoutCameraBottomBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAlbum;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final CircleImageView btnShot;

  @NonNull
  public final CircleImageView btnShotInner;

  @NonNull
  public final AppCompatImageView ivWrite;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final AppCompatTextView tvHint;

  /**
   * Stores the views in parameter order. btnAlbum and btnDone are both TextViews, and btnShot and
   * btnShotInner are both CircleImageViews, so swapping either pair would compile but mislabel the
   * views.
   */
  protected LayoutCameraBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAlbum, TextView btnDone, CircleImageView btnShot, CircleImageView btnShotInner,
      AppCompatImageView ivWrite, RelativeLayout rlBottom, AppCompatTextView tvHint) {
    // Initialises the base binding with its root view and the number of watched observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAlbum = btnAlbum;
    this.btnDone = btnDone;
    this.btnShot = btnShot;
    this.btnShotInner = btnShotInner;
    this.ivWrite = ivWrite;
    this.rlBottom = rlBottom;
    this.tvHint = tvHint;
  }

  @NonNull
  public static LayoutCameraBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCameraBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast is valid because inflateInternal returns the binding built for
    // layout_camera_bottom.
    return (LayoutCameraBottomBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.layout_camera_bottom, null, false, component);
  }

  @NonNull
  public static LayoutCameraBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and attach flag unchanged; with attachToRoot false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCameraBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutCameraBottomBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.layout_camera_bottom, root, attachToRoot, component);
  }

  public static LayoutCameraBottomBinding bind(@NonNull View view) {
    // Wraps an existing camera bottom view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCameraBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from layout_camera_bottom for the returned binding to have the right
    // type.
    return (LayoutCameraBottomBinding) bind(component, view, R.layout.layout_camera_bottom);
  }
}
