/*
 * Response whose Data is one page of PaymentInvoiceInfo items in the generic PageQueryResponse,
 * stored by reference with no copying and null until set.
 */
package ltd.deepblue.eip.http.requestmodel;

import ltd.deepblue.eip.http.model.PageQueryResponse;
import ltd.deepblue.eip.http.model.PaymentInvoiceInfo;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class GetUserPaymentInvoicesResponse extends ApiResponseBase {
    public PageQueryResponse<PaymentInvoiceInfo> Data;

    public PageQueryResponse<PaymentInvoiceInfo> getData() {
        return Data;
    }

    public void setData(PageQueryResponse<PaymentInvoiceInfo> data) {
        Data = data;
    }
}
