/*
 * Holds the login request that ImManage.OnConnected fills and serializes with Gson. Under Gson's
 * default field naming, the capitalized field names such as MessageType and Token become the JSON
 * keys.
 */
package ltd.deepblue.eip.push;

public class LoginRequest {
    private MessageEntity Message;
    /**
     * Set to MessageType.Login (1) by OnConnected.
     */
    private int MessageType;

    public MessageEntity getMessage() {
        return Message;
    }

    public int getMessageType() {
        return MessageType;
    }

    public void setMessage(MessageEntity Message) {
        this.Message = Message;
    }

    public void setMessageType(int MessageType) {
        this.MessageType = MessageType;
    }

    /**
     * Body of the login. OnConnected sets the token, device id, device model, user id and the
     * fixed platform "Android", and leaves PushId unset.
     */
    public static class MessageEntity {
        private String Token;
        private String DeviceId;
        private String DeviceName;
        private String Platform;
        private String PushId;
        private String UserId;

        public String getToken() {
            return Token;
        }

        public String getDeviceId() {
            return DeviceId;
        }

        public String getDeviceName() {
            return DeviceName;
        }

        public String getPlatform() {
            return Platform;
        }

        public String getPushId() {
            return PushId;
        }

        public void setToken(String Token) {
            this.Token = Token;
        }

        public void setDeviceId(String DeviceId) {
            this.DeviceId = DeviceId;
        }

        public void setDeviceName(String DeviceName) {
            this.DeviceName = DeviceName;
        }

        public void setPlatform(String Platform) {
            this.Platform = Platform;
        }

        public void setPushId(String PushId) {
            this.PushId = PushId;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            UserId = userId;
        }
    }

}
