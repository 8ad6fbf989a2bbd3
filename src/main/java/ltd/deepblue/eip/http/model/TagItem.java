/*
 * Lightweight tag with Id, IsDefault and Name, the same-named fields found on Tag; no conversion
 * between the two is defined here.
 */
package ltd.deepblue.eip.http.model;

import java.io.Serializable;

public class TagItem implements Serializable {

    public String Id;
    public boolean IsDefault;
    public String Name;

    public String getId() {
        return Id;
    }

    public boolean getIsDefault() {
        return IsDefault;
    }

    public String getName() {
        return Name;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setIsDefault(boolean isDefault) {
        IsDefault = isDefault;
    }

    public void setName(String name) {
        Name = name;
    }
}
