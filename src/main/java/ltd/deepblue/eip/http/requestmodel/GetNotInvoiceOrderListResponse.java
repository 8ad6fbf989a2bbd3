/*
 * Response whose Data is one page of PaymentOrder items wrapped in the generic PageQueryResponse,
 * kept by reference and null until set.
 */
package ltd.deepblue.eip.http.requestmodel;

import ltd.deepblue.eip.http.model.PageQueryResponse;
import ltd.deepblue.eip.http.model.PaymentOrder;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class GetNotInvoiceOrderListResponse extends ApiResponseBase {
    public PageQueryResponse<PaymentOrder> Data;

    public PageQueryResponse<PaymentOrder> getData() {
        return Data;
    }

    public void setData(PageQueryResponse<PaymentOrder> data) {
        Data = data;
    }
}
