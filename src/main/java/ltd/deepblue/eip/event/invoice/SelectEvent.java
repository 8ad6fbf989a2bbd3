package ltd.deepblue.eip.event.invoice;

/** Switches the invoice list to the given selection mode. */
public class SelectEvent {
    public int type;

    public SelectEvent(int type) {
        this.type = type;
    }
}
