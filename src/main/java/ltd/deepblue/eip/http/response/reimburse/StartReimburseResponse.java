/*
 * Response to starting a reimbursement, returning a ReimburseItem in Data, the same type the
 * detail response carries.
 */
package ltd.deepblue.eip.http.response.reimburse;

import ltd.deepblue.eip.http.model.reimburse.ReimburseItem;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

/**
 * Description :发起报销单
 */

public class StartReimburseResponse extends ApiResponseBase {

    public ReimburseItem Data;

    public ReimburseItem getData() {
        return Data;
    }

    public void setData(ReimburseItem Data) {
        this.Data = Data;
    }
}
