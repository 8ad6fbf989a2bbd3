package ltd.deepblue.eip.http.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom tabs of the main screen in order, read out as the navigation bar takes them.
 */
public class TabListBean {
    public List<TabBean> tabs = new ArrayList<>();

    public List<String> getTabNames() {
        List<String> names = new ArrayList<>();
        for (TabBean tab : tabs) {
            names.add(tab.name);
        }
        return names;
    }

    public int[] getNormalIcons() {
        int[] icons = new int[tabs.size()];
        for (int i = 0; i < icons.length; i++) {
            icons[i] = tabs.get(i).normalIcon;
        }
        return icons;
    }

    public int[] getSelectIcons() {
        int[] icons = new int[tabs.size()];
        for (int i = 0; i < icons.length; i++) {
            icons[i] = tabs.get(i).selectIcon;
        }
        return icons;
    }
}
