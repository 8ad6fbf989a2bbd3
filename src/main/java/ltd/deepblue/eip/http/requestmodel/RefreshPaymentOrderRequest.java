/*
 * Request naming one payment order by identifier and carrying receipt data as a string. Both are
 * null until set and are passed through unchanged.
 */
package ltd.deepblue.eip.http.requestmodel;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class RefreshPaymentOrderRequest extends BaseRequest {
    public String PaymentOrderId;

    public String ReceiptData;

    public String getPaymentOrderId() {
        return PaymentOrderId;
    }

    public String getReceiptData() {
        return ReceiptData;
    }

    public void setPaymentOrderId(String paymentOrderId) {
        PaymentOrderId = paymentOrderId;
    }

    public void setReceiptData(String receiptData) {
        ReceiptData = receiptData;
    }
}
