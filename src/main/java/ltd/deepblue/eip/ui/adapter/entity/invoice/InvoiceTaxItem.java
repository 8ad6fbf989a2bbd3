/*
 * Checkable invoice row tagged TYPE_FOUR; it defines no equals of its own, so lookups use the
 * inherited equality, not the Id.
 */
package ltd.deepblue.eip.ui.adapter.entity.invoice;

import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;

public class InvoiceTaxItem extends ExpandableItemBase {
    public int index;
    public Boolean checked = false;
    public InvoiceItemModel invoiceItem;

    public InvoiceTaxItem(InvoiceItemModel item, int index) {
        invoiceItem = item;
        this.index = index;
        itemType = TYPE_FOUR;
    }
}
