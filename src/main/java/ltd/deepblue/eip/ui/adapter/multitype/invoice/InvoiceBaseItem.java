/*
 * Base for invoice list rows, typed by the constants 1 to 5; each subclass picks one in its
 * constructor, and the default is 0.
 */
package ltd.deepblue.eip.ui.adapter.multitype.invoice;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class InvoiceBaseItem implements MultiItemEntity {
    public static final int ITEM_TYPE_1 = 1;
    public static final int ITEM_TYPE_2 = 2;
    public static final int ITEM_TYPE_3 = 3;
    public static final int ITEM_TYPE_5 = 5;
    public static final int ITEM_TYPE_4 = 4;
    protected int itemType;

    public InvoiceBaseItem() {

    }


    @Override
    public int getItemType() {
        return itemType;
    }
}
