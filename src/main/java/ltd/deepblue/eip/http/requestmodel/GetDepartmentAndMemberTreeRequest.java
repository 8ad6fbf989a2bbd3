/*
 * Request carrying an enterprise id and two boolean switches, each exposed as a public field with
 * get/set accessors. The switches default to false and the id to null.
 */
package ltd.deepblue.eip.http.requestmodel;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class GetDepartmentAndMemberTreeRequest extends BaseRequest {
    public String EnterpriseId;
    public boolean IsLoadApplyUser;
    public boolean IsReim;

    public String getEnterpriseId() {
        return EnterpriseId;
    }

    /**
     * The getter keeps the Is prefix, so bean introspection reports properties named
     * isLoadApplyUser and isReim.
     */
    public boolean getIsLoadApplyUser() {
        return IsLoadApplyUser;
    }

    public boolean getIsReim() {
        return IsReim;
    }

    public void setEnterpriseId(String enterpriseId) {
        EnterpriseId = enterpriseId;
    }

    public void setIsLoadApplyUser(boolean isLoadApplyUser) {
        IsLoadApplyUser = isLoadApplyUser;
    }

    public void setIsReim(boolean isReim) {
        IsReim = isReim;
    }
}
