/*
 * Carries one entry of an approval history as a serializable bean. Each getter returns its public
 * field and each setter overwrites it with no checks, so callers may also use the fields directly.
 */
package ltd.deepblue.eip.http.model.reimburse;

import java.io.Serializable;

public class ApprovalRecord implements Serializable {
    public int ApprovalStatus;

    /**
     * Nothing keeps this text in step with the ApprovalStatus code; setting one leaves the other
     * as it was.
     */
    public String ApprovalStatusDescription;

    /**
     * The date is kept as plain text and never parsed, so any format a caller sets is stored
     * unchanged.
     */
    public String ApproveDate;

    public String Approver;

    public String ApproverId;

    public String Id;

    public String Remark;

    public int getApprovalStatus() {
        return ApprovalStatus;
    }

    public String getApprovalStatusDescription() {
        return ApprovalStatusDescription;
    }

    public String getApproveDate() {
        return ApproveDate;
    }

    public String getApprover() {
        return Approver;
    }

    public String getApproverId() {
        return ApproverId;
    }

    public String getId() {
        return Id;
    }

    public String getRemark() {
        return Remark;
    }

    public void setApprovalStatus(int approvalStatus) {
        ApprovalStatus = approvalStatus;
    }

    public void setApprovalStatusDescription(String approvalStatusDescription) {
        ApprovalStatusDescription = approvalStatusDescription;
    }

    public void setApproveDate(String approveDate) {
        ApproveDate = approveDate;
    }

    public void setApprover(String approver) {
        Approver = approver;
    }

    public void setApproverId(String approverId) {
        ApproverId = approverId;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }
}
