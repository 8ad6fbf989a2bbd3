/*
 * Response listing email accounts: the base response plus a list of InvoiceEmailAccount in Data.
 */
package ltd.deepblue.eip.http.response.invoiceemail;

import java.util.List;

import ltd.deepblue.eip.http.model.crawl.invoiceemail.InvoiceEmailAccount;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class GetEmailAccountsResponse extends ApiResponseBase {

    public List<InvoiceEmailAccount> Data;

    public List<InvoiceEmailAccount> getData() {
        return Data;
    }

    /**
     * Stores the given list reference without copying, so later changes to that list show through
     * getData; null is accepted as is.
     */
    public void setData(List<InvoiceEmailAccount> data) {
        Data = data;
    }
}
