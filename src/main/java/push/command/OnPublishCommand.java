/*
 * Command 6 adds no fields. Both overrides only delegate, so just the base request id and status
 * code are written and read.
 */
package push.command;

import push.client.BundleWrapper;

public final class OnPublishCommand extends OnReceiveCommand {
    
    public OnPublishCommand() {
        super(6);
    }
    
    @Override
    protected final void writeParams(BundleWrapper bundleWrapper) {
        super.writeParams(bundleWrapper);
    }
    
    @Override
    protected final void readResult(BundleWrapper bundleWrapper) {
        super.readResult(bundleWrapper);
    }
    
    @Override
    public final String toString() {
        return "OnPublishCommand";
    }
}
