/*
 * A serializable family view that repeats Family's id, creator, creation time and member list and
 * adds the inviter's name and picture. The two classes are unrelated types, so neither can be
 * passed where the other is expected.
 */
package ltd.deepblue.eip.http.model;

import java.io.Serializable;
import java.util.List;

public class FamilyModel implements Serializable {
    public String CreateTime;
    public String CreateUserId;
    public String Id;
    /**
     * The inviter's name and picture are stored separately from Members, so nothing keeps them
     * matching any member's values.
     */
    public String InviterName;
    public String InviterPictureIcon;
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

    public String getInviterName() {
        return InviterName;
    }

    public String getInviterPictureIcon() {
        return InviterPictureIcon;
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

    public void setInviterName(String inviterName) {
        InviterName = inviterName;
    }

    public void setInviterPictureIcon(String inviterPictureIcon) {
        InviterPictureIcon = inviterPictureIcon;
    }

    public void setMembers(List<FamilyMember> members) {
        Members = members;
    }
}
