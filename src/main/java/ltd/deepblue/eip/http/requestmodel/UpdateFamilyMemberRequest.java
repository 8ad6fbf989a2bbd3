/*
 * Request body naming a FamilyId and UserId with a NickName and an int JoinStatus, all public with
 * plain accessors.
 */
package ltd.deepblue.eip.http.requestmodel;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class UpdateFamilyMemberRequest extends BaseRequest {

    public String FamilyId;
    /**
     * JoinStatus reads as 0 when never set, so a request built without setJoinStatus carries 0
     * rather than no value.
     */
    public int JoinStatus;
    public String NickName;
    public String UserId;

    public String getFamilyId() {
        return FamilyId;
    }

    public int getJoinStatus() {
        return JoinStatus;
    }

    public String getNickName() {
        return NickName;
    }

    public String getUserId() {
        return UserId;
    }

    public void setFamilyId(String familyId) {
        FamilyId = familyId;
    }

    public void setJoinStatus(int joinStatus) {
        JoinStatus = joinStatus;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

}
