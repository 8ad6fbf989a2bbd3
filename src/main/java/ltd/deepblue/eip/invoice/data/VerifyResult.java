/*
 * Pairs an int status with a list of invoice verification entries. Both fields are public and also
 * have accessors, and the list stays null until it is assigned.
 */
package ltd.deepblue.eip.invoice.data;

import java.util.List;

import ltd.deepblue.eip.http.model.wechat.InvoiceVerifyInfo;

public class VerifyResult {
    public int status;
    public List<InvoiceVerifyInfo> verifyInfos;

    public List<InvoiceVerifyInfo> getVerifyInfos() {
        return verifyInfos;
    }

    public int getStatus() {
        return status;
    }

    public void setVerifyInfos(List<InvoiceVerifyInfo> verifyInfos) {
        this.verifyInfos = verifyInfos;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
