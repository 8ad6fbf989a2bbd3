/*
 * Carries two string lists, the content and the error messages, after the base request id and
 * status code. The command id is chosen by the caller. Both lists start null, and readResult
 * replaces each of them as a whole.
 */
package push.command;

import java.util.ArrayList;
import java.util.List;

import push.client.BundleWrapper;

public final class OnSetTagsCommand extends OnReceiveCommand {

    private ArrayList<String> content;
    private ArrayList<String> errorMsg;

    public OnSetTagsCommand(final int command) {
        super(command);
        this.content = null;
        this.errorMsg = null;
    }

    @Override
    protected final void writeParams(final BundleWrapper bundleWrapper) {
        super.writeParams(bundleWrapper);
        bundleWrapper.putStringArrayList("content", this.content);
        bundleWrapper.putStringArrayList("error_msg", this.errorMsg);
    }

    @Override
    protected final void readResult(final BundleWrapper bundleWrapper) {
        super.readResult(bundleWrapper);
        this.content = bundleWrapper.getStringArrayList("content");
        this.errorMsg = bundleWrapper.getStringArrayList("error_msg");
    }

    public final ArrayList<String> getContent() {
        return this.content;
    }

    /**
     * Returns the field itself as a List, not a copy, so a caller's edits reach this command.
     */
    public final List<String> getErrorMsg() {
        return this.errorMsg;
    }

    @Override
    public final String toString() {
        return "OnSetTagsCommand";
    }
}
