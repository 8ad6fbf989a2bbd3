/*
 * Settings-list text row tagged TYPE_TEXT; its text starts null.
 */
package ltd.deepblue.eip.ui.adapter.entity.setting;

public class TextItemEntity extends BaseMultiItem {
    public String text ;
    public TextItemEntity() {
        this.text = text;
        itemType = TYPE_TEXT;
    }
}
