/*
 * Filter entry shown as a type 2 row; the no-arg constructor gives an empty key and value.
 */
package ltd.deepblue.eip.ui.adapter.multitype.invoice;

public class InvoiceFilterItem extends InvoiceFilterBase {

    public InvoiceFilterItem(String filterType, String filterValue) {
        super(filterType, filterValue);
    }

    public InvoiceFilterItem() {
        super("", "");
    }

    @Override
    public int getItemType() {
        return InvoiceFilterBase.TYPE_2;
    }
}
