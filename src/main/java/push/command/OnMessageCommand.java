/*
 * Command 3 carries one pass-through message, serialized to JSON under "msg_v1" after the
 * verify-callback fields. On read, the JSON is turned back into an UnvarnishedMessage and given
 * the notify id that the parent has just read.
 */
package push.command;

import android.text.TextUtils;

import push.client.BundleWrapper;
import pushsdk.message.UnvarnishedMessage;

public final class OnMessageCommand
        extends OnVerifyCallBackCommand {

    protected UnvarnishedMessage message;

    public OnMessageCommand() {
        super(3);
    }

    @Override
    protected final void writeParams(final BundleWrapper bundleWrapper) {
        super.writeParams(bundleWrapper);
        // The message must be set before writing, because toJson is called on it directly; a null
        // message throws NullPointerException here.
        bundleWrapper.putString("msg_v1", this.message.toJson());
    }

    @Override
    protected final void readResult(final BundleWrapper bundleWrapper) {
        super.readResult(bundleWrapper);
        final String messageJson = bundleWrapper.getString("msg_v1");
        // super.readResult has already run, so getNotifyId returns the id from this same bundle.
        // An empty or absent JSON string leaves the message field as it was.
        if (!TextUtils.isEmpty(messageJson)) {
            (this.message = new UnvarnishedMessage(messageJson)).setNotifyId(super.getNotifyId());
        }
    }

    public final String getMessageContent() {
        if (this.message == null) {
            return null;
        }
        // Serializes the message again on each call rather than keeping the received string.
        return this.message.toJson();
    }

    @Override
    public final String toString() {
        return "OnMessageCommand";
    }

    public final UnvarnishedMessage getMessage() {
        return this.message;
    }
}
