package ltd.deepblue.eip.holder.number;

/**
 * Event posted on the EventBus once the phone number has been bound from the e-mail registration.
 */
public class ReservedNumberC {
}
