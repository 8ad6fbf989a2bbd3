package ltd.deepblue.eip.holder.general;

/**
 * Event value (inside an ExtraHolder): a cached invoice list changed.
 */
public class FlagHolder {
}
