/*
 * Exposes the receive-invoices screen's FrameLayout content area and QMUITopBar as final fields,
 * and provides static bindView and inflateView factories for that layout. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated variants or to
 * inflateInternal, and all of them name R.layout.activity_receive_invoices. The subclass sets the
 * fields once through the protected constructor.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;

public abstract class ActivityReceiveInvoicesBinding extends ViewDataBinding {
  /**
   * Taken from the view with id fragment_content, per the subclass's id table.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final QMUITopBar topBar;

  protected ActivityReceiveInvoicesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout content, QMUITopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.topBar = topBar;
  }

  public static ActivityReceiveInvoicesBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReceiveInvoicesBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that already holds the activity_receive_invoices hierarchy, and the result is
    // cast to this type.
    return (ActivityReceiveInvoicesBinding) bind(component, view, R.layout.activity_receive_invoices);
  }

  @NonNull
  public static ActivityReceiveInvoicesBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReceiveInvoicesBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.activity_receive_invoices, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReceiveInvoicesBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass attachToRoot true only with a non-null root. With false, the root is used only for
    // layout parameters.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReceiveInvoicesBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.activity_receive_invoices, null, false, component);
  }
}
