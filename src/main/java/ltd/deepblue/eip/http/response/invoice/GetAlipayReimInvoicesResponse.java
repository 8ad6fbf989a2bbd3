/*
 * Response whose Data lists CreateInvoiceItem entries, the same element type that the create
 * responses return, so items from either source can be handled the same way.
 */
package ltd.deepblue.eip.http.response.invoice;

import java.util.List;

import ltd.deepblue.eip.http.model.invoice.CreateInvoiceItem;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class GetAlipayReimInvoicesResponse extends ApiResponseBase {

    public List<CreateInvoiceItem> Data;

    public List<CreateInvoiceItem> getData() {
        return Data;
    }

    public void setData(List<CreateInvoiceItem> data) {
        Data = data;
    }
}
