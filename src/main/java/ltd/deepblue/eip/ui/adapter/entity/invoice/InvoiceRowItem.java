/*
 * Invoice row tagged TYPE_FIVE that holds the invoice and its position index, with no check state
 * and the inherited equality.
 */
package ltd.deepblue.eip.ui.adapter.entity.invoice;

import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;

public class InvoiceRowItem extends ExpandableItemBase  {
    public int index;
    public InvoiceItemModel invoiceItem;

    public InvoiceRowItem(InvoiceItemModel item, int index) {
        invoiceItem = item;
        this.index = index;
        itemType = TYPE_FIVE;
    }
}
