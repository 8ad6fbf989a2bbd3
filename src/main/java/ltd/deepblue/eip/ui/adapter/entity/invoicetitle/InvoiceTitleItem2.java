/*
 * Type 2 row of the expandable invoice title list that holds one invoice title model; no index is
 * kept.
 */
package ltd.deepblue.eip.ui.adapter.entity.invoicetitle;

import ltd.deepblue.eip.http.model.invoicetitle.InvoiceTitleModel;

public class InvoiceTitleItem2 extends ExpandableMultiItem {
    public InvoiceTitleModel invoiceTitleModel;

    public InvoiceTitleItem2(InvoiceTitleModel invoiceTitleModel) {
        this.invoiceTitleModel = invoiceTitleModel;
        itemType = ExpandableMultiItem.ITEM_TYPE_2;
    }

}
