/*
 * Request naming one family id and one user id, both strings that stay null until set through the
 * public fields or their setters.
 */
package ltd.deepblue.eip.http.requestmodel;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class DeleteFamilyMemberRequest extends BaseRequest {
    public String FamilyId;
    public String UserId;

    public String getFamilyId() {
        return FamilyId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setFamilyId(String familyId) {
        FamilyId = familyId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
