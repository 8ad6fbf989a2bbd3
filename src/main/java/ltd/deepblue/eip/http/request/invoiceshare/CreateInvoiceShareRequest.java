/*
 * Holds the invoice ids to put into a new share.
 */
package ltd.deepblue.eip.http.request.invoiceshare;

import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class CreateInvoiceShareRequest extends BaseRequest {
    /**
     * Starts as an empty list rather than null, so ids can be added without calling the setter
     * first.
     */
    public List<String> InvoiceIds = new ArrayList<>();

    public List<String> getInvoiceIds() {
        return this.InvoiceIds;
    }

    /**
     * Keeps the caller's list itself, so later edits to it show here; passing null replaces the
     * empty default.
     */
    public void setInvoiceIds(List<String> invoiceIds) {
        this.InvoiceIds = invoiceIds;
    }
}
