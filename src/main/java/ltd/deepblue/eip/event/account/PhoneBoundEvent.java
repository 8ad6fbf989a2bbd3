package ltd.deepblue.eip.event.account;

/** An EventBus event without data. */
public class PhoneBoundEvent {
}
