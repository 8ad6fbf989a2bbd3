/*
 * Response carrying a single InvoiceShare in Data on top of the base response.
 */
package ltd.deepblue.eip.http.response.invoiceshare;

import ltd.deepblue.eip.http.model.invoiceshare.InvoiceShare;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class GetInvoiceShareResponse extends ApiResponseBase {
    public InvoiceShare Data;

    public InvoiceShare getData() {
        return Data;
    }

    public void setData(InvoiceShare data) {
        Data = data;
    }
}
