/*
 * Pairs an invoice id with an IsRepeat flag that defaults to false. Nothing here sets the flag
 * itself; callers do.
 */
package ltd.deepblue.eip.http.model.email;

import java.io.Serializable;

public class EmailInvoice implements Serializable {
    public String getInvoiceId() {
        return InvoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        InvoiceId = invoiceId;
    }

    public String InvoiceId;

    public boolean getIsRepeat() {
        return IsRepeat;
    }

    public void setIsRepeat(boolean isRepeat) {
        IsRepeat = isRepeat;
    }

    public boolean IsRepeat;
}
