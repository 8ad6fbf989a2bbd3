/*
 * Request to import an invoice from Alipay, identified by an Alipay app ID and an invoice token,
 * plus an int invoice property code.
 */
package ltd.deepblue.eip.http.request.invoice;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class CreateInvoiceFromAlipayRequest extends BaseRequest {

    /**
     * 支付宝APPID
     */
    public String AlipayAppId;
    /**
     * 发票令牌
     */
    public String InvoiceToken;
    /**
     * 发票属性
     */
    public int InvoiceProperty;

    public String getAlipayAppId() {
        return AlipayAppId;
    }

    public int getInvoiceProperty() {
        return InvoiceProperty;
    }

    public String getInvoiceToken() {
        return InvoiceToken;
    }

    public void setAlipayAppId(String alipayAppId) {
        AlipayAppId = alipayAppId;
    }

    /**
     * InvoiceProperty is an int, so it reads 0 when never set rather than being absent.
     */
    public void setInvoiceProperty(int invoiceProperty) {
        InvoiceProperty = invoiceProperty;
    }

    public void setInvoiceToken(String invoiceToken) {
        InvoiceToken = invoiceToken;
    }
}
