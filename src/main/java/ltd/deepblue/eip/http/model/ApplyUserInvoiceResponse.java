/*
 * Response whose Data holds the PaymentInvoice for an invoice application; Data is null until set.
 */
package ltd.deepblue.eip.http.model;

import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class ApplyUserInvoiceResponse extends ApiResponseBase {
    public PaymentInvoice Data;

    public PaymentInvoice getData() {
        return Data;
    }

    public void setData(PaymentInvoice data) {
        Data = data;
    }
}
