/*
 * Minimal multi-type entity whose type stays 0 until a subclass assigns itemType.
 */
package ltd.deepblue.eip.ui.adapter.multitype.base;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BaseMultiItem implements MultiItemEntity {
    protected int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }
}
