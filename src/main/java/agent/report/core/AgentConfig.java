/*
 * Holds the settings an agent is configured with: context, enabled flag, app name, channel,
 * category and meta. AgentConfigBuilder creates it, and AgentFacade.configure passes it on. The
 * fields can only be read through getters. The constructor checks nothing, so incomplete settings
 * surface only when validate is called.
 */
package agent.report.core;

import android.content.Context;
import android.text.TextUtils;

public class AgentConfig {

    private Context appContext;
    private boolean enabled;
    private String appName;
    private String channel;

    private AgentMeta meta;
    private int category;

    public AgentConfig(Context appContext, boolean enabled, String appName, String channel, int category, AgentMeta meta) {
        this.appContext = appContext;
        this.enabled = enabled;
        this.appName = appName;
        this.channel = channel;
        this.category = category;
        this.meta = meta;
    }

    /**
     * Checks the context through ArgChecker and throws IllegalArgumentException when appName or
     * channel is empty, stopping at the first failure. enabled, category and meta are never
     * checked, so a null meta passes.
     */
    public void validate() {
        ArgChecker.checkNotNull(appContext, "context");

        if (TextUtils.isEmpty(appName)) {
            throw new IllegalArgumentException("appName is empty");
        }

        if (TextUtils.isEmpty(channel)) {
            throw new IllegalArgumentException("channel is empty");
        }
    }

    public int getCategory() {
        return category;
    }

    public String getAppName() {
        return appName;
    }

    public String getChannel() {
        return channel;
    }

    public AgentMeta getMeta() {
        return meta;
    }

    public Context getAppContext() {
        return appContext;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
