/*
 * Holds a private String name, set through the constructor or setter and null otherwise.
 */
package ltd.deepblue.eip.invoice.data;

public class NameHolder {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public NameHolder(String nameHolder) {
        this.name = nameHolder;
    }

    public NameHolder() {
    }
}
