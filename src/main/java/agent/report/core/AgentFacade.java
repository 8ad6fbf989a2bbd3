/*
 * Static entry point that forwards each call to AgentRuntime, AgentApi, ConfigUploader or the
 * EventSender singleton, adding nothing beyond default arguments. Value reads and saveValue pass
 * through the deprecated AgentApi. configure hands an AgentConfig to ConfigUploader, and the two
 * ANR switches go straight to EventSender. All event-reporting overloads funnel into
 * reportEventFull, which fills omitted arguments with fixed defaults.
 */
package agent.report.core;

import android.content.Context;

import app.analytics.sender.EventSender;

import java.util.Map;

import org.json.JSONObject;

public class AgentFacade {

    private static final String TAG = "TeaAgent";

    public static String getSessionId() {
        return AgentRuntime.getSessionId();
    }

    public static void init(Context context) {
        AgentRuntime.init(context);
    }

    public static <T> T getValue(final String key, T defaultValue) {
        return AgentApi.getValue(key, defaultValue);
    }

    public static <T> T getValueAs(final String key, T defaultValue, Class<T> clazz) {
        return AgentApi.getValueAs(key, defaultValue, clazz);
    }

    public static JSONObject getJsonData() {
        return AgentApi.getJsonData();
    }

    public static String getAgentId() {
        return AgentRuntime.getAgentId();
    }

    public static String getAppKey() {
        return AgentRuntime.getAppKey();
    }

    public static void setHeaders(Map<String, String> headers) {
        AgentRuntime.setHeaders(headers);
    }

    public static String getDeviceName() {
        return AgentRuntime.getDeviceName();
    }

    public static String getPlatform() {
        return AgentRuntime.getPlatform();
    }

    /**
     * No validation happens at this layer; the config goes to ConfigUploader.uploadConfig exactly
     * as given.
     */
    public static void configure(AgentConfig config) {
        ConfigUploader.uploadConfig(config);
    }

    public static void activate(Context context) {
        AgentRuntime.activate(context);
    }

    /**
     * Here the category is fixed to "umeng" and eventName fills the label slot. The real event
     * name is null, value and count are 0, the flag is false and no JSON is sent.
     */
    public static void reportEvent(Context context, String eventName) {
        reportEventFull(context, "umeng", eventName, null, 0L, 0L, false, null);
    }

    public static void setChannel(String channel) {
        AgentRuntime.setChannel(channel);
    }

    /**
     * Arguments shift one slot under the fixed "umeng" category. For example,
     * reportEventLabel(ctx, "share", "wx") reports category "umeng", label "share" and eventName
     * "wx".
     */
    public static void reportEventLabel(Context context, String category, String label) {
        reportEventFull(context, "umeng", category, label, 0L, 0L, false, null);
    }

    /**
     * Unlike the two shorter forms, arguments keep their positions; only enabled=false and
     * json=null are filled in.
     */
    public static void reportEventValue(Context context, String category, String label, String eventName, long value, long count) {
        reportEventFull(context, category, label, eventName, value, count, false, null);
    }

    public static void reportEventFlag(Context context, String category, String label, String eventName, long value, long count, boolean enabled) {
        reportEventFull(context, category, label, eventName, value, count, enabled, null);
    }

    public static void reportEventJson(Context context, String category, String label, String eventName, long value, long count, JSONObject json) {
        reportEventFull(context, category, label, eventName, value, count, false, json);
    }

    /**
     * Funnel for every reporting overload; it passes its eight arguments to
     * AgentRuntime.reportEvent in the same order.
     */
    public static void reportEventFull(Context context, String category, String label, String eventName, long value, long count, boolean enabled, JSONObject json) {
        AgentRuntime.reportEvent(context, category, label, eventName, value, count, enabled, json);
    }

    public static void addListener(AgentRuntime.AgentListener listener) {
        AgentRuntime.addListener(listener);
    }

    public static void startSession() {
        AgentRuntime.startSession();
    }

    public static void pause(Context context) {
        AgentRuntime.pause(context);
    }

    public static void resume(Context context) {
        AgentRuntime.resume(context);
    }

    public static void flush(Context context) {
        AgentRuntime.flush(context);
    }

    /**
     * The parameter named key is passed on as the value to save, so anything StringUtils2.isEmpty
     * flags is dropped in AgentApi.
     */
    public static void saveValue(final String key) {
        AgentApi.saveValue(key);
    }

    public static void setDebugMode(boolean enabled) {
        AgentRuntime.setDebugMode(enabled);
    }

    public static void setExtras(Map<String, Object> extra) {
        AgentRuntime.setExtras(extra);
    }

    /**
     * The ANR settings bypass AgentRuntime. setAnrChannel stores the given channel as the
     * EventSender host.
     */
    public static void setAnrEnabled(boolean enabled) {
        EventSender.getInstance().setEnabled(enabled);
    }

    public static void setAnrChannel(String channel) {
        EventSender.getInstance().setHost(channel);
    }

    public static void setSessionKey(String sessionKey) {
        AgentRuntime.setSessionKey(sessionKey);
    }

}
