/*
 * Request naming one invoice share by its ID, for fetching that single share's details.
 */
package ltd.deepblue.eip.http.request.invoice_share;

import ltd.deepblue.eip.http.request.base.BaseRequest;

/**
 * 获取单个分享发票
 */
public class GetInvoiceShareRequest extends BaseRequest {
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
