/*
 * Holds one node of a member and department contact tree: SubContacts nests further items of the
 * same type, so one item can hold a whole hierarchy. Every field is public and also reached
 * through a plain getter and setter pair, with no checks, copying or derived values, so reading
 * the field and calling its getter give the same result. Booleans default to false and ints to 0
 * until set.
 */
package ltd.deepblue.eip.http.model;

import java.io.Serializable;
import java.util.List;

public class MemberDepartmentItem implements Serializable {

    public String CurrentDepartmentId;
    public String EipUserId;
    public String Id;
    public boolean IsEnterpriseCreator;
    public boolean IsLoadedUsers;
    public String MobilePhone;
    public String Name;
    /**
     * ParentId is stored apart from SubContacts; nothing here keeps a child's ParentId in step
     * with the list that holds it.
     */
    public String ParentId;
    public String PictureIcon;
    public String RecordDate;
    public String RoleName;
    /**
     * Roles is a list separate from the single RoleName string, and neither is derived from the
     * other.
     */
    public List<String> Roles;
    public int Sort;
    public int Status;
    /**
     * This self-typed list forms the tree and is null until set, so code that walks the tree
     * recursively must guard against null as well as empty lists.
     */
    public List<MemberDepartmentItem> SubContacts;
    public int Type;

    public String getCurrentDepartmentId() {
        return CurrentDepartmentId;
    }

    public String getEipUserId() {
        return EipUserId;
    }

    public String getId() {
        return Id;
    }

    public boolean getIsEnterpriseCreator() {
        return IsEnterpriseCreator;
    }

    public boolean getIsLoadedUsers() {
        return IsLoadedUsers;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public String getName() {
        return Name;
    }

    public String getParentId() {
        return ParentId;
    }

    public String getPictureIcon() {
        return PictureIcon;
    }

    public String getRecordDate() {
        return RecordDate;
    }

    public String getRoleName() {
        return RoleName;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes roles changes
     * this object.
     */
    public List<String> getRoles() {
        return Roles;
    }

    public int getSort() {
        return Sort;
    }

    public int getStatus() {
        return Status;
    }

    public List<MemberDepartmentItem> getSubContacts() {
        return SubContacts;
    }

    public int getType() {
        return Type;
    }

    public void setCurrentDepartmentId(String currentDepartmentId) {
        CurrentDepartmentId = currentDepartmentId;
    }

    public void setEipUserId(String eipUserId) {
        EipUserId = eipUserId;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setIsEnterpriseCreator(boolean isEnterpriseCreator) {
        IsEnterpriseCreator = isEnterpriseCreator;
    }

    public void setIsLoadedUsers(boolean isLoadedUsers) {
        IsLoadedUsers = isLoadedUsers;
    }

    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setParentId(String parentId) {
        ParentId = parentId;
    }

    public void setPictureIcon(String pictureIcon) {
        PictureIcon = pictureIcon;
    }

    public void setRecordDate(String recordDate) {
        RecordDate = recordDate;
    }

    public void setRoleName(String roleName) {
        RoleName = roleName;
    }

    public void setRoles(List<String> roles) {
        Roles = roles;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public void setStatus(int status) {
        Status = status;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list show up as this node's
     * children.
     */
    public void setSubContacts(List<MemberDepartmentItem> subContacts) {
        SubContacts = subContacts;
    }

    public void setType(int type) {
        Type = type;
    }
}
