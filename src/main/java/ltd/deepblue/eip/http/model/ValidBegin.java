/*
 * Pairs an int Type code with a ValidTime string; OpenUserPackageRequest carries it as its
 * ValidBegin field, and nothing here ties the two fields together.
 */
package ltd.deepblue.eip.http.model;

import java.io.Serializable;

public class ValidBegin implements Serializable {
    public int Type;
    public String ValidTime;

    public int getType() {
        return Type;
    }

    public String getValidTime() {
        return ValidTime;
    }

    public void setType(int type) {
        Type = type;
    }

    public void setValidTime(String validTime) {
        ValidTime = validTime;
    }
}
