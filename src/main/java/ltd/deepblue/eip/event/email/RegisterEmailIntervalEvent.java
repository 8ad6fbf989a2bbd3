package ltd.deepblue.eip.event.email;

/** Tells the home tab to restart (0) or keep stopped its mailbox-registration timer. */
public class RegisterEmailIntervalEvent {
    public int value;

    public RegisterEmailIntervalEvent(int value) {
        this.value = value;
    }
}
