/*
 * Callback that receives the confirmed filter groups and search keyword.
 */
package ltd.deepblue.eip.view.popupWindow.filterpopupwindow;

import java.util.List;

import ltd.deepblue.eip.view.popupWindow.filterpopupwindow.entity.FilterItem;

public interface FilterListener {
    void onFilter(List<FilterItem> model, String keyword);
}
