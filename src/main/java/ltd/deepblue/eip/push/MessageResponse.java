/*
 * Describes each incoming push message as OnDataReceived parses it with Gson, using one shape for
 * all message types. MessageType picks the case, and the nested MessageEntity carries whichever
 * payload that case reads.
 */
package ltd.deepblue.eip.push;

import ltd.deepblue.eip.http.model.enterprise.UserBindEnterpriseItem;

public class MessageResponse {
    /**
     * IsResponse and Result are read only for Login: a response with Result 1 ends Login handling
     * with nothing changed.
     */
    private boolean IsResponse;
    private int MessageType;
    private int MessageId;
    private int Result;
    private String ErrorMessage;

    /**
     * May be absent in the JSON and then stays null; only the Login case checks for that before
     * using it.
     */
    private MessageEntity Message;

    public boolean isIsResponse() {
        return IsResponse;
    }

    public int getMessageType() {
        return MessageType;
    }

    public int getMessageId() {
        return MessageId;
    }

    public int getResult() {
        return Result;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public MessageEntity getMessage() {
        return Message;
    }

    public void setIsResponse(boolean IsResponse) {
        this.IsResponse = IsResponse;
    }

    public void setMessageType(int MessageType) {
        this.MessageType = MessageType;
    }

    public void setMessageId(int MessageId) {
        this.MessageId = MessageId;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }

    public void setErrorMessage(String ErrorMessage) {
        this.ErrorMessage = ErrorMessage;
    }

    public void setMessage(MessageEntity Message) {
        this.Message = Message;
    }

    /**
     * One shape for every payload: Login reads DeviceId, ApproveReimburse reads ReimburseCount,
     * and ChangeDefaultEnterprise reads Enterprise.
     */
    public static class MessageEntity {
        private String Token;
        private String DeviceId;
        private String DeviceName;
        private String Platform;
        /**
         * Typed as Object, so Gson accepts any JSON value here, mapping it to a String, Double,
         * List or Map as it finds it.
         */
        private Object PushId;

        private ReimburseCount ReimburseCount;

        private UserBindEnterpriseItem Enterprise;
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

        public Object getPushId() {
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

        public void setPushId(Object PushId) {
            this.PushId = PushId;
        }

        public ReimburseCount getReimburseCount() {
            return ReimburseCount;
        }

        public void setReimburseCount(ReimburseCount reimburseCount) {
            ReimburseCount = reimburseCount;
        }

        public UserBindEnterpriseItem getEnterprise() {
            return Enterprise;
        }

        public void setEnterprise(UserBindEnterpriseItem enterprise) {
            Enterprise = enterprise;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            UserId = userId;
        }
    }
}
