package ltd.deepblue.eip.event.invoice;

import java.util.ArrayList;
import java.util.List;

/** The invoices found in a mailbox, for the mail result screen. */
public class InvoiceMailEvent {
    public List<Object> list = new ArrayList<>();

    public InvoiceMailEvent(List<?> list) {
        if (list != null) this.list.addAll(list);
    }
}
