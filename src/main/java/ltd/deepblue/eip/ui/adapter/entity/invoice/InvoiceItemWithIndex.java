package ltd.deepblue.eip.ui.adapter.entity.invoice;

import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;

/** A CheckableExpandableInvoice row (InvoiceAdapter and the pinned-section decoration read it as one). */
public class InvoiceItemWithIndex  extends CheckableExpandableInvoice  {

    /**
     * TYPE_TWO row, so its level is also 2. The index is stored as given.
     */
    public InvoiceItemWithIndex(InvoiceItemModel item, int index) {
        super(item, index);
        itemType = TYPE_TWO;
    }
}
