/*
 * Command 4 carries an arrived notification both as a ChannelMessage and as its encoded text, on
 * top of the verify-callback fields. The text is cached in notificationJson on both paths:
 * writeParams encodes it and stores it, and readResult stores the received string and then decodes
 * it.
 */
package push.command;

import android.text.TextUtils;

import push.client.BundleWrapper;
import pushsdk.message.ChannelMessage;
import app.push.notify.NotificationCodec;

public final class OnNotifyArrivedCommand
        extends OnVerifyCallBackCommand {

    protected ChannelMessage notification;
    private String notificationJson;

    public OnNotifyArrivedCommand() {
        super(4);
    }

    @Override
    protected final void writeParams(final BundleWrapper bundleWrapper) {
        super.writeParams(bundleWrapper);
        // Encoding here also refreshes the cached text, so getNotificationJson later returns
        // exactly what was sent.
        this.notificationJson = NotificationCodec.encode(this.notification);
        bundleWrapper.putString("notification_v1", this.notificationJson);
    }

    @Override
    protected final void readResult(final BundleWrapper bundleWrapper) {
        super.readResult(bundleWrapper);
        this.notificationJson = bundleWrapper.getString("notification_v1");
        if (!TextUtils.isEmpty(this.notificationJson)) {
            this.notification = NotificationCodec.decode(this.notificationJson);
            if (this.notification != null) {
                // The parent has already read notify_id, so the decoded message takes that id. A
                // decode that yields null is skipped.
                this.notification.setMsgId(super.getNotifyId());
            }
        }
    }

    public final ChannelMessage getNotification() {
        return this.notification;
    }

    public final String getNotificationJson() {
        // When no text is cached, for example a notification set before any write, it encodes the
        // object instead; it returns null when neither the text nor the object exists.
        if (TextUtils.isEmpty(this.notificationJson)) {
            if (this.notification == null) {
                return null;
            }
            return NotificationCodec.encode(this.notification);
        }
        else {
            return this.notificationJson;
        }
    }

    @Override
    public final String toString() {
        return "OnNotifyArrivedCommand";
    }
}
