package ltd.deepblue.eip.event.main;

/** An EventBus event without data. */
public class NetworkChangeEvent {
}
