/*
 * Home-list row that holds one editable string and always reports type 29 to the multi-item
 * adapter, whatever itemType holds.
 */
package ltd.deepblue.eip.ui.adapter.entity.home;

public class TextTypeItem extends TypedMultiItem {
    private String text ;

    public TextTypeItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }


    @Override
    public int getItemType() {
        return TYPE_TWENTY_NINE;
    }
}
