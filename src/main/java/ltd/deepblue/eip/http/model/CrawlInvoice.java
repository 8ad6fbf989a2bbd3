/*
 * A serializable record of one crawled invoice: number, business name, amount, holder name and id
 * card, an int status and type, and a list of CrawlTicketSegment entries, each with a date, origin
 * and destination.
 */
package ltd.deepblue.eip.http.model;

import java.io.Serializable;
import java.util.List;

public class CrawlInvoice implements Serializable {
    public String TicketNumber;
    public String BusinessName;
    /**
     * Amount is a string, so any arithmetic must parse it first, and a malformed value is stored
     * as given.
     */
    public String Amount;
    /**
     * An unset Status reads 0, which CrawlInvoiceStatus names UnInvoiced.
     */
    public int Status;
    public String IdCard;
    public String Name;
    public int InvoiceType;
    /**
     * Tickets starts null. getTickets and setTickets pass the list reference through, so callers
     * share one list.
     */
    public List<CrawlTicketSegment> Tickets;

    public String getAmount() {
        return Amount;
    }

    public String getBusinessName() {
        return BusinessName;
    }

    public String getIdCard() {
        return IdCard;
    }

    public int getInvoiceType() {
        return InvoiceType;
    }

    public String getName() {
        return Name;
    }

    public int getStatus() {
        return Status;
    }

    public String getTicketNumber() {
        return TicketNumber;
    }

    public List<CrawlTicketSegment> getTickets() {
        return Tickets;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public void setBusinessName(String businessName) {
        BusinessName = businessName;
    }

    public void setIdCard(String idCard) {
        IdCard = idCard;
    }

    public void setInvoiceType(int invoiceType) {
        InvoiceType = invoiceType;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public void setTicketNumber(String ticketNumber) {
        TicketNumber = ticketNumber;
    }

    public void setTickets(List<CrawlTicketSegment> tickets) {
        Tickets = tickets;
    }
}
