/*
 * Approval response holding the resulting ReimburseApprovalItem in Data; the getter and setter
 * read and write that same public field.
 */
package ltd.deepblue.eip.http.response.reimburse;

import ltd.deepblue.eip.http.model.reimburse.ReimburseApprovalItem;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

/**
 * Description :审批
 */

public class ApproveReimburseResponse extends ApiResponseBase {

    public ReimburseApprovalItem Data;

    public ReimburseApprovalItem getData() {
        return Data;
    }

    public void setData(ReimburseApprovalItem Data) {
        this.Data = Data;
    }
}
