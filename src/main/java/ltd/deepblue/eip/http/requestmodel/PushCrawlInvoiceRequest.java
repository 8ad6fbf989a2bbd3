/*
 * Request body gathering strings for Amount, BusinessName, Cookies, IdCard, Name and TicketNumber,
 * an InvoiceTitleModel, and two int codes, InvoiceType and ThirdPartyType. It only holds values;
 * every field is public with a plain getter and setter, and nothing is validated or converted.
 */
package ltd.deepblue.eip.http.requestmodel;

import ltd.deepblue.eip.http.model.invoicetitle.InvoiceTitleModel;
import ltd.deepblue.eip.http.request.base.BaseRequest;

public class PushCrawlInvoiceRequest extends BaseRequest {

    /**
     * Amount is a string, not a number, so no rounding or parsing happens here; a value such as
     * "12.50" stays exactly as given.
     */
    public String Amount;
    public String BusinessName;
    public String Cookies;
    public String IdCard;
    /**
     * The setter stores the model reference itself, so later changes to that object are seen
     * through this request.
     */
    public InvoiceTitleModel InvoiceTitle;
    public int InvoiceType;
    public String Name;
    public int ThirdPartyType;
    public String TicketNumber;

    public String getAmount() {
        return Amount;
    }

    public String getBusinessName() {
        return BusinessName;
    }

    public String getCookies() {
        return Cookies;
    }

    public String getIdCard() {
        return IdCard;
    }

    public InvoiceTitleModel getInvoiceTitle() {
        return InvoiceTitle;
    }

    public int getInvoiceType() {
        return InvoiceType;
    }

    public String getName() {
        return Name;
    }

    public int getThirdPartyType() {
        return ThirdPartyType;
    }

    public String getTicketNumber() {
        return TicketNumber;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public void setBusinessName(String businessName) {
        BusinessName = businessName;
    }

    public void setCookies(String cookies) {
        Cookies = cookies;
    }

    public void setIdCard(String idCard) {
        IdCard = idCard;
    }

    public void setInvoiceTitle(InvoiceTitleModel invoiceTitle) {
        InvoiceTitle = invoiceTitle;
    }

    public void setInvoiceType(int invoiceType) {
        InvoiceType = invoiceType;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setThirdPartyType(int thirdPartyType) {
        ThirdPartyType = thirdPartyType;
    }

    public void setTicketNumber(String ticketNumber) {
        TicketNumber = ticketNumber;
    }

}
