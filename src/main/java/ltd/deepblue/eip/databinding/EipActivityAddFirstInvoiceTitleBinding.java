/*
 * Gives typed, final references to the views of the eip_activity_add_first_invoice_title layout,
 * so callers reach them without looking them up by id. The static inflate overloads inflate that
 * layout and return its binding. The bind overloads wrap a view tree that was already inflated
 * from the same layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one, so both routes
 * end in the same library call. The protected constructor only stores views that the concrete
 * subclass finds and passes in.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ltd.deepblue.eip.R;

/**
 * Callers hold this abstract type and read its public fields, which are all final and set once
 * during construction. The subclass supplies view lookup and rebinding.
 */
public abstract class EipActivityAddFirstInvoiceTitleBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final Group groupIsDefault;

  @NonNull
  public final Group groupPersonal;

  @NonNull
  public final Group groupPhone;

  @NonNull
  public final Group groupisAdd;

  @NonNull
  public final Guideline guideLineEnd;

  @NonNull
  public final Guideline guideLineKey;

  @NonNull
  public final Guideline guideLineName;

  @NonNull
  public final Guideline guideLineNameEnd;

  @NonNull
  public final TextView labelUnitName;

  @NonNull
  public final TextView lableAddress;

  @NonNull
  public final TextView lableBank;

  @NonNull
  public final TextView lableBankAccount;

  @NonNull
  public final TextView lableTaxpayer;

  @NonNull
  public final TextView lableUnitPhone;

  @NonNull
  public final LinearLayout llInvoiceTitle;

  @NonNull
  public final EditText tvAddress;

  @NonNull
  public final EditText tvBank;

  @NonNull
  public final EditText tvBankAccount;

  @NonNull
  public final EditText tvTaxpayer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Unlike the other entry fields this is an AutoCompleteTextView, so it can show a suggestion
   * dropdown once an adapter is set on it.
   */
  @NonNull
  public final AutoCompleteTextView tvUnitName;

  @NonNull
  public final EditText tvUnitPhone;

  @NonNull
  public final View viewLineAddress;

  @NonNull
  public final View viewLineBank;

  @NonNull
  public final View viewLineBankAccount;

  @NonNull
  public final View viewLineInvoiceTitleType;

  @NonNull
  public final View viewLineTaxpayer;

  @NonNull
  public final View viewLineUnitPhone;

  @NonNull
  public final ConstraintLayout vlInvoiceTitleInfo;

  @NonNull
  public final TextView xingTaxpayer;

  @NonNull
  public final TextView xingUnitName;

  /**
   * _localFieldCount tells the base class how many observable fields to track, and the subclass
   * passes 0. The views are matched by position, not by name, so the parameter order must match
   * the subclass's argument list one for one.
   */
  protected EipActivityAddFirstInvoiceTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, Button btnSkip, Group groupIsDefault,
      Group groupPersonal, Group groupPhone, Group groupisAdd, Guideline guideLineEnd,
      Guideline guideLineKey, Guideline guideLineName, Guideline guideLineNameEnd,
      TextView labelUnitName, TextView lableAddress, TextView lableBank, TextView lableBankAccount,
      TextView lableTaxpayer, TextView lableUnitPhone, LinearLayout llInvoiceTitle,
      EditText tvAddress, EditText tvBank, EditText tvBankAccount, EditText tvTaxpayer,
      TextView tvTitle, AutoCompleteTextView tvUnitName, EditText tvUnitPhone, View viewLineAddress,
      View viewLineBank, View viewLineBankAccount, View viewLineInvoiceTitleType,
      View viewLineTaxpayer, View viewLineUnitPhone, ConstraintLayout vlInvoiceTitleInfo,
      TextView xingTaxpayer, TextView xingUnitName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.btnSkip = btnSkip;
    this.groupIsDefault = groupIsDefault;
    this.groupPersonal = groupPersonal;
    this.groupPhone = groupPhone;
    this.groupisAdd = groupisAdd;
    this.guideLineEnd = guideLineEnd;
    this.guideLineKey = guideLineKey;
    this.guideLineName = guideLineName;
    this.guideLineNameEnd = guideLineNameEnd;
    this.labelUnitName = labelUnitName;
    this.lableAddress = lableAddress;
    this.lableBank = lableBank;
    this.lableBankAccount = lableBankAccount;
    this.lableTaxpayer = lableTaxpayer;
    this.lableUnitPhone = lableUnitPhone;
    this.llInvoiceTitle = llInvoiceTitle;
    this.tvAddress = tvAddress;
    this.tvBank = tvBank;
    this.tvBankAccount = tvBankAccount;
    this.tvTaxpayer = tvTaxpayer;
    this.tvTitle = tvTitle;
    this.tvUnitName = tvUnitName;
    this.tvUnitPhone = tvUnitPhone;
    this.viewLineAddress = viewLineAddress;
    this.viewLineBank = viewLineBank;
    this.viewLineBankAccount = viewLineBankAccount;
    this.viewLineInvoiceTitleType = viewLineInvoiceTitleType;
    this.viewLineTaxpayer = viewLineTaxpayer;
    this.viewLineUnitPhone = viewLineUnitPhone;
    this.vlInvoiceTitleInfo = vlInvoiceTitleInfo;
    this.xingTaxpayer = xingTaxpayer;
    this.xingUnitName = xingUnitName;
  }

  /**
   * Uses the default binding component. If root is given, it supplies layout parameters for the
   * inflated root view, and with attachToRoot true the inflated views are also added to it.
   */
  @NonNull
  public static EipActivityAddFirstInvoiceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EipActivityAddFirstInvoiceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout resource id and returns the binding the library creates
    // for that layout, typed here by the generic argument.
    return ViewDataBinding.<EipActivityAddFirstInvoiceTitleBinding>inflateInternal(inflater, R.layout.eip_activity_add_first_invoice_title, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view takes no layout parameters from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static EipActivityAddFirstInvoiceTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EipActivityAddFirstInvoiceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EipActivityAddFirstInvoiceTitleBinding>inflateInternal(inflater, R.layout.eip_activity_add_first_invoice_title, null, false, component);
  }

  /**
   * For a tree inflated some other way. The view must be the root of an
   * eip_activity_add_first_invoice_title tree.
   */
  public static EipActivityAddFirstInvoiceTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EipActivityAddFirstInvoiceTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind call works from the layout id and the view and returns the general
    // ViewDataBinding type, hence the cast.
    return (EipActivityAddFirstInvoiceTitleBinding)bind(component, view, R.layout.eip_activity_add_first_invoice_title);
  }
}
