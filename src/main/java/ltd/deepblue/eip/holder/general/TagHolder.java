package ltd.deepblue.eip.holder.general;

/**
 * Event value (inside an ExtraHolder): the Message table changed.
 */
public class TagHolder {
}
