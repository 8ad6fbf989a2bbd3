/*
 * Holds the result of one create call as a success flag, a message, an invoice id and a repeat
 * flag. Each field is public and is also reachable through a getter and setter.
 */
package ltd.deepblue.eip.http.model.crawl;

import java.io.Serializable;

public class CreateInvoiceByPdfUrlResult implements Serializable {
    public String InvoiceId;
    /**
     * Both booleans default to false until they are set.
     */
    public boolean IsRepeat;
    public String Message;
    public boolean Success;

    public String getInvoiceId() {
        return InvoiceId;
    }

    public boolean getIsRepeat() {
        return IsRepeat;
    }

    public String getMessage() {
        return Message;
    }

    public boolean getSuccess() {
        return Success;
    }

    public void setInvoiceId(String invoiceId) {
        InvoiceId = invoiceId;
    }

    public void setIsRepeat(boolean isRepeat) {
        IsRepeat = isRepeat;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }
}
