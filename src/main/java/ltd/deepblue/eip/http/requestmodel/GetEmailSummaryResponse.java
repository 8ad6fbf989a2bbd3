/*
 * Response adding two long counts, one of invoices and one of users, to ApiResponseBase; both are
 * 0 until set.
 */
package ltd.deepblue.eip.http.requestmodel;

import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class GetEmailSummaryResponse extends ApiResponseBase {

    /**
     * Declared long rather than int, so counts above 2,147,483,647 fit.
     */
    public long InvoiceCount;
    public long UserCount;

    public long getInvoiceCount() {
        return InvoiceCount;
    }

    public long getUserCount() {
        return UserCount;
    }

    public void setInvoiceCount(long invoiceCount) {
        InvoiceCount = invoiceCount;
    }

    public void setUserCount(long userCount) {
        UserCount = userCount;
    }
}
