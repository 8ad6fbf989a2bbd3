/*
 * Serializable record tying a message id to a user, a record date string, a long ReadAt and the
 * per-device entries in Devices.
 */
package ltd.deepblue.eip.push.model;

import java.io.Serializable;
import java.util.List;

public class UserMessage implements Serializable {
    public String Id;
    public String RecordDate;
    public String UserId;
    /**
     * Defaults to 0 when never set.
     */
    public long ReadAt;
    /**
     * May be null; the getter returns this same list, so changes through it alter this object.
     */
    public List<UserDevice> Devices;

    public List<UserDevice> getDevices() {
        return Devices;
    }

    public String getId() {
        return Id;
    }

    public long getReadAt() {
        return ReadAt;
    }

    public String getRecordDate() {
        return RecordDate;
    }

    public String getUserId() {
        return UserId;
    }

    public void setDevices(List<UserDevice> devices) {
        Devices = devices;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setReadAt(long readAt) {
        ReadAt = readAt;
    }

    public void setRecordDate(String recordDate) {
        RecordDate = recordDate;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
