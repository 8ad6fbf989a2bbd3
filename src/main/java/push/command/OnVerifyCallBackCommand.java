/*
 * Abstract layer that adds a notify id and a security content string to OnReceiveCommand; the
 * message, notification-arrival and undo commands extend it. Those subclasses call super first, so
 * these fields are read before their own, and getNotifyId is already valid while they read.
 */
package push.command;

import push.client.BundleWrapper;

public abstract class OnVerifyCallBackCommand extends OnReceiveCommand {

    private long notifyId;
    private String securityContent;

    public OnVerifyCallBackCommand(final int commandId) {
        super(commandId);
    }

    @Override
    protected void writeParams(final BundleWrapper bundleWrapper) {
        super.writeParams(bundleWrapper);
        bundleWrapper.putString("OnVerifyCallBackCommand.EXTRA_SECURITY_CONTENT", this.securityContent);
        bundleWrapper.putLong("notify_id", this.notifyId);
    }

    @Override
    protected void readResult(final BundleWrapper bundleWrapper) {
        super.readResult(bundleWrapper);
        this.securityContent = bundleWrapper.getString("OnVerifyCallBackCommand.EXTRA_SECURITY_CONTENT");
        // A missing id reads as -1. There is no constructor default, so the id is 0 until it is
        // read.
        this.notifyId = bundleWrapper.getLong("notify_id", -1L);
    }

    public final long getNotifyId() {
        return this.notifyId;
    }

    public final String getSecurityContent() {
        return this.securityContent;
    }
}
