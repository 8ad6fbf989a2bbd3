/*
 * Carries one invoice id to list that invoice's shares; the field and accessors hold one value,
 * null until set.
 */
package ltd.deepblue.eip.http.request.invoiceshare;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class GetInvoiceSharesRequest extends BaseRequest {
    public String InvoiceId;

    public String getInvoiceId() {
        return this.InvoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        this.InvoiceId = invoiceId;
    }
}
