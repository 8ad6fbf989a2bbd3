/*
 * Serializable per-device record listed by UserMessage.Devices: device id, a long ReceiveAt,
 * platform and two time strings; fields are public and accessors read or write them directly.
 */
package ltd.deepblue.eip.push.model;

import java.io.Serializable;

public class UserDevice implements Serializable {
    public String DeviceId;
    /**
     * A long, unlike the String times below; its unit is not fixed by this class, and 0 is the
     * default when unset.
     */
    public long ReceiveAt;
    public String Platform;
    public String CreateTime;
    public String LastUpdateTime;

    public String getCreateTime() {
        return CreateTime;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public String getLastUpdateTime() {
        return LastUpdateTime;
    }

    public String getPlatform() {
        return Platform;
    }

    public long getReceiveAt() {
        return ReceiveAt;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        LastUpdateTime = lastUpdateTime;
    }

    public void setPlatform(String platform) {
        Platform = platform;
    }

    public void setReceiveAt(long receiveAt) {
        ReceiveAt = receiveAt;
    }
}
