/*
 * Holds the invoice list, purpose, date, type and user fields also found in StartReimburseRequest,
 * without the approver or enterprise fields, to build a preview image of a reimbursement.
 */
package ltd.deepblue.eip.http.request.reimburse;

import java.util.List;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class PreviewReimburseImageRequest extends BaseRequest {
    /**
     * Starts null, so setInvoiceIds must be called before ids are added.
     */
    public List<String> InvoiceIds;
    public String Purpose;
    /**
     * Kept as a String, so its format is whatever the caller supplies.
     */
    public String ReimburseDate;
    /**
     * Integer code with no range check; 0 when never set.
     */
    public int ReimburseType;
    public String ReimburseUser;

    public List<String> getInvoiceIds() {
        return this.InvoiceIds;
    }

    public String getPurpose() {
        return this.Purpose;
    }

    public String getReimburseDate() {
        return this.ReimburseDate;
    }

    public int getReimburseType() {
        return this.ReimburseType;
    }

    public String getReimburseUser() {
        return this.ReimburseUser;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show through this request.
     */
    public void setInvoiceIds(List<String> invoiceIds) {
        this.InvoiceIds = invoiceIds;
    }

    public void setPurpose(String purpose) {
        this.Purpose = purpose;
    }

    public void setReimburseDate(String reimburseDate) {
        this.ReimburseDate = reimburseDate;
    }

    public void setReimburseType(int reimburseType) {
        this.ReimburseType = reimburseType;
    }

    public void setReimburseUser(String reimburseUser) {
        this.ReimburseUser = reimburseUser;
    }
}
