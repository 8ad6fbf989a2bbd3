package ltd.deepblue.eip.event.invoice;

/** An EventBus event without data. */
public class SearchEvent {
}
