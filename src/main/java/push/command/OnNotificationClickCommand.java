/*
 * Command 5 carries a notification click: the package name, a notify id and the notification,
 * encoded to text by NotificationCodec. It extends PushCommand directly, so no request id or
 * status code travel with it. The three-argument constructor prepares a command for sending; the
 * no-argument constructor gives an empty instance for readResult to fill.
 */
package push.command;

import android.text.TextUtils;

import push.client.BundleWrapper;
import push.client.PushCommand;
import pushsdk.message.ChannelMessage;
import app.push.notify.NotificationCodec;

public final class OnNotificationClickCommand extends PushCommand {

    private long notifyId;
    private ChannelMessage notification;
    private String packageName;

    public OnNotificationClickCommand(final String packageName, final long notifyId, final ChannelMessage notificationJson) {
        super(5);
        this.packageName = packageName;
        this.notifyId = notifyId;
        this.notification = notificationJson;
    }

    @Override
    protected final void writeParams(final BundleWrapper bundleWrapper) {
        bundleWrapper.putString("package_name", this.packageName);
        bundleWrapper.putLong("notify_id", this.notifyId);
        // The notification is encoded here, and readResult decodes it from the same key.
        bundleWrapper.putString("notification_v1", NotificationCodec.encode(this.notification));
    }

    @Override
    protected final void readResult(final BundleWrapper bundleWrapper) {
        this.packageName = bundleWrapper.getString("package_name");
        // A missing notify id reads as -1.
        this.notifyId = bundleWrapper.getLong("notify_id", -1L);
        final String notificationJson = bundleWrapper.getString("notification_v1");
        // Empty or absent text skips decoding, so any notification passed to the constructor stays
        // in place.
        if (!TextUtils.isEmpty(notificationJson)) {
            this.notification = NotificationCodec.decode(notificationJson);
        }
        // The message id is overwritten with the notify id from the bundle even when the
        // notification came from the constructor rather than from decoding. For example, a bundle
        // with no notify id sets the message id to -1.
        if (this.notification != null) {
            this.notification.setMsgId(this.notifyId);
        }
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final ChannelMessage getNotification() {
        return this.notification;
    }

    public final long getNotifyId() {
        return this.notifyId;
    }

    public OnNotificationClickCommand() {
        super(5);
    }

    @Override
    public final String toString() {
        return "OnNotificationClickCommand";
    }
}
