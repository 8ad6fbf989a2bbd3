/*
 * Request listing invoice IDs to export; unlike the share request, the list stays null until the
 * setter is called.
 */
package ltd.deepblue.eip.http.request.invoice_share;

import java.util.List;

import ltd.deepblue.eip.http.request.base.BaseRequest;

/**
 * 导出多个发票
 */
public class ExportInvoiceRequest extends BaseRequest {

    /**
     * 导出的发票集
     */
    public List<String> InvoiceIds;

    public List<String> getInvoiceIds() {
        return InvoiceIds;
    }

    public void setInvoiceIds(List<String> invoiceIds) {
        InvoiceIds = invoiceIds;
    }
}
