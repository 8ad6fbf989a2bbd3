/*
 * Single-invoice creation response; Data holds one CreateInvoiceItem and stays null until setData
 * is called or the field is assigned directly.
 */
package ltd.deepblue.eip.http.response.invoice;

import ltd.deepblue.eip.http.model.invoice.CreateInvoiceItem;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class CreateInvoiceResponse extends ApiResponseBase {

    public CreateInvoiceItem Data;

    public CreateInvoiceItem getData() {
        return Data;
    }

    public void setData(CreateInvoiceItem data) {
        Data = data;
    }
}
