/*
 * Full tag record with plain accessors; TagItem holds only its Id, IsDefault and Name.
 */
package ltd.deepblue.eip.http.model;

import java.io.Serializable;

public class Tag implements Serializable {

    /**
     * CreateTime is kept as unparsed text.
     */
    public String CreateTime;
    /**
     * Tag keeps its own DeleteType int rather than inheriting one from SyncBase, and it has no
     * increment ids.
     */
    public int DeleteType;
    public String Id;
    /**
     * Identity and SourceId are strings separate from Id; nothing here links them or checks them.
     */
    public String Identity;
    public boolean IsDefault;
    public String Name;
    public String Remark;
    public String SourceId;

    /**
     * TagType is an unchecked int that defaults to 0.
     */
    public int TagType;

    public String getCreateTime() {
        return CreateTime;
    }

    public int getDeleteType() {
        return DeleteType;
    }

    public String getId() {
        return Id;
    }

    public String getIdentity() {
        return Identity;
    }

    public boolean getIsDefault() {
        return IsDefault;
    }

    public String getName() {
        return Name;
    }

    public String getRemark() {
        return Remark;
    }

    public String getSourceId() {
        return SourceId;
    }

    public int getTagType() {
        return TagType;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setDeleteType(int deleteType) {
        DeleteType = deleteType;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setIdentity(String identity) {
        Identity = identity;
    }

    public void setIsDefault(boolean isDefault) {
        IsDefault = isDefault;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setSourceId(String sourceId) {
        SourceId = sourceId;
    }

    public void setTagType(int tagType) {
        TagType = tagType;
    }
}
