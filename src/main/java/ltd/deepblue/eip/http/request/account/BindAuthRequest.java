/*
 * Mutable request binding a third-party login to the account. It carries the provider type, the
 * app id, the provider's user id, code and access token, and the provider-side name and avatar.
 * Public fields and getters/setters reach the same state, and nothing checks which fields are
 * filled.
 */
package ltd.deepblue.eip.http.request.account;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class BindAuthRequest extends BaseRequest {
    ///授权类型 0=微信 1=QQ 2=支付宝
    public int OAuthType;
    ///第三方应用id
    public String AppId;
    ///第三方应用OpenId
    public String OAuthId;
    ///第三方应用code
    public String OAuthCode;
    ///第三方应用access_token
    public String OAuthAccessToken;
    ///第三方应用用户名称
    public String UserName;
    ///第三方应用用户图像
    public String UserImage;

    /**
     * 第三方应用id
     */
    public String getAppId() {
        return AppId;
    }

    /**
     * 第三方应用access_token
     */
    public String getOAuthAccessToken() {
        return OAuthAccessToken;
    }

    /**
     * 第三方应用code
     */
    public String getOAuthCode() {
        return OAuthCode;
    }

    /**
     * 第三方应用OpenId
     */
    public String getOAuthId() {
        return OAuthId;
    }

    /**
     * 授权类型 0=微信 1=QQ 2=支付宝
     */
    public int getOAuthType() {
        // The codes 0, 1 and 2 match OAuthLoginRequest.OAuthTypeEnum (Weixin, QQ, Alipay), and an
        // unset type reads as 0, the Weixin code.
        return OAuthType;
    }

    /**
     * 第三方应用用户图像
     */
    public String getUserImage() {
        return UserImage;
    }

    /**
     * 第三方应用用户名称
     */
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

    /**
     * Any int is accepted; nothing limits it to 0..2.
     */
    public void setOAuthType(int OAuthType) {
        this.OAuthType = OAuthType;
    }

    public void setUserImage(String userImage) {
        this.UserImage = userImage;
    }

    public void setUserName(String userName) {
        this.UserName = userName;
    }

}
