/*
 * Invoice row tagged TYPE_SEVEN that holds the invoice and its position index, with no check state
 * and the inherited equality.
 */
package ltd.deepblue.eip.ui.adapter.entity.invoice;

import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;

public class InvoiceModelItem  extends ExpandableItemBase  {
    public int index;
    public InvoiceItemModel invoiceItem;

    public InvoiceModelItem(InvoiceItemModel item, int index) {
        invoiceItem = item;
        this.index = index;
        itemType = TYPE_SEVEN;
    }
}
