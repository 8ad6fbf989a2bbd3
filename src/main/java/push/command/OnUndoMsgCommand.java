/*
 * Command 20 carries a long message id and an integer type on top of the verify-callback fields.
 * The id starts at -1, and getUndoMsgIdAsString turns that value into null.
 */
package push.command;

import push.client.BundleWrapper;

public final class OnUndoMsgCommand
        extends OnVerifyCallBackCommand {

    private long undoMsgId;
    private int undoMsgType;

    public OnUndoMsgCommand() {
        super(20);
        this.undoMsgId = -1L;
    }

    @Override
    protected final void writeParams(final BundleWrapper bundleWrapper) {
        super.writeParams(bundleWrapper);
        bundleWrapper.putLong("undo_msg_v1", this.undoMsgId);
        bundleWrapper.putInt("undo_msg_type_v1", this.undoMsgType);
    }

    @Override
    protected final void readResult(final BundleWrapper bundleWrapper) {
        super.readResult(bundleWrapper);
        // The current id is the fallback, so a missing key leaves -1 on a fresh instance.
        this.undoMsgId = bundleWrapper.getLong("undo_msg_v1", this.undoMsgId);
        this.undoMsgType = bundleWrapper.getInt("undo_msg_type_v1", 0);
    }

    public final long getUndoMsgId() {
        return this.undoMsgId;
    }

    public final String getUndoMsgIdAsString() {
        // For example, an id of 42 gives "42", while -1 gives null.
        if (this.undoMsgId != -1L) {
            return String.valueOf(this.undoMsgId);
        }
        return null;
    }

    @Override
    public final String toString() {
        return "OnUndoMsgCommand";
    }
}
