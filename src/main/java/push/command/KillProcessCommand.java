/*
 * Command 2010 sends a fixed stop-service flag of 2 and nothing else, and reads nothing back from
 * the result.
 */
package push.command;

import push.client.BundleWrapper;
import push.client.PushCommand;

public final class KillProcessCommand extends PushCommand {

    public KillProcessCommand() {
        super(2010);
    }

    @Override
    protected final void writeParams(final BundleWrapper bundleWrapper) {
        // The flag is the constant 2; no field or setter can change it.
        bundleWrapper.putInt("extra_stop_service_flag", 2);
    }

    @Override
    protected final void readResult(final BundleWrapper bundleWrapper) {
    }
    
    @Override
    public final String toString() {
        return "KillProcessCommand";
    }
}
