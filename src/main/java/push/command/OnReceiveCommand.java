/*
 * Base class for response-style commands. Each subclass that calls super sends and receives a
 * request id and an integer status code in addition to its own fields. The request id starts as
 * null and the code as 0.
 */
package push.command;

import push.client.BundleWrapper;
import push.client.PushCommand;

public class OnReceiveCommand extends PushCommand {

    private String reqId;
    private int statusMsgCode;

    public OnReceiveCommand(final int command) {
        super(command);
        this.reqId = null;
        this.statusMsgCode = 0;
    }

    @Override
    protected void writeParams(final BundleWrapper bundleWrapper) {
        bundleWrapper.putString("req_id", this.reqId);
        bundleWrapper.putInt("status_msg_code", this.statusMsgCode);
    }

    @Override
    protected void readResult(final BundleWrapper bundleWrapper) {
        this.reqId = bundleWrapper.getString("req_id");
        // The current code is the fallback, so a missing key keeps 0 on a fresh instance.
        this.statusMsgCode = bundleWrapper.getInt("status_msg_code", this.statusMsgCode);
    }

    public final String getReqId() {
        return this.reqId;
    }

    public final int getStatusMsgCode() {
        return this.statusMsgCode;
    }

    /**
     * Unlike the getters, this method is not final, so subclasses override it to return their own
     * names.
     */
    @Override
    public String toString() {
        return "OnReceiveCommand";
    }
}
