/*
 * Carries one InvoiceShare in the public Data field on top of the ApiResponseBase fields; Data is
 * null until set, directly or through setData.
 */
package ltd.deepblue.eip.http.response.invoice_share;

import ltd.deepblue.eip.http.model.invoice_share.InvoiceShare;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class GetInvoiceShareResponse extends ApiResponseBase {
    public GetInvoiceShareResponse()
    {
        super();
    }

    public InvoiceShare Data;
    public InvoiceShare getData() {
        return Data;
    }
    public void setData(InvoiceShare Data) {
        this.Data = Data;
    }

}
