/*
 * Request naming one family id string, null until set, via the public field or its accessors.
 */
package ltd.deepblue.eip.http.requestmodel;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class GetInviteFamilyInfoRequest extends BaseRequest {

    public String FamilyId;

    public String getFamilyId() {
        return FamilyId;
    }

    public void setFamilyId(String familyId) {
        FamilyId = familyId;
    }
}
