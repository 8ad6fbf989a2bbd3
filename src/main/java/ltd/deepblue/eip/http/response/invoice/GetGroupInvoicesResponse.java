/*
 * Group listing whose Data holds InvoiceListItem entries rather than the InvoiceItemModel used by
 * several other invoice list responses.
 */
package ltd.deepblue.eip.http.response.invoice;

import java.util.List;

import ltd.deepblue.eip.http.model.invoice.InvoiceListItem;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class GetGroupInvoicesResponse extends ApiResponseBase {
    public List<InvoiceListItem> Data;

    public List<InvoiceListItem> getData() {
        return Data;
    }

    public void setData(List<InvoiceListItem> data) {
        Data = data;
    }
}
