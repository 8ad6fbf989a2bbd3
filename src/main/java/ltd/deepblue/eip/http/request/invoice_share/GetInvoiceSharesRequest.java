/*
 * Request naming one invoice by its ID, for listing the shares made of that invoice.
 */
package ltd.deepblue.eip.http.request.invoice_share;

import ltd.deepblue.eip.http.request.base.BaseRequest;

/**
 * 获取发票的分享列表
 */
public class GetInvoiceSharesRequest extends BaseRequest {
    /**
     * 发票ID
     */
    public String InvoiceId;

    public String getInvoiceId() {
        return InvoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        InvoiceId = invoiceId;
    }
}
