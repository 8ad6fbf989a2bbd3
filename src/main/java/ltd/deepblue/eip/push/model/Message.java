/*
 * Carries a serializable message record with identifiers, a type code, a creation time string,
 * platform, device and user. It holds no logic, and every field is public, so the getters and
 * setters are plain accesses.
 */
package ltd.deepblue.eip.push.model;

import java.io.Serializable;

public class Message implements Serializable {
    public String Id;
    /**
     * Kept as a raw int; nothing here checks it against a set of allowed values.
     */
    public int MessageType;
    public String CreateTime;
    public String Platform;
    public String DeviceId;
    public String UserId;

    public String getCreateTime() {
        return CreateTime;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public String getId() {
        return Id;
    }

    public int getMessageType() {
        return MessageType;
    }

    public String getPlatform() {
        return Platform;
    }

    public String getUserId() {
        return UserId;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setMessageType(int messageType) {
        MessageType = messageType;
    }

    public void setPlatform(String platform) {
        Platform = platform;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
