/*
 * Holds four string fields that identify a WeChat invoice card and record its reimbursement state.
 * They are exposed both as public fields and through plain getters and setters that copy values
 * without checks.
 */
package ltd.deepblue.eip.http.model;

import java.io.Serializable;

public class WeChatInvoiceInfo implements Serializable {
    public String AppId;
    public String CardId;
    public String EncryptCode;
    /**
     * Stored as a string rather than an int code, so whatever text the source sends is kept
     * verbatim.
     */
    public String ReimburseStatus;


    public String getAppId() {
        return AppId;
    }

    public String getCardId() {
        return CardId;
    }

    public String getEncryptCode() {
        return EncryptCode;
    }

    public String getReimburseStatus() {
        return ReimburseStatus;
    }

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

    public void setCardId(String CardId) {
        this.CardId = CardId;
    }

    public void setEncryptCode(String EncryptCode) {
        this.EncryptCode = EncryptCode;
    }

    public void setReimburseStatus(String ReimburseStatus) {
        this.ReimburseStatus = ReimburseStatus;
    }
}
