/*
 * Holds a public int value with four constants, 0 to 3. The no-argument constructor starts it at
 * STATE_1, while the int constructor and the setter accept any value.
 */
package ltd.deepblue.eip.invoice.data;

public class StatusHolder {
    public static final int STATE_0  =  0;
    public static final int STATE_1  =  1;
    public static final int STATE_2  =  2;
    public static final int STATE_3  =  3;
    public int value;

    public StatusHolder() {
        this.value = STATE_1;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public StatusHolder(int value) {
        this.value = value;
    }
}
