/*
 * Holds the fields of one displayed notification: text, images, target and skip settings, a
 * message id and a string map of extra params. It is a plain mutable holder that other code fills
 * through setters and reads back. ChannelMessage extends it with channel data.
 */
package pushsdk.message;

import java.util.HashMap;
import java.util.Map;

public class UpsNotificationMessage
{
    /**
     * Named values for targetType. They are not referenced in this class, and setTargetType stores
     * any int without checking it against them.
     */
    public static final int TARGET_ACTIVITY = 3;
    public static final int TARGET_APP = 1;
    public static final int TARGET_BROWSER = 4;
    public static final int TARGET_NONE = 0;
    public static final int TARGET_URL = 2;
    private String coverUrl;
    private String content;
    private String iconUrl;
    private long msgId;
    private boolean showTime;
    private int notifyType;
    private String purePicUrl;
    /**
     * Starts as an empty HashMap from the constructor, but setParams can replace it with null, so
     * getParams may return null.
     */
    private Map<String, String> params;
    private String skipContent;
    private int skipType;
    private int targetType;
    private String targetContent;
    private String title;
    
    /**
     * Only params is initialised; strings stay null, numbers stay 0 and showTime stays false until
     * set.
     */
    public UpsNotificationMessage() {
        this.params = new HashMap<>();
    }
    
    public String getPurePicUrl() {
        return this.purePicUrl;
    }
    
    /**
     * Sets an empty string rather than null, so code that tells unset from cleared must check for
     * empty as well as null; clearPurePicUrl does the same.
     */
    public void clearIconUrl() {
        this.iconUrl = "";
    }
    
    public void clearPurePicUrl() {
        this.purePicUrl = "";
    }
    
    public String getContent() {
        return this.content;
    }
    
    public String getCoverUrl() {
        return this.coverUrl;
    }
    
    public long getMsgId() {
        return this.msgId;
    }
    
    public String getIconUrl() {
        return this.iconUrl;
    }
    
    public int getNotifyType() {
        return this.notifyType;
    }
    
    /**
     * Returns the map itself, so changes made through it alter this message.
     */
    public Map<String, String> getParams() {
        return this.params;
    }
    
    public String getSkipContent() {
        return this.skipContent;
    }
    
    public int getSkipType() {
        return this.skipType;
    }
    
    public int getTargetType() {
        return this.targetType;
    }
    
    public String getTargetContent() {
        return this.targetContent;
    }
    
    public String getTitle() {
        return this.title;
    }
    
    public boolean isShowTime() {
        return this.showTime;
    }
    
    public void setContent(final String content) {
        this.content = content;
    }
    
    public void setIconUrl(final String iconUrl) {
        this.iconUrl = iconUrl;
    }
    
    public void setCoverUrl(final String coverUrl) {
        this.coverUrl = coverUrl;
    }
    
    public void setMsgId(final long msgId) {
        this.msgId = msgId;
    }
    
    public void setSkipContent(final String skipContent) {
        this.skipContent = skipContent;
    }
    
    /**
     * Stores the given map as is, including null, without copying it.
     */
    public void setParams(final Map<String, String> params) {
        this.params = params;
    }
    
    public void setNotifyType(final int notifyType) {
        this.notifyType = notifyType;
    }
    
    public void setPurePicUrl(final String purePicUrl) {
        this.purePicUrl = purePicUrl;
    }
    
    public void setShowTime(final boolean showTime) {
        this.showTime = showTime;
    }
    
    public void setTargetType(final int targetType) {
        this.targetType = targetType;
    }
    
    public void setSkipType(final int skipType) {
        this.skipType = skipType;
    }
    
    public void setTitle(final String title) {
        this.title = title;
    }
    
    public void setTargetContent(final String targetContent) {
        this.targetContent = targetContent;
    }
    
    /**
     * Prints every field, with params shown through Map.toString. The labels keep an m prefix and
     * their own spelling, so anything that parses this text must match these strings rather than
     * the field names.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("UPSNotificationMessage{mTargetType=");
        sb.append(this.targetType);
        sb.append(", mTragetContent='");
        sb.append(this.targetContent);
        sb.append('\'');
        sb.append(", mTitle='");
        sb.append(this.title);
        sb.append('\'');
        sb.append(", mContent='");
        sb.append(this.content);
        sb.append('\'');
        sb.append(", mNotifyType=");
        sb.append(this.notifyType);
        sb.append(", mPurePicUrl='");
        sb.append(this.purePicUrl);
        sb.append('\'');
        sb.append(", mIconUrl='");
        sb.append(this.iconUrl);
        sb.append('\'');
        sb.append(", mCoverUrl='");
        sb.append(this.coverUrl);
        sb.append('\'');
        sb.append(", mSkipContent='");
        sb.append(this.skipContent);
        sb.append('\'');
        sb.append(", mSkipType=");
        sb.append(this.skipType);
        sb.append(", mShowTime=");
        sb.append(this.showTime);
        sb.append(", mMsgId=");
        sb.append(this.msgId);
        sb.append(", mParams=");
        sb.append(this.params);
        sb.append('}');
        return sb.toString();
    }
}
