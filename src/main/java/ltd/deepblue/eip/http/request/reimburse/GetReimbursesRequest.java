/*
 * Asks for one page of reimbursements filtered by a ReimburseStatus code.
 */
package ltd.deepblue.eip.http.request.reimburse;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class GetReimbursesRequest extends BaseRequest {
    /**
     * PageIndex, PageSize and ReimburseStatus are unchecked ints that read 0 when never set, so a
     * zero filter is indistinguishable from no filter being set.
     */
    public int PageIndex;
    public int PageSize;
    public int ReimburseStatus;

    public int getPageIndex() {
        return this.PageIndex;
    }

    public int getPageSize() {
        return this.PageSize;
    }

    public int getReimburseStatus() {
        return this.ReimburseStatus;
    }

    public void setPageIndex(int pageIndex) {
        this.PageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.PageSize = pageSize;
    }

    public void setReimburseStatus(int reimburseStatus) {
        this.ReimburseStatus = reimburseStatus;
    }
}
