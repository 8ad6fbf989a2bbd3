/*
 * Declares non-null typed fields for the views of R.layout.activity_manual_inspection_invoice:
 * four EditTexts, five RelativeLayouts, nine TextViews, three plain Views, a QMUITopBar and two
 * ConstraintLayouts, 24 in all. Static factories inflate the layout or bind a view already
 * inflated from it. They always go through inflateInternal or bind with that layout id, using the
 * default component unless one is given. ActivityManualInspectionInvoiceBindingImpl supplies all
 * 24 views once through the protected constructor.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;

public abstract class ActivityManualInspectionInvoiceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout backgroundLayout;

  /**
   * Typed ConstraintLayout even though it is filled from R.id.mBtnCheck, so the view with that id
   * must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout checkButtonLayout;

  /**
   * Filled from R.id.mEtCheckCodeLast6, slot 18 of the subclass's bindings array.
   */
  @NonNull
  public final EditText checkCodeLast6Input;

  @NonNull
  public final EditText invoiceCodeInput;

  @NonNull
  public final EditText invoiceNumberInput;

  @NonNull
  public final EditText totalPriceInput;

  @NonNull
  public final RelativeLayout checkCodeLast6Layout;

  /**
   * The RelativeLayout fields come from the mRL ids; this one comes from R.id.mRLInvoiceCode, slot
   * 3.
   */
  @NonNull
  public final RelativeLayout invoiceCodeLayout;

  @NonNull
  public final RelativeLayout invoiceDateLayout;

  @NonNull
  public final RelativeLayout invoiceNumberLayout;

  @NonNull
  public final RelativeLayout totalPriceLayout;

  @NonNull
  public final TextView checkCodeLast6Label;

  @NonNull
  public final TextView checkCodeLast6TipsLabel;

  @NonNull
  public final TextView invoiceCodeLabel;

  /**
   * Filled from R.id.mTvInvoiceDate (slot 13), while makeDateLabel below comes from
   * R.id.mTvMakeDate (slot 12). Check the subclass mapping before moving either, since the field
   * names and ids do not line up one to one.
   */
  @NonNull
  public final TextView invoiceDateLabel;

  @NonNull
  public final TextView invoiceNumberLabel;

  @NonNull
  public final TextView totalPriceLabel;

  @NonNull
  public final TextView totalPriceTipsLabel;

  @NonNull
  public final TextView makeDateLabel;

  @NonNull
  public final TextView validateExplainLabel;

  @NonNull
  public final QMUITopBar topBar;

  /**
   * Plain View fields filled from the view_divider_ ids at slots 6, 14 and 10.
   */
  @NonNull
  public final View invoiceCodeDivider;

  @NonNull
  public final View invoiceDateDivider;

  @NonNull
  public final View invoiceNumberDivider;

  /**
   * Each parameter is stored in its field in declaration order. The subclass must pass its casts
   * in exactly this order: many share a type, so a swap would still compile but wire the wrong
   * view.
   */
  protected ActivityManualInspectionInvoiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout backgroundLayout, ConstraintLayout checkButtonLayout,
      EditText checkCodeLast6Input, EditText invoiceCodeInput, EditText invoiceNumberInput,
      EditText totalPriceInput, RelativeLayout checkCodeLast6Layout, RelativeLayout invoiceCodeLayout,
      RelativeLayout invoiceDateLayout, RelativeLayout invoiceNumberLayout,
      RelativeLayout totalPriceLayout, TextView checkCodeLast6Label, TextView checkCodeLast6TipsLabel,
      TextView invoiceCodeLabel, TextView invoiceDateLabel, TextView invoiceNumberLabel,
      TextView totalPriceLabel, TextView totalPriceTipsLabel, TextView makeDateLabel,
      TextView validateExplainLabel, QMUITopBar topBar, View invoiceCodeDivider,
      View invoiceDateDivider, View invoiceNumberDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundLayout = backgroundLayout;
    this.checkButtonLayout = checkButtonLayout;
    this.checkCodeLast6Input = checkCodeLast6Input;
    this.invoiceCodeInput = invoiceCodeInput;
    this.invoiceNumberInput = invoiceNumberInput;
    this.totalPriceInput = totalPriceInput;
    this.checkCodeLast6Layout = checkCodeLast6Layout;
    this.invoiceCodeLayout = invoiceCodeLayout;
    this.invoiceDateLayout = invoiceDateLayout;
    this.invoiceNumberLayout = invoiceNumberLayout;
    this.totalPriceLayout = totalPriceLayout;
    this.checkCodeLast6Label = checkCodeLast6Label;
    this.checkCodeLast6TipsLabel = checkCodeLast6TipsLabel;
    this.invoiceCodeLabel = invoiceCodeLabel;
    this.invoiceDateLabel = invoiceDateLabel;
    this.invoiceNumberLabel = invoiceNumberLabel;
    this.totalPriceLabel = totalPriceLabel;
    this.totalPriceTipsLabel = totalPriceTipsLabel;
    this.makeDateLabel = makeDateLabel;
    this.validateExplainLabel = validateExplainLabel;
    this.topBar = topBar;
    this.invoiceCodeDivider = invoiceCodeDivider;
    this.invoiceDateDivider = invoiceDateDivider;
    this.invoiceNumberDivider = invoiceNumberDivider;
  }

  @NonNull
  public static ActivityManualInspectionInvoiceBinding inflateLayout(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, and returns the root unattached.
    return inflateLayoutDetached(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityManualInspectionInvoiceBinding inflateLayoutWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflated root is added to parent; with false, parent only
    // supplies layout params.
    return inflateLayoutWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityManualInspectionInvoiceBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityManualInspectionInvoiceBinding>inflateInternal(inflater, R.layout.activity_manual_inspection_invoice, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityManualInspectionInvoiceBinding inflateLayoutDetached(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityManualInspectionInvoiceBinding>inflateInternal(inflater, R.layout.activity_manual_inspection_invoice, null, false, component);
  }

  /**
   * view must come from R.layout.activity_manual_inspection_invoice, and the result of bind is
   * cast to this type.
   */
  public static ActivityManualInspectionInvoiceBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityManualInspectionInvoiceBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ActivityManualInspectionInvoiceBinding) bind(component, view, R.layout.activity_manual_inspection_invoice);
  }
}
