/*
 * Holds the invoice ids to export.
 */
package ltd.deepblue.eip.http.request.invoiceshare;

import java.util.List;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class ExportInvoiceRequest extends BaseRequest {
    /**
     * Unlike the share-creation request, this list starts null, so it must be set before ids are
     * added.
     */
    public List<String> InvoiceIds;

    public List<String> getInvoiceIds() {
        return this.InvoiceIds;
    }

    public void setInvoiceIds(List<String> invoiceIds) {
        this.InvoiceIds = invoiceIds;
    }
}
