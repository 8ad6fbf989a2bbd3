package agent.report.core;

/**
 * Applies an AgentConfig to the runtime: its enabled flag, app name and channel, and the meta
 * value under its key name. A null config is ignored.
 */
final class ConfigUploader {

    private ConfigUploader() {
    }

    static void uploadConfig(AgentConfig config) {
        if (config == null) {
            return;
        }
        AgentRuntime.applyConfig(config);
    }
}
