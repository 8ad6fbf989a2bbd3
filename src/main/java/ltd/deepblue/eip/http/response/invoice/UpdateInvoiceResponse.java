/*
 * Single-invoice update response that carries an InvoiceItemModel in Data;
 * BatchUpdateInvoiceResponse nests one of these for each entry.
 */
package ltd.deepblue.eip.http.response.invoice;

import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class UpdateInvoiceResponse extends ApiResponseBase {
    public InvoiceItemModel Data;

    public InvoiceItemModel getData() {
        return Data;
    }

    public void setData(InvoiceItemModel data) {
        Data = data;
    }
}
