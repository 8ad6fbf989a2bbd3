/*
 * Carries an InvoiceShare in Data, a ShortMessage string and a ThirdShare on top of the
 * ApiResponseBase fields.
 */
package ltd.deepblue.eip.http.response.invoice_share;

import ltd.deepblue.eip.http.model.invoice_share.InvoiceShare;
import ltd.deepblue.eip.http.model.invoice_share.ThirdShare;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class CreateInvoiceShareResponse extends ApiResponseBase {
    public CreateInvoiceShareResponse()
    {
        super();
    }

    public InvoiceShare Data;
    public InvoiceShare getData() {
        return Data;
    }
    public void setData(InvoiceShare Data) {
        this.Data = Data;
    }

    public String ShortMessage;
    public String getShortMessage() {
        return ShortMessage;
    }
    public void setShortMessage(String ShortMessage) {
        this.ShortMessage = ShortMessage;
    }

    /**
     * Has no getter or setter, unlike Data and ShortMessage, so callers use the public field
     * directly; it stays null unless assigned.
     */
    public ThirdShare ThirdShare;

}
