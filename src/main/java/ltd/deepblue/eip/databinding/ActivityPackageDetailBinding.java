/*
 * Declares typed handles for seven views of activity_package_detail: three LinearLayout sections,
 * a top bar, two text views and a plain View. It also provides static inflate and bind methods
 * that return this abstract type. A concrete subclass passes the views to the protected
 * constructor, which fixes each in a final field, so callers use the fields rather than searching
 * by id.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;

public abstract class ActivityPackageDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout middleLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView transNameText;

  /**
   * Typed as View, so only View methods are available without a cast.
   */
  @NonNull
  public final View view9;

  /**
   * Parameters must arrive in this order. The three LinearLayouts share a type, so swapping them
   * would compile and bind the wrong section.
   */
  protected ActivityPackageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout, LinearLayout middleLayout, LinearLayout topLayout,
      QMUITopBar topbar, TextView subtitleText, TextView transNameText, View view9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.middleLayout = middleLayout;
    this.topLayout = topLayout;
    this.topbar = topbar;
    this.subtitleText = subtitleText;
    this.transNameText = transNameText;
    this.view9 = view9;
  }

  /**
   * Uses the default component, no parent and no attaching.
   */
  @NonNull
  public static ActivityPackageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPackageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPackageDetailBinding>inflateInternal(inflater, R.layout.activity_package_detail, root, attachToRoot, component);
  }

  /**
   * A non-null root supplies layout parameters, and the tree is added to it only when attachToRoot
   * is true.
   */
  @NonNull
  public static ActivityPackageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPackageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPackageDetailBinding>inflateInternal(inflater, R.layout.activity_package_detail, null, false, component);
  }

  /**
   * Binds an existing view tree from activity_package_detail using the default component.
   */
  public static ActivityPackageDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPackageDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for views inflated from activity_package_detail.
    return (ActivityPackageDetailBinding)bind(component, view, R.layout.activity_package_detail);
  }
}
