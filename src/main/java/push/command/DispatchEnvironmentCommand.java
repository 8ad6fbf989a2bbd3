/*
 * Carries one integer dispatch environment under command id 2016. It is written after the request
 * id and status code that OnReceiveCommand handles, and read back after them.
 */
package push.command;

import push.client.BundleWrapper;

public final class DispatchEnvironmentCommand extends OnReceiveCommand {
    
    private int dispatchEnvironment;
    
    public DispatchEnvironmentCommand() {
        super(2016);
    }
    
    @Override
    protected final void writeParams(BundleWrapper bundleWrapper) {
        super.writeParams(bundleWrapper);
        bundleWrapper.putInt("key_dispatch_environment", dispatchEnvironment);
    }
    
    @Override
    protected final void readResult(BundleWrapper bundleWrapper) {
        super.readResult(bundleWrapper);
        // Passes 0 as the fallback, so a bundle without this key leaves the getter returning 0.
        dispatchEnvironment = bundleWrapper.getInt("key_dispatch_environment", 0);
    }
    
    public final int getDispatchEnvironment() {
        return dispatchEnvironment;
    }
}
