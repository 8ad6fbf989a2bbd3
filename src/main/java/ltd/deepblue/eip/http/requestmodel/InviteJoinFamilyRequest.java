/*
 * Request body adding three strings to BaseRequest: FamilyId, MobilePhone and NickName.
 */
package ltd.deepblue.eip.http.requestmodel;

import ltd.deepblue.eip.http.request.base.BaseRequest;

/**
 * 邀请用户加入家庭
 */
public class InviteJoinFamilyRequest extends BaseRequest {

    public String FamilyId;
    /**
     * Stored exactly as given; no format or length check happens here, so any text, empty or null,
     * passes through.
     */
    public String MobilePhone;
    public String NickName;


    public String getFamilyId() {
        return FamilyId;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public String getNickName() {
        return NickName;
    }

    public void setFamilyId(String familyId) {
        FamilyId = familyId;
    }

    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

}
