package ltd.deepblue.eip.holder.general;

/**
 * Event value (inside an ExtraHolder): the Members table changed.
 */
public class StatusSlot {
}
