package ltd.deepblue.eip.event.invoice;

/** An invoice's share state changed. */
public class InvoiceShareEvent {
    public String invoiceId;
    public String shareId;
    public int shareStatus;

    public InvoiceShareEvent(String invoiceId, String shareId, int shareStatus) {
        this.invoiceId = invoiceId;
        this.shareId = shareId;
        this.shareStatus = shareStatus;
    }
}
