/*
 * Holds one public boolean, set at construction and still writable directly.
 */
package ltd.deepblue.eip.invoice.data;

public class FlagHolder {
    public boolean flag;

    public FlagHolder(boolean flag) {
        this.flag = flag;
    }
}
