package ltd.deepblue.eip.event.login;

/** A main screen tab was clicked. */
public class TabClickEvent {
    private int tabIndex;

    public int getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }
}
