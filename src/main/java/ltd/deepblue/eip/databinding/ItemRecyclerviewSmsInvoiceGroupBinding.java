/*
 * Wraps the item_recyclerview_sms_invoice_group layout, exposing its root LinearLayout and the
 * TextView tvCreateMonth as final fields. The static inflate and bind methods pass this layout's
 * id to ViewDataBinding, which builds the concrete subclass, and the overloads without a component
 * supply DataBindingUtil's default.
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

import ltd.deepblue.eip.R;

public abstract class ItemRecyclerviewSmsInvoiceGroupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvCreateMonth;

  /**
   * Both views are stored as given; the subclass passes the root first, then the TextView.
   */
  protected ItemRecyclerviewSmsInvoiceGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout root, TextView tvCreateMonth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.tvCreateMonth = tvCreateMonth;
  }

  @NonNull
  public static ItemRecyclerviewSmsInvoiceGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to inflateInternal with a null parent and attach false, so the new view stands alone.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerviewSmsInvoiceGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Casting is valid because the binding built for this layout id is a subclass of this type.
    return (ItemRecyclerviewSmsInvoiceGroupBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_recyclerview_sms_invoice_group, null, false, component);
  }

  @NonNull
  public static ItemRecyclerviewSmsInvoiceGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerviewSmsInvoiceGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root before the binding is
    // returned.
    return (ItemRecyclerviewSmsInvoiceGroupBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_recyclerview_sms_invoice_group, root, attachToRoot, component);
  }

  public static ItemRecyclerviewSmsInvoiceGroupBinding bind(@NonNull View view) {
    // Binds a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecyclerviewSmsInvoiceGroupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here must match the view's layout for the cast to hold.
    return (ItemRecyclerviewSmsInvoiceGroupBinding) bind(component, view, R.layout.item_recyclerview_sms_invoice_group);
  }
}
