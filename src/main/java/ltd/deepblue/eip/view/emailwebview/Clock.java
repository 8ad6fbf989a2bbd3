/*
 * Supplies the current wall-clock time in milliseconds through one shared instance.
 */
package ltd.deepblue.eip.view.emailwebview;

public class Clock {

    public static final Clock instance = new Clock();

    protected Clock() {

    }

    public long currentMillis() {
        return System.currentTimeMillis();
    }
}
