/*
 * One selectable choice inside a group, holding an id, a display name and a selected value where
 * ItemSelectAdapter reads 1 as on and 0 as off. The plain getters and setters at the bottom read
 * and write the same fields as the overridden ones. Title, children and description are always
 * null, so an option never opens a nested list.
 */
package ltd.deepblue.eip.view.popupWindow.filterpopupwindow.entity;

import java.util.List;

public class FilterOption extends FilterItem {
    private String name;
    private int id;
    private int selected;
    public FilterOption(int id, String name, int selected) {
        this.id = id;
        this.name = name;
        this.selected = selected;
    }

    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public String getDisplayName() {
        return this.name;
    }

    @Override
    public int getSelected() {
        return this.selected;
    }

    @Override
    public void setSelected(int isSelected) {
        this.selected = isSelected;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public List getChildren() {
        return null;
    }

    public int getSelectedValue() {
        return selected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOptionId() {
        return id;
    }

    public void setSelectedValue(int selected) {
        this.selected = selected;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getDescription() {
        return null;
    }
}
