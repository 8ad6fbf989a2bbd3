/*
 * Wraps a public String text that is also reachable through accessors and is set by the
 * constructor or the setter.
 */
package ltd.deepblue.eip.invoice.data;

public class TextHolder {
    public String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public TextHolder(String text) {
        this.text = text;
    }

    public TextHolder() {
    }
}
