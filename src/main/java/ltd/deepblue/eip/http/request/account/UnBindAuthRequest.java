/*
 * Mutable request that removes a third-party binding, identified by the provider type code (0, 1,
 * 2 as in OAuthLoginRequest.OAuthTypeEnum) and the provider-side user id.
 */
package ltd.deepblue.eip.http.request.account;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class UnBindAuthRequest extends BaseRequest {

    ///授权类型 0=微信 1=QQ 2=支付宝
    public int OAuthType;
    ///第三方应用OpenId
    public String OAuthId;

    public String getOAuthId() {
        return OAuthId;
    }

    public int getOAuthType() {
        return OAuthType;
    }

    public void setOAuthId(String OAuthId) {
        this.OAuthId = OAuthId;
    }

    public void setOAuthType(int OAuthType) {
        this.OAuthType = OAuthType;
    }
}
