/*
 * Holds an Alipay invoice token and app ID. Only the token has accessors, so AlipayAppId is set
 * through its public field.
 */
package ltd.deepblue.eip.http.request.invoice;

public class GetAlipayReimInvoicesRequest {

    /**
     * 发票令牌
     */
    public String InvoiceToken;
    /**
     * 支付宝授权给第三方的appId
     */
    public String AlipayAppId;

    public String getInvoiceToken() {
        return InvoiceToken;
    }

    public void setInvoiceToken(String invoiceToken) {
        InvoiceToken = invoiceToken;
    }
}
