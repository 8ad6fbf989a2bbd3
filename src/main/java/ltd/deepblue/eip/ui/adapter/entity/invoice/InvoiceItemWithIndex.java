package ltd.deepblue.eip.ui.adapter.entity.invoice;

import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;

public class InvoiceItemWithIndex  extends ExpandableItemBase  {
    public int index;
    public InvoiceItemModel invoiceItem;

    /**
     * TYPE_TWO row, so its level is also 2. The index is stored as given.
     */
    public InvoiceItemWithIndex(InvoiceItemModel item, int index) {
        invoiceItem = item;
        this.index = index;
        itemType = TYPE_TWO;
    }
}
