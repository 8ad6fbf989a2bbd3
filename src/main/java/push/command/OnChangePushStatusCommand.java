/*
 * Command 12 carries two integer statuses, one for the service and one for the receiver, after the
 * base request id and status code. Both start at -1 and keep that value until they are read from a
 * bundle.
 */
package push.command;

import push.client.BundleWrapper;

public final class OnChangePushStatusCommand extends OnReceiveCommand {

    private int serviceStatus;
    private int receiverStatus;

    public OnChangePushStatusCommand() {
        super(12);
        this.serviceStatus = -1;
        this.receiverStatus = -1;
    }

    @Override
    protected final void writeParams(final BundleWrapper bundleWrapper) {
        super.writeParams(bundleWrapper);
        bundleWrapper.putInt("OnChangePushStatus.EXTRA_REQ_SERVICE_STATUS", this.serviceStatus);
        bundleWrapper.putInt("OnChangePushStatus.EXTRA_REQ_RECEIVER_STATUS", this.receiverStatus);
    }

    @Override
    protected final void readResult(final BundleWrapper bundleWrapper) {
        super.readResult(bundleWrapper);
        // The current field value is the fallback, so a missing key keeps the earlier value. For
        // example, a fresh instance reading a bundle that holds only the receiver key ends with a
        // service status of -1.
        this.serviceStatus = bundleWrapper.getInt("OnChangePushStatus.EXTRA_REQ_SERVICE_STATUS", this.serviceStatus);
        this.receiverStatus = bundleWrapper.getInt("OnChangePushStatus.EXTRA_REQ_RECEIVER_STATUS", this.receiverStatus);
    }

    public final int getServiceStatus() {
        return this.serviceStatus;
    }

    public final int getReceiverStatus() {
        return this.receiverStatus;
    }

    @Override
    public final String toString() {
        return "OnChangePushStatusCommand";
    }
}
