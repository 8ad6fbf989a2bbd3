/*
 * Holds a Code, Name, Icon and IconSource as four independent strings with plain accessors and no
 * validation.
 */
package ltd.deepblue.eip.http.model;

import java.io.Serializable;

public class PersonChargeType implements Serializable {
    public String Code;
    public String Icon;
    /**
     * IconSource is stored apart from Icon; nothing here relates the two values or checks them
     * together.
     */
    public String IconSource;
    public String Name;

    public String getCode() {
        return Code;
    }

    public String getIcon() {
        return Icon;
    }

    public String getIconSource() {
        return IconSource;
    }

    public String getName() {
        return Name;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public void setIconSource(String iconSource) {
        IconSource = iconSource;
    }

    public void setName(String name) {
        Name = name;
    }
}
