/*
 * Holds a user's profile, contact, login and authorization data in public fields, each with a
 * plain getter and setter that stores or returns the value unchanged. It extends SyncBase, so it
 * also carries the increment ids and DeleteType and is Serializable through that base. Nested
 * lists hold UserAuthed entries, VendorUserItem entries and string codes, and no field is derived
 * from another.
 */
package ltd.deepblue.eip.http.model;

import java.util.List;

public class UsersInfo extends SyncBase {
    /**
     * Auths, Roles, UsedAppCodes and Vendors may be null until set, and the getters return the
     * stored list itself, so a caller's changes to it alter this object.
     */
    public List<UserAuthed> Auths;
    /**
     * The five email fields, Email, CustomEmail, InvoiceEmail, ReceiveEmail and SafeEmail, are
     * separate strings; setting one never updates another.
     */
    public String CustomEmail;
    public String Email;
    /**
     * HadSetPassword is a stored flag and is not computed from whether Password is non-null.
     */
    public boolean HadSetPassword;
    public String InvoiceEmail;
    /**
     * LastActivityDate and LastDays are stored separately, and LastDays is not computed from the
     * date here.
     */
    public String LastActivityDate;
    public int LastDays;
    /**
     * VerifiedPhone is a separate flag; changing MobilePhone does not reset it, so code that
     * replaces the number must update the flag itself.
     */
    public String MobilePhone;
    public String NickName;
    /**
     * NoviceBoot is a plain boolean, false until set.
     */
    public boolean NoviceBoot;
    /**
     * OAuthId and OAuthType are set independently, and OAuthType is an unchecked int that defaults
     * to 0.
     */
    public String OAuthId;
    public int OAuthType;
    /**
     * Password, PasswordFormat and PasswordSalt are held exactly as supplied; no hashing, encoding
     * or comparison happens in this class.
     */
    public String Password;
    public int PasswordFormat;
    public String PasswordSalt;
    public String PictureIcon;
    /**
     * Platform and UserPlatform are two distinct int fields, both 0 until set.
     */
    public int Platform;
    public String PromoteSource;
    public String ReceiveEmail;
    public String RecordDate;
    public String RegisterClientAppCode;
    public List<String> Roles;
    /**
     * VerifiedSafeEmail is kept apart from SafeEmail, and setSafeEmail leaves the flag as it was.
     */
    public String SafeEmail;
    public List<String> UsedAppCodes;
    public String UserId;
    public String UserName;
    public int UserPlatform;
    public List<VendorUserItem> Vendors;
    public boolean VerifiedPhone;
    public boolean VerifiedSafeEmail;

    public List<UserAuthed> getAuths() {
        return Auths;
    }

    public String getCustomEmail() {
        return CustomEmail;
    }

    public String getEmail() {
        return Email;
    }

    public boolean getHadSetPassword() {
        return HadSetPassword;
    }

    public String getInvoiceEmail() {
        return InvoiceEmail;
    }

    public String getLastActivityDate() {
        return LastActivityDate;
    }

    public int getLastDays() {
        return LastDays;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public String getNickName() {
        return NickName;
    }

    public boolean getNoviceBoot() {
        return NoviceBoot;
    }

    public String getOAuthId() {
        return OAuthId;
    }

    public int getOAuthType() {
        return OAuthType;
    }

    public String getPassword() {
        return Password;
    }

    public int getPasswordFormat() {
        return PasswordFormat;
    }

    public String getPasswordSalt() {
        return PasswordSalt;
    }

    public String getPictureIcon() {
        return PictureIcon;
    }

    public int getPlatform() {
        return Platform;
    }

    public String getPromoteSource() {
        return PromoteSource;
    }

    public String getReceiveEmail() {
        return ReceiveEmail;
    }

    public String getRecordDate() {
        return RecordDate;
    }

    public String getRegisterClientAppCode() {
        return RegisterClientAppCode;
    }

    public List<String> getRoles() {
        return Roles;
    }

    public String getSafeEmail() {
        return SafeEmail;
    }

    public List<String> getUsedAppCodes() {
        return UsedAppCodes;
    }

    public String getUserId() {
        return UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public int getUserPlatform() {
        return UserPlatform;
    }

    public List<VendorUserItem> getVendors() {
        return Vendors;
    }

    public boolean getVerifiedPhone() {
        return VerifiedPhone;
    }

    public boolean getVerifiedSafeEmail() {
        return VerifiedSafeEmail;
    }

    public void setAuths(List<UserAuthed> auths) {
        Auths = auths;
    }

    public void setCustomEmail(String customEmail) {
        CustomEmail = customEmail;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setHadSetPassword(boolean hadSetPassword) {
        HadSetPassword = hadSetPassword;
    }

    public void setInvoiceEmail(String invoiceEmail) {
        InvoiceEmail = invoiceEmail;
    }

    public void setLastActivityDate(String lastActivityDate) {
        LastActivityDate = lastActivityDate;
    }

    public void setLastDays(int lastDays) {
        LastDays = lastDays;
    }

    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public void setNoviceBoot(boolean noviceBoot) {
        NoviceBoot = noviceBoot;
    }

    /**
     * this. is needed because the parameter shares the field's name; without it the assignment
     * would leave the field unchanged.
     */
    public void setOAuthId(String OAuthId) {
        this.OAuthId = OAuthId;
    }

    /**
     * The same shadowing as in setOAuthId applies here.
     */
    public void setOAuthType(int OAuthType) {
        this.OAuthType = OAuthType;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setPasswordFormat(int passwordFormat) {
        PasswordFormat = passwordFormat;
    }

    public void setPasswordSalt(String passwordSalt) {
        PasswordSalt = passwordSalt;
    }

    public void setPictureIcon(String pictureIcon) {
        PictureIcon = pictureIcon;
    }

    public void setPlatform(int platform) {
        Platform = platform;
    }

    public void setPromoteSource(String promoteSource) {
        PromoteSource = promoteSource;
    }

    public void setReceiveEmail(String receiveEmail) {
        ReceiveEmail = receiveEmail;
    }

    public void setRecordDate(String recordDate) {
        RecordDate = recordDate;
    }

    public void setRegisterClientAppCode(String registerClientAppCode) {
        RegisterClientAppCode = registerClientAppCode;
    }

    public void setRoles(List<String> roles) {
        Roles = roles;
    }

    public void setSafeEmail(String safeEmail) {
        SafeEmail = safeEmail;
    }

    public void setUsedAppCodes(List<String> usedAppCodes) {
        UsedAppCodes = usedAppCodes;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public void setUserPlatform(int userPlatform) {
        UserPlatform = userPlatform;
    }

    /**
     * Stores the caller's list by reference, not a copy.
     */
    public void setVendors(List<VendorUserItem> vendors) {
        Vendors = vendors;
    }

    public void setVerifiedPhone(boolean verifiedPhone) {
        VerifiedPhone = verifiedPhone;
    }

    public void setVerifiedSafeEmail(boolean verifiedSafeEmail) {
        VerifiedSafeEmail = verifiedSafeEmail;
    }
}
