/*
 * Response for one invoice title's detail: the base response plus an InvoiceTitleModel in Data.
 */
package ltd.deepblue.eip.http.response.invoicetitle;

import ltd.deepblue.eip.http.model.invoicetitle.InvoiceTitleModel;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class GetInvoiceTitleDetailResponse extends ApiResponseBase {

    public InvoiceTitleModel Data;

    public InvoiceTitleModel getData() {
        return Data;
    }

    public void setData(InvoiceTitleModel data) {
        Data = data;
    }
}
