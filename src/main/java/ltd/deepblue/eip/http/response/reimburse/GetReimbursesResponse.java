/*
 * List response for reimbursements, paging ReimburseListItem rows through PageData in Data, so it
 * carries list items rather than the full ReimburseItem type.
 */
package ltd.deepblue.eip.http.response.reimburse;

import ltd.deepblue.eip.http.model.reimburse.ReimburseListItem;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;
import ltd.deepblue.eip.http.response.base.PageData;

/**
 * Description : 获取报销单列表
 */

public class GetReimbursesResponse extends ApiResponseBase {

    public PageData<ReimburseListItem> Data;

    public PageData<ReimburseListItem> getData() {
        return Data;
    }

    public void setData(PageData<ReimburseListItem> Data) {
        this.Data = Data;
    }
}
