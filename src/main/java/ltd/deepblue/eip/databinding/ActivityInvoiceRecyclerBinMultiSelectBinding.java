/*
 * Holds typed references to the views of the recycler bin multi-select layout, including a
 * RecyclerView, a select bar and an InvoiceRecycleBinMenuView. Static inflate and bind overloads
 * without a component fetch DataBindingUtil's default component and forward to their WithComponent
 * counterparts. Those counterparts pass R.layout.activity_invoice_recycler_bin_multi_select to
 * ViewDataBinding and cast the result. The subclass fills every final field once through the
 * protected constructor.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.view.bottomNavigatorView.InvoiceRecycleBinMenuView;

public abstract class ActivityInvoiceRecyclerBinMultiSelectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView btnAllSelect;

  @NonNull
  public final ConstraintLayout clAllSelect;

  /**
   * The subclass casts its slot to this exact type, so the layout must declare an
   * InvoiceRecycleBinMenuView here.
   */
  @NonNull
  public final InvoiceRecycleBinMenuView layoutBottomNavigationMenuView;

  @NonNull
  public final LinearLayout layoutSelectBar;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final TextView tvAllSelect;

  @NonNull
  public final TextView tvSelectSum;

  @NonNull
  public final View viewHorizontalLine;

  /**
   * recyclerView comes first although its slot is the highest; tvAllSelect and tvSelectSum share a
   * type, so swapping them would compile but mislabel the views.
   */
  protected ActivityInvoiceRecyclerBinMultiSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, ImageView btnAllSelect,
      ConstraintLayout clAllSelect, InvoiceRecycleBinMenuView layoutBottomNavigationMenuView,
      LinearLayout layoutSelectBar, QMUITopBar topbar, TextView tvAllSelect, TextView tvSelectSum,
      View viewHorizontalLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.btnAllSelect = btnAllSelect;
    this.clAllSelect = clAllSelect;
    this.layoutBottomNavigationMenuView = layoutBottomNavigationMenuView;
    this.layoutSelectBar = layoutSelectBar;
    this.topbar = topbar;
    this.tvAllSelect = tvAllSelect;
    this.tvSelectSum = tvSelectSum;
    this.viewHorizontalLine = viewHorizontalLine;
  }

  @NonNull
  public static ActivityInvoiceRecyclerBinMultiSelectBinding inflateView(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no layout params from a
    // container.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityInvoiceRecyclerBinMultiSelectBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast throws ClassCastException if the binding for this layout id is not of this type.
    return (ActivityInvoiceRecyclerBinMultiSelectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_invoice_recycler_bin_multi_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInvoiceRecyclerBinMultiSelectBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is ignored when root is null.
    return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityInvoiceRecyclerBinMultiSelectBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the four-argument form with root null and attachToRoot false.
    return (ActivityInvoiceRecyclerBinMultiSelectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_invoice_recycler_bin_multi_select, null, false, component);
  }

  /**
   * The view must come from activity_invoice_recycler_bin_multi_select, since the binding is
   * looked up by that layout id.
   */
  public static ActivityInvoiceRecyclerBinMultiSelectBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityInvoiceRecyclerBinMultiSelectBinding bindViewWithComponent(
      @NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind takes the component first, the reverse of this method's order.
    return (ActivityInvoiceRecyclerBinMultiSelectBinding)ViewDataBinding.bind(component, view, R.layout.activity_invoice_recycler_bin_multi_select);
  }
}
