/*
 * Expandable text row tagged TYPE_EIGHT, like the header row but with no check box; its text seeds
 * the label and decides equality.
 */
package ltd.deepblue.eip.ui.adapter.entity.invoice;

import android.text.TextUtils;

public class TextItem extends ExpandableItemBase {
    public String text= "";
    public Boolean expanded = false;
    public int count= 0;
    public String label;
    public int order;

    public TextItem(String text) {
        itemType = TYPE_EIGHT;
        this.text = this.label = text;
    }

    public int getCount() {
        return count;
    }

    public String getLabel() {
        return label;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLabel(String label) {
        this.label = label;
    }
    @Override
    public boolean equals(Object o) {
        // Unlike the header row, any object that is not a TextItem, including null, is simply
        // unequal.
        if (!(o instanceof TextItem))
            return false;
        TextItem dataItem = (TextItem) o;

        if (this ==o)
            return true;

        // Matching non-empty text makes two rows equal, whatever their count, order or label.
        if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(dataItem.text) &&
                text.equals(dataItem.text))
            return true;
        return super.equals(o);
    }


    public int getItemType() {
        return this.itemType;
    }

    public int getLevel() {
        return this.itemType;
    }

}
