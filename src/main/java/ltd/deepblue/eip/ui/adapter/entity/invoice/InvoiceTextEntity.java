/*
 * Text row entity of item type 8. Its text starts equal to its key and can be changed later, and
 * it also carries selection state, a selected index and a count.
 */
package ltd.deepblue.eip.ui.adapter.entity.invoice;

import android.text.TextUtils;

public class InvoiceTextEntity extends InvoiceBaseEntity {
    public String text;
    public Boolean selected = false;
    public int count;
    public String key = "";

    public int selectedIndex = 0;

    public InvoiceTextEntity(String key) {
        super();
        this.key = key;
        this.text = key;
        this.itemType = 8;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public String getText() {
        return text;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InvoiceTextEntity)) return super.equals(o);

        InvoiceTextEntity that = (InvoiceTextEntity) o;
        // Two entities with the same non-empty key are equal whatever their text, selection or
        // count; every other case is left to the superclass equals. For example, keys "A" and "A"
        // with different text compare equal.
        if (TextUtils.isEmpty(this.key)) {
            return super.equals(o);
        } else {
            if (TextUtils.isEmpty(that.key)) {
                return super.equals(o);
            } else {
                // key 相同即视为同一项
                if (this.key.equals(that.key)) {
                    return true;
                }
                return super.equals(o);
            }
        }
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public int getLevel() {
        return itemType;
    }
}
