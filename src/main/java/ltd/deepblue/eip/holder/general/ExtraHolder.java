package ltd.deepblue.eip.holder.general;

import ltd.deepblue.eip.event.sync.EventSync;

/**
 * EventBus envelope: subscribers take ExtraHolder (or EventSync, which it is) and tell the change
 * by the type of value.
 */
public class ExtraHolder<T> extends EventSync<T> {
}
