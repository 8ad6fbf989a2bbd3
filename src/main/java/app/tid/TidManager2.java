/*
 * Keeps one process-wide record of a tid, client key, timestamp and two random ids. It loads the
 * record once from SharedPreferences through PrefStore and writes it back as a single JSON string.
 * getInstance sets the static application context and triggers the one-time load. If the stored
 * record is missing, unreadable or has an empty field, fresh values are generated with an empty
 * tid and the stored entry is removed. saveTidAndKey later fills in the tid and key and persists
 * the whole record, while clearTid regenerates it.
 */
package app.tid;

import app.store.secure.AppLogger;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Random;

import org.json.JSONObject;

public class TidManager2 {
    public static final String STORAGE_NAME = "alipay_tid_storage";
    public static final String TID_KEY = "tid";
    public static final String CLIENT_KEY = "client_key";
    public static final String TIMESTAMP_KEY = "timestamp";
    public static final String VIMEI_KEY = "vimei";
    public static final String VIMSI_KEY = "vimsi";
    public static final String TID_INFO_KEY = "tidinfo";

    /**
     * instance and appContext are static, and PrefStore reads appContext on every storage call.
     */
    private static TidManager2 instance;
    private static Context appContext;
    private String tid;
    private String clientKey;
    private long timestamp;
    private String vimei;
    private String vimsi;
    private boolean initialized;

    /**
     * Synchronized, so the instance and the one-time load happen once. init runs only while
     * appContext is null. If the first call passes a null context, the load still runs but
     * PrefStore finds no context and reads nothing, and a later context only sets appContext
     * without reloading.
     */
    public static synchronized TidManager2 getInstance(Context context) {
        if (instance == null) {
            instance = new TidManager2();
        }
        if (appContext == null) {
            instance.init(context);
        }
        return instance;
    }


    private void storeTid(String tid, String clientKey, String vimei, String vimsi, Long timestamp) {
        if (anyEmpty(tid, clientKey, vimei, vimsi)) return;
        this.tid = tid;
        this.clientKey = clientKey;
        this.vimei = vimei;
        this.vimsi = vimsi;
        if (timestamp == null) {
            this.timestamp = System.currentTimeMillis();
        } else {
            this.timestamp = timestamp;
        }
        saveToPrefs();
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so a field that was never loaded and one stored
     * empty both count as missing.
     */
    private boolean anyEmpty(String a, String b, String c, String d) {
        return TextUtils.isEmpty(a) || TextUtils.isEmpty(b)
                || TextUtils.isEmpty(c) || TextUtils.isEmpty(d);
    }

    /**
     * initialized is set before loadFromStorage runs, so the load happens at most once per
     * instance.
     */
    private void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
        if (initialized) return;
        initialized = true;
        loadFromStorage();
    }

    private void loadFromStorage() {
        String loadedTid = null;
        String loadedClientKey = null;
        // Defaults to now, which is used when the stored JSON lacks a timestamp. Unparsable JSON
        // is logged and leaves the strings null, which leads to regenerate.
        Long loadedTimestamp = System.currentTimeMillis();
        String loadedVimei = null;
        String loadedVimsi = null;
        try {
            String json = PrefStore.getLocal(STORAGE_NAME, TID_INFO_KEY, true);
            if (!TextUtils.isEmpty(json)) {
                JSONObject obj = new JSONObject(json);
                loadedTid = obj.optString(TID_KEY, "");
                loadedClientKey = obj.optString(CLIENT_KEY, "");
                loadedTimestamp = obj.optLong(TIMESTAMP_KEY, System.currentTimeMillis());
                loadedVimei = obj.optString(VIMEI_KEY, "");
                loadedVimsi = obj.optString(VIMSI_KEY, "");
            }
        } catch (Exception e) {
            AppLogger.logException(e);
        }

        AppLogger.logDebug("mspl", "tid_str: load");

        // The record is used only if all four strings are non-empty; otherwise the whole record is
        // discarded rather than partly reused.
        if (anyEmpty(loadedTid, loadedClientKey, loadedVimei, loadedVimsi)) {
            regenerate();
        } else {
            this.tid = loadedTid;
            this.clientKey = loadedClientKey;
            this.timestamp = loadedTimestamp;
            this.vimei = loadedVimei;
            this.vimsi = loadedVimsi;
        }
    }

    /**
     * Gives the hex of the current epoch millis followed by a number from 1000 to 9999. For
     * example, millis 255 with a draw of 234 gives "ff" + 1234 = "ff1234".
     */
    private String generateRandomId() {
        return Long.toHexString(System.currentTimeMillis()) + (new Random().nextInt(9000) + 1000);
    }

    /**
     * Leaves tid empty, so isInvalid stays true until saveTidAndKey supplies one. The new values
     * are not saved, and the stored entry is removed so the next load also regenerates.
     */
    private void regenerate() {
        tid = "";
        clientKey = generateTid();
        timestamp = System.currentTimeMillis();
        vimei = generateRandomId();
        vimsi = generateRandomId();
        PrefStore.removeLocal(STORAGE_NAME, TID_INFO_KEY);
    }

    /**
     * Persists all five fields as one JSON string under TID_INFO_KEY with encrypted set to true.
     * Failures are logged, and the in-memory values remain as they are.
     */
    private void saveToPrefs() {
        try {
            JSONObject obj = new JSONObject();
            obj.put(TID_KEY, tid);
            obj.put(CLIENT_KEY, clientKey);
            obj.put(TIMESTAMP_KEY, timestamp);
            obj.put(VIMEI_KEY, vimei);
            obj.put(VIMSI_KEY, vimsi);
            PrefStore.putLocalInternal(STORAGE_NAME, TID_INFO_KEY, obj.toString(), true);
        } catch (Exception e) {
            AppLogger.logException(e);
        }
    }

