/*
 * Names one share by id for a lookup; the public field and accessors hold one value, null until
 * set.
 */
package ltd.deepblue.eip.http.request.invoiceshare;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class GetInvoiceShareRequest extends BaseRequest {
    public String ShareId;

    public String getShareId() {
        return this.ShareId;
    }

    public void setShareId(String shareId) {
        this.ShareId = shareId;
    }
}
