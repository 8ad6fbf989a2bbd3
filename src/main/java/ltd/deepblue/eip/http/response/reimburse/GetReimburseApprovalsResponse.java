/*
 * Paged list of reimbursement approvals: Data wraps ReimburseApprovalItem entries in a PageData,
 * and setData stores the given reference as is, without copying.
 */
package ltd.deepblue.eip.http.response.reimburse;

import ltd.deepblue.eip.http.model.reimburse.ReimburseApprovalItem;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;
import ltd.deepblue.eip.http.response.base.PageData;

public class GetReimburseApprovalsResponse extends ApiResponseBase {

    public PageData<ReimburseApprovalItem> Data;


    public PageData<ReimburseApprovalItem> getData() {
        return Data;
    }

    public void setData(PageData<ReimburseApprovalItem> data) {
        this.Data = data;
    }
}
