/*
 * A filter category: its label is the title shown on the row, the hint is its description, and its
 * options are the children that a select row lists. The checked value counts as true through
 * isChecked only when it is 1, and PopupMulAdapter uses it to choose single-select mode for those
 * options. The item type given to either constructor picks the row layout. The option-level
 * members are fixed: id 0, no display name, selection always 0, and setSelected is ignored.
 */
package ltd.deepblue.eip.view.popupWindow.filterpopupwindow.entity;

import java.util.List;

public class FilterGroup extends FilterItem {
    private List<FilterOption> options;
    private String label;
    private String description;
    private int checked;
    public FilterGroup(String label, String hint, List<FilterOption> options, int checked, int type) {
        this.label = label;
        this.description = hint;
        this.options = options;
        this.checked = checked;
        this.itemType = type;
    }
    /**
     * Leaves options null, so a select row built from this group has no cells.
     */
    public FilterGroup(String label,  String hint,int checked, int type) {
        this.label = label;
        this.description = hint;
        this.checked = checked;
        this.itemType = type;
    }

    @Override
    public int getId() {
        return 0;
    }

    @Override
    public String getDisplayName() {
        return null;
    }

    @Override
    public int getSelected() {
        return 0;
    }

    @Override
    public void setSelected(int selected) {
    }

    @Override
    public String getTitle() {
        return label;
    }

    @Override
    public List getChildren() {
        return options;
    }
    @Override
    public String getDescription() {
        return description;
    }
    @Override
    public boolean isChecked() {
        return checked==1;
    }

    public List<FilterOption> getOptions() {
        return options;
    }

    public String getHint() {
        return description;
    }

    public int getCheckedValue() {
        return checked;
    }

    public String getLabel() {
        return label;
    }

    public void setCheckedValue(int isCheck) {
        this.checked = isCheck;
    }

    public void setOptions(List<FilterOption> options) {
        this.options = options;
    }

    public void setHint(String hint) {
        this.description = hint;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
