/*
 * Holds one user's account profile as a serializable data object: login names, contact and invoice
 * addresses, verification and password flags, platform codes, linked authorisations and member
 * points. Every field is public and also has a plain getter and setter that read or write it
 * directly. Callers may use either route. Neither route validates values or copies the lists it
 * hands over.
 */
package ltd.deepblue.eip.http.response;

import app.entity.CrawlDate;

import java.io.Serializable;
import java.util.List;

import ltd.deepblue.eip.http.model.UserAuthed;
import ltd.deepblue.eip.http.model.tasks.MemberPoint;

/**
 * Under Java serialization, each non-null field value must itself be serializable, including every
 * UserAuthed element and the MemberPoint object, or writing fails with NotSerializableException.
 */
public class UserItem implements Serializable {

    /**
     * Null until set. getAuths returns this same list instance, so changes made through it show up
     * in this object.
     */
    public List<UserAuthed> Auths;

    /**
     * 用户自定义邮箱地址
     */
    public String CustomEmail;

    public String Email;

    /**
     * 是否设置登录密码
     */
    public boolean HadSetPassword;
    /**
     * 发票邮箱
     */
    public String InvoiceEmail;

    public String LastActivityDate;
    /**
     * 最近天数
     */
    public String LastDays = CrawlDate.INSTANCE.getDay90();
    /**
     * The field and its type share the name MemberPoint. The accessors below spell out the
     * package-qualified type, which is the same imported class.
     */
    public MemberPoint MemberPoint;
    public String MobilePhone;
    public String NickName;
    /**
     * 是否新手用户
     */
    public boolean NoviceBoot;
    public String PictureIcon;


    /**
     * 平台
     */
    public int Platform;

    /**
     * 记录日期
     */
    public String RecordDate;

    /**
     * 安全邮箱地址
     */
    public String SafeEmail;
    public String UserId;
    public String UserName;

    /**
     * 用户平台
     */
    public int UserPlatform;
    /**
     * Like HadSetPassword and NoviceBoot, these primitive flags are false when never set, and the
     * int platform codes are 0. None of them can be null.
     */
    public boolean VerifiedPhone;
    public boolean VerifiedSafeEmail;

    public List<UserAuthed> getAuths() {
        return Auths;
    }

    public void setAuths(List<UserAuthed> auths) {
        Auths = auths;
    }

    public String getCustomEmail() {
        return CustomEmail;
    }

    public void setCustomEmail(String customEmail) {
        CustomEmail = customEmail;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public boolean getHadSetPassword() {
        return HadSetPassword;
    }

    public void setHadSetPassword(boolean hadSetPassword) {
        HadSetPassword = hadSetPassword;
    }

    public String getInvoiceEmail() {
        return InvoiceEmail;
    }

    public void setInvoiceEmail(String invoiceEmail) {
        InvoiceEmail = invoiceEmail;
    }

    public String getLastActivityDate() {
        return LastActivityDate;
    }

    public void setLastActivityDate(String lastActivityDate) {
        LastActivityDate = lastActivityDate;
    }

    /**
     * Unless setLastDays or a deserializer writes it, this returns what
     * CrawlDate.INSTANCE.getDay90() gave when this object was constructed. The field initializer
     * runs on each construction, so every new UserItem reads that value again.
     */
    public String getLastDays() {
        return LastDays;
    }

    public void setLastDays(String lastDays) {
        LastDays = lastDays;
    }

    public ltd.deepblue.eip.http.model.tasks.MemberPoint getMemberPoint() {
        return MemberPoint;
    }

    public void setMemberPoint(ltd.deepblue.eip.http.model.tasks.MemberPoint memberPoint) {
        MemberPoint = memberPoint;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public boolean getNoviceBoot() {
        return NoviceBoot;
    }

    public void setNoviceBoot(boolean noviceBoot) {
        NoviceBoot = noviceBoot;
    }

    public String getPictureIcon() {
        return PictureIcon;
    }

    public void setPictureIcon(String pictureIcon) {
        PictureIcon = pictureIcon;
    }

    public int getPlatform() {
        return Platform;
    }

    public void setPlatform(int platform) {
        Platform = platform;
    }

    public String getRecordDate() {
        return RecordDate;
    }

    public void setRecordDate(String recordDate) {
        RecordDate = recordDate;
    }

    public String getSafeEmail() {
        return SafeEmail;
    }

    public void setSafeEmail(String safeEmail) {
        SafeEmail = safeEmail;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public int getUserPlatform() {
        return UserPlatform;
    }

    public void setUserPlatform(int userPlatform) {
        UserPlatform = userPlatform;
    }

    public boolean getVerifiedPhone() {
        return VerifiedPhone;
    }

    public void setVerifiedPhone(boolean verifiedPhone) {
        VerifiedPhone = verifiedPhone;
    }

    public boolean getVerifiedSafeEmail() {
        return VerifiedSafeEmail;
    }

    public void setVerifiedSafeEmail(boolean verifiedSafeEmail) {
        VerifiedSafeEmail = verifiedSafeEmail;
    }
}
