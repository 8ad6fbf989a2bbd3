/*
 * Holds one enterprise user's ids, contact details, roles, flags and dates, extending SyncBase.
 * Every field is public, and every accessor reads or writes it directly with no checks, so null or
 * empty values pass through unchanged.
 */
package ltd.deepblue.eip.http.model;

import java.util.List;

public class EnterpriseApplyUser extends SyncBase {
    public String Email;
    public String EipUserId;
    public String EnterpriseId;
    /**
     * Gender and Status are bare ints with no codes defined here, and each reads 0 while unset.
     */
    public int Gender;
    /**
     * Four id strings sit side by side: Id, UserId, EipUserId and EnterpriseId. Nothing here links
     * them or checks them against each other.
     */
    public String Id;
    /**
     * IsTop defaults to false, and its getter is named getIsTop rather than isTop.
     */
    public boolean IsTop;
    /**
     * All dates here are strings, so ordering or comparing them depends on their text format.
     */
    public String JoinDate;
    public String LastUpdatedDate;
    public String MobilePhone;
    public String PictureIcon;
    public String RecordDate;
    public List<String> Roles;
    public int Status;
    public String Telephone;
    public String UserId;
    public String UserName;

    public String getEipUserId() {
        return EipUserId;
    }

    public String getEmail() {
        return Email;
    }

    public String getEnterpriseId() {
        return EnterpriseId;
    }

    public int getGender() {
        return Gender;
    }

    public String getId() {
        return Id;
    }

    public boolean getIsTop() {
        return IsTop;
    }

    public String getJoinDate() {
        return JoinDate;
    }

    public String getLastUpdatedDate() {
        return LastUpdatedDate;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public String getPictureIcon() {
        return PictureIcon;
    }

    public String getRecordDate() {
        return RecordDate;
    }

    public List<String> getRoles() {
        return Roles;
    }

    public int getStatus() {
        return Status;
    }

    public String getTelephone() {
        return Telephone;
    }

    public String getUserId() {
        return UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setEipUserId(String eipUserId) {
        EipUserId = eipUserId;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setEnterpriseId(String enterpriseId) {
        EnterpriseId = enterpriseId;
    }

    public void setGender(int gender) {
        Gender = gender;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setIsTop(boolean top) {
        IsTop = top;
    }

    public void setJoinDate(String joinDate) {
        JoinDate = joinDate;
    }

    public void setLastUpdatedDate(String lastUpdatedDate) {
        LastUpdatedDate = lastUpdatedDate;
    }

    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }

    public void setPictureIcon(String pictureIcon) {
        PictureIcon = pictureIcon;
    }

    public void setRecordDate(String recordDate) {
        RecordDate = recordDate;
    }

    /**
     * Roles starts null, and this setter stores the caller's list itself, so later changes to that
     * list show through here.
     */
    public void setRoles(List<String> roles) {
        Roles = roles;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public void setTelephone(String telephone) {
        Telephone = telephone;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }
}
