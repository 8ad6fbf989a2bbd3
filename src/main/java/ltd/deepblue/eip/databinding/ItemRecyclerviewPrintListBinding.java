/*
 * Gives typed access to the guidelines, root ConstraintLayout and four TextViews of the
 * item_recyclerview_print_list layout. The inflate and bind methods route through ViewDataBinding
 * using this layout's id, and the overloads without a component supply DataBindingUtil's default.
 * The concrete subclass finds the views and passes them to the protected constructor.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ltd.deepblue.eip.R;

public abstract class ItemRecyclerviewPrintListBinding extends ViewDataBinding {
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Guideline statGuideline;

  @NonNull
  public final TextView tvInvoiceCount;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPrintCreateTime;

  @NonNull
  public final TextView tvPrintStatus;

  /**
   * Assigns each view exactly as passed. Four adjacent parameters are TextViews, so a subclass
   * must keep this order or the fields will refer to the wrong views without any compile error.
   */
  protected ItemRecyclerviewPrintListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline endGuideline, ConstraintLayout root, Guideline statGuideline,
      TextView tvInvoiceCount, TextView tvMoney, TextView tvPrintCreateTime,
      TextView tvPrintStatus) {
    // The base class needs the root view and the count of watched observable fields before the
    // view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.endGuideline = endGuideline;
    this.root = root;
    this.statGuideline = statGuideline;
    this.tvInvoiceCount = tvInvoiceCount;
    this.tvMoney = tvMoney;
    this.tvPrintCreateTime = tvPrintCreateTime;
    this.tvPrintStatus = tvPrintStatus;
  }

  @NonNull
  public static ItemRecyclerviewPrintListBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view: it delegates with the default component, which leads to a null
    // parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerviewPrintListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast is valid because inflateInternal builds the binding class that matches the layout
    // id it is given.
    return (ItemRecyclerviewPrintListBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_recyclerview_print_list, null, false, component);
  }

  @NonNull
  public static ItemRecyclerviewPrintListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent and attach flag through unchanged, with only the component filled
    // in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerviewPrintListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemRecyclerviewPrintListBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_recyclerview_print_list, root, attachToRoot, component);
  }

  public static ItemRecyclerviewPrintListBinding bind(@NonNull View view) {
    // Wraps an existing view from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecyclerviewPrintListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from item_recyclerview_print_list, or the cast of the
    // result will not match.
    return (ItemRecyclerviewPrintListBinding) bind(component, view, R.layout.item_recyclerview_print_list);
  }
}
