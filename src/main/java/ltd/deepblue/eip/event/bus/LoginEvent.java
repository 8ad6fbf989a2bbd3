package ltd.deepblue.eip.event.bus;

public class LoginEvent extends EventPayload {
}
