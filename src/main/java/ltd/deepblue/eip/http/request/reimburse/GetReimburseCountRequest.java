/*
 * Request body carrying a single enterprise identifier, on top of whatever common request fields
 * BaseRequest defines.
 */
package ltd.deepblue.eip.http.request.reimburse;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class GetReimburseCountRequest extends BaseRequest{
    public String EnterpriseId;

    public String getEnterpriseId() {
        return EnterpriseId;
    }

    public void setEnterpriseId(String enterpriseId) {
        EnterpriseId = enterpriseId;
    }
}
