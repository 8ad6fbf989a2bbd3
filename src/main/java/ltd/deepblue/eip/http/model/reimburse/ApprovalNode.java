/*
 * Holds one approval step as a serializable bean. It carries an id, the approver's id and two int
 * codes for status and type. Callers can read and write these through the public fields or through
 * getters and setters that only copy the value.
 */
package ltd.deepblue.eip.http.model.reimburse;

import java.io.Serializable;

public class ApprovalNode implements Serializable {
    public int ApprovalStatus;

    public int ApprovalType;

    public String ApproverId;

    public String Id;

    public int getApprovalStatus() {
        return ApprovalStatus;
    }

    public int getApprovalType() {
        return ApprovalType;
    }

    public String getApproverId() {
        return ApproverId;
    }

    public String getId() {
        return Id;
    }

    public void setApprovalStatus(int approvalStatus) {
        ApprovalStatus = approvalStatus;
    }

    public void setApprovalType(int approvalType) {
        ApprovalType = approvalType;
    }

    public void setApproverId(String approverId) {
        ApproverId = approverId;
    }

    public void setId(String id) {
        Id = id;
    }
}
