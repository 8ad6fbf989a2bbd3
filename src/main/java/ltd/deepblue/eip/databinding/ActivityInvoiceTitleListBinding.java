/*
 * Holds typed references to the four views of layout activity_invoice_title_list, namely a topbar,
 * a swipe-refresh container, a RecyclerView and an add button, and provides static inflate and
 * bind factories. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to deprecated overloads. Those overloads pass
 * R.layout.activity_invoice_title_list to ViewDataBinding.inflateInternal or bind.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;

public abstract class ActivityInvoiceTitleListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnAddInvoiceTitle;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final QMUITopBar topBar;

  /**
   * Views arrive by position in this order; the subclass constructor's casts must follow it.
   */
  protected ActivityInvoiceTitleListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnAddInvoiceTitle, RecyclerView rvList,
      SwipeRefreshLayout swipeLayout, QMUITopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddInvoiceTitle = btnAddInvoiceTitle;
    this.rvList = rvList;
    this.swipeLayout = swipeLayout;
    this.topBar = topBar;
  }

  @NonNull
  public static ActivityInvoiceTitleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInvoiceTitleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object _bindingComponent) {
    // root and attachToRoot go straight through; when attachToRoot is false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityInvoiceTitleListBinding>inflateInternal(inflater, R.layout.activity_invoice_title_list, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ActivityInvoiceTitleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInvoiceTitleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // The returned root is detached, so the caller must place it in a hierarchy.
    return ViewDataBinding.<ActivityInvoiceTitleListBinding>inflateInternal(inflater, R.layout.activity_invoice_title_list, null, false, _bindingComponent);
  }

  public static ActivityInvoiceTitleListBinding bind(@NonNull View view) {
    // For a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInvoiceTitleListBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Checked against this layout id, then cast from the base ViewDataBinding result.
    return (ActivityInvoiceTitleListBinding) bind(_bindingComponent, view, R.layout.activity_invoice_title_list);
  }
}
