/*
 * Request naming, through its public ShareId field or the matching getter and setter, which
 * invoice share to cancel.
 */
package ltd.deepblue.eip.http.request.invoice_share;

import ltd.deepblue.eip.http.request.base.BaseRequest;

/**
 * 取消分享发票
 */
public class CancelInvoiceShareRequest extends BaseRequest {
    /**
     * 分享ID
     */
    public String ShareId;

    public String getShareId() {
        return ShareId;
    }

    public void setShareId(String shareId) {
        ShareId = shareId;
    }
}
