/*
 * Type 1 row holding an invoice title model and its index; subclasses may reassign itemType after
 * this constructor runs.
 */
package ltd.deepblue.eip.ui.adapter.entity.invoicetitle;

import ltd.deepblue.eip.http.model.invoicetitle.InvoiceTitleModel;

public class InvoiceTitleModelItem extends ExpandableMultiItem {
    public InvoiceTitleModel model;
    public int index;

    public InvoiceTitleModelItem(InvoiceTitleModel model, int index) {
        this.model = model;
        this.index = index;
        itemType = ExpandableMultiItem.ITEM_TYPE_1;
    }

}
