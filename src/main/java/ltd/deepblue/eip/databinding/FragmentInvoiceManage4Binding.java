/*
 * Holds typed references to the views of the fragment_invoice_manage4 layout and offers static
 * factories that either inflate that layout or wrap a view that is already inflated. Each overload
 * without a component argument fetches DataBindingUtil's default component and hands off to the
 * deprecated overload that takes one. The inflate overloads end in ViewDataBinding.inflateInternal
 * with R.layout.fragment_invoice_manage4, and the bind overloads end in ViewDataBinding.bind with
 * the same id. All fields are final and set once by the protected constructor, so a subclass must
 * resolve every view before calling super.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.view.bottomNavigatorView.InvoiceMenuView;

/**
 * Abstract so that the concrete subclass, FragmentInvoiceManage4BindingImpl, works out which view
 * goes into each constructor argument.
 */
public abstract class FragmentInvoiceManage4Binding extends ViewDataBinding {
  /**
   * Unlike the other fields, this is the binding of the included item_invoice_manage_filter_reset
   * layout, not a view; the subclass registers it as a contained binding so its pending work runs
   * together with this one.
   */
  @NonNull
  public final ItemInvoiceManageFilterResetBinding filterResetBinding;

  @NonNull
  public final InvoiceMenuView bottomMenuView;

  @NonNull
  public final ImageButton moreButton;

  @NonNull
  public final ImageButton sortButton;

  @NonNull
  public final ImageButton switchFolderButton;

  @NonNull
  public final ImageButton multiselectButton;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView filterDetailList;

  @NonNull
  public final RecyclerView filterSampleList;

  /**
   * Comes from binding slot 1, the LinearLayout that contains the filter-reset include; it is not
   * the root view, which is a ConstraintLayout kept privately by the subclass.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final QMUITopBar topChooseBar;

  /**
   * Taken from the view with id topbar (lower case), a different bar from topChooseBar, which
   * comes from id topChooseBar.
   */
  @NonNull
  public final QMUITopBar topBar;

  @NonNull
  public final View divideView;

  protected FragmentInvoiceManage4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemInvoiceManageFilterResetBinding filterResetBinding, InvoiceMenuView bottomMenuView,
      ImageButton moreButton, ImageButton sortButton, ImageButton switchFolderButton,
      ImageButton multiselectButton, LinearLayout actionLayout, LinearLayout searchLayout,
      AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout, RecyclerView filterDetailList,
      RecyclerView filterSampleList, LinearLayout rootLayout, RecyclerView rvList, QMUITopBar topChooseBar,
      QMUITopBar topBar, View divideView) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 1, for
    // the included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.filterResetBinding = filterResetBinding;
    this.bottomMenuView = bottomMenuView;
    this.moreButton = moreButton;
    this.sortButton = sortButton;
    this.switchFolderButton = switchFolderButton;
    this.multiselectButton = multiselectButton;
    this.actionLayout = actionLayout;
    this.searchLayout = searchLayout;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.filterDetailList = filterDetailList;
    this.filterSampleList = filterSampleList;
    this.rootLayout = rootLayout;
    this.rvList = rvList;
    this.topChooseBar = topChooseBar;
    this.topBar = topBar;
    this.divideView = divideView;
  }

  @NonNull
  public static FragmentInvoiceManage4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only supplies a parent and layout params; with attachToRoot true the inflated view is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInvoiceManage4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the returned binding type to this class for
    // R.layout.fragment_invoice_manage4.
    return ViewDataBinding.<FragmentInvoiceManage4Binding>inflateInternal(inflater, R.layout.fragment_invoice_manage4, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInvoiceManage4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInvoiceManage4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add binding.getRoot() to a
    // container itself.
    return ViewDataBinding.<FragmentInvoiceManage4Binding>inflateInternal(inflater, R.layout.fragment_invoice_manage4, null, false, component);
  }

  public static FragmentInvoiceManage4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInvoiceManage4Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for view with this layout id; the cast relies on the view having been
    // inflated from fragment_invoice_manage4.
    return (FragmentInvoiceManage4Binding)bind(component, view, R.layout.fragment_invoice_manage4);
  }
}
