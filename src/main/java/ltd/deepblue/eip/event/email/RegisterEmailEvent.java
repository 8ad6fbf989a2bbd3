package ltd.deepblue.eip.event.email;

/** An EventBus event without data. */
public class RegisterEmailEvent {
}
