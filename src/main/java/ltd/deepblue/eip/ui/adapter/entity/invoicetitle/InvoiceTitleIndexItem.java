/*
 * Invoice title row with its position, built on the model-item row.
 */
package ltd.deepblue.eip.ui.adapter.entity.invoicetitle;

import ltd.deepblue.eip.http.model.invoicetitle.InvoiceTitleModel;

public class InvoiceTitleIndexItem extends InvoiceTitleModelItem {
    public int position;
    public InvoiceTitleModel titleModel;

    public InvoiceTitleIndexItem(InvoiceTitleModel titleModel, int position) {
        super(titleModel, position);
        this.titleModel = titleModel;
        this.position = position;
        // Overrides the type 1 that super set, so this row reports type 3.
        itemType = ExpandableMultiItem.ITEM_TYPE_3;
    }
}
