/*
 * Multi-invoice update response with a flat InvoiceItemModel list in Data, unlike
 * BatchUpdateInvoiceResponse, which wraps each item in its own UpdateInvoiceResponse.
 */
package ltd.deepblue.eip.http.response.invoice;

import java.util.List;

import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class UpdateInvoicesResponse extends ApiResponseBase {

    public List<InvoiceItemModel> Data;

    public List<InvoiceItemModel> getData() {
        return Data;
    }

    public void setData(List<InvoiceItemModel> data) {
        Data = data;
    }
}
