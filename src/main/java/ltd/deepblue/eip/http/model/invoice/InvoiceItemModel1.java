/*
 * Self-contained serializable invoice record that stores its type as an int and its amounts as
 * strings. It has getters and setters over private fields, plus several public display fields. The
 * amount accessors normalise the text: both setters replace empty input with "0", and getAmount
 * also strips a trailing ".0" or ".00" and writes the result back into the field. equals treats
 * two records as the same invoice when their Id strings match.
 */
package ltd.deepblue.eip.http.model.invoice;

import android.text.TextUtils;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 *
 * 发票Model
 */
public class InvoiceItemModel1 implements Serializable {

    public static final int EMPTY_TYPE = 254;
    public static final String PAPER_TYPE_INVOICE_CATEGORY = "111";
    private String Id;
    private String Name;
    private int InvoiceType;//发票类型
    private String InvoiceTypeName;//发票类型名称
    /**
     * Defaults to "0" so getAmount has a value before any setter runs; getAmount still guards
     * against a later null or empty value.
     */
    private String Amount = "0";
    private String FAmount = "0";
    private String InvoiceDate;
    private String InvoiceNumber;
    private String InvoiceCheckCode;//发票校验码
    private String InvoiceCode;//发票代码
    private String InvoiceCategory;//发票代码类别
    private String InvoiceCompany;//开票单位
    private String ThirdPartyName;//第三方名称
    private String TaxpayerCode;//纳税户号
    private String InvoicePurpose;//发票用途
    private int InvoiceSource;//发票来源
    private int InvoiceCheckType;//发票校验类型
    private int InvoiceProperty;//发票属性
    private String InvoicePropertyName;//发票属性名称
    private String InvoiceValidateName;//发票验真状态备注
    private int InvoiceValidate;//验真标识
    public String BuyContent;//发票的货物列表
    public String BankAccount;//发票的银行账户
    public String ChangeDate;
    private boolean IsDelete;
    private boolean IsNew;
    private String UserId;
    private String RecordDate;
    private int Status;
    private String StatusName;
    private String LastUpdatedDate;
    private String FileUrl;
    private String Picture;

    public String BuyerCompany;
    public String BuyerTaxCode;
    public String BuyerBankAccount;
    public String BuyerContact;
    public String itemTitle = "";
    public int groupCount = 0;
    /**
     * Boxed Boolean starting at false, so it stays non-null until something assigns null.
     */
    public Boolean isSelected = false;

    public String DisplayColor;
    public String DisplayShortName;

    public String InvoiceTypeParentId;

    public String TotalTaxrate;//税率
    public String Contact;
    public String InvoiceCount;
    public int LatestMode;
    public int LatestModeCount;
    /**
     * Exact decimal totals held alongside the string amount fields; nothing here keeps them
     * consistent with Amount or FAmount.
     */
    public BigDecimal TotalPrice;
    public BigDecimal TotalTaxPrice;

    public String getLastUpdatedDate() {
        return LastUpdatedDate;
    }

