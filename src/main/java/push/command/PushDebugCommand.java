/*
 * Command 2014 has no parameters and no result; both overrides are empty, so only its id and its
 * asynchronous flag set it apart.
 */
package push.command;

import push.client.BundleWrapper;
import push.client.PushCommand;

public final class PushDebugCommand extends PushCommand {

    public PushDebugCommand() {
        super(2014);
    }
    
    @Override
    protected final void readResult(BundleWrapper bundleWrapper) {
    }

    @Override
    protected final void writeParams(BundleWrapper bundleWrapper) {
    }
    
    @Override
    public final boolean isAsync() {
        return true;
    }
    
    @Override
    public final String toString() {
        return "PushDebugCommand";
    }
}
