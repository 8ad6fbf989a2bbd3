package ltd.deepblue.eip.event.bus;

/** A home-screen bus event carrying an EventPayload. */
public class BusEvent<T> {
    public T payload;

    public BusEvent(T payload) {
        this.payload = payload;
    }
}
