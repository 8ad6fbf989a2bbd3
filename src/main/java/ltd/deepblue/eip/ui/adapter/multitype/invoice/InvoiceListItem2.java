/*
 * Type 2 invoice row that keeps the given list of strings by reference.
 */
package ltd.deepblue.eip.ui.adapter.multitype.invoice;

import java.util.List;

public class InvoiceListItem2 extends InvoiceBaseItem {
    public List<String> values;

    public InvoiceListItem2(List<String> values) {
        this.values = values;
        itemType = InvoiceBaseItem.ITEM_TYPE_2;
    }

}
