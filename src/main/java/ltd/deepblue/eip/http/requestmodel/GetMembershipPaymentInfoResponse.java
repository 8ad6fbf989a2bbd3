/*
 * Response wrapping a single PaymentOrderItem in Data, which remains null until setData is called.
 */
package ltd.deepblue.eip.http.requestmodel;

import ltd.deepblue.eip.http.model.PaymentOrderItem;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class GetMembershipPaymentInfoResponse extends ApiResponseBase {
    public PaymentOrderItem Data;

    public PaymentOrderItem getData() {
        return Data;
    }

    public void setData(PaymentOrderItem data) {
        Data = data;
    }
}
