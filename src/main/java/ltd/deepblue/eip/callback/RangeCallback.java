package ltd.deepblue.eip.callback;

/**
 * A choice made in a list menu: the tapped row and the index of the thing the menu was opened for.
 */
public interface RangeCallback {
    void onRangeChanged(int action, int pos);
}
