package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views with ids in activity_invoice_detail_top; each is non-null once constructed.
 */
public abstract class ActivityInvoiceDetailTopBinding extends ViewDataBinding {

    @NonNull
    public final net.cachapa.expandablelayout.ExpandableLayout expandInvoiceParty;
    @NonNull
    public final android.view.View mBtenExpanBuyerCompany;
    @NonNull
    public final android.view.View mBtenExpanBuyerCompanyEx;
    @NonNull
    public final android.view.View mBtnExpandAmount;
    @NonNull
    public final android.view.View mBtnExpandAmountEx;
    @NonNull
    public final android.view.View mBtnExpandInvoiceParty;
    @NonNull
    public final android.view.View mBtnExpandInvoicePartyEx;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mClRoot;
    @NonNull
    public final net.cachapa.expandablelayout.ExpandableLayout mExpandInvoiceBuyerCompany;
    @NonNull
    public final net.cachapa.expandablelayout.ExpandableLayout mExpandLayoutAmount;
    @NonNull
    public final android.widget.ImageView mIvInvoiceState;
    @NonNull
    public final android.widget.TextView mTvAddressAndTelephone;
    @NonNull
    public final android.widget.TextView mTvAmount;
    @NonNull
    public final android.widget.TextView mTvBuyContent;
    @NonNull
    public final android.widget.TextView mTvBuyerCompany;
    @NonNull
    public final android.widget.TextView mTvBuyerCompanyAddressAndTelephone;
    @NonNull
    public final android.widget.TextView mTvBuyerCompanyBankAccount;
    @NonNull
    public final android.widget.TextView mTvBuyerCompanyTaxpayerCode;
    @NonNull
    public final android.widget.TextView mTvInvoiceCheckCode;
    @NonNull
    public final android.widget.TextView mTvInvoiceCode;
    @NonNull
    public final android.widget.TextView mTvInvoiceCompany;
    @NonNull
    public final android.widget.TextView mTvInvoiceDate;
    @NonNull
    public final android.widget.TextView mTvInvoiceNam;
    @NonNull
    public final android.widget.TextView mTvInvoiceNumber;
    @NonNull
    public final android.widget.TextView mTvLabelBuyContent;
    @NonNull
    public final android.widget.TextView mTvLabelBuyerCompany;
    @NonNull
    public final android.widget.TextView mTvLabelInvoiceCompany;
    @NonNull
    public final android.widget.TextView mTvLableAmount;
    @NonNull
    public final android.widget.TextView mTvLableInvoiceCheckCode;
    @NonNull
    public final android.widget.TextView mTvLableInvoiceCode;
    @NonNull
    public final android.widget.TextView mTvLableInvoiceDate;
    @NonNull
    public final android.widget.TextView mTvLableInvoiceNumber;
    @NonNull
    public final android.widget.TextView mTvTaxpayerCode;
    @NonNull
    public final android.widget.TextView mTvTotalPrice;
    @NonNull
    public final android.widget.TextView mTvTotalTaxPrice;
    @NonNull
    public final android.widget.TextView mTvTotalTaxrate;
    @NonNull
    public final android.view.View mViewDivider1;
    @NonNull
    public final android.view.View mViewDivider2;
    @NonNull
    public final android.view.View mViewDivider3;
    @NonNull
    public final android.widget.TextView tvBankAccount;

    protected ActivityInvoiceDetailTopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , net.cachapa.expandablelayout.ExpandableLayout expandInvoiceParty, android.view.View mBtenExpanBuyerCompany, android.view.View mBtenExpanBuyerCompanyEx, android.view.View mBtnExpandAmount, android.view.View mBtnExpandAmountEx, android.view.View mBtnExpandInvoiceParty, android.view.View mBtnExpandInvoicePartyEx, androidx.constraintlayout.widget.ConstraintLayout mClRoot, net.cachapa.expandablelayout.ExpandableLayout mExpandInvoiceBuyerCompany, net.cachapa.expandablelayout.ExpandableLayout mExpandLayoutAmount, android.widget.ImageView mIvInvoiceState, android.widget.TextView mTvAddressAndTelephone, android.widget.TextView mTvAmount, android.widget.TextView mTvBuyContent, android.widget.TextView mTvBuyerCompany, android.widget.TextView mTvBuyerCompanyAddressAndTelephone, android.widget.TextView mTvBuyerCompanyBankAccount, android.widget.TextView mTvBuyerCompanyTaxpayerCode, android.widget.TextView mTvInvoiceCheckCode, android.widget.TextView mTvInvoiceCode, android.widget.TextView mTvInvoiceCompany, android.widget.TextView mTvInvoiceDate, android.widget.TextView mTvInvoiceNam, android.widget.TextView mTvInvoiceNumber, android.widget.TextView mTvLabelBuyContent, android.widget.TextView mTvLabelBuyerCompany, android.widget.TextView mTvLabelInvoiceCompany, android.widget.TextView mTvLableAmount, android.widget.TextView mTvLableInvoiceCheckCode, android.widget.TextView mTvLableInvoiceCode, android.widget.TextView mTvLableInvoiceDate, android.widget.TextView mTvLableInvoiceNumber, android.widget.TextView mTvTaxpayerCode, android.widget.TextView mTvTotalPrice, android.widget.TextView mTvTotalTaxPrice, android.widget.TextView mTvTotalTaxrate, android.view.View mViewDivider1, android.view.View mViewDivider2, android.view.View mViewDivider3, android.widget.TextView tvBankAccount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expandInvoiceParty = expandInvoiceParty;
        this.mBtenExpanBuyerCompany = mBtenExpanBuyerCompany;
        this.mBtenExpanBuyerCompanyEx = mBtenExpanBuyerCompanyEx;
        this.mBtnExpandAmount = mBtnExpandAmount;
        this.mBtnExpandAmountEx = mBtnExpandAmountEx;
        this.mBtnExpandInvoiceParty = mBtnExpandInvoiceParty;
        this.mBtnExpandInvoicePartyEx = mBtnExpandInvoicePartyEx;
        this.mClRoot = mClRoot;
        this.mExpandInvoiceBuyerCompany = mExpandInvoiceBuyerCompany;
        this.mExpandLayoutAmount = mExpandLayoutAmount;
        this.mIvInvoiceState = mIvInvoiceState;
        this.mTvAddressAndTelephone = mTvAddressAndTelephone;
        this.mTvAmount = mTvAmount;
        this.mTvBuyContent = mTvBuyContent;
        this.mTvBuyerCompany = mTvBuyerCompany;
        this.mTvBuyerCompanyAddressAndTelephone = mTvBuyerCompanyAddressAndTelephone;
        this.mTvBuyerCompanyBankAccount = mTvBuyerCompanyBankAccount;
        this.mTvBuyerCompanyTaxpayerCode = mTvBuyerCompanyTaxpayerCode;
        this.mTvInvoiceCheckCode = mTvInvoiceCheckCode;
        this.mTvInvoiceCode = mTvInvoiceCode;
        this.mTvInvoiceCompany = mTvInvoiceCompany;
        this.mTvInvoiceDate = mTvInvoiceDate;
        this.mTvInvoiceNam = mTvInvoiceNam;
        this.mTvInvoiceNumber = mTvInvoiceNumber;
        this.mTvLabelBuyContent = mTvLabelBuyContent;
        this.mTvLabelBuyerCompany = mTvLabelBuyerCompany;
        this.mTvLabelInvoiceCompany = mTvLabelInvoiceCompany;
        this.mTvLableAmount = mTvLableAmount;
        this.mTvLableInvoiceCheckCode = mTvLableInvoiceCheckCode;
        this.mTvLableInvoiceCode = mTvLableInvoiceCode;
        this.mTvLableInvoiceDate = mTvLableInvoiceDate;
        this.mTvLableInvoiceNumber = mTvLableInvoiceNumber;
        this.mTvTaxpayerCode = mTvTaxpayerCode;
        this.mTvTotalPrice = mTvTotalPrice;
        this.mTvTotalTaxPrice = mTvTotalTaxPrice;
        this.mTvTotalTaxrate = mTvTotalTaxrate;
        this.mViewDivider1 = mViewDivider1;
        this.mViewDivider2 = mViewDivider2;
        this.mViewDivider3 = mViewDivider3;
        this.tvBankAccount = tvBankAccount;
    }

    @NonNull
    public static ActivityInvoiceDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityInvoiceDetailTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityInvoiceDetailTopBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_invoice_detail_top, null, false, component);
    }

    @NonNull
    public static ActivityInvoiceDetailTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityInvoiceDetailTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityInvoiceDetailTopBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_invoice_detail_top, root, attachToRoot, component);
    }

    public static ActivityInvoiceDetailTopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityInvoiceDetailTopBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityInvoiceDetailTopBinding)bind(component, view, ltd.deepblue.eip.R.layout.activity_invoice_detail_top);
    }
}
