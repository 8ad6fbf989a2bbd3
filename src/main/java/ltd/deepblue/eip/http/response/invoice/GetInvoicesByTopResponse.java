/*
 * Carries a flat InvoiceItemModel list in the public Data field, which has no accessors, so
 * callers read it directly.
 */
package ltd.deepblue.eip.http.response.invoice;

import java.util.List;

import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class GetInvoicesByTopResponse extends ApiResponseBase {
    public List<InvoiceItemModel> Data;
}