    // Simple data accessors
    public String getVimsi() { return vimsi; }
    public String getTid() { return tid; }
    public String getClientKey() { return clientKey; }
    public String getVimei() { return vimei; }
    public Long getTimestamp() { return timestamp; }

    // Generates an id of at most the last 10 hex digits of the current epoch-millis timestamp.
    public String generateTid() {
        // Epoch millis currently take 11 hex digits, so the leading one is dropped: "18bcfe56800"
        // becomes "8bcfe56800".
        String hex = Long.toHexString(System.currentTimeMillis());
        return hex.length() > 10 ? hex.substring(hex.length() - 10) : hex;
    }

    // Clears the stored tid.
    public void clearTid() {
        AppLogger.logDebug("mspl", "tid_str: del");
        regenerate();
    }

    // Validity checks
    public boolean isInvalid() {
        // tid is empty right after regenerate, so this returns true from then until saveTidAndKey
        // succeeds.
        return TextUtils.isEmpty(tid) || TextUtils.isEmpty(clientKey)
                || TextUtils.isEmpty(vimei) || TextUtils.isEmpty(vimsi);
    }

    // Same as isInvalid()
    public boolean isInvalidNow() {
        return isInvalid();
    }

    // Stores a new tid and client key.
    public void saveTidAndKey(String newTid, String newClientKey) {
        AppLogger.logDebug("mspl", "tid_str: save");
        // Empty arguments leave the record untouched. Otherwise vimei and vimsi keep their current
        // values, and only the timestamp is refreshed along with the new pair.
        if (TextUtils.isEmpty(newTid) || TextUtils.isEmpty(newClientKey)) {
            return;
        }
        this.tid = newTid;
        this.clientKey = newClientKey;
        this.timestamp = System.currentTimeMillis();
        saveToPrefs();
        notifyUpdated();
    }

    private void notifyUpdated() {
    }

    // ---------------------------------------------------------------
    // PrefStore
    // ---------------------------------------------------------------
    public static class PrefStore {

        // Builds the 24-char encryption key from the package name, padded with zeros.
        private static String getPackagePrefix() {
            String pkg;
            try {
                pkg = appContext.getApplicationContext().getPackageName();
            } catch (Throwable t) {
                AppLogger.logException(t);
                pkg = "";
            }
            // Example: package "com.example.app" (15 chars) plus the padding gives
            // "com.example.app000000000"; a package of 24 or more characters is cut to its first
            // 24.
            return (pkg + "0000000000000000000000000000").substring(0, 24);
        }

        // Reads a value, decrypting it when encrypted is true.
        public static String getLocal(String storageName, String key, boolean encrypted) {
            // Without a context, reads return null, which loadFromStorage treats as no record.
            if (appContext == null) return null;
            String result = appContext.getSharedPreferences(storageName, Context.MODE_PRIVATE)
                    .getString(key, null);
            // Only non-empty values pass through e.a with the package prefix. An empty result from
            // e.a is logged and returned, so callers treat it as no record.
            if (!TextUtils.isEmpty(result) && encrypted) {
                String prefix = getPackagePrefix();
                result = com.alipay.sdk.m.n.e.a(prefix, result, result);
                if (TextUtils.isEmpty(result)) {
                    AppLogger.logDebug("mspl", "tid_str: pref failed");
                }
            }
            AppLogger.logDebug("mspl", "tid_str: from local");
            return result;
        }

        /**
         * Always takes the encrypted path of putLocalInternal.
         */
        public static void putLocal(String storageName, String key, String value) {
            putLocalInternal(storageName, key, value, true);
        }

        public static void putLocalInternal(String storageName, String key, String value,
                                            boolean encrypted) {
            // Without appContext the write is silently skipped. apply() commits asynchronously, so
            // this returns before the value reaches disk.
            if (appContext == null) return;
            SharedPreferences prefs = appContext.getSharedPreferences(
                    storageName, Context.MODE_PRIVATE);
            String toStore = value;
            // When encrypted is set, the value passes through e.b with the same prefix getLocal
            // uses, and whatever e.b returns, even an empty string, is stored.
            if (encrypted) {
                String prefix = getPackagePrefix();
                toStore = com.alipay.sdk.m.n.e.b(prefix, value, value);
                if (TextUtils.isEmpty(toStore)) {
                    String.format("LocalPreference::putLocalPreferences failed %s，%s", value, prefix);
                }
            }
            prefs.edit().putString(key, toStore).apply();
        }

        public static void removeLocal(String storageName, String key) {
            // Without a context nothing is removed, which is the case in regenerate when init had
            // no context.
            if (appContext == null) return;
            appContext.getSharedPreferences(storageName, Context.MODE_PRIVATE)
                    .edit().remove(key).apply();
        }

        /**
         * Checks key presence only, without reading the value or passing it through e.a;
         * existsLocalKey performs the identical check.
         */
        public static boolean hasLocalKey(String storageName, String key) {
            if (appContext == null) return false;
            return appContext.getSharedPreferences(storageName, Context.MODE_PRIVATE)
                    .contains(key);
        }

        public static String getLocalEncrypted(String storageName, String key) {
            return getLocal(storageName, key, true);
        }

        public static boolean existsLocalKey(String storageName, String key) {
            if (appContext == null) return false;
            return appContext.getSharedPreferences(storageName, Context.MODE_PRIVATE)
                    .contains(key);
        }
    }
}
