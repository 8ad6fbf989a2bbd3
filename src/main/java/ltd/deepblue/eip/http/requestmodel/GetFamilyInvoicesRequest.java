/*
 * Extends PageRequest rather than BaseRequest, and adds a family id and a user id string, each
 * null until set.
 */
package ltd.deepblue.eip.http.requestmodel;

public class GetFamilyInvoicesRequest extends PageRequest {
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
