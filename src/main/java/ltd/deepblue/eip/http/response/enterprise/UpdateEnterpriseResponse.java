/*
 * Returns the enterprise as an EnterpriseModel in Data for the enterprise update API, beside the
 * inherited result code and messages.
 */
package ltd.deepblue.eip.http.response.enterprise;

import ltd.deepblue.eip.http.model.enterprise.EnterpriseModel;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

/**
 *  更新企业信息API
 */
public class UpdateEnterpriseResponse extends ApiResponseBase {

    public EnterpriseModel Data;

    public EnterpriseModel getData() {
        return Data;
    }

    public void setData(EnterpriseModel data) {
        Data = data;
    }
}
