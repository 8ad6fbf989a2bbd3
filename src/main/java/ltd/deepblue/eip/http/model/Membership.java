/*
 * Records one membership: its id, type, status, how it was obtained, delete type, owning user, and
 * creation and expiry times kept as strings. Each accessor reads or writes one public field
 * directly.
 */
package ltd.deepblue.eip.http.model;

import java.io.Serializable;

public class Membership implements Serializable {

    /**
     * 会员ID
     */
    public String Id;

    /**
     * 会员类型
     */
    public int Type;

    /**
     * 会员状态
     */
    public int Status;

    /**
     * 会员获取方式
     */
    public String SourceType;

    public String CreateTime;

    /**
     * 删除类型
     */
    public int DeleteType;

    /**
     * Kept as raw text. Checking whether the membership has lapsed needs parsing, which this class
     * does not do.
     */
    public String ExpireTime;

    /**
     * 会员的用户ID
     */
    public String UserId;

    public String getCreateTime() {
        return CreateTime;
    }

    public int getDeleteType() {
        return DeleteType;
    }

    public String getExpireTime() {
        return ExpireTime;
    }

    public String getId() {
        return Id;
    }

    /**
     * Unlike Type and Status, the source is a String rather than an int code, so it is null, not
     * 0, when absent.
     */
    public String getSourceType() {
        return SourceType;
    }

    public int getStatus() {
        return Status;
    }

    public int getType() {
        return Type;
    }

    public String getUserId() {
        return UserId;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setDeleteType(int deleteType) {
        DeleteType = deleteType;
    }

    public void setExpireTime(String expireTime) {
        ExpireTime = expireTime;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setSourceType(String sourceType) {
        SourceType = sourceType;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public void setType(int type) {
        Type = type;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
