/*
 * Gives typed access to the five views of the view_logoff_condition layout: the inflate overloads
 * inflate that layout, and the bind overloads wrap a view that is already inflated. Each returns a
 * ViewLogoffConditionBinding whose final fields hold the four labels and the state image. The
 * overloads without a component argument pass DataBindingUtil's default component and delegate to
 * their deprecated twins. Every path therefore ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ltd.deepblue.eip.R;

public abstract class ViewLogoffConditionBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentLabel;

  @NonNull
  public final TextView indexLabel;

  @NonNull
  public final ImageView stateImage;

  @NonNull
  public final TextView stateLabel;

  @NonNull
  public final TextView titleLabel;

  /**
   * Subclasses pass in the views they have already looked up from the root. The base class
   * receives the component, the root view and the count of observed local fields.
   */
  protected ViewLogoffConditionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentLabel, TextView indexLabel, ImageView stateImage, TextView stateLabel,
      TextView titleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLabel = contentLabel;
    this.indexLabel = indexLabel;
    this.stateImage = stateImage;
    this.stateLabel = stateLabel;
    this.titleLabel = titleLabel;
  }

  @NonNull
  public static ViewLogoffConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLogoffConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the returned root view is not added
    // anywhere and the caller must place it.
    return ViewDataBinding.<ViewLogoffConditionBinding>inflateInternal(inflater, R.layout.view_logoff_condition, null, false, component);
  }

  @NonNull
  public static ViewLogoffConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLogoffConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root. A null root leaves no parent
    // to attach to.
    return ViewDataBinding.<ViewLogoffConditionBinding>inflateInternal(inflater, R.layout.view_logoff_condition, root, attachToRoot, component);
  }

  public static ViewLogoffConditionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLogoffConditionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of the base bind, which receives this layout id, to this binding type.
    return (ViewLogoffConditionBinding)bind(component, view, R.layout.view_logoff_condition);
  }
}
