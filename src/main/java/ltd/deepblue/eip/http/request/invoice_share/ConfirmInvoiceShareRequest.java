/*
 * Request carrying the ID of an invoice share whose files are to be downloaded once the share is
 * confirmed.
 */
package ltd.deepblue.eip.http.request.invoice_share;

import ltd.deepblue.eip.http.request.base.BaseRequest;

/**
 * 确认分享发票获取下载的文件
 */
public class ConfirmInvoiceShareRequest extends BaseRequest {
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
