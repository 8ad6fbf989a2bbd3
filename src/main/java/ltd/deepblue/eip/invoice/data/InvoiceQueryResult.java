/*
 * Pairs an invoice request with its list of invoice items. Both public fields start as null.
 */
package ltd.deepblue.eip.invoice.data;

import java.util.List;

import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;
import ltd.deepblue.eip.http.request.invoice.GetInvoicesRequest;

public class InvoiceQueryResult {
    public GetInvoicesRequest request;
    public List<InvoiceItemModel> items;
}
