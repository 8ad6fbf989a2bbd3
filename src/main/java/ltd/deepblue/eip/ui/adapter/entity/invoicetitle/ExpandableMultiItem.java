/*
 * Base for expandable multi-type list rows; subclasses set itemType in their constructors.
 */
package ltd.deepblue.eip.ui.adapter.entity.invoicetitle;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ExpandableMultiItem extends AbstractExpandableItem<ExpandableMultiItem> implements MultiItemEntity {
    public static final int ITEM_TYPE_1 = 1;
    public static final int ITEM_TYPE_2 = 2;
    public static final int ITEM_TYPE_3 = 3;
    public static final int ITEM_TYPE_5 = 5;
    public static final int ITEM_TYPE_4 = 4;
    public static final int ITEM_TYPE_6 = 6;
    public int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * getLevel returns the same number as getItemType, so a type 3 row also reports level 3;
     * changing one changes both.
     */
    @Override
    public int getLevel() {
        return itemType;
    }
}
