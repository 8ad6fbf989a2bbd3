/*
 * Wraps a moment item as a list entity; itemType is static, so setting it changes the type of
 * every instance at once.
 */
package ltd.deepblue.eip.ui.adapter.multitype.moment;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import ltd.deepblue.eip.http.model.config.MomentItem;

public class MomentItemEntity implements MultiItemEntity {
    public MomentItem item;
    public static int itemType;

    public MomentItemEntity(MomentItem item) {
        this.item = item;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
