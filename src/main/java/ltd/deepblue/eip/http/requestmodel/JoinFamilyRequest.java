/*
 * Request body adding only a FamilyId string to BaseRequest, null until set.
 */
package ltd.deepblue.eip.http.requestmodel;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class JoinFamilyRequest extends BaseRequest {

    public String FamilyId;

    public String getFamilyId() {
        return FamilyId;
    }

    public void setFamilyId(String familyId) {
        FamilyId = familyId;
    }

}
