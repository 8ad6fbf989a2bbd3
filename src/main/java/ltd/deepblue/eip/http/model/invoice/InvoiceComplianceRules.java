/*
 * Serializable set of flags telling which invoice fields must be present and whether the invoice
 * kind is checked. Each flag has a public field and a `getIs`/`setIs` accessor pair.
 */
package ltd.deepblue.eip.http.model.invoice;

import java.io.Serializable;

public class InvoiceComplianceRules implements Serializable {
    //    验证发票种类
    public boolean IsInvoiceKindValidated;

    //    发票消费类型
    public boolean IsChargeTypeRequired;

    //    发票号码
    public boolean IsInvoiceNumberRequired;

    //    发票代码
    public boolean IsInvoiceCodeRequired;

    //    金额
    public boolean IsAmountRequired;

    //    发票日期
    public boolean IsInvoiceDateRequired;

    /**
     * Getters use a `getIs` prefix rather than `is`. Every flag is a primitive boolean defaulting
     * to false, so a new or partly filled instance requires nothing it was not told to require.
     */
    public boolean getIsAmountRequired() {
        return IsAmountRequired;
    }

    public boolean getIsChargeTypeRequired() {
        return IsChargeTypeRequired;
    }

    public boolean getIsInvoiceCodeRequired() {
        return IsInvoiceCodeRequired;
    }

    public boolean getIsInvoiceDateRequired() {
        return IsInvoiceDateRequired;
    }

    public boolean getIsInvoiceKindValidated() {
        return IsInvoiceKindValidated;
    }

    public boolean getIsInvoiceNumberRequired() {
        return IsInvoiceNumberRequired;
    }

    /**
     * Setters write straight to the fields with no checks or links between flags, so each rule is
     * turned on or off on its own.
     */
    public void setIsAmountRequired(boolean isAmountRequired) {
        IsAmountRequired = isAmountRequired;
    }

    public void setIsChargeTypeRequired(boolean isChargeTypeRequired) {
        IsChargeTypeRequired = isChargeTypeRequired;
    }

    public void setIsInvoiceCodeRequired(boolean isInvoiceCodeRequired) {
        IsInvoiceCodeRequired = isInvoiceCodeRequired;
    }

    public void setIsInvoiceDateRequired(boolean isInvoiceDateRequired) {
        IsInvoiceDateRequired = isInvoiceDateRequired;
    }

    public void setIsInvoiceKindValidated(boolean isInvoiceKindValidated) {
        IsInvoiceKindValidated = isInvoiceKindValidated;
    }

    public void setIsInvoiceNumberRequired(boolean isInvoiceNumberRequired) {
        IsInvoiceNumberRequired = isInvoiceNumberRequired;
    }
}
