package ltd.deepblue.eip.holder.general;

/**
 * Event posted on the default bus when the legacy title detail screen has deleted its title.
 */
public class EventSlot {
}
