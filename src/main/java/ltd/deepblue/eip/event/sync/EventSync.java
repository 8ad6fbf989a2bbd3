package ltd.deepblue.eip.event.sync;

/** A sync event carrying one value (a holder) that tells subscribers what changed. */
public class EventSync<T> {
    public T value;

    public EventSync() {
    }

    public EventSync(T value) {
        this.value = value;
    }
}