    public void setLastUpdatedDate(String lastUpdatedDate) {
        LastUpdatedDate = lastUpdatedDate;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getInvoiceType() {
        return InvoiceType;
    }

    public void setInvoiceType(int invoiceType) {
        InvoiceType = invoiceType;
    }

    public String getInvoiceTypeName() {
        return InvoiceTypeName;
    }

    public void setInvoiceTypeName(String invoiceTypeName) {
        InvoiceTypeName = invoiceTypeName;
    }

    public String getInvoiceDate() {
        return InvoiceDate;
    }

    public void setInvoiceDate(String invoiceDate) {
        InvoiceDate = invoiceDate;
    }

    public String getInvoiceNumber() {
        return InvoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        InvoiceNumber = invoiceNumber;
    }

    public String getInvoiceCheckCode() {
        return InvoiceCheckCode;
    }

    public void setInvoiceCheckCode(String invoiceCheckCode) {
        InvoiceCheckCode = invoiceCheckCode;
    }

    public String getInvoiceCode() {
        return InvoiceCode;
    }

    public void setInvoiceCode(String invoiceCode) {
        InvoiceCode = invoiceCode;
    }

    public String getInvoiceCategory() {
        return InvoiceCategory;
    }

    public void setInvoiceCategory(String invoiceCategory) {
        InvoiceCategory = invoiceCategory;
    }

    public String getInvoiceCompany() {
        return InvoiceCompany;
    }

    public void setInvoiceCompany(String invoiceCompany) {
        InvoiceCompany = invoiceCompany;
    }

    public String getThirdPartyName() {
        return ThirdPartyName;
    }

    public void setThirdPartyName(String thirdPartyName) {
        ThirdPartyName = thirdPartyName;
    }

    public String getTaxpayerCode() {
        return TaxpayerCode;
    }

    public void setTaxpayerCode(String taxpayerCode) {
        TaxpayerCode = taxpayerCode;
    }

    public String getInvoicePurpose() {
        return InvoicePurpose;
    }

    public void setInvoicePurpose(String invoicePurpose) {
        InvoicePurpose = invoicePurpose;
    }

    public int getInvoiceSource() {
        return InvoiceSource;
    }

    public void setInvoiceSource(int invoiceSource) {
        InvoiceSource = invoiceSource;
    }

    public int getInvoiceCheckType() {
        return InvoiceCheckType;
    }

    public void setInvoiceCheckType(int invoiceCheckType) {
        InvoiceCheckType = invoiceCheckType;
    }

    public int getInvoiceProperty() {
        return InvoiceProperty;
    }

    public void setInvoiceProperty(int invoiceProperty) {
        InvoiceProperty = invoiceProperty;
    }

    public String getInvoicePropertyName() {
        return InvoicePropertyName;
    }

    public void setInvoicePropertyName(String invoicePropertyName) {
        InvoicePropertyName = invoicePropertyName;
    }

    public String getInvoiceValidateName() {
        return InvoiceValidateName;
    }

    public void setInvoiceValidateName(String invoiceValidateName) {
        InvoiceValidateName = invoiceValidateName;
    }

    public int getInvoiceValidate() {
        return InvoiceValidate;
    }

    public void setInvoiceValidate(int invoiceValidate) {
        InvoiceValidate = invoiceValidate;
    }

    public boolean isDelete() {
        return IsDelete;
    }

    public void setDelete(boolean delete) {
        IsDelete = delete;
    }

    public boolean isNew() {
        return IsNew;
    }

    public void setNew(boolean aNew) {
        IsNew = aNew;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getRecordDate() {
        return RecordDate;
    }

    public void setRecordDate(String recordDate) {
        RecordDate = recordDate;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    public String getFileUrl() {
        return FileUrl;
    }

    public void setFileUrl(String fileUrl) {
        FileUrl = fileUrl;
    }

    public String getPicture() {
        return Picture;
    }

    public void setPicture(String picture) {
        Picture = picture;
    }

    public String getAmount() {
        // TextUtils.isEmpty is true for both null and "", so either case is replaced by "0" and
        // stored back in the field.
        if (TextUtils.isEmpty(Amount)) {
            Amount = "0";
        } else {
            // Example: "12.0" becomes "12" here, while "12.50" and "12.05" match neither suffix
            // and stay unchanged; String.replace removes every occurrence of the pattern, not just
            // the suffix.
            if (Amount.endsWith(".0")) {
                Amount = Amount.replace(".0", "");
            }
            // This is a separate check because "12.00" ends in "00", not ".0", so it skips the
            // branch above and is reduced to "12" here.
            if (Amount.endsWith(".00")) {
                Amount = Amount.replace(".00", "");
            }
        }

        // The getter rewrites Amount on each call, so after the first read the stored value is
        // itself the trimmed form.
        return Amount;
    }

    public void setAmount(String amount) {
        // Null or empty input stores "0", so Amount is non-empty after any setter call.
        if (!TextUtils.isEmpty(amount)) {
            Amount = amount;
        } else {
            Amount = "0";
        }
    }

    public String getFAmount() {
        // An empty or null value falls back to "￥0", which is written into the field so later
        // reads return the same text.
        if (TextUtils.isEmpty(FAmount)) {
            FAmount = "￥0";
        }
        return FAmount;
    }

    public void setFAmount(String FAmount) {
        // Empty input stores a plain "0" without the currency sign, so a later getFAmount returns
        // "0" rather than "￥0" because the value is no longer empty.
        if (!TextUtils.isEmpty(FAmount)) {
            this.FAmount = FAmount;
        } else {
            this.FAmount = "0";
        }
    }

    @Override
    public boolean equals(Object o) {
        // The same reference is always equal; otherwise only the Id is compared, and every other
        // field is ignored.
        if (this == o) return true;
        // instanceof also accepts subclasses and is false for null, so a null argument reaches the
        // else branch.
        if (o instanceof InvoiceItemModel1) {

            // Calls equals on this record's Id, so this instance must have a non-null Id before it
            // is compared.
            return this.Id.equals(((InvoiceItemModel1) o).getId());

        } else {
            return false;
        }
    }
}
