/*
 * Base for offline records: an id, an UpdateAt long and an ActionType int. Each is a public field
 * with accessors and no checks.
 */
package ltd.deepblue.eip.http.model.email;

import java.io.Serializable;

public class OfflineModelBase implements Serializable {



    public long getUpdateAt() {
        return UpdateAt;
    }
    public void setUpdateAt(long updateAt) {
        UpdateAt = updateAt;
    }
    /**
     * A long with no unit fixed here. Defaults to 0 until set.
     */
    public long UpdateAt;

    public int getActionType() {
        return ActionType;
    }
    public void setActionType(int actionType) {
        ActionType = actionType;
    }
    public int ActionType;

    public String getId() {
        return Id;
    }
    public void setId(String id) {
        Id = id;
    }
    public String Id;
}
