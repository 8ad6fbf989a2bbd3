/*
 * Declares the typed view holder for the first invoice list item layout, with fifteen public final
 * view fields and static inflate and bind factories. Every factory reaches either inflateInternal
 * or ViewDataBinding.bind with R.layout.item_recyclerview_invoice. Both paths yield the concrete
 * subclass, whose constructor supplies the fields, cast to this type.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ltd.deepblue.eip.R;

public abstract class ItemRecyclerviewInvoiceBinding extends ViewDataBinding {
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView ivActionMenu;

  @NonNull
  public final ImageView ivInvoiceValidate;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View ivMoreActionMenu;

  @NonNull
  public final ImageView ivNotComplete;

  @NonNull
  public final ImageView ivReimbursementState;

  /**
   * The root view of this layout, at slot 0 in the concrete mapping; setRootTag marks this view
   * with the binding.
   */
  @NonNull
  public final ConstraintLayout rootInvoice;

  @NonNull
  public final View rootInvoiceDisable;

  @NonNull
  public final Guideline statGuideline;

  @NonNull
  public final TextView tvDrawer;

  @NonNull
  public final TextView tvInvoiceStatus;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpenTime;

  @NonNull
  public final View viewDivide;

  /**
   * Subclasses must pass the views in exactly this order. Two arguments of the same type swapped,
   * such as tvMoney and tvName, would compile but put each view in the wrong field.
   */
  protected ItemRecyclerviewInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline endGuideline, ImageView ivActionMenu, ImageView ivInvoiceValidate,
      View ivMoreActionMenu, ImageView ivNotComplete, ImageView ivReimbursementState,
      ConstraintLayout rootInvoice, View rootInvoiceDisable, Guideline statGuideline,
      TextView tvDrawer, TextView tvInvoiceStatus, TextView tvMoney, TextView tvName,
      TextView tvOpenTime, View viewDivide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endGuideline = endGuideline;
    this.ivActionMenu = ivActionMenu;
    this.ivInvoiceValidate = ivInvoiceValidate;
    this.ivMoreActionMenu = ivMoreActionMenu;
    this.ivNotComplete = ivNotComplete;
    this.ivReimbursementState = ivReimbursementState;
    this.rootInvoice = rootInvoice;
    this.rootInvoiceDisable = rootInvoiceDisable;
    this.statGuideline = statGuideline;
    this.tvDrawer = tvDrawer;
    this.tvInvoiceStatus = tvInvoiceStatus;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvOpenTime = tvOpenTime;
    this.viewDivide = viewDivide;
  }

  @NonNull
  public static ItemRecyclerviewInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the deprecated two-argument overload with the default component, producing an item
    // not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecyclerviewInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only provides layout parameters, which is
    // the usual choice for list item views.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerviewInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecyclerviewInvoiceBinding>inflateInternal(inflater, R.layout.item_recyclerview_invoice, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerviewInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root has no parent until the caller adds it
    // somewhere.
    return ViewDataBinding.<ItemRecyclerviewInvoiceBinding>inflateInternal(inflater, R.layout.item_recyclerview_invoice, null, false, component);
  }

  public static ItemRecyclerviewInvoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecyclerviewInvoiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view having been inflated from item_recyclerview_invoice, since bind
    // resolves the binding by that layout id.
    return (ItemRecyclerviewInvoiceBinding)bind(component, view, R.layout.item_recyclerview_invoice);
  }
}
