/*
 * Signature response made of five strings, AppId, CardSign, NonceStr, SignType and Timestamp, each
 * held in a public field with a plain getter and setter.
 */
package ltd.deepblue.eip.http.response.wechat;

import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class GetInvoicesSignatureResponse extends ApiResponseBase {

    public String AppId;
    public String CardSign;
    public String NonceStr;
    public String SignType;
    /**
     * Timestamp is kept as a String like the other four, so callers needing a number must parse it
     * themselves.
     */
    public String Timestamp;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

    public String getCardSign() {
        return CardSign;
    }

    public void setCardSign(String CardSign) {
        this.CardSign = CardSign;
    }

    public String getNonceStr() {
        return NonceStr;
    }

    public void setNonceStr(String NonceStr) {
        this.NonceStr = NonceStr;
    }

    public String getSignType() {
        return SignType;
    }

    public void setSignType(String SignType) {
        this.SignType = SignType;
    }

    public String getTimestamp() {
        return Timestamp;
    }

    public void setTimestamp(String Timestamp) {
        this.Timestamp = Timestamp;
    }
}
