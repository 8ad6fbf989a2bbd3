package ltd.deepblue.eip.event.main;

/** Shows or hides the main screen tab at tabIndex. */
public class TabEvent {
    public int tabIndex;
    public boolean visible;

    public TabEvent(int tabIndex, boolean visible) {
        this.tabIndex = tabIndex;
        this.visible = visible;
    }
}
