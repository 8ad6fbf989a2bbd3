/*
 * A serializable family group with an id, its creator's user id, a creation time and a list of
 * FamilyMember entries.
 */
package ltd.deepblue.eip.http.model;

import java.io.Serializable;
import java.util.List;

public class Family implements Serializable {
    public String CreateTime;
    public String CreateUserId;
    public String Id;
    /**
     * Members starts null. getMembers and setMembers pass the list reference through, so callers
     * share one list.
     */
    public List<FamilyMember> Members;

    public String getCreateTime() {
        return CreateTime;
    }

    public String getCreateUserId() {
        return CreateUserId;
    }

    public String getId() {
        return Id;
    }

    public List<FamilyMember> getMembers() {
        return Members;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setCreateUserId(String createUserId) {
        CreateUserId = createUserId;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setMembers(List<FamilyMember> members) {
        Members = members;
    }
}
