/*
 * Response body for creating an email account: the base response plus the created
 * InvoiceEmailAccount in Data.
 */
package ltd.deepblue.eip.http.response.invoiceemail;

import ltd.deepblue.eip.http.model.crawl.invoiceemail.InvoiceEmailAccount;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class CreateEmailAccountResponse extends ApiResponseBase {

    /**
     * Public, so callers may read or write it directly or through the accessors; both reach the
     * same field.
     */
    public InvoiceEmailAccount Data;

    public InvoiceEmailAccount getData() {
        return Data;
    }

    public void setData(InvoiceEmailAccount data) {
        Data = data;
    }
}
