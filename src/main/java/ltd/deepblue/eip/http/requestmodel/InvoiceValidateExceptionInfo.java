/*
 * Serializable record of one invoice's date, code, number, check code and price, together with a
 * string ResCode and ResMsg, an int ValidateCode and a few extra values. It only holds values,
 * with plain public fields and accessors. It declares no serialVersionUID, so Java serialization
 * derives one from the class shape, and adding or removing a field changes it.
 */
package ltd.deepblue.eip.http.requestmodel;

import java.io.Serializable;
import java.math.BigDecimal;

public class InvoiceValidateExceptionInfo implements Serializable {

    /**
     * Dates and times here are strings; nothing parses them, so their format is whatever the
     * setter receives.
     */
    public String InvoiceDate;
    public String InvoiceCode;
    public String InvoiceNumber;
    public String InvoiceCheckCode;
    /**
     * BigDecimal keeps the exact decimal, so 12.30 and 12.3 differ in scale and are unequal under
     * equals, while compareTo returns 0 for them.
     */
    public BigDecimal InvoicePrice;
    public String ResCode;
    public String ResMsg;
    /**
     * ValidateCode and Details are ints and read as 0 when unset, unlike the string ResCode, which
     * is null when unset.
     */
    public int ValidateCode;

    public String LastUpdatedDate;
    public int Details;
    public String QueryStartTime;
    public String InvoiceQueryName;

    public int getDetails() {
        return Details;
    }

    public String getInvoiceCheckCode() {
        return InvoiceCheckCode;
    }

    public String getInvoiceCode() {
        return InvoiceCode;
    }

    public String getInvoiceDate() {
        return InvoiceDate;
    }

    public String getInvoiceNumber() {
        return InvoiceNumber;
    }

    public BigDecimal getInvoicePrice() {
        return InvoicePrice;
    }

    public String getInvoiceQueryName() {
        return InvoiceQueryName;
    }

    public String getLastUpdatedDate() {
        return LastUpdatedDate;
    }

    public String getQueryStartTime() {
        return QueryStartTime;
    }

    public String getResCode() {
        return ResCode;
    }

    public String getResMsg() {
        return ResMsg;
    }

    public int getValidateCode() {
        return ValidateCode;
    }

    public void setDetails(int details) {
        Details = details;
    }

    public void setInvoiceCheckCode(String invoiceCheckCode) {
        InvoiceCheckCode = invoiceCheckCode;
    }

    public void setInvoiceCode(String invoiceCode) {
        InvoiceCode = invoiceCode;
    }

    public void setInvoiceDate(String invoiceDate) {
        InvoiceDate = invoiceDate;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        InvoiceNumber = invoiceNumber;
    }

    public void setInvoicePrice(BigDecimal invoicePrice) {
        InvoicePrice = invoicePrice;
    }

    public void setInvoiceQueryName(String invoiceQueryName) {
        InvoiceQueryName = invoiceQueryName;
    }

    public void setLastUpdatedDate(String lastUpdatedDate) {
        LastUpdatedDate = lastUpdatedDate;
    }

    public void setQueryStartTime(String queryStartTime) {
        QueryStartTime = queryStartTime;
    }

    public void setResCode(String resCode) {
        ResCode = resCode;
    }

    public void setResMsg(String resMsg) {
        ResMsg = resMsg;
    }

    public void setValidateCode(int validateCode) {
        ValidateCode = validateCode;
    }
}
