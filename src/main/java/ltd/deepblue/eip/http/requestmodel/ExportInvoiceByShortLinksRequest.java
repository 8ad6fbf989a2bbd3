/*
 * Request listing invoice identifiers to export through a short link, plus an expiry in days.
 */
package ltd.deepblue.eip.http.requestmodel;

import java.util.List;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class ExportInvoiceByShortLinksRequest extends BaseRequest {
    /**
     * Starts at 3, so a request built without calling setExpireDay sends 3.
     */
    public int ExpireDay = 3;
    public List<String> InvoiceIds;

    public int getExpireDay() {
        return ExpireDay;
    }

    public List<String> getInvoiceIds() {
        return InvoiceIds;
    }

    public void setExpireDay(int expireDay) {
        ExpireDay = expireDay;
    }

    public void setInvoiceIds(List<String> invoiceIds) {
        InvoiceIds = invoiceIds;
    }
}
