/*
 * Identifies one WeChat invoice card by app id, card id and encrypted code, with plain accessors.
 */
package ltd.deepblue.eip.http.model.wechat;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InvoiceVerifyInfo implements Serializable {
    /**
     * Gson reads either AppId or app_id, so both naming styles parse, and always writes AppId; the
     * two fields below follow the same rule.
     */
    @SerializedName(value = "AppId", alternate = {"app_id"})
    public String AppId;

    @SerializedName(value = "CardId", alternate = {"card_id"})
    public String CardId;

    @SerializedName(value = "EncryptCode", alternate = {"encrypt_code"})
    public String EncryptCode;


    public String getAppId() {
        return AppId;
    }

    public String getCardId() {
        return CardId;
    }

    public String getEncryptCode() {
        return EncryptCode;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public void setCardId(String cardId) {
        CardId = cardId;
    }

    public void setEncryptCode(String encryptCode) {
        EncryptCode = encryptCode;
    }
}
