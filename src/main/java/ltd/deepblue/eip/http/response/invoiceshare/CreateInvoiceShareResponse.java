/*
 * Response to creating an invoice share: the base response plus the InvoiceShare in Data, a
 * ShortMessage string and a ThirdShare object.
 */
package ltd.deepblue.eip.http.response.invoiceshare;

import ltd.deepblue.eip.http.model.invoiceshare.InvoiceShare;
import ltd.deepblue.eip.http.model.invoiceshare.ThirdShare;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class CreateInvoiceShareResponse extends ApiResponseBase {

    public String ShortMessage;
    public InvoiceShare Data;
    /**
     * The class declares no getter or setter for this field, so code must use the public field
     * itself.
     */
    public  ThirdShare ThirdShare;

    public InvoiceShare getData() {
        return Data;
    }

    public String getShortMessage() {
        return ShortMessage;
    }

    public void setData(InvoiceShare data) {
        Data = data;
    }

    public void setShortMessage(String shortMessage) {
        ShortMessage = shortMessage;
    }
}
