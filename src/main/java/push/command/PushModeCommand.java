/*
 * Command 2011 carries one integer mode, 0 by default, under a single key, and reports itself as
 * asynchronous. A sender sets the mode before writeParams; a receiver reads it with getMode after
 * readResult.
 */
package push.command;

import push.client.BundleWrapper;
import push.client.PushCommand;

public final class PushModeCommand
        extends PushCommand {

    private int mode = 0;

    public PushModeCommand() {
        super(2011);
    }

    @Override
    protected final void writeParams(final BundleWrapper bundleWrapper) {
        bundleWrapper.putInt("com.bbk.push.ikey.MODE_TYPE", this.mode);
    }

    @Override
    protected final void readResult(final BundleWrapper bundleWrapper) {
        // A missing key yields 0, the same as the field's initial value.
        this.mode = bundleWrapper.getInt("com.bbk.push.ikey.MODE_TYPE", 0);
    }

    public final void setMode(final int mode) {
        this.mode = mode;
    }

    public final int getMode() {
        return this.mode;
    }
    
    @Override
    public final boolean isAsync() {
        return true;
    }
    
    @Override
    public final String toString() {
        return "PushModeCommand";
    }
}
