/*
 * Command 7 moves one log entry after the base request id and status code: its text, an integer
 * level and a server-log flag. A sender fills these through the setters before writeParams; a
 * receiver gets them from readResult and then the getters. The level starts at 0 and the flag at
 * false.
 */
package push.command;

import push.client.BundleWrapper;

public final class OnLogCommand extends OnReceiveCommand {

    private String content;
    private int logLevel;
    private boolean isServerLog;

    public OnLogCommand() {
        super(7);
        this.logLevel = 0;
        this.isServerLog = false;
    }

    @Override
    protected final void writeParams(final BundleWrapper bundleWrapper) {
        super.writeParams(bundleWrapper);
        bundleWrapper.putString("content", this.content);
        bundleWrapper.putInt("log_level", this.logLevel);
        bundleWrapper.putBoolean("is_server_log", this.isServerLog);
    }

    @Override
    protected final void readResult(final BundleWrapper bundleWrapper) {
        super.readResult(bundleWrapper);
        this.content = bundleWrapper.getString("content");
        // A missing level falls back to 0, matching the constructor default.
        this.logLevel = bundleWrapper.getInt("log_level", 0);
        this.isServerLog = bundleWrapper.getBoolean("is_server_log");
    }

    public final void setLogLevel(final int logLevel) {
        this.logLevel = logLevel;
    }

    public final void setServerLog(final boolean isServerLog) {
        this.isServerLog = isServerLog;
    }

    public final void setContent(final String content) {
        this.content = content;
    }

    public final int getLogLevel() {
        return this.logLevel;
    }

    public final String getContent() {
        return this.content;
    }

    public final boolean isServerLog() {
        return this.isServerLog;
    }

    @Override
    public final String toString() {
        return "OnLogCommand";
    }
}
