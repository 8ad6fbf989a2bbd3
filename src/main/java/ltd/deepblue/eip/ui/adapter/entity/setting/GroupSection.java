/*
 * Settings-list section entry that is either a header carrying a group title or a row wrapping a
 * provider account.
 */
package ltd.deepblue.eip.ui.adapter.entity.setting;

import com.chad.library.adapter.base.entity.SectionEntity;

public class GroupSection extends SectionEntity<ProviderAccountItem> {
    public GroupSection(boolean isHeader, String header) {
        super(isHeader, header);
    }
    public GroupSection(ProviderAccountItem item) {
        super(item);
    }
}
