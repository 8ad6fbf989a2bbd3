package ltd.deepblue.eip.http.model;

/**
 * One bottom tab of the main screen: its configured name and its two icons.
 */
public class TabBean {
    public String name;
    public int normalIcon;
    public int selectIcon;

    public TabBean(String name, int normalIcon, int selectIcon) {
        this.name = name;
        this.normalIcon = normalIcon;
        this.selectIcon = selectIcon;
    }
}
