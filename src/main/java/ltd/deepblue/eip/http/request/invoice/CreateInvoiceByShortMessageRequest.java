/*
 * Request to create an invoice from the text of a short message, paired with an int invoice
 * property code that reads 0 when not set.
 */
package ltd.deepblue.eip.http.request.invoice;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class CreateInvoiceByShortMessageRequest extends BaseRequest {

    /**
     * 短信内容
     */
    public String Text;

    /**
     * 发票属性
     */
    public int InvoiceProperty;

    public int getInvoiceProperty() {
        return InvoiceProperty;
    }

    public String getText() {
        return Text;
    }

    public void setInvoiceProperty(int invoiceProperty) {
        InvoiceProperty = invoiceProperty;
    }

    public void setText(String text) {
        Text = text;
    }
}
