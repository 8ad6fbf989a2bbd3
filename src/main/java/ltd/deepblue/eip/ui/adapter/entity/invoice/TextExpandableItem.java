/*
 * Expandable header row tagged TYPE_ZERO; its text also seeds its label, and callers set its
 * count, order and checked fields.
 */
package ltd.deepblue.eip.ui.adapter.entity.invoice;

import android.text.TextUtils;

public class TextExpandableItem extends ExpandableItemBase {
    public String text= "";
    public Boolean expanded = false;
    /** The month header's check box: set when all its invoices are checked. */
    public Boolean checked = false;
    public int count= 0;
    public String label;
    public int order;

    /**
     * Text and label start as the same string; setLabel later changes only label, so equals keeps
     * matching on the original text.
     */
    public TextExpandableItem(String text) {
        itemType = TYPE_ZERO;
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

    /**
     * Headers with the same non-empty text are equal; for example, two headers built from one
     * string are equal even when their counts differ. Other types defer to super.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TextExpandableItem))
            return super.equals(o);
        TextExpandableItem dataItem = (TextExpandableItem) o;

        if (this ==o)
            return true;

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
