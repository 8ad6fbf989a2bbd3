/*
 * Response body carrying an app id, signature, nonce, signature type and timestamp for an
 * invoice-choosing request, on top of the common `ApiResponseBase` fields.
 */
package ltd.deepblue.eip.http.model.invoice;

import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class ChooseInvoiceResult extends ApiResponseBase {
    /**
     * Has no getter or setter, unlike the other fields, so it is read and written directly.
     */
    public String AppId;
    public String CardSign;
    public String NonceStr;
    public String SignType;
    /**
     * Kept as a String, so any numeric handling is left to the caller.
     */
    public String Timestamp;

    public String getCardSign() {
        return CardSign;
    }

    public String getNonceStr() {
        return NonceStr;
    }

    public String getSignType() {
        return SignType;
    }

    public String getTimestamp() {
        return Timestamp;
    }

    public void setCardSign(String cardSign) {
        CardSign = cardSign;
    }

    public void setNonceStr(String nonceStr) {
        NonceStr = nonceStr;
    }

    public void setSignType(String signType) {
        SignType = signType;
    }

    public void setTimestamp(String timestamp) {
        Timestamp = timestamp;
    }
}
