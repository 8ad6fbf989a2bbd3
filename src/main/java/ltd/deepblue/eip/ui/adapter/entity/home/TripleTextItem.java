/*
 * Home-list row carrying a numeric code with a title and subtitle; the constructor fixes its row
 * type to TYPE_ONE.
 */
package ltd.deepblue.eip.ui.adapter.entity.home;

public class TripleTextItem extends TypedMultiItem {
    public String title;
    public String subtitle ;

    public int code;

    public TripleTextItem(int code, String title, String subtitle) {
        this.code = code;
        this.title = title;
        this.subtitle = subtitle;
        itemType = TYPE_ONE;
    }

}
