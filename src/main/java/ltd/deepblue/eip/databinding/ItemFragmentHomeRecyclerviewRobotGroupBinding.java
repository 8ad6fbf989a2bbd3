/*
 * Exposes the robot-group list item's button, image and FrameLayout root as typed final fields,
 * and provides static factories to inflate the layout or bind an existing view of it. The
 * non-deprecated factories forward to the deprecated ones with DataBindingUtil's default
 * component. Each factory refers to the same layout resource and casts the result to this type,
 * while the concrete subclass supplies the looked-up views to the constructor.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ltd.deepblue.eip.R;

public abstract class ItemFragmentHomeRecyclerviewRobotGroupBinding extends ViewDataBinding {
  @NonNull
  public final Button rotButton;

  @NonNull
  public final ImageView rotImage;

  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Each view is stored once, and the fields never change afterwards. _localFieldCount is 0 from
   * the Impl, so no observable fields are tracked.
   */
  protected ItemFragmentHomeRecyclerviewRobotGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button rotButton, ImageView rotImage, FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rotButton = rotButton;
    this.rotImage = rotImage;
    this.rootLayout = rootLayout;
  }

  /**
   * Binds a view inflated from this layout, using the default component, which may be null.
   */
  public static ItemFragmentHomeRecyclerviewRobotGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFragmentHomeRecyclerviewRobotGroupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The resource id must be this layout's, and the base result is cast to this binding type.
    return (ItemFragmentHomeRecyclerviewRobotGroupBinding)bind(component, view, R.layout.item_fragment_home_recyclerview_robot_group);
  }

  @NonNull
  public static ItemFragmentHomeRecyclerviewRobotGroupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Reaches inflateInternal through the two-argument overload, with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFragmentHomeRecyclerviewRobotGroupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, a given root only provides layout params. With true, the inflated
    // view is added to root.
    return (ItemFragmentHomeRecyclerviewRobotGroupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_fragment_home_recyclerview_robot_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFragmentHomeRecyclerviewRobotGroupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFragmentHomeRecyclerviewRobotGroupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root means no parent layout params for the item's root view, and attaching is fixed
    // to false.
    return (ItemFragmentHomeRecyclerviewRobotGroupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_fragment_home_recyclerview_robot_group, null, false, component);
  }
}
