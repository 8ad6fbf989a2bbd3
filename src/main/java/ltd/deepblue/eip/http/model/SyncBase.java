/*
 * Base for synced records, adding two long increment ids and an int DeleteType; subclasses such as
 * UsersInfo inherit these fields and Serializable.
 */
package ltd.deepblue.eip.http.model;

import java.io.Serializable;

public class SyncBase implements Serializable {

    /**
     * Both increment ids are longs that default to 0 until set.
     */
    public long CreateIncrementId;

    public int DeleteType;

    public long IncrementId;

    public long getCreateIncrementId() {
        return CreateIncrementId;
    }

    public int getDeleteType() {
        return DeleteType;
    }

    public long getIncrementId() {
        return IncrementId;
    }

    public void setCreateIncrementId(long createIncrementId) {
        CreateIncrementId = createIncrementId;
    }

    public void setDeleteType(int deleteType) {
        DeleteType = deleteType;
    }

    public void setIncrementId(long incrementId) {
        IncrementId = incrementId;
    }
}
