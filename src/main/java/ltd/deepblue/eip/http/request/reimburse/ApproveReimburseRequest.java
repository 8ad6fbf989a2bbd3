/*
 * Records one approval decision on a reimbursement: which reimbursement, which approver, status
 * and type codes, and a free-text remark.
 */
package ltd.deepblue.eip.http.request.reimburse;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class ApproveReimburseRequest extends BaseRequest {
    /**
     * ApprovalStatus and ApprovalType are ints with no range check; left unset, each reads 0
     * rather than being absent, so an unset status cannot be told apart from an explicit 0.
     */
    public int ApprovalStatus;
    public int ApprovalType;
    public String ApproverId;
    public String ReimburseId;
    /**
     * Free text stored as given; null when not set.
     */
    public String Remark;

    public int getApprovalStatus() {
        return this.ApprovalStatus;
    }

    public int getApprovalType() {
        return this.ApprovalType;
    }

    public String getApproverId() {
        return this.ApproverId;
    }

    public String getReimburseId() {
        return this.ReimburseId;
    }

    public String getRemark() {
        return this.Remark;
    }

    /**
     * Accepts any int, including negative values, without checking.
     */
    public void setApprovalStatus(int approvalStatus) {
        this.ApprovalStatus = approvalStatus;
    }

    public void setApprovalType(int approvalType) {
        this.ApprovalType = approvalType;
    }

    public void setApproverId(String approverId) {
        this.ApproverId = approverId;
    }

    public void setReimburseId(String reimburseId) {
        this.ReimburseId = reimburseId;
    }

    public void setRemark(String remark) {
        this.Remark = remark;
    }
}
