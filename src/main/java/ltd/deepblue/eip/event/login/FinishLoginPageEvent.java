package ltd.deepblue.eip.event.login;

/** An EventBus event without data. */
public class FinishLoginPageEvent {
}
