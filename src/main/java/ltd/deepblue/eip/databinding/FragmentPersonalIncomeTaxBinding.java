/*
 * Holds the top bar, swipe-to-refresh container and recycler view of fragment_personal_income_tax,
 * and offers static factories that inflate that layout or bind a view that already exists.
 * Overloads without a component fetch DataBindingUtil's default component and hand off to the
 * deprecated overloads. Those overloads call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_personal_income_tax. The protected constructor sets
 * the three final fields once, from views that the concrete subclass resolves.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;

public abstract class FragmentPersonalIncomeTaxBinding extends ViewDataBinding {
  /**
   * Found under id mMainRecyclerView, in binding slot 3.
   */
  @NonNull
  public final RecyclerView mainRecyclerView;

  /**
   * Found under id mSwipeRefreshLayout, in binding slot 2.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Found under id topbar, in binding slot 1.
   */
  @NonNull
  public final QMUITopBar topBar;

  protected FragmentPersonalIncomeTaxBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView mainRecyclerView, SwipeRefreshLayout swipeRefreshLayout,
      QMUITopBar topBar) {
    // The subclass passes 0 as the local field count, because this layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.mainRecyclerView = mainRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentPersonalIncomeTaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only supplies a parent and layout params; with attachToRoot true the view is also added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPersonalIncomeTaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPersonalIncomeTaxBinding>inflateInternal(inflater, R.layout.fragment_personal_income_tax, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPersonalIncomeTaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPersonalIncomeTaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a container.
    return ViewDataBinding.<FragmentPersonalIncomeTaxBinding>inflateInternal(inflater, R.layout.fragment_personal_income_tax, null, false, component);
  }

  public static FragmentPersonalIncomeTaxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonalIncomeTaxBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view having been inflated from fragment_personal_income_tax.
    return (FragmentPersonalIncomeTaxBinding)bind(component, view, R.layout.fragment_personal_income_tax);
  }
}
