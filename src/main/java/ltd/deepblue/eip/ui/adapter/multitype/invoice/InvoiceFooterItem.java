/*
 * Type 4 invoice row; its footer field starts null.
 */
package ltd.deepblue.eip.ui.adapter.multitype.invoice;

public class InvoiceFooterItem extends InvoiceBaseItem {
    public String footer;
    public  InvoiceFooterItem(){
        itemType = InvoiceBaseItem.ITEM_TYPE_4;
    }
}
