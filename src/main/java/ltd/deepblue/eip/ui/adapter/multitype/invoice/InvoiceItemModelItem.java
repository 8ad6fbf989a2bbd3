/*
 * Type 5 invoice row holding one invoice item model together with its index.
 */
package ltd.deepblue.eip.ui.adapter.multitype.invoice;

import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;

public class InvoiceItemModelItem extends InvoiceBaseItem {
    public InvoiceItemModel model;
    public int index;

    public InvoiceItemModelItem(InvoiceItemModel model, int index) {
        this.model = model;
        this.index = index;
        itemType = InvoiceBaseItem.ITEM_TYPE_5;
    }

}
