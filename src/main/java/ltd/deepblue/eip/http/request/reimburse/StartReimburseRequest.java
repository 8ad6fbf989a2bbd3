/*
 * Gathers what is needed to start a reimbursement: the invoice ids, purpose, date, type and user,
 * and the approval route through ApprovalType, ApproverId and EnterpriseId.
 * ReStartReimburseRequest extends this class, so a field added here also appears in restart
 * requests. All fields are plain public values with pass-through accessors; the ints default to 0
 * and the rest to null.
 */
package ltd.deepblue.eip.http.request.reimburse;

import java.util.List;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class StartReimburseRequest extends BaseRequest {
    /**
     * Integer code without range check; 0 if never set, the same as ReimburseType.
     */
    public int ApprovalType;
    public String ApproverId;
    public String EnterpriseId;
    /**
     * Starts null, so setInvoiceIds is needed before ids can be added.
     */
    public List<String> InvoiceIds;
    public String Purpose;
    /**
     * Kept as a String, so no date parsing or format check happens here.
     */
    public String ReimburseDate;
    public int ReimburseType;
    public String ReimburseUser;

    public int getApprovalType() {
        return this.ApprovalType;
    }

    public String getApproverId() {
        return this.ApproverId;
    }

    public String getEnterpriseId() {
        return this.EnterpriseId;
    }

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

    public void setApprovalType(int approvalType) {
        this.ApprovalType = approvalType;
    }

    public void setApproverId(String approverId) {
        this.ApproverId = approverId;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.EnterpriseId = enterpriseId;
    }

    /**
     * Stores the given list reference itself; null is accepted and leaves InvoiceIds null.
     */
    public void setInvoiceIds(List<String> list) {
        this.InvoiceIds = list;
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
