/*
 * Carries just an Id and an int Type, the two identifying fields also found on
 * MemberDepartmentItem, with plain accessors.
 */
package ltd.deepblue.eip.http.model;

import java.io.Serializable;

public class MemberDepartmentRequestItem implements Serializable {
    public String Id;
    public int Type;

    public String getId() {
        return Id;
    }

    public int getType() {
        return Type;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setType(int type) {
        Type = type;
    }
}
