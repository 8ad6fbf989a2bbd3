/*
 * Holds a display-ready message record: the same identifying fields as Message plus title, icon,
 * content, a string code, an action type and parameter, a read flag, a new-message count and extra
 * data. It has no logic; every field is public and the accessors read or write it directly, with
 * no validation or defaults beyond Java's null, zero and false.
 */
package ltd.deepblue.eip.push.model;

import java.io.Serializable;

public class UIMessage implements Serializable {
    public String Id;
    public int MessageType;
    public String CreateTime;
    public String Platform;
    public String DeviceId;
    public String UserId;
    public String MessageTitle;
    public String MessageIcon;
    public String MessageContent;
    public String Code;// 统一的消息类型字符串编码
    /**
     * Raw int with no mapping defined here; ActionParameter is a free string alongside it.
     */
    public int ActionType;
    public String ActionParameter;
    /**
     * Defaults to false, so a new instance reads as unread until setIsRead(true).
     */
    public boolean IsRead;
    /**
     * Stored as a String, not a number; callers must parse it before counting.
     */
    public String NewMessageCount;
    /**
     * Opaque string; nothing here parses or validates its format.
     */
    public String ExtraData;

    public String getActionParameter() {
        return ActionParameter;
    }

    public int getActionType() {
        return ActionType;
    }

    public String getCode() {
        return Code;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public String getExtraData() {
        return ExtraData;
    }

    public String getId() {
        return Id;
    }

    /**
     * The boolean accessor uses the get prefix, matching the other getters rather than the isRead
     * convention.
     */
    public boolean getIsRead() {
        return IsRead;
    }

    public String getMessageContent() {
        return MessageContent;
    }

    public String getMessageIcon() {
        return MessageIcon;
    }

    public String getMessageTitle() {
        return MessageTitle;
    }

    public int getMessageType() {
        return MessageType;
    }

    public String getNewMessageCount() {
        return NewMessageCount;
    }

    public String getPlatform() {
        return Platform;
    }

    public String getUserId() {
        return UserId;
    }

    /**
     * Writes ActionParameter despite the parameter's name.
     */
    public void setActionParameter(String actionData) {
        ActionParameter = actionData;
    }

    public void setActionType(int actionType) {
        ActionType = actionType;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public void setExtraData(String extraData) {
        ExtraData = extraData;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setIsRead(boolean isRead) {
        IsRead = isRead;
    }

    public void setMessageContent(String messageContent) {
        MessageContent = messageContent;
    }

    public void setMessageIcon(String messageIcon) {
        MessageIcon = messageIcon;
    }

    public void setMessageTitle(String messageTitle) {
        MessageTitle = messageTitle;
    }

    public void setMessageType(int messageType) {
        MessageType = messageType;
    }

    public void setNewMessageCount(String newMessageCount) {
        NewMessageCount = newMessageCount;
    }

    public void setPlatform(String platform) {
        Platform = platform;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
