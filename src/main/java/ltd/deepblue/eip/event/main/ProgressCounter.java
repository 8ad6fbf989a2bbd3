/*
 * Holds a single mutable int count, which starts at zero unless a value is passed to the
 * constructor.
 */
package ltd.deepblue.eip.event.main;

public class ProgressCounter {
    private int count = 0;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ProgressCounter(int count) {
        this.count = count;
    }

    public ProgressCounter() {
    }
}
