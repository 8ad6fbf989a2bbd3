/*
 * Mutable request for signing in with a third-party account; unlike the binding requests, it does
 * not extend BaseRequest. It carries the provider type, app id, provider user id, code, access
 * token, name, avatar and a related id. All of these are public fields with matching getters and
 * setters.
 */
package ltd.deepblue.eip.http.request.account;

public class OAuthLoginRequest {
    /**
     * Provider codes are int constants rather than a Java enum. BindAuthRequest and
     * UnBindAuthRequest use the same 0, 1, 2 numbering.
     */
    public static class OAuthTypeEnum {
        ///微信
        public static final int Weixin = 0;
        ///QQ
        public static final int QQ = 1;
        ///支付宝
        public static final int Alipay = 2;
    }

    /**
     * An unset OAuthType reads as 0, which equals OAuthTypeEnum.Weixin.
     */
    public int OAuthType; //登录方式
    public String AppId; //第三方账号应用ID
    public String OAuthId; //第三方账户ID
    public String OAuthCode; //第三方账号Code
    public String OAuthAccessToken; //第三方账号access_token
    public String UserName; //第三方账号用户名
    public String UserImage; //第三方账号头像
    public String RefAuthId; //关联ID

    public String getAppId() {
        return AppId;
    }

    public String getOAuthAccessToken() {
        return OAuthAccessToken;
    }

    public String getOAuthCode() {
        return OAuthCode;
    }

    public String getOAuthId() {
        return OAuthId;
    }

    public int getOAuthType() {
        return OAuthType;
    }

    public String getRefAuthId() {
        return RefAuthId;
    }

    public String getUserImage() {
        return UserImage;
    }

    public String getUserName() {
        return UserName;
    }

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

    public void setOAuthAccessToken(String OAuthAccessToken) {
        this.OAuthAccessToken = OAuthAccessToken;
    }

    public void setOAuthCode(String OAuthCode) {
        this.OAuthCode = OAuthCode;
    }

    public void setOAuthId(String OAuthId) {
        this.OAuthId = OAuthId;
    }

    public void setOAuthType(int OAuthType) {
        this.OAuthType = OAuthType;
    }

    public void setRefAuthId(String RefAuthId) {
        this.RefAuthId = RefAuthId;
    }

    public void setUserImage(String UserImage) {
        this.UserImage = UserImage;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }


}
