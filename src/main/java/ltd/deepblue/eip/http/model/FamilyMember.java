/*
 * A serializable family member entry naming the inviter, the join status and time, and the
 * member's phone, nickname, picture and user id.
 */
package ltd.deepblue.eip.http.model;

import java.io.Serializable;

public class FamilyMember implements Serializable {
    /**
     * Inviter is held as a plain string, and nothing here resolves it to another member.
     */
    public String Inviter;
    /**
     * JoinStatus is a bare int with no codes defined here, and it reads 0 while unset.
     */
    public int JoinStatus;
    /**
     * JoinTime is a string, so no date parsing or validation happens.
     */
    public String JoinTime;
    public String MobilePhone;
    public String NickName;
    public String PictureIcon;
    public String UserId;

    public String getInviter() {
        return Inviter;
    }

    public int getJoinStatus() {
        return JoinStatus;
    }

    public String getJoinTime() {
        return JoinTime;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public String getNickName() {
        return NickName;
    }

    public String getPictureIcon() {
        return PictureIcon;
    }

    public String getUserId() {
        return UserId;
    }

    public void setInviter(String inviter) {
        Inviter = inviter;
    }

    public void setJoinStatus(int joinStatus) {
        JoinStatus = joinStatus;
    }

    public void setJoinTime(String joinTime) {
        JoinTime = joinTime;
    }

    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public void setPictureIcon(String pictureIcon) {
        PictureIcon = pictureIcon;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
