/*
 * Base for settings-list rows that exposes a protected type code to the multi-item adapter: 1 for
 * text rows, 2 for OAuth rows.
 */
package ltd.deepblue.eip.ui.adapter.entity.setting;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BaseMultiItem implements MultiItemEntity {
    public static final int TYPE_OAUTH = 2;
    public static final int TYPE_TEXT = 1;
    protected int itemType;
    @Override
    public int getItemType() {
        return this.itemType;
    }
}
