/*
 * Command 2013 carries one optional tag string under a single key. The no-argument constructor
 * leaves the tag null until readResult fills it; the one-argument constructor sets it directly.
 */
package push.command;

import push.client.BundleWrapper;
import push.client.PushCommand;

public final class MsgArriveCommand extends PushCommand {

    private String tag;

    public MsgArriveCommand() {
        super(2013);
        this.tag = null;
    }

    @Override
    protected final void writeParams(final BundleWrapper bundleWrapper) {
        bundleWrapper.putString("MsgArriveCommand.MSG_TAG", this.tag);
    }

    @Override
    protected final void readResult(final BundleWrapper bundleWrapper) {
        this.tag = bundleWrapper.getString("MsgArriveCommand.MSG_TAG");
    }

    public MsgArriveCommand(final String tag) {
        // Chaining to this() sets the command id before the tag is stored.
        this();
        this.tag = tag;
    }

}
