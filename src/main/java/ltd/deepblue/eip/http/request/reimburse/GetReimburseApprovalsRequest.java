/*
 * Asks for one page of reimbursement approvals filtered by an ApprovalType code.
 */
package ltd.deepblue.eip.http.request.reimburse;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class GetReimburseApprovalsRequest extends BaseRequest {
    public int ApprovalType;
    /**
     * PageIndex and PageSize are plain ints with no bounds check; left unset both read 0, so
     * callers set them explicitly for any other page or size.
     */
    public int PageIndex;
    public int PageSize;

    public int getApprovalType() {
        return this.ApprovalType;
    }

    public int getPageIndex() {
        return this.PageIndex;
    }

    public int getPageSize() {
        return this.PageSize;
    }

    public void setApprovalType(int approvalType) {
        this.ApprovalType = approvalType;
    }

    public void setPageIndex(int pageIndex) {
        this.PageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.PageSize = pageSize;
    }
}
