/*
 * Result of a batch invoice creation with two separate lists: Data holds CreateInvoiceItem
 * entries, and Fails holds the failures.
 */
package ltd.deepblue.eip.http.response.invoice;

import java.util.List;

import ltd.deepblue.eip.http.model.invoice.CreateInvoiceItem;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class BatchCreateInvoiceResponse extends ApiResponseBase {

    public List<CreateInvoiceItem> Data;

    /**
     * Each failure is typed as the bare base response, so without a cast only the shared base
     * fields can be read from it, not an invoice item.
     */
    public List<ApiResponseBase> Fails;

    public List<CreateInvoiceItem> getData() {
        return Data;
    }

    public List<ApiResponseBase> getFails() {
        return Fails;
    }

    public void setData(List<CreateInvoiceItem> data) {
        Data = data;
    }

    public void setFails(List<ApiResponseBase> fails) {
        Fails = fails;
    }
}
