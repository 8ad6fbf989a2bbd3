/*
 * Wraps a single public String label, which is null until a caller assigns it.
 */
package ltd.deepblue.eip.invoice.data;

public class LabelHolder {
    public String label;
}
