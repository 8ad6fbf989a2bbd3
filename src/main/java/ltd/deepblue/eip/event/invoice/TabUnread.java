package ltd.deepblue.eip.event.invoice;

/** The unread count to show as the badge of the main screen tab at tabIndex. */
public class TabUnread {
    public int tabIndex;
    public int count;

    public TabUnread(int tabIndex, int count) {
        this.tabIndex = tabIndex;
        this.count = count;
    }
}
