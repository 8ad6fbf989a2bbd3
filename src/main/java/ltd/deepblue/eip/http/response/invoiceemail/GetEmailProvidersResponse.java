/*
 * Response listing email providers: the base response plus a list of InvoiceEmailProvider in Data.
 */
package ltd.deepblue.eip.http.response.invoiceemail;

import java.util.List;

import ltd.deepblue.eip.http.model.crawl.invoiceemail.InvoiceEmailProvider;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class GetEmailProvidersResponse extends ApiResponseBase {

    public List<InvoiceEmailProvider> Data;

    public List<InvoiceEmailProvider> getData() {
        return Data;
    }

    /**
     * Keeps the caller's list reference, not a copy, and accepts null unchanged.
     */
    public void setData(List<InvoiceEmailProvider> data) {
        Data = data;
    }
}
