/*
 * Fluent builder for AgentConfig. Each setter stores one value and returns this so calls can
 * chain, and build copies the current values into a new AgentConfig.
 */
package agent.report.core;

import android.content.Context;

public class AgentConfigBuilder {
    private String appName;
    private String channel;
    private boolean enabled;

    private AgentMeta meta;
    private int category;
    private Context appContext;

    /**
     * enabled starts true, so configs are enabled unless setEnabled(false) is called. category
     * defaults to 0, and appName, channel and meta default to null.
     */
    public AgentConfigBuilder(Context context) {
        enabled = true;
        appContext = context;
    }

    public static AgentConfigBuilder create(Context context) {
        return new AgentConfigBuilder(context);
    }

    /**
     * Builds without validating, so call validate on the result to catch a missing appName or
     * channel. Setters called later do not change configs already built, because the values are
     * copied into the constructor.
     */
    public AgentConfig build() {
        return new AgentConfig(appContext, enabled, appName, channel, category, meta);
    }

    public AgentConfigBuilder setCategory(int category) {
        this.category = category;
        return this;
    }

    public AgentConfigBuilder setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public AgentConfigBuilder setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public AgentConfigBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public AgentConfigBuilder setMeta(AgentMeta meta) {
        this.meta = meta;
        return this;
    }

}
