/*
 * Command 9 adds no fields. Both overrides only delegate, so the bundle holds just the base
 * request id and status code.
 */
package push.command;

import push.client.BundleWrapper;

public final class OnClearCacheCommand extends OnReceiveCommand {

    public OnClearCacheCommand() {
        super(9);
    }

    @Override
    protected final void writeParams(final BundleWrapper bundleWrapper) {
        super.writeParams(bundleWrapper);
    }
    
    @Override
    protected final void readResult(final BundleWrapper bundleWrapper) {
        super.readResult(bundleWrapper);
    }

    @Override
    public final String toString() {
        return "OnClearCacheCommand";
    }
}
