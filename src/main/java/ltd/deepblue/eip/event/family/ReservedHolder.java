package ltd.deepblue.eip.event.family;

/** An EventBus event without data. */
public class ReservedHolder {
}
