/*
 * Declares the typed view holder for the second invoice list item layout. It exposes twenty-five
 * views as public final fields and provides static factories that inflate or bind that layout. The
 * concrete subclass supplies the views through the protected constructor after mapping them from
 * the view tree. Every factory path funnels into inflateInternal or ViewDataBinding.bind with
 * R.layout.item_recyclerview_invoice2 and casts the result to this type.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ltd.deepblue.eip.R;

public abstract class ItemRecyclerviewInvoice2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView btnSelect;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView ivDifferenceInvoiceTitleInfo;

  @NonNull
  public final ImageView ivInvoiceCategoryType;

  @NonNull
  public final ImageView ivInvoiceDeleteLabel;

  @NonNull
  public final ImageView ivInvoicePrinted;

  @NonNull
  public final ImageView ivInvoiceValidate;

  @NonNull
  public final ImageView ivNotComplete;

  @NonNull
  public final ImageView ivReimbursementState;

  @NonNull
  public final ImageView ivShareState;

  /**
   * Comes from the view with id root, which is slot 2 in the concrete mapping, not from the
   * layout's root view; rootContainer holds that one.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final ConstraintLayout rootInvoice;

  /**
   * Typed only as View, so callers can change its visibility or background but get no
   * widget-specific methods.
   */
  @NonNull
  public final View rootInvoiceDisable;

  /**
   * The layout's root view, at slot 0 of the mapped array; it is the view that setRootTag marks
   * with this binding.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final Guideline statGuideline;

  @NonNull
  public final TextView tvBuyer;

  @NonNull
  public final View viewBuyerLine;

  @NonNull
  public final TextView tvBuyerName;

  @NonNull
  public final TextView tvDrawer;

  @NonNull
  public final TextView tvHolderName;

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
   * This argument order is a contract with the concrete subclass's super call. Swapping two
   * arguments of the same type, such as two TextViews, would still compile but put each view in
   * the wrong field.
   */
  protected ItemRecyclerviewInvoice2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnSelect, Guideline endGuideline, ImageView ivDifferenceInvoiceTitleInfo,
      ImageView ivInvoiceCategoryType, ImageView ivInvoiceDeleteLabel, ImageView ivInvoicePrinted,
      ImageView ivInvoiceValidate, ImageView ivNotComplete, ImageView ivReimbursementState,
      ImageView ivShareState, FrameLayout rootFrame, ConstraintLayout rootInvoice,
      View rootInvoiceDisable, ConstraintLayout rootContainer, Guideline statGuideline,
      TextView tvBuyer, View viewBuyerLine, TextView tvBuyerName, TextView tvDrawer,
      TextView tvHolderName, TextView tvInvoiceStatus, TextView tvMoney, TextView tvName,
      TextView tvOpenTime, View viewDivide) {
    // ViewDataBinding uses the local field count to size its tracking of observed fields; the
    // concrete subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelect = btnSelect;
    this.endGuideline = endGuideline;
    this.ivDifferenceInvoiceTitleInfo = ivDifferenceInvoiceTitleInfo;
    this.ivInvoiceCategoryType = ivInvoiceCategoryType;
    this.ivInvoiceDeleteLabel = ivInvoiceDeleteLabel;
    this.ivInvoicePrinted = ivInvoicePrinted;
    this.ivInvoiceValidate = ivInvoiceValidate;
    this.ivNotComplete = ivNotComplete;
    this.ivReimbursementState = ivReimbursementState;
    this.ivShareState = ivShareState;
    this.rootFrame = rootFrame;
    this.rootInvoice = rootInvoice;
    this.rootInvoiceDisable = rootInvoiceDisable;
    this.rootContainer = rootContainer;
    this.statGuideline = statGuideline;
    this.tvBuyer = tvBuyer;
    this.viewBuyerLine = viewBuyerLine;
    this.tvBuyerName = tvBuyerName;
    this.tvDrawer = tvDrawer;
    this.tvHolderName = tvHolderName;
    this.tvInvoiceStatus = tvInvoiceStatus;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvOpenTime = tvOpenTime;
    this.viewDivide = viewDivide;
  }

  @NonNull
  public static ItemRecyclerviewInvoice2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecyclerviewInvoice2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerviewInvoice2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the concrete subclass bound to the newly inflated tree; component may be null.
    return ViewDataBinding.<ItemRecyclerviewInvoice2Binding>inflateInternal(inflater, R.layout.item_recyclerview_invoice2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerviewInvoice2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRecyclerviewInvoice2Binding>inflateInternal(inflater, R.layout.item_recyclerview_invoice2, null, false, component);
  }

  public static ItemRecyclerviewInvoice2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecyclerviewInvoice2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view having been inflated from item_recyclerview_invoice2, since
    // bind looks up the binding by this layout id.
    return (ItemRecyclerviewInvoice2Binding)bind(component, view, R.layout.item_recyclerview_invoice2);
  }
}
