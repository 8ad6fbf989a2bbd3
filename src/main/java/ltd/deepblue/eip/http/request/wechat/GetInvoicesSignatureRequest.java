/*
 * Carries one app id string, exposed as a public field and through accessors, without extending
 * BaseRequest.
 */
package ltd.deepblue.eip.http.request.wechat;

public class GetInvoicesSignatureRequest {
    public String WechatAppId;

    public String getWechatAppId() {
        return WechatAppId;
    }

    public void setWechatAppId(String wechatAppId) {
        WechatAppId = wechatAppId;
    }
}
