/*
 * Declares typed handles for the four id-bearing views of activity_my_tao_can, which are a top
 * bar, a scroll view, a linear layout and a text view. It also provides static inflate and bind
 * methods that return this abstract type. A concrete subclass supplies the views through the
 * protected constructor, which stores each one once in a final field.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;

public abstract class ActivityMyTaoCanBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView contentScrollView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView textView55;

  @NonNull
  public final QMUITopBar topbar;

  /**
   * Parameters come in a fixed order that the subclass must follow, and the four views are stored
   * without checks.
   */
  protected ActivityMyTaoCanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView contentScrollView, LinearLayout llContent, TextView textView55, QMUITopBar topbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentScrollView = contentScrollView;
    this.llContent = llContent;
    this.textView55 = textView55;
    this.topbar = topbar;
  }

  /**
   * Uses the default component and no parent, so the returned root is not attached.
   */
  @NonNull
  public static ActivityMyTaoCanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is typed Object and passed unchanged to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static ActivityMyTaoCanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyTaoCanBinding>inflateInternal(inflater, R.layout.activity_my_tao_can, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyTaoCanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyTaoCanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyTaoCanBinding>inflateInternal(inflater, R.layout.activity_my_tao_can, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_my_tao_can instead of inflating a new one.
   */
  public static ActivityMyTaoCanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyTaoCanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_my_tao_can.
    return (ActivityMyTaoCanBinding)bind(component, view, R.layout.activity_my_tao_can);
  }
}
