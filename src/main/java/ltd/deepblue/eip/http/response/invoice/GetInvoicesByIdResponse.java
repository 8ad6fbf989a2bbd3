/*
 * Returns a flat InvoiceItemModel list in Data, without the PageData paging wrapper that
 * GetInvoicesResponse uses; the getter and the setter share the public field.
 */
package ltd.deepblue.eip.http.response.invoice;

import java.util.List;

import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class GetInvoicesByIdResponse extends ApiResponseBase {
    public List<InvoiceItemModel> Data;

    public List<InvoiceItemModel> getData() {
        return Data;
    }

    public void setData(List<InvoiceItemModel> data) {
        Data = data;
    }
}
