/*
 * Response carrying a list of InvoiceShare objects in Data on top of the base response.
 */
package ltd.deepblue.eip.http.response.invoiceshare;

import java.util.List;

import ltd.deepblue.eip.http.model.invoiceshare.InvoiceShare;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class GetInvoiceSharesResponse extends ApiResponseBase {

    public List<InvoiceShare> Data;

    public List<InvoiceShare> getData() {
        return Data;
    }

    /**
     * Stores the passed reference, not a copy; null is kept as null.
     */
    public void setData(List<InvoiceShare> data) {
        Data = data;
    }
}
