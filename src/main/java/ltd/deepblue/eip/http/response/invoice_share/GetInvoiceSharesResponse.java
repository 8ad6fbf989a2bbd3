/*
 * Carries a list of InvoiceShare entries in Data alongside the ApiResponseBase fields; nothing
 * creates the list, so Data is null rather than empty until assigned.
 */
package ltd.deepblue.eip.http.response.invoice_share;

import java.util.List;

import ltd.deepblue.eip.http.model.invoice_share.InvoiceShare;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class GetInvoiceSharesResponse extends ApiResponseBase {
    public GetInvoiceSharesResponse()
    {
        super();
    }

    public List<InvoiceShare> Data;
    public List<InvoiceShare> getData() {
        return Data;
    }
    public void setData(List<InvoiceShare> Data) {
        this.Data = Data;
    }

}
