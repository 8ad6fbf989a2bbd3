/*
 * Reuses InvoiceItemModel unchanged under a request type name, adding no fields or methods.
 */
package ltd.deepblue.eip.http.request.invoice;

import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;

public class UpdateInvoiceRequest extends InvoiceItemModel {
}
