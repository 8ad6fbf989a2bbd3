package ltd.deepblue.eip.event.bind;

/** An EventBus event without data. */
public class BindPhoneFinishedEvent {
}
