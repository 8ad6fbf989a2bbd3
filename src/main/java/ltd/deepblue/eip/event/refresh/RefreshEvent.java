package ltd.deepblue.eip.event.refresh;

/** An EventBus event without data. */
public class RefreshEvent {
}
