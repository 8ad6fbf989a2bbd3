/*
 * Selectable option holding a kind code, an integer value and a title. Its selected flag starts
 * false and changes only through setSelected or direct field writes.
 */
package ltd.deepblue.eip.ui.adapter.entity.invoice;

public class OptionItem {
    public boolean selected = false;

    public int value;
    public String title;

    /**
     * Holds one of the OptionKinds codes, -1 to 5.
     */
    @OptionKinds.OptionKind
    public int kind;


    public static class OptionKinds {
        public final static int KIND_NONE = -1;
        public final static int KIND_ZERO = 0;
        public final static int KIND_ONE = 1;
        public final static int KIND_TWO = 2;
        public final static int KIND_THREE = 3;
        public final static int KIND_FOUR = 4;

        public final static int KIND_FIVE = 5;

        public @interface OptionKind {

        }
    }

    public OptionItem(@OptionKinds.OptionKind int kind, int value, String title) {
        this.value = value;
        this.title = title;
        this.kind = kind;
    }

    public int getValue() {
        return value;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Options count as equal when their titles match, whatever their kind or value; for example,
     * two options with the same title and values 1 and 2 compare equal.
     */
    @Override
    public boolean equals(Object o) {
        OptionItem optionItem = (OptionItem) o;

        if (this.title.equals(optionItem.title))
            return true;

        return super.equals(o);
    }
}
