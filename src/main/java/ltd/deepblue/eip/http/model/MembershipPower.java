/*
 * Records one benefit granted to a user, with fields for the benefit type, months granted,
 * creation and expiry times, an invalid flag, and an invitee's id, phone, nickname and picture.
 * Each accessor reads or writes one public field with no checks. Being Serializable, an instance
 * can be written whole, since every field is a String, an int or a boolean.
 */
package ltd.deepblue.eip.http.model;

import java.io.Serializable;

public class MembershipPower implements Serializable {

    /**
     * 用户权益ID
     */
    public String Id;

    /**
     * 用户id
     */
    public String UserId;

    /**
     * 权益类型
     */
    public int Type;

    /**
     * 权益月份数量
     */
    public int PowerMonth;

    /**
     * Stored as text apart from PowerMonth. No end date is derived from the month count here, and
     * the two are never checked against each other.
     */
    public String ExpireTime;

    public String CreateTime;

    /**
     * 被邀请人的会员ID
     */
    public String InviteeUserId;

    /**
     * 被邀请人的手机号
     */
    public String InviteeMobilePhone;

    /**
     * 被邀请人的会员昵称
     */
    public String InviteeNickName;

    /**
     * 被邀请人的会员头像
     */
    public String InviteePictureIcon;

    /**
     * 是否失效
     */
    public boolean IsInvalid;

    public String getCreateTime() {
        return CreateTime;
    }

    public String getExpireTime() {
        return ExpireTime;
    }

    public String getId() {
        return Id;
    }

    public String getInviteeMobilePhone() {
        return InviteeMobilePhone;
    }

    public String getInviteeNickName() {
        return InviteeNickName;
    }

    /**
     * A plain string that is not loaded or validated here; null when absent.
     */
    public String getInviteePictureIcon() {
        return InviteePictureIcon;
    }

    public String getInviteeUserId() {
        return InviteeUserId;
    }

    /**
     * False unless set, so a record without the flag reads as still valid.
     */
    public boolean getIsInvalid() {
        return IsInvalid;
    }

    /**
     * Whole months as an int, 0 when unset.
     */
    public int getPowerMonth() {
        return PowerMonth;
    }

    public int getType() {
        return Type;
    }

    public String getUserId() {
        return UserId;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setExpireTime(String expireTime) {
        ExpireTime = expireTime;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setInviteeMobilePhone(String inviteeMobilePhone) {
        InviteeMobilePhone = inviteeMobilePhone;
    }

    public void setInviteeNickName(String inviteeNickName) {
        InviteeNickName = inviteeNickName;
    }

    public void setInviteePictureIcon(String inviteePictureIcon) {
        InviteePictureIcon = inviteePictureIcon;
    }

    public void setInviteeUserId(String inviteeUserId) {
        InviteeUserId = inviteeUserId;
    }

    public void setIsInvalid(boolean isInvalid) {
        IsInvalid = isInvalid;
    }

    public void setPowerMonth(int powerMonth) {
        PowerMonth = powerMonth;
    }

    public void setType(int type) {
        Type = type;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
