/*
 * Wraps one InvoiceItemModel and its list index as a row entity tagged with item type 5.
 */
package ltd.deepblue.eip.ui.adapter.entity.invoice;

import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;

public class InvoiceItemEntity extends InvoiceBaseEntity {

    public InvoiceItemModel model;
    public int position;


    public InvoiceItemEntity(InvoiceItemModel model, int position) {
        super();
        this.model = model;
        this.position = position;
        this.itemType = 5;
    }

}
