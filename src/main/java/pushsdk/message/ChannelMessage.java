/*
 * Extends the notification message with channel details: name, description, status, type and a
 * subscription flag, all held as plain fields with no checks.
 */
package pushsdk.message;

/**
 * Does not override toString, equals or hashCode, so the inherited toString shows only the
 * notification fields and none of the channel ones.
 */
public class ChannelMessage extends UpsNotificationMessage
{
    private String channelDesc;
    private String channelName;
    private int channelStatus;
    private int channelType;
    /**
     * Stays false until setSubscribed is called.
     */
    private boolean subscribed;
    
    public int getChannelStatus()
    {
        return this.channelStatus;
    }
    
    public int getChannelType()
    {
        return this.channelType;
    }
    
    public String getChannelDesc()
    {
        return this.channelDesc;
    }
    
    public void setSubscribed(final boolean subscribed)
    {
        this.subscribed = subscribed;
    }
    
    public String getChannelName()
    {
        return this.channelName;
    }
    
    public boolean isSubscribed()
    {
        return this.subscribed;
    }
    
    public void setChannelStatus(final int channelStatus)
    {
        this.channelStatus = channelStatus;
    }
    
    public void setChannelType(final int channelType)
    {
        this.channelType = channelType;
    }
    
    public void setChannelName(final String channelName)
    {
        this.channelName = channelName;
    }
    
    public void setChannelDesc(final String channelDesc)
    {
        this.channelDesc = channelDesc;
    }
}
