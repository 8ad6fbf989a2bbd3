package ltd.deepblue.eip.holder.general;

/**
 * Event value (inside an ExtraHolder): the User table changed.
 */
public class CounterHolder {
}
