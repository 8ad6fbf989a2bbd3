/*
 * Carries the one share id for a cancel call; the public field and accessors hold the same value,
 * null until set.
 */
package ltd.deepblue.eip.http.request.invoiceshare;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class CancelInvoiceShareRequest extends BaseRequest {
    public String ShareId;

    public String getShareId() {
        return this.ShareId;
    }

    public void setShareId(String shareId) {
        // Stores the value as given, with no null or blank check.
        this.ShareId = shareId;
    }
}
