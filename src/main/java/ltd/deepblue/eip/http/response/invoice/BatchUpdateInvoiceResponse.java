/*
 * Batch update result whose Data nests a full UpdateInvoiceResponse for each entry, so every
 * element carries its own base fields plus its own InvoiceItemModel.
 */
package ltd.deepblue.eip.http.response.invoice;

import java.util.List;

import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class BatchUpdateInvoiceResponse  extends ApiResponseBase{
    public List<UpdateInvoiceResponse> Data;

    public List<UpdateInvoiceResponse> getData() {
        return Data;
    }

    public void setData(List<UpdateInvoiceResponse> data) {
        Data = data;
    }
}
