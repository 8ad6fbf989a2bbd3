/*
 * Base for invoice-list rows: it extends the adapter library's AbstractExpandableItem with
 * CheckableExpandableInvoice children, so a row can expand into invoice rows, and it carries a
 * multi-item type code.
 */
package ltd.deepblue.eip.ui.adapter.entity.invoice;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ExpandableItemBase extends AbstractExpandableItem<CheckableExpandableInvoice> implements MultiItemEntity {
    public final static int TYPE_ZERO = 0;
    public final static int TYPE_ONE = 1;
    public final static int TYPE_TWO = 2;
    public final static int TYPE_THREE= 3;
    public final static int TYPE_FOUR= 4;
    public final static int TYPE_FIVE= 5;
    public final static int TYPE_SIX= 6;
    public final static int TYPE_SEVEN= 7;
    public final static int TYPE_EIGHT= 8;
    public final static int TYPE_NINE= 9;
    public final static int TYPE_TEN= 10;

    protected int itemType;
    public int getItemType() {
        return this.itemType;
    }

    /**
     * Reports the type code as the nesting level, so a TYPE_ZERO row gives level 0 and a TYPE_ONE
     * row level 1.
     */
    public int getLevel() {
        return this.itemType;
    }
}
