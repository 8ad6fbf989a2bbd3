/*
 * Type 1 invoice row carrying a date string as given.
 */
package ltd.deepblue.eip.ui.adapter.multitype.invoice;

public class InvoiceDateItem extends InvoiceBaseItem {
    public String date;

    public InvoiceDateItem(String date){
        this.date = date;
        itemType = InvoiceBaseItem.ITEM_TYPE_1;
    }
}
