package ltd.deepblue.eip.event.home;

/** An EventBus event without data. */
public class RefreshEvent2 {
}
