/*
 * Per-invoice outcome holding an id, a success flag, a message and a repeat flag. It implements
 * Serializable, so Java serialization covers all four fields.
 */
package ltd.deepblue.eip.http.requestmodel;

import java.io.Serializable;

public class CreateInvoiceByPdfStreamResult implements Serializable {
    public String InvoiceId ;
    public boolean Success;
    public String Message;

    /**
     * Its accessors are getIsRepeat/setIsRepeat, so bean introspection sees a property named
     * isRepeat, not repeat.
     */
    public boolean IsRepeat;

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
