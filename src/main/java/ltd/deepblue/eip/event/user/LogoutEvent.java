package ltd.deepblue.eip.event.user;

/** An EventBus event without data. */
public class LogoutEvent {
}
