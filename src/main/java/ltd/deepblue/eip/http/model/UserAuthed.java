/*
 * Records one authorization entry, made of a Code, user id, creation time and int Status, as
 * public fields with plain accessors.
 */
package ltd.deepblue.eip.http.model;

import java.io.Serializable;

public class UserAuthed implements Serializable {

    public String Code;
    public String CreateTime;

    /**
     * Status is an unchecked int, and it reads 0 when unset.
     */
    public int Status;

    public String UserId;

    public String getCode() {
        return Code;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public int getStatus() {
        return Status;
    }

    public String getUserId() {
        return UserId;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
