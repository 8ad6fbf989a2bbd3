/*
 * Holds typed handles to the four views of the invoice-title choose screen: a next button, a
 * RecyclerView, a SwipeRefreshLayout and a QMUITopBar. The overloads without a component pass
 * DataBindingUtil's default one on to the deprecated overloads. Those cast the library result to
 * this type, using the activity_invoice_title_choose resource id. A concrete subclass supplies the
 * views through the protected constructor.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;

public abstract class ActivityInvoiceTitleChooseBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final QMUITopBar topbar;

  /**
   * Views after _localFieldCount map to fields in this order; a swap between the Button,
   * RecyclerView, SwipeRefreshLayout and QMUITopBar parameters would fail only as a cast error in
   * the subclass.
   */
  protected ActivityInvoiceTitleChooseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNext, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout, QMUITopBar topbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topbar = topbar;
  }

  @NonNull
  public static ActivityInvoiceTitleChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not resolved and the caller must
    // attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInvoiceTitleChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   */
  @Deprecated
  @NonNull
  public static ActivityInvoiceTitleChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityInvoiceTitleChooseBinding)inflateInternal(inflater, R.layout.activity_invoice_title_choose, null, false, component);
  }

  /**
   * @deprecated
   */
  @Deprecated
  @NonNull
  public static ActivityInvoiceTitleChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot takes effect only with a non-null root, and then the inflated view is added to
    // it.
    return (ActivityInvoiceTitleChooseBinding)inflateInternal(inflater, R.layout.activity_invoice_title_choose, root, attachToRoot, component);
  }

  public static ActivityInvoiceTitleChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   */
  @Deprecated
  public static ActivityInvoiceTitleChooseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_invoice_title_choose.
    return (ActivityInvoiceTitleChooseBinding)bind(component, view, R.layout.activity_invoice_title_choose);
  }
}
