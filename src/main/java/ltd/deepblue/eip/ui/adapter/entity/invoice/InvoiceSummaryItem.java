/*
 * Checkable invoice row tagged TYPE_SIX; it defines no equals of its own, so lookups use the
 * inherited equality rather than the invoice Id.
 */
package ltd.deepblue.eip.ui.adapter.entity.invoice;

import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;

public class InvoiceSummaryItem extends ExpandableItemBase {
    public int index;
    public Boolean checked = false;
    public InvoiceItemModel invoiceItem;

    public InvoiceSummaryItem(InvoiceItemModel item, int index) {
        invoiceItem = item;
        this.index = index;
        itemType = TYPE_SIX;
    }
}
