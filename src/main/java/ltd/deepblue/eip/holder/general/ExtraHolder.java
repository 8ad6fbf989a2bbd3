package ltd.deepblue.eip.holder.general;

/**
 * EventBus envelope: subscribers take ExtraHolder and tell the change by the type of value.
 */
public class ExtraHolder<T> {
    public T value;
}
