/*
 * A serializable configuration that bundles an int version, a list of strings and a list of
 * CategoryMatch rules, each of which holds its own CharMatch list.
 */
package ltd.deepblue.eip.http.model;

import java.io.Serializable;
import java.util.List;

public class CategoryMatchConfig implements Serializable {
    /**
     * No defaults are set, so Version reads 0 and both lists read null until they are assigned.
     */
    public int Version;
    public List<String> EInvoices;
    public List<CategoryMatch> CategoryMatchs;

    public List<CategoryMatch> getCategoryMatchs() {
        return CategoryMatchs;
    }

    public List<String> getEInvoices() {
        return EInvoices;
    }

    public int getVersion() {
        return Version;
    }

    public void setCategoryMatchs(List<CategoryMatch> categoryMatchs) {
        this.CategoryMatchs = categoryMatchs;
    }

    public void setEInvoices(List<String> EInvoices) {
        this.EInvoices = EInvoices;
    }

    public void setVersion(int version) {
        this.Version = version;
    }
}
