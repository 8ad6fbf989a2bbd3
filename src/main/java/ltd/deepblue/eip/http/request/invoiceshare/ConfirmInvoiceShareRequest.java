/*
 * Carries the one share id for a confirm call; the public field and accessors read and write one
 * value, null until set.
 */
package ltd.deepblue.eip.http.request.invoiceshare;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class ConfirmInvoiceShareRequest extends BaseRequest {
    public String ShareId;

    public String getShareId() {
        return this.ShareId;
    }

    public void setShareId(String shareId) {
        this.ShareId = shareId;
    }
}
