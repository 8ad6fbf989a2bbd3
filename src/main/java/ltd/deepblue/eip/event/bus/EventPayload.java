package ltd.deepblue.eip.event.bus;

/** An EventBus event without data. */
public class EventPayload {
}
