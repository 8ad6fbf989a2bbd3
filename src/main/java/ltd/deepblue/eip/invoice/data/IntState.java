/*
 * Holds a public int value and two constants, 0 and 1. The constructor and setter accept any int,
 * not only these two.
 */
package ltd.deepblue.eip.invoice.data;

public class IntState {
    public static final int STATE_0 = 0;
    public static final int STATE_1 = 1;
    public int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public IntState(int value) {
        this.value = value;
    }
}
