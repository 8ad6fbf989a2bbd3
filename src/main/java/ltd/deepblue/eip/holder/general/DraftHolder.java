package ltd.deepblue.eip.holder.general;

/**
 * Event value (inside an ExtraHolder): the ContentType table changed.
 */
public class DraftHolder {
}
