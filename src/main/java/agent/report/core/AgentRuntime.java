package agent.report.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;

import app.analytics.sender.EventSender;

import net.velraria.AppLogger;
import net.velraria.StringUtils2;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * State of the analytics agent: session, header fields, config values and profile attributes.
 * Each reported event becomes one JSON object that goes to the EventSender queue and to the
 * listeners.
 *
 * The sender's host is a setting: init reads the app's base URL ("BaseURL" in the "DevConfing"
 * preferences, the same one that the API client uses) and sends events to its scheme and host, so
 * pointing the app at a server also points the events there.
 */
public class AgentRuntime {
    private static final String TAG = "AgentRuntime";
    static final String PREFS = "agent_runtime";
    static final String BASE_URL_PREFS = "DevConfing";
    static final String BASE_URL_KEY = "BaseURL";
    static final String DEFAULT_BASE_URL = "https://invoice-api.example/api/";
    private static final String KEY_TOTAL_AMOUNT = "total_currency_amount";

    /** Receives every event that the runtime reports. */
    public interface AgentListener {
        void onEvent(JSONObject event);
    }

    private static final List<AgentListener> listeners = new CopyOnWriteArrayList<AgentListener>();
    private static final Set<String> savedValues = new LinkedHashSet<String>();
    private static final JSONObject jsonData = new JSONObject();
    private static final JSONObject headers = new JSONObject();
    private static final JSONObject extras = new JSONObject();
    private static final JSONObject attributes = new JSONObject();

    private static Context appContext;
    private static volatile String sessionId;
    private static String sessionKey;
    private static String agentId;
    private static String appName;
    private static String channel;
    private static boolean enabled = true;

    public static synchronized void init(Context context) {
        if (context == null) {
            return;
        }
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SharedPreferences prefs = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        agentId = prefs.getString("agent_id", null);
        if (agentId == null) {
            agentId = UUID.randomUUID().toString();
            prefs.edit().putString("agent_id", agentId).apply();
        }
        startSession();
        String baseUrl = appContext.getSharedPreferences(BASE_URL_PREFS, Context.MODE_PRIVATE)
                .getString(BASE_URL_KEY, DEFAULT_BASE_URL);
        Uri uri = Uri.parse(baseUrl);
        EventSender.getInstance().setHost(uri.getScheme() + "://" + uri.getEncodedAuthority());
        EventSender.getInstance().setEnabled(true);
    }

    public static void activate(Context context) {
        init(context);
        reportEvent(context, "event_v3", "activate", null, 0L, 0L, false, null);
    }

