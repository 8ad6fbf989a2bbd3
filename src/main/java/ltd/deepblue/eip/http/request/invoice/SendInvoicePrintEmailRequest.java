/*
 * Request holding a list of invoice Ids, a PrintId, a target Email address and one print option
 * flag, which is false unless set.
 */
package ltd.deepblue.eip.http.request.invoice;

import java.util.List;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class SendInvoicePrintEmailRequest extends BaseRequest {

    public boolean PrintItinerary;//打印行程单
    /**
     * The setter keeps the caller's list by reference, so later edits to that list change this
     * request too.
     */
    public List<String> InvoiceIds;//发票Id
    public String PrintId;//打印创建Id
    /**
     * Stored as given; no address format check happens here.
     */
    public String Email;

    public boolean getPrintItinerary() {
        return PrintItinerary;
    }

    public void setPrintItinerary(boolean printItinerary) {
        PrintItinerary = printItinerary;
    }

    public List<String> getInvoiceIds() {
        return InvoiceIds;
    }

    public void setInvoiceIds(List<String> invoiceIds) {
        InvoiceIds = invoiceIds;
    }

    public String getPrintId() {
        return PrintId;
    }

    public void setPrintId(String printId) {
        PrintId = printId;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }
}
