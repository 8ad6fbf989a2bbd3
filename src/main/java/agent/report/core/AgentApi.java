/*
 * Deprecated static pass-through to AgentRuntime for reading stored values or the JSON data and
 * for saving a value. It keeps no state of its own.
 */
package agent.report.core;

import net.velraria.StringUtils2;

import org.json.JSONObject;

@Deprecated
public class AgentApi {

    public static <T> T getValue(final String key, T defaultValue) {
        return AgentRuntime.getValue(key, defaultValue);
    }

    public static <T> T getValueAs(final String key, T defaultValue, Class<T> clazz) {
        return AgentRuntime.getValueAs(key, defaultValue, clazz);
    }

    public static JSONObject getJsonData() {
        return AgentRuntime.getJsonData();
    }

    public static void saveValue(final String value) {
        // Values that StringUtils2.isEmpty flags are dropped silently and never reach
        // AgentRuntime.saveValue.
        if (StringUtils2.isEmpty(value)) {
            return;
        }
        AgentRuntime.saveValue(value);
    }
}
