/*
 * Gives typed, final handles to the widgets of the invoice-title add-or-edit screen, so callers
 * reach each view without looking it up by id. The static bind and inflate methods all end in the
 * library's bind or inflateInternal with this layout's resource id. The overloads without a
 * component fill in DataBindingUtil's default component and delegate to the deprecated overloads
 * that take one. The class cannot build itself: a concrete subclass locates the views and passes
 * them, in parameter order, to the protected constructor, which stores each one once.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;

public abstract class ActivityInvoiceTitleAddOrEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnOpenSecureMail;

  @NonNull
  public final Switch btnSwitch;

  @NonNull
  public final RadioGroup gpInvoiceTitleType;

  /**
   * ConstraintLayout Group: setting its visibility applies to every view the Group references in
   * the layout, so toggle these groups rather than the member views one by one.
   */
  @NonNull
  public final Group groupIsDefault;

  @NonNull
  public final Group groupPersonal;

  @NonNull
  public final Group groupPhone;

  @NonNull
  public final Group groupIsAdd;

  /**
   * Guidelines are invisible anchors that other views are constrained to; holding them here lets
   * code move them, for example with setGuidelineBegin or setGuidelinePercent.
   */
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
  public final TextView lableDefault;

  @NonNull
  public final TextView lableMail;

  @NonNull
  public final TextView lablePhone;

  @NonNull
  public final TextView lableRemark;

  @NonNull
  public final TextView lableTaxpayer;

  @NonNull
  public final TextView lableUnitPhone;

  @NonNull
  public final TextView mBtnDelete;

  @NonNull
  public final TextView mBtnSave;

  @NonNull
  public final FrameLayout mFlRemark;

  @NonNull
  public final LinearLayout mLLAction;

  @NonNull
  public final RadioButton rbPersonal;

  @NonNull
  public final RadioButton rbUnit;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final EditText tvAddress;

  @NonNull
  public final EditText tvBank;

  @NonNull
  public final EditText tvBankAccount;

  @NonNull
  public final EditText tvMail;

  @NonNull
  public final EditText tvPhone;

  @NonNull
  public final EditText tvRemarks;

  @NonNull
  public final EditText tvTaxpayer;

  /**
   * Typed as AutoCompleteTextView, which is itself an EditText subclass, so EditText code still
   * works and setAdapter and dropdown calls are available too.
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
  public final View viewLineDefault;

  @NonNull
  public final View viewLineRemarksBottom;

  @NonNull
  public final View viewLineRemarksTop;

  @NonNull
  public final View viewLineInvoiceTitleType;

  @NonNull
  public final View viewLineMail;

  @NonNull
  public final View viewLinePhone;

  @NonNull
  public final View viewLineTaxpayer;

  @NonNull
  public final View viewLineTop;

  @NonNull
  public final View viewLineUnitName;

  @NonNull
  public final View viewLineUnitPhone;

  @NonNull
  public final LinearLayout viewMiddle;

  @NonNull
  public final TextView xingMail;

  @NonNull
  public final TextView xingPhone;

  @NonNull
  public final TextView xingTaxpayer;

  @NonNull
  public final TextView xingUnitName;

  /**
   * Takes the component, the root view and the count of observed local fields, then one view per
   * field in declaration order. That order is the contract with the subclass: reordering or
   * inserting a parameter silently shifts which view lands in which field wherever neighbouring
   * types match, as in the long run of TextView labels.
   */
  protected ActivityInvoiceTitleAddOrEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnOpenSecureMail, Switch btnSwitch,
      RadioGroup gpInvoiceTitleType, Group groupIsDefault, Group groupPersonal, Group groupPhone,
      Group groupIsAdd, Guideline guideLineKey, Guideline guideLineName,
      Guideline guideLineNameEnd, TextView labelUnitName, TextView lableAddress, TextView lableBank,
      TextView lableBankAccount, TextView lableDefault, TextView lableMail, TextView lablePhone,
      TextView lableRemark, TextView lableTaxpayer, TextView lableUnitPhone, TextView mBtnDelete,
      TextView mBtnSave, FrameLayout mFlRemark, LinearLayout mLLAction, RadioButton rbPersonal,
      RadioButton rbUnit, QMUITopBar topbar, EditText tvAddress, EditText tvBank,
      EditText tvBankAccount, EditText tvMail, EditText tvPhone, EditText tvRemarks,
      EditText tvTaxpayer, AutoCompleteTextView tvUnitName, EditText tvUnitPhone,
      View viewLineAddress, View viewLineBank, View viewLineBankAccount, View viewLineDefault,
      View viewLineRemarksBottom, View viewLineRemarksTop, View viewLineInvoiceTitleType,
      View viewLineMail, View viewLinePhone, View viewLineTaxpayer, View viewLineTop,
      View viewLineUnitName, View viewLineUnitPhone, LinearLayout viewMiddle, TextView xingMail,
      TextView xingPhone, TextView xingTaxpayer, TextView xingUnitName) {
    // The base class keeps the root and component and sizes its observer bookkeeping from
    // _localFieldCount before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOpenSecureMail = btnOpenSecureMail;
    this.btnSwitch = btnSwitch;
    this.gpInvoiceTitleType = gpInvoiceTitleType;
    this.groupIsDefault = groupIsDefault;
    this.groupPersonal = groupPersonal;
    this.groupPhone = groupPhone;
    this.groupIsAdd = groupIsAdd;
    this.guideLineKey = guideLineKey;
    this.guideLineName = guideLineName;
    this.guideLineNameEnd = guideLineNameEnd;
    this.labelUnitName = labelUnitName;
    this.lableAddress = lableAddress;
    this.lableBank = lableBank;
    this.lableBankAccount = lableBankAccount;
    this.lableDefault = lableDefault;
    this.lableMail = lableMail;
    this.lablePhone = lablePhone;
    this.lableRemark = lableRemark;
    this.lableTaxpayer = lableTaxpayer;
    this.lableUnitPhone = lableUnitPhone;
    this.mBtnDelete = mBtnDelete;
    this.mBtnSave = mBtnSave;
    this.mFlRemark = mFlRemark;
    this.mLLAction = mLLAction;
    this.rbPersonal = rbPersonal;
    this.rbUnit = rbUnit;
    this.topbar = topbar;
    this.tvAddress = tvAddress;
    this.tvBank = tvBank;
    this.tvBankAccount = tvBankAccount;
    this.tvMail = tvMail;
    this.tvPhone = tvPhone;
    this.tvRemarks = tvRemarks;
    this.tvTaxpayer = tvTaxpayer;
    this.tvUnitName = tvUnitName;
    this.tvUnitPhone = tvUnitPhone;
    this.viewLineAddress = viewLineAddress;
    this.viewLineBank = viewLineBank;
    this.viewLineBankAccount = viewLineBankAccount;
    this.viewLineDefault = viewLineDefault;
    this.viewLineRemarksBottom = viewLineRemarksBottom;
    this.viewLineRemarksTop = viewLineRemarksTop;
    this.viewLineInvoiceTitleType = viewLineInvoiceTitleType;
    this.viewLineMail = viewLineMail;
    this.viewLinePhone = viewLinePhone;
    this.viewLineTaxpayer = viewLineTaxpayer;
    this.viewLineTop = viewLineTop;
    this.viewLineUnitName = viewLineUnitName;
    this.viewLineUnitPhone = viewLineUnitPhone;
    this.viewMiddle = viewMiddle;
    this.xingMail = xingMail;
    this.xingPhone = xingPhone;
    this.xingTaxpayer = xingTaxpayer;
    this.xingUnitName = xingUnitName;
  }

  /**
   * Wraps a view already inflated from this layout; the default component from DataBindingUtil is
   * null unless the app has set one.
   */
  public static ActivityInvoiceTitleAddOrEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   */
  @Deprecated
  public static ActivityInvoiceTitleAddOrEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Hands the component, view and this layout's resource id to ViewDataBinding.bind; the cast
    // assumes the view came from activity_invoice_title_add_or_edit, so a view from another layout
    // makes the lookup or the cast fail.
    return (ActivityInvoiceTitleAddOrEditBinding)bind(component, view, R.layout.activity_invoice_title_add_or_edit);
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have nothing to resolve against;
   * prefer the three-argument overload when a container is at hand.
   */
  @NonNull
  public static ActivityInvoiceTitleAddOrEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   */
  @Deprecated
  @NonNull
  public static ActivityInvoiceTitleAddOrEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here. With attachToRoot true and a non-null root the new view is
    // added to root; with a null root, attachToRoot has no effect.
    return (ActivityInvoiceTitleAddOrEditBinding)inflateInternal(inflater, R.layout.activity_invoice_title_add_or_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInvoiceTitleAddOrEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component; a non-null root supplies layout
    // params even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   */
  @Deprecated
  @NonNull
  public static ActivityInvoiceTitleAddOrEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned root has no parent yet and the caller must
    // attach it, for example with setContentView(binding.getRoot()).
    return (ActivityInvoiceTitleAddOrEditBinding)inflateInternal(inflater, R.layout.activity_invoice_title_add_or_edit, null, false, component);
  }
}
