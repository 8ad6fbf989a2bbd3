package ltd.deepblue.eip.holder.general;

/**
 * Event value (inside an ExtraHolder): the Invoice table changed.
 */
public class SlotHolder {
}