    static synchronized void applyConfig(AgentConfig config) {
        enabled = config.isEnabled();
        appName = config.getAppName();
        channel = config.getChannel();
        AgentMeta meta = config.getMeta();
        if (meta != null && !StringUtils2.isEmpty(meta.getKeyName())) {
            putQuietly(jsonData, meta.getKeyName(), meta.getKeyValue());
        }
        if (config.getAppContext() != null && appContext == null) {
            init(config.getAppContext());
        }
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static synchronized void startSession() {
        sessionId = UUID.randomUUID().toString();
    }

    public static void setSessionKey(String key) {
        sessionKey = key;
    }

    public static String getAgentId() {
        return agentId;
    }

    public static String getAppKey() {
        return appName;
    }

    public static void setChannel(String value) {
        channel = value;
    }

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getPlatform() {
        return "Android";
    }

    public static synchronized void setHeaders(Map<String, String> values) {
        if (values == null) {
            return;
        }
        for (Map.Entry<String, String> e : values.entrySet()) {
            putQuietly(headers, e.getKey(), e.getValue());
        }
    }

    public static synchronized void setExtras(Map<String, Object> values) {
        if (values == null) {
            return;
        }
        for (Map.Entry<String, Object> e : values.entrySet()) {
            putQuietly(extras, e.getKey(), e.getValue());
        }
    }

    public static void setDebugMode(boolean debug) {
        AppLogger.setDebug(debug);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getValue(String key, T defaultValue) {
        Object value = jsonData.opt(key);
        if (value == null || (defaultValue != null && !defaultValue.getClass().isInstance(value))) {
            return defaultValue;
        }
        return (T) value;
    }

    public static synchronized <T> T getValueAs(String key, T defaultValue, Class<T> clazz) {
        Object value = jsonData.opt(key);
        return clazz != null && clazz.isInstance(value) ? clazz.cast(value) : defaultValue;
    }

    public static synchronized JSONObject getJsonData() {
        try {
            return new JSONObject(jsonData.toString());
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    /**
     * Saved values go with every later event, comma separated, under "saved_values".
     */
    public static synchronized void saveValue(String value) {
        savedValues.add(value);
    }

    /**
     * Merges the attributes into the profile and reports them as a "profile" event. The last
     * total_currency_amount is kept as the accumulated amount.
     */
    public static void reportAttributes(Map<String, Object> values) {
        if (values == null || values.isEmpty()) {
            return;
        }
        JSONObject params = new JSONObject();
        synchronized (AgentRuntime.class) {
            for (Map.Entry<String, Object> e : values.entrySet()) {
                putQuietly(attributes, e.getKey(), e.getValue());
                putQuietly(params, e.getKey(), e.getValue());
            }
            Object total = values.get(KEY_TOTAL_AMOUNT);
            if (total instanceof Number && appContext != null) {
                appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                        .putInt(KEY_TOTAL_AMOUNT, ((Number) total).intValue()).apply();
            }
        }
        reportEvent(null, "profile", "profile_set", null, 0L, 0L, false, params);
    }

    /**
     * The last reported total_currency_amount, 0 before any.
     */
    public static synchronized int getAccumulatedAmount() {
        Object total = attributes.opt(KEY_TOTAL_AMOUNT);
        if (total instanceof Number) {
            return ((Number) total).intValue();
        }
        if (appContext != null) {
            return appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_TOTAL_AMOUNT, 0);
        }
        return 0;
    }

    public static void addListener(AgentListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /**
     * Builds the event (category, tag, label, value, ext_value, the flag, params and the header
     * fields) and hands it on. A disabled agent reports nothing.
     */
    public static void reportEvent(Context context, String category, String tag, String label, long value,
                                   long extValue, boolean flag, JSONObject json) {
        if (!enabled || StringUtils2.isEmpty(tag)) {
            return;
        }
        if (appContext == null && context != null) {
            init(context);
        }
        JSONObject event = new JSONObject();
        synchronized (AgentRuntime.class) {
            putQuietly(event, "category", category);
            putQuietly(event, "tag", tag);
            putQuietly(event, "label", label);
            putQuietly(event, "value", value);
            putQuietly(event, "ext_value", extValue);
            putQuietly(event, "flag", flag);
            putQuietly(event, "params", json);
            putQuietly(event, "session_id", sessionId);
            putQuietly(event, "session_key", sessionKey);
            putQuietly(event, "agent_id", agentId);
            putQuietly(event, "app_name", appName);
            putQuietly(event, "channel", channel);
            putQuietly(event, "platform", getPlatform());
            putQuietly(event, "timestamp", System.currentTimeMillis());
            copyInto(headers, event);
            copyInto(extras, event);
            if (!savedValues.isEmpty()) {
                StringBuilder sb = new StringBuilder();
                for (String v : savedValues) {
                    sb.append(sb.length() == 0 ? "" : ",").append(v);
                }
                putQuietly(event, "saved_values", sb.toString());
            }
        }
        EventSender.getInstance().enqueue(event);
        for (AgentListener listener : listeners) {
            listener.onEvent(event);
        }
    }

    /**
     * Events go out as they come, so nothing is held back while paused.
     */
    public static void pause(Context context) {
    }

    public static void resume(Context context) {
        if (appContext == null) {
            init(context);
        }
    }

    /**
     * Makes sure the sender runs, so queued events go out.
     */
    public static void flush(Context context) {
        if (appContext == null) {
            init(context);
        }
        EventSender.getInstance().setEnabled(true);
    }

    private static void copyInto(JSONObject from, JSONObject to) {
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            putQuietly(to, key, from.opt(key));
        }
    }

    private static void putQuietly(JSONObject obj, String key, Object value) {
        try {
            obj.put(key, value);
        } catch (Exception e) {
            AppLogger.e(TAG, "put " + key + ": " + e);
        }
    }
}
