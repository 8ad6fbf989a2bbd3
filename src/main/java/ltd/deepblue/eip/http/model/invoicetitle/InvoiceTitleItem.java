/*
 * Serializable pair of a code and a name for an invoice title, with public fields and plain
 * accessors.
 */
package ltd.deepblue.eip.http.model.invoicetitle;

import java.io.Serializable;

public class InvoiceTitleItem implements Serializable {

    public String Code;
    public String Name;

    public String getCode() {
        return Code;
    }

    public String getName() {
        return Name;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setName(String name) {
        Name = name;
    }
}
