/*
 * Wraps one public int code field that callers read and write directly.
 */
package ltd.deepblue.eip.invoice.data;

public class CodeHolder {
    public int code;
}
