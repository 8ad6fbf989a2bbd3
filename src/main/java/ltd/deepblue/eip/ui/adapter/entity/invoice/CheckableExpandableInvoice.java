/*
 * Checkable, expandable invoice row that the constructor tags TYPE_ONE; equals defines its
 * identity for list lookups, matching on invoice Id or else on non-empty text.
 */
package ltd.deepblue.eip.ui.adapter.entity.invoice;

import android.text.TextUtils;

import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;

public class CheckableExpandableInvoice extends ExpandableItemBase {
    public int index;
    public Boolean checked = false;
    public String text= "";
    public Boolean expanded = false;
    /** Row of a shared invoice list (read by InvoiceAdapter). */
    public Boolean isShare = false;

    public InvoiceItemModel invoiceItem;

    public CheckableExpandableInvoice(InvoiceItemModel item, int index) {
        invoiceItem = item;
        this.index = index;
        itemType = TYPE_ONE;
    }


    /**
     * Two rows are equal when both wrap invoices with the same Id, or both hold the same non-empty
     * text. For example, rows with index 0 and index 5 over invoices with the same Id compare
     * equal; other types defer to super.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this ==o)
            return true;

        if (!(o instanceof CheckableExpandableInvoice))
            return super.equals(o);

        CheckableExpandableInvoice dataItem = (CheckableExpandableInvoice) o;

        if (invoiceItem != null && dataItem.invoiceItem != null &&
                invoiceItem.Id.equals(dataItem.invoiceItem.Id))
            return true;

        if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(dataItem.text) &&
                text.equals(dataItem.text))
            return true;

        return super.equals(o);
    }

    public int getItemType() {
        return this.itemType;
    }

}
