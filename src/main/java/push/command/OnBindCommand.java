/*
 * Carries an app id, a client id and a client token on top of the OnReceiveCommand request id and
 * status code. Both overrides call super first, then handle the three strings under their own
 * keys, so each side must use the same key names.
 */
package push.command;

import push.client.BundleWrapper;

public final class OnBindCommand extends OnReceiveCommand {

    private String appId;
    private String clientId;
    private String clientToken;

    /**
     * Unlike most commands here, the id is not fixed in the class; it comes from the caller.
     */
    public OnBindCommand(final int commandId) {
        super(commandId);
    }

    @Override
    protected final void writeParams(final BundleWrapper bundleWrapper) {
        super.writeParams(bundleWrapper);
        bundleWrapper.putString("app_id", this.appId);
        bundleWrapper.putString("client_id", this.clientId);
        bundleWrapper.putString("client_token", this.clientToken);
    }

    @Override
    protected final void readResult(final BundleWrapper bundleWrapper) {
        super.readResult(bundleWrapper);
        this.appId = bundleWrapper.getString("app_id");
        this.clientId = bundleWrapper.getString("client_id");
        this.clientToken = bundleWrapper.getString("client_token");
    }

    public final String getAppId() {
        return this.appId;
    }

    public final String getClientToken() {
        return this.clientToken;
    }

    @Override
    public final String toString() {
        return "OnBindCommand";
    }
}
