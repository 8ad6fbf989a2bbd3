/*
 * Detail response for one reimbursement: Data holds the ReimburseItem and stays null until setData
 * or direct assignment fills it.
 */
package ltd.deepblue.eip.http.response.reimburse;

import ltd.deepblue.eip.http.model.reimburse.ReimburseItem;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

/**
 * Description :获取报销单详情
 */

public class GetReimburseDetailResponse extends ApiResponseBase {

    public ReimburseItem Data;

    public ReimburseItem getData() {
        return Data;
    }

    public void setData(ReimburseItem Data) {
        this.Data = Data;
    }
}
