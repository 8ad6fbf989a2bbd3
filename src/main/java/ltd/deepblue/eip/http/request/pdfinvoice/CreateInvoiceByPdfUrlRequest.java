/*
 * Describes one PDF invoice to create from its Url, with Source and OrderId strings kept alongside
 * it.
 */
package ltd.deepblue.eip.http.request.pdfinvoice;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class CreateInvoiceByPdfUrlRequest extends BaseRequest {
    /**
     * All three strings are plain fields, null until set, and their accessors neither check nor
     * copy the values.
     */
    public String OrderId;
    public String Source;
    public String Url;

    public String getOrderId() {
        return this.OrderId;
    }

    public String getSource() {
        return this.Source;
    }

    public String getUrl() {
        return this.Url;
    }

    public void setOrderId(String orderId) {
        this.OrderId = orderId;
    }

    public void setSource(String source) {
        this.Source = source;
    }

    /**
     * Stores the Url as given, with no parsing or format check.
     */
    public void setUrl(String url) {
        this.Url = url;
    }
}
