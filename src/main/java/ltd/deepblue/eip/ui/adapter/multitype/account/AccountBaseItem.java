/*
 * Base for account screen list rows, typed 1 to 4 by the constants here; the no-arg constructor
 * leaves itemType 0 until a subclass sets it.
 */
package ltd.deepblue.eip.ui.adapter.multitype.account;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AccountBaseItem implements MultiItemEntity {
    public static final int ITEM_TYPE_1 = 1;
    public static final int ITEM_TYPE_2 = 2;
    public static final int ITEM_TYPE_3 = 3;
    public static final int ITEM_TYPE_4 = 4;
    protected int itemType;

    public AccountBaseItem() {

    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
