/*
 * Holds the views of the mail layout: a swipe refresh layout, a recycler view, a scroll view, an
 * image and a top bar. The static inflate and bind overloads default the component and forward to
 * the library with this layout's resource id. The resulting subclass passes the found views to the
 * constructor, which stores them in final fields.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;

public abstract class ActivityEipMailBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SwipeRefreshLayout mSwipeRefreshLayout;

  @NonNull
  public final ScrollView scrollIntroduce;

  @NonNull
  public final QMUITopBar topbar;

  /**
   * Views arrive by position, so this order must match the subclass's super call; here the image
   * comes first and the top bar last.
   */
  protected ActivityEipMailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView16, RecyclerView mRecyclerView, SwipeRefreshLayout mSwipeRefreshLayout,
      ScrollView scrollIntroduce, QMUITopBar topbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView16 = imageView16;
    this.mRecyclerView = mRecyclerView;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.scrollIntroduce = scrollIntroduce;
    this.topbar = topbar;
  }

  @NonNull
  public static ActivityEipMailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent through the default-component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEipMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEipMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the caller's parent and attach flag; when attachToRoot is true, the tree is added to
    // that parent.
    return ViewDataBinding.<ActivityEipMailBinding>inflateInternal(inflater, R.layout.activity_eip_mail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityEipMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEipMailBinding>inflateInternal(inflater, R.layout.activity_eip_mail, null, false, component);
  }

  public static ActivityEipMailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEipMailBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_eip_mail, and the result is cast to this type.
    return (ActivityEipMailBinding)bind(component, view, R.layout.activity_eip_mail);
  }
}
