/*
 * Response type that adds one InvoiceDetailItem, Data, to ApiResponseBase; Data stays null until a
 * setter or direct assignment fills it.
 */
package ltd.deepblue.eip.http.requestmodel;

import ltd.deepblue.eip.http.model.invoice.InvoiceDetailItem;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class GetInvoiceDetailResponse extends ApiResponseBase {

    public InvoiceDetailItem Data;

    public InvoiceDetailItem getData() {
        return Data;
    }

    public void setData(InvoiceDetailItem data) {
        Data = data;
    }
}
