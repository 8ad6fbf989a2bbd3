/*
 * Request carrying a list of InvoiceItemModel entries to update in one call. The list is held by
 * reference and is null until setInvoices is called.
 */
package ltd.deepblue.eip.http.request.invoice;

import java.util.List;

import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;
import ltd.deepblue.eip.http.request.base.BaseRequest;

public class BatchUpdateInvoiceRequest extends BaseRequest {
    /**
     * 发票详细数据
     */
    public List<InvoiceItemModel> Invoices;

    public List<InvoiceItemModel> getInvoices() {
        return Invoices;
    }

    public void setInvoices(List<InvoiceItemModel> invoices) {
        Invoices = invoices;
    }
}
