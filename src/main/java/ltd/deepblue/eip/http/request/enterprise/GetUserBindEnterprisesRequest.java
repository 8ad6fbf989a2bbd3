/*
 * Request with a single CheckEnterpriseExist flag on top of BaseRequest. The flag reads false
 * until setCheckEnterpriseExist is called.
 */
package ltd.deepblue.eip.http.request.enterprise;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class GetUserBindEnterprisesRequest extends BaseRequest {

    /**
     * 判断企业是否存在
     */
    public boolean CheckEnterpriseExist;

    public boolean getCheckEnterpriseExist() {
        return CheckEnterpriseExist;
    }

    public void setCheckEnterpriseExist(boolean checkEnterpriseExist) {
        CheckEnterpriseExist = checkEnterpriseExist;
    }
}
