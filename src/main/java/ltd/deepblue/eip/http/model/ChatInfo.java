/*
 * A serializable message record that carries two group ids, the message text and a sender name,
 * all strings.
 */
package ltd.deepblue.eip.http.model;

import java.io.Serializable;

public class ChatInfo implements Serializable {
    public String BuyerGroupId;
    public String ChatGroupId;
    public String Message;
    public String ThirdSenderName;

    public String getBuyerGroupId() {
        return BuyerGroupId;
    }

    public String getChatGroupId() {
        return ChatGroupId;
    }

    public String getMessage() {
        return Message;
    }

    public String getThirdSenderName() {
        return ThirdSenderName;
    }

    /**
     * Setters assign without checks, so null or empty strings are stored as given and returned the
     * same way by the getters.
     */
    public void setBuyerGroupId(String buyerGroupId) {
        BuyerGroupId = buyerGroupId;
    }

    public void setChatGroupId(String chatGroupId) {
        ChatGroupId = chatGroupId;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setThirdSenderName(String thirdSenderName) {
        ThirdSenderName = thirdSenderName;
    }
}
