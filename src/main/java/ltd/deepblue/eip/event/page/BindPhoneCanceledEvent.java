package ltd.deepblue.eip.event.page;

/** An EventBus event without data. */
public class BindPhoneCanceledEvent {
}
