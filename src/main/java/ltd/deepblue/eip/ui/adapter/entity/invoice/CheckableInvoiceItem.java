/*
 * Checkable invoice row tagged TYPE_NINE whose equality and hash both key on the wrapped invoice
 * Id.
 */
package ltd.deepblue.eip.ui.adapter.entity.invoice;

import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;

public class CheckableInvoiceItem extends ExpandableItemBase {
    public int index;
    public Boolean checked = false;
    public InvoiceItemModel invoiceItem;

    public CheckableInvoiceItem( InvoiceItemModel item, int index) {
        invoiceItem = item;
        this.index = index;
        itemType = TYPE_NINE;
    }

    @Override
    public boolean equals(Object o) {
        // Any object that is not a CheckableInvoiceItem, including null, is unequal.
        if (!(o instanceof CheckableInvoiceItem))
            return false;
        CheckableInvoiceItem dataItem = (CheckableInvoiceItem) o;

        if (this ==o)
            return true;

        if (invoiceItem != null && dataItem.invoiceItem != null &&
                invoiceItem.Id.equals(dataItem.invoiceItem.Id))
            return true;
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        // Hashes by Id, so rows that equals matches by Id also share a hash; without an invoice or
        // Id it falls back to super.hashCode.
        if (invoiceItem != null && invoiceItem.Id != null)
            return invoiceItem.Id.hashCode();
        return super.hashCode();
    }

    public int getItemType() {
        return this.itemType;
    }

}
