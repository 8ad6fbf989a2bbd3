/*
 * Checkable invoice row tagged TYPE_THREE; it defines no equals of its own, so lookups use the
 * inherited equality rather than the invoice Id.
 */
package ltd.deepblue.eip.ui.adapter.entity.invoice;

import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;

public class InvoiceDetailItem2 extends ExpandableItemBase {
    public int index;
    public Boolean checked = false;
    public InvoiceItemModel invoiceItem;

    public InvoiceDetailItem2(InvoiceItemModel item, int index) {
        invoiceItem = item;
        this.index = index;
        itemType = TYPE_THREE;
    }
}
