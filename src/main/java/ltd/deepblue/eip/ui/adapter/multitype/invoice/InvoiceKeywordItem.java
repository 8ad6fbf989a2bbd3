/*
 * Type 3 invoice row carrying a search keyword string.
 */
package ltd.deepblue.eip.ui.adapter.multitype.invoice;

public class InvoiceKeywordItem extends InvoiceBaseItem {
    public String keyword ;

    public InvoiceKeywordItem(String keyword){
        this.keyword = keyword;
        itemType = InvoiceBaseItem.ITEM_TYPE_3;
    }
}
