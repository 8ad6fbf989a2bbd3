/*
 * Variant of the invoice creation response whose Data is a PhotoInvoiceItemModel instead of a
 * CreateInvoiceItem; otherwise it has the same shape as CreateInvoiceResponse.
 */
package ltd.deepblue.eip.http.response.invoice;

import ltd.deepblue.eip.http.model.invoice.PhotoInvoiceItemModel;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class CreateInvoiceResponse1 extends ApiResponseBase {

    public PhotoInvoiceItemModel Data;

    public PhotoInvoiceItemModel getData() {
        return Data;
    }

    public void setData(PhotoInvoiceItemModel data) {
        Data = data;
    }
}
