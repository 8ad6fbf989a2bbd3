package ltd.deepblue.eip.callback;

/**
 * Called on each tick of an Rx interval with the tick number.
 */
public interface RxTimeCallBack {
    void action(long number);
}
