/*
 * Command 8 carries a list of tag strings under "tags_list" alongside the base request id and
 * status code. readResult replaces the whole list with what the bundle holds.
 */
package push.command;

import java.util.ArrayList;

import push.client.BundleWrapper;

public final class OnListTagCommand extends OnReceiveCommand {
    
    private ArrayList<String> tags;
    
    public OnListTagCommand() {
        super(8);
    }
    
    @Override
    protected final void writeParams(BundleWrapper bundleWrapper) {
        super.writeParams(bundleWrapper);
        bundleWrapper.putStringArrayList("tags_list", tags);
    }
    
    @Override
    protected final void readResult(BundleWrapper bundleWrapper) {
        super.readResult(bundleWrapper);
        tags = bundleWrapper.getStringArrayList("tags_list");
    }
    
    /**
     * Returns the stored list itself, so a caller's edits change this command's state. It stays
     * null until readResult assigns it.
     */
    public final ArrayList<String> getTags() {
        return tags;
    }
    
    @Override
    public final String toString() {
        return "OnListTagCommand";
    }
}
