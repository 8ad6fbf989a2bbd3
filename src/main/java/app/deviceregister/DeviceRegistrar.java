/*
 * Registers the device with a remote endpoint on a background thread and keeps the returned device
 * id, install id and ssid in the "applog_stats" preferences. start2 builds a base JSON header and
 * starts RegisterThread. Its loop waits on waitLock for a computed interval, then registerDevice
 * sends a copy of the header through postPayload, and applyConfig stores the reply and notifies
 * weakly held listeners. Static state (sendLock, sending, firstAttemptDone, customParams,
 * listeners, userUniqueId) is shared by all instances, so waitIfNeeded callers on other threads
 * can block briefly until the first send finishes. Locally generated identifiers go to preferences
 * and, when external storage is mounted, to cache files, where a valid value already on file wins
 * over a freshly generated one.
 */
package app.deviceregister;

import agent.report.core.HttpRequestUtils;
import net.velraria.AppLogger;
import net.velraria.HttpSender;
import net.velraria.NetworkUtils2;
import net.velraria.StringUtils2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.security.SecureRandom;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONObject;
import org.json.JSONTokener;

public class DeviceRegistrar {
    /**
     * Guards sending, RegisterThread.busy and firstAttemptDone; waitIfNeeded waits on it and the
     * end of each send calls notifyAll on it.
     */
    private static final Object sendLock = new Object();
    /**
     * Set only on the thread running a send, so waitIfNeeded called from that thread returns at
     * once instead of waiting for a notification that thread itself would give.
     */
    private static final ThreadLocal<Boolean> sendingFlag = new ThreadLocal<Boolean>();
    /**
     * Extra key/value pairs merged into the "custom" object of every request; writers and the
     * per-send snapshot both lock on the map.
     */
    private static final Map<String, Object> customParams = new HashMap<String, Object>();
    /**
     * Listeners are held weakly; each notify pass drops null or cleared entries while iterating
     * under the list's own lock.
     */
    private static List<WeakReference<DeviceRegisterManager.RegisterListener>> listeners
            = new ArrayList<WeakReference<DeviceRegisterManager.RegisterListener>>();
    private static volatile boolean sending = false;
    /**
     * Set after the first waitIfNeeded wait or the first completed send; from then on waitIfNeeded
     * never blocks again.
     */
    private static volatile boolean firstAttemptDone = false;
    private static volatile String userUniqueId;
    private final Context appContext;
    /**
     * RegisterThread sleeps on this between attempts; stop and wakeUp notify it to end the wait
     * early.
     */
    private final Object waitLock = new Object();
    private String openUdid;
    private String clientUdid;
    private String deviceId;
    private String ssid;
    private String installId;
    private RegisterThread registerThread;
    /**
     * Base header shared by every request; applyConfig writes new ids into it, and registerDevice
     * only ever sends a copy.
     */
    private JSONObject header;
    private long lastRegisterTime;
    /**
     * Time of the last reply that carried both ids; it drives the long refresh timeout in run.
     */
    private long lastConfigTime;
    private long lastActiveTime;
    private int lastConfigVersion;
    /**
     * Used by postPayload to tell whether the previous send was less than ten minutes ago.
     */
    private long lastSendTime;
    /**
     * Read by the loop in run under waitLock; once true the thread exits at its next check.
     */
    private boolean stopped;
    private final SharedPreferences statsPrefs;

    public DeviceRegistrar(Context context) {
        appContext = context;
        statsPrefs = context.getSharedPreferences("applog_stats", Context.MODE_PRIVATE);
    }

    /**
     * Blocks the caller at most once per process until a first registration attempt has happened,
     * unless a device id is already stored or the caller is the sending thread itself.
     */
    public static void waitIfNeeded(Context ctx) {
        if (sendingFlag.get() != null) return;
        String id = loadDeviceIdFromPrefs(ctx);
        if (!StringUtils2.isEmpty(id)) return;

        synchronized (sendLock) {
            if (firstAttemptDone) return;
            // Waits 4 s while a send is in flight and 1.5 s otherwise; the notifyAll at the end of
            // a send wakes it sooner.
            long timeout = sending ? 4000 : 1500;
            try {
                sendLock.wait(timeout);
            } catch (Exception e) {
                // ignore
            }
            firstAttemptDone = true;
        }
    }

    public static String getUserUniqueId() {
        return userUniqueId;
    }

    @SuppressLint("TrulyRandom")
    private static String loadOpenUdid(Context context, boolean enableExternalCache) {
        String openUdid = null;
        try {
            openUdid = Settings.Secure.getString(context.getContentResolver(), "android_id");
        } catch (Exception e) {
            AppLogger.e("RegisterServiceController",
                    "exception when getting ANDROID_ID: " + e);
        }
        try {
            if (openUdid == null || openUdid.equals("9774d56d682e549c")
                    || openUdid.length() < 13) {
                SharedPreferences sp = context.getSharedPreferences("snssdk_openudid", Context.MODE_PRIVATE);
                String savedUdid = sp.getString("openudid", null);
                if (!isValidId(savedUdid)) {
                    SecureRandom sr = new SecureRandom();
                    // A random 64-bit non-negative number in hex gives at most 16 characters, and
                    // fewer when it has leading zero digits.
                    savedUdid = new BigInteger(64, sr).toString(16);
                    if (savedUdid.charAt(0) == '-') {
                        savedUdid = savedUdid.substring(1);
                    }
                    // Left-pads with 'F' to the 13-character minimum that isValidId demands; for
                    // example "3a9f0c1" (7 chars) gets 6 F's and becomes "FFFFFF3a9f0c1".
                    int fd = 13 - savedUdid.length();
                    if (fd > 0) {
                        StringBuilder sb = new StringBuilder();
                        while (fd > 0) {
                            sb.append('F');
                            fd--;
                        }
                        sb.append(savedUdid);
                        savedUdid = sb.toString();
                    }
                    if (enableExternalCache) {
                        // A valid id already on external storage replaces the new one, and
                        // otherwise the new one is written there, so both stores end up holding
                        // the same value.
                        String extId = readOrWriteCacheFile("openudid.dat", savedUdid);
                        if (isValidId(extId)) {
                            savedUdid = extId;
                        }
                    }
                    SharedPreferences.Editor et = sp.edit();
                    et.putString("openudid", savedUdid);
                    et.commit();
                }
                openUdid = savedUdid;
            }
        } catch (Exception e) {
            AppLogger.e("RegisterServiceController",
                    "exception when making openudid: " + e);
        }
        return openUdid;
    }

    /**
     * Passing null prefs returns the cached field when it is set. Otherwise it reads "device_id"
     * from prefs and refreshes the field when the stored value is empty or differs from it. So the
     * result always follows the prefs, including an empty string, and a read failure returns null.
     */
    private String loadDeviceId(SharedPreferences statsSP) {
        if (statsSP == null && !TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }

        String deviceId = null;
        try {
            if (statsSP != null) {
                deviceId = statsSP.getString("device_id", "");
            }

            if (StringUtils2.isEmpty(deviceId)
                    || !StringUtils2.equalsNullSafe(deviceId, this.deviceId)) {
                this.deviceId = deviceId;
            } else {
                return this.deviceId;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return deviceId;
    }

    // Returns a valid ID already cached on external storage, otherwise stores defVal there and returns it.
    private static String readOrWriteCacheFile(String fileName, String defVal) {

        // Without mounted external storage the caller's value is returned unchanged and nothing is
        // persisted.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {

            return defVal;
        }

        String extRoot = Environment.getExternalStorageDirectory().getPath() + "/Android/data/com.snssdk.api/cache";
        String fn = extRoot + "/" + fileName;
        FileLock fileLock = null;
        RandomAccessFile af = null;

        try {
            File dir = new File(extRoot);
            if (!dir.exists() && !dir.mkdirs()) {

                return defVal;
            }
            File file = new File(fn);
            // Mode "rwd" creates the file when absent and writes content synchronously; the
            // exclusive channel lock serializes read-then-write against other processes using the
            // same file.
            af = new RandomAccessFile(file, "rwd");
            FileChannel channel = af.getChannel();
            fileLock = channel.lock();
            String fv = null;

            if (file.isFile()) {

                byte[] old = new byte[129];
                // Reading up to 129 bytes detects content longer than the 128-character limit: len
                // of 129 counts as invalid, and an empty file gives -1, so both cases fall through
                // to overwrite.
                int len = af.read(old, 0, 129);

                if (len > 0 && len < 129) {

                    fv = new String(old, 0, len, "UTF-8");
                    if (isValidId(fv)) {

                        return fv;
                    }
                }
            }

            byte[] data = defVal.getBytes("UTF-8");
            // Truncates first so a shorter new value leaves no trailing bytes from the old
            // content.
            af.setLength(0);
            af.write(data);

            return defVal;
        } catch (Exception e) {
            AppLogger.d("RegisterServiceController", "load openudid exception " + e);
        } finally {
            if (fileLock != null) {
                try {
                    fileLock.release();
                } catch (Exception e2) {
                }
            }
            if (af != null) {
                try {
                    af.close();
                } catch (Exception e2) {
                }
            }
        }

        return defVal;
    }

    private static String loadClientUdid(Context context) {
        String clientUdid = null;

        try {
            SharedPreferences sp = context.getSharedPreferences("snssdk_openudid", Context.MODE_PRIVATE);
            clientUdid = sp.getString("clientudid", null);

            if (!isValidId(clientUdid)) {
                // A random UUID string is 36 hex-and-hyphen characters, so it always passes
                // isValidId.
                clientUdid = UUID.randomUUID().toString();
                String extClientUdid = readOrWriteCacheFile("clientudid.dat", clientUdid);
                if (isValidId(extClientUdid)) {
                    clientUdid = extClientUdid;
                }

                SharedPreferences.Editor et = sp.edit();
                et.putString("clientudid", clientUdid);
                et.commit();
            }
        } catch (Exception e) {
            AppLogger.e("RegisterServiceController",
                    "exception when making client_udid: " + e);
            // On failure the result is empty, so getClientUdid retries loading on its next call.
            clientUdid = "";
        }

        return clientUdid;
    }

    /**
     * Accepts 13 to 128 characters made only of hex digits in either case and hyphens; null is
     * rejected.
     */
    private static boolean isValidId(String id) {
        if (id == null) {
            return false;
        }

        int len = id.length();

        if (len < 13 || len > 128) {
            return false;
        }

        for (int i = 0; i < len; i++) {
            char c = id.charAt(i);
            if ((c >= '0' && c <= '9') || (c >= 'a' && c <= 'f')
                    || (c >= 'A' && c <= 'F') || c == '-') {
                continue;
            } else {
                return false;
            }
        }

        return true;
    }

    private static String loadDeviceIdFromPrefs(Context context) {
        if (context == null) {
            return null;
        }

        SharedPreferences sp = context.getSharedPreferences("applog_stats", Context.MODE_PRIVATE);
        // Returns an empty string, not null, when nothing is stored; only a null context gives
        // null.
        return sp.getString("device_id", "");
    }

    private void notifyBundleEvent(String eventName, Bundle data) {
        DeviceRegisterManager.EventListener callback = RegisterConfig.getCallback();
        if (callback != null) {
            callback.onEventBundle(eventName, data);
        }
    }

    private void reportEvent(Context context, String category, String tag,
                             String label, long value, long duration, JSONObject extraParams) {
        DeviceRegisterManager.EventListener callback = RegisterConfig.getCallback();
        if (callback != null) {
            callback.onEvent(context, category, tag, label, value, duration, extraParams);
        }
    }

    /**
     * Null is ignored; the same listener added twice is held twice and notified twice.
     */
    public static void addListener(DeviceRegisterManager.RegisterListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (listeners) {
            listeners.add(new WeakReference<DeviceRegisterManager.RegisterListener>(listener));
        }
    }

    public static void setUserUniqueId(String uid) {
        // Empty or unchanged ids are ignored, so once set the value can be replaced but never
        // cleared.
        if (!StringUtils2.isEmpty(uid) && !uid.equals(userUniqueId)) {
            userUniqueId = uid;

        }
    }

    public static void addCustomParams(Map<String, Object> params) {
        if (params == null || params.isEmpty()) {

            return;
        }

        synchronized (customParams) {

            // Later calls overwrite earlier values for equal keys; entries are never removed.
            customParams.putAll(params);
        }
    }

    /**
     * Callbacks run while the listener lock is held, and an exception from one listener is printed
     * without stopping the rest.
     */
    private void notifyListeners(boolean success, boolean firstRegister) {
        synchronized (listeners) {
            Iterator<WeakReference<DeviceRegisterManager.RegisterListener>> iterator
                    = listeners.iterator();
            while (iterator.hasNext()) {
                WeakReference<DeviceRegisterManager.RegisterListener> lRef = iterator.next();
                if (lRef == null) {
                    iterator.remove();
                } else {
                    DeviceRegisterManager.RegisterListener l = lRef.get();
                    if (l == null) {
                        iterator.remove();
                    } else {
                        try {
                            l.onRegistered(success, firstRegister);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    private void notifyStateChanged(boolean running) {
        synchronized (listeners) {
            Iterator<WeakReference<DeviceRegisterManager.RegisterListener>> iterator = listeners
                    .iterator();
            while (iterator.hasNext()) {
                WeakReference<DeviceRegisterManager.RegisterListener> lRef = iterator.next();
                if (lRef == null) {
                    iterator.remove();
                } else {
                    DeviceRegisterManager.RegisterListener l = lRef.get();
                    if (l == null) {
                        iterator.remove();
                    } else {
                        try {
                            l.onStatusChanged(running);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * The saved config time is restored only when the stored config version equals the current
     * one, so a version change makes the thread register again soon.
     */
    private void loadSavedState() {
        long now = System.currentTimeMillis();

        lastConfigVersion = this.statsPrefs.getInt("last_config_version", 0);

        if (lastConfigVersion == HeaderUtils.getConfigVersion()) {
            lastConfigTime = this.statsPrefs.getLong("last_config_time", 0);
            // A saved time in the future is clamped to now, so the refresh timeout in run can
            // never grow beyond its normal length.
            if (lastConfigTime > now) {

                lastConfigTime = now;
            }
        }

        installId = this.statsPrefs.getString("install_id", "");
    }

    private void syncIdsToListeners() {
        // Publishes the ids through HeaderUtils first and then tells each live listener.
        HeaderUtils.saveValue("install_id", installId);
        HeaderUtils.saveValue("device_id", getDeviceId());
        HeaderUtils.saveValue("ssid", ssid);

        synchronized (listeners) {
            Iterator<WeakReference<DeviceRegisterManager.RegisterListener>> iterator
                    = listeners.iterator();
            while (iterator.hasNext()) {
                WeakReference<DeviceRegisterManager.RegisterListener> lRef = iterator.next();
                if (lRef == null) {
                    iterator.remove();
                } else {
                    DeviceRegisterManager.RegisterListener l = lRef.get();
                    if (l == null) {
                        iterator.remove();
                    } else {
                        try {
                            l.onIdsUpdated(getDeviceId(), installId, ssid);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    private boolean isEnabled() {
        return RegisterConfig.isEnabled();
    }

    public String getOpenUdid() {
        if (StringUtils2.isEmpty(openUdid)) {
            openUdid = loadOpenUdid(appContext, true);
        }
        return openUdid;
    }

    public String getClientUdid() {
        if (StringUtils2.isEmpty(clientUdid)) {
            clientUdid = loadClientUdid(appContext);
        }
        return clientUdid;
    }

    /**
     * Does nothing until start2 has created the thread; the send runs on the calling thread.
     */
    public void triggerSend() {
        if (registerThread == null) return;

        registerThread.registerDevice();
    }

    public String getDeviceId() {
        return loadDeviceId(statsPrefs);
    }

    public String getSsid() {
        if (StringUtils2.isEmpty(ssid)) {
            ssid = statsPrefs.getString("ssid", "");
        }
        return ssid;
    }

    public String getInstallId() {
        if (StringUtils2.isEmpty(installId)) {
            installId = this.statsPrefs.getString("install_id", "");
        }
        return installId;
    }

    /**
     * Must run before triggerSend or any work by the thread, since registerDevice and run both
     * read header. A header fill failure throws only in debug builds and otherwise continues with
     * whatever was filled.
     */
    public void start2() {
        header = new JSONObject();
        if (!HeaderUtils.fillHeader(appContext, header)) {
            if (AppLogger.isDebug()) {
                throw new RuntimeException("init header error.");
            }
        }

        registerThread = new RegisterThread();
        registerThread.start();
    }

    public void stop() {
        synchronized (waitLock) {
            stopped = true;
            waitLock.notifyAll();
        }
    }

    public void markActivity() {
        lastActiveTime = System.currentTimeMillis();
    }

    /**
     * Cuts the thread's current wait short, so it registers at once; before start2 or while a send
     * is running it has no effect on that send.
     */
    public void wakeUp() {
        synchronized (waitLock) {
            waitLock.notify();
        }
    }

    private class RegisterThread extends Thread {
        int retryCount = 0;
        /**
         * Together with the static sending flag, keeps two registerDevice calls from overlapping,
         * for example a triggerSend racing the loop.
         */
        boolean busy = false;

        RegisterThread() {
            super("DeviceRegisterThread");
        }

        private void registerDevice() {
            synchronized (sendLock) {
                if (sending || busy) {
                    return;
                }
                busy = true;
            }

            try {
                // Recorded even when the network is down, so the next try still waits a full gap.
                lastRegisterTime = System.currentTimeMillis();
                if (NetworkUtils2.isNetworkAvailable(appContext)) {
                    String ua = HeaderUtils.getUserAgent(appContext);
                    if (!StringUtils2.isEmpty(ua)) {
                        header.put("user_agent", ua);
                    }

                    // Deep copy through a string round trip, so custom params and user_unique_id
                    // below never change the shared header.
                    JSONObject uploadHeader = new JSONObject(new JSONTokener(header.toString()));

                    try {
                        JSONObject custom = uploadHeader.optJSONObject("custom");
                        if (custom == null) {
                            custom = new JSONObject();
                        }

                        Map<String, Object> map = new HashMap<String, Object>();
                        synchronized (customParams) {
                            map.putAll(customParams);
                        }
                        Set<String> keys = map.keySet();

                        // Empty keys and null values are skipped.
                        for (String key : keys) {
                            if (!StringUtils2.isEmpty(key) && map.get(key) != null) {
                                custom.put(key, map.get(key));
                            }
                        }

                        uploadHeader.put("custom", custom);

                        String uuid = uploadHeader.optString("user_unique_id", null);
                        String did = uploadHeader.optString("device_id", null);

                        // user_unique_id precedence: the static id set by setUserUniqueId, then a
                        // value already in the header, then device_id; e.g. no static id, no
                        // header value and device_id "123" gives user_unique_id "123".
                        if (!StringUtils2.isEmpty(userUniqueId)) {
                            uploadHeader.put("user_unique_id", userUniqueId);
                        } else if (StringUtils2.isEmpty(uuid)) {
                            if (!StringUtils2.isEmpty(did)) {
                                uploadHeader.put("user_unique_id", did);
                            }
                        }
                    } catch (Throwable inner) {
                        // ignore
                    }

                    JSONObject register = new JSONObject();
                    register.put("magic_tag", "ss_app_log");
                    register.put("header", uploadHeader);
                    register.put("_gen_time", System.currentTimeMillis());

                    sending = true;
                    sendingFlag.set(Boolean.TRUE);

                    boolean isSuccess = postPayload(register.toString());

                    synchronized (sendLock) {
                        sending = false;
                        try {
                            sendLock.notifyAll();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Only failures notify here; on success applyConfig has already notified
                    // listeners.
                    firstAttemptDone = true;
                    sendingFlag.remove();

                    if (!isSuccess) {
                        String devId = getDeviceId();
                        notifyListeners(false, StringUtils2.isEmpty(devId));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                synchronized (sendLock) {
                    busy = false;
                }
            }
        }

        /**
         * Stores the current config version even when ids are missing, but refreshes
         * last_config_time only when both device id and install id came back, so a partial reply
         * lets the loop retry after the short gap.
         */
        private void applyConfig(JSONObject json) {
            if (json == null) return;

            lastConfigVersion = HeaderUtils.getConfigVersion();
            SharedPreferences.Editor editor = statsPrefs.edit();
            editor.putInt("last_config_version", lastConfigVersion);

            String oldIid = installId;
            String oldDid = getDeviceId();
            boolean firstReg = StringUtils2.isEmpty(oldDid);
            String newIid = json.optString("install_id", null);
            String newDid = json.optString("device_id", null);
            String newSsid = json.optString("ssid", null);

            // didNull/iidNull depend on HttpRequestUtils.isEmptyId, so an id it treats as empty
            // counts as absent.
            boolean didNull = HttpRequestUtils.isEmptyId(newDid);
            boolean iidNull = HttpRequestUtils.isEmptyId(newIid);

            if (!didNull && !iidNull) {
                lastConfigTime = System.currentTimeMillis();
                editor.putLong("last_config_time", lastConfigTime);
            }

            if (didNull) {
                Bundle bundle = new Bundle();
                bundle.putString("response", json.toString());
                notifyBundleEvent("tt_fetch_did_error", bundle);
            }

            boolean needUpdate = false;

            if (!iidNull && !newIid.equals(oldIid)) {
                installId = newIid;
                needUpdate = true;

                if (!StringUtils2.isEmpty(oldIid)) {
                    try {
                        JSONObject p = new JSONObject();
                        p.put("old_id", oldIid);
                        p.put("new_id", newIid);
                        reportEvent(null, "umeng", "iid_change", null, 0, 0, p);
                    } catch (Exception e) {
                        // ignore
                    }
                }
            }

            // A new device id is taken only when the install id also arrived, and it is written to
            // prefs and the header, not to the deviceId field; getDeviceId picks it up from prefs.
            if (!didNull && !iidNull && !newDid.equals(oldDid)) {
                needUpdate = true;

                if (!StringUtils2.isEmpty(oldDid)) {
                    try {
                        String ouid = getOpenUdid();
                        String cuid = getClientUdid();

                        JSONObject p = new JSONObject();
                        p.put("old_id", oldDid);
                        p.put("new_id", newDid);
                        p.put("openudid", ouid);
                        p.put("clientudid", cuid);
                        reportEvent(null, "umeng", "did_change", null, 0, 0, p);
                    } catch (Exception e) {
                        // ignore
                    }
                }
            }

            // Empty, "0" and "None" (case-insensitive) ssid values are ignored, so they never
            // overwrite a stored ssid.
            if (!StringUtils2.isEmpty(newSsid)
                    && !newSsid.equalsIgnoreCase("0")
                    && !newSsid.equalsIgnoreCase("None")
                    && !newSsid.equals(ssid)) {
                ssid = newSsid;
                needUpdate = true;
            }

            if (needUpdate) {
                try {
                    header.put("install_id", installId);
                    // When no device id came back, the old one is kept in both the header and
                    // prefs.
                    header.put("device_id", didNull ? oldDid : newDid);
                    header.put("ssid", ssid);
                    editor.putString("install_id", installId);
                    editor.putString("device_id", didNull ? oldDid : newDid);
                    editor.putString("ssid", ssid);
                } catch (Exception e) {
                    // ignore
                }
            }

            // Commit must come before syncIdsToListeners, because getDeviceId there reads the new
            // device id back from prefs.
            editor.commit();

            if (needUpdate) {
                syncIdsToListeners();
            }

            // firstReg is true when no device id existed before this reply, whether or not one was
            // received.
            notifyListeners(true, firstReg);
        }

        private boolean postPayload(String payload) {
            try {
                AppLogger.d("RegisterServiceController", "app_log_config: " + payload);
                byte[] data = payload.getBytes("UTF-8");

                String url = RegisterConfig.getRegisterUrl();
                boolean fastRetry;
                long now = System.currentTimeMillis();
                // fastRetry is true when the previous send was under ten minutes ago; lastSendTime
                // is updated before the request whether it succeeds or not.
                fastRetry = now - lastSendTime < 600 * 1000;
                lastSendTime = now;

                if (AppLogger.isDebug()) {
                    AppLogger.d("RegisterServiceController", "request url : " + url);
                }

                String resp;
                byte[] buf = (byte[]) data.clone();

                // When enabled, the signed sender gets a copy of the bytes; if it throws a
                // RuntimeException, the same payload is sent unsigned with the original bytes.
                if (isEnabled()) {
                    try {
                        resp = HttpRequestUtils.sendSignedPost(
                                url, buf, appContext, fastRetry);
                    } catch (RuntimeException e) {
                        resp = HttpSender.getInstance().post(url, data,
                                true, "application/json; charset=utf-8", false);
                    }
                } else {
                    resp = HttpSender.getInstance().post(url, data, true,
                            "application/json; charset=utf-8", false);
                }

                if (resp == null || resp.length() == 0) {
                    return false;
                }

                AppLogger.i("RegisterServiceController", "device_register response: " + resp);
                // A reply that is not valid JSON throws and is reported as failure without
                // touching stored ids.
                JSONObject json = new JSONObject(resp);
                applyConfig(json);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        /**
         * The counter rises on every call, so a quick retry is possible only in the first two loop
         * passes, e.g. passes 0 and 1 with no device id get a 30 s gap and pass 2 gets the normal
         * gap.
         */
        private boolean needsQuickRetry() {
            boolean needRetry = retryCount < 2
                    && (HttpRequestUtils.isEmptyId(getDeviceId())
                    || HttpRequestUtils.isEmptyId(getInstallId()));
            retryCount++;
            return needRetry;
        }

        @Override
        public void run() {
            super.run();

            String did = header.optString("device_id", null);
            // Listeners first learn whether the header already held a device id.
            notifyStateChanged(!StringUtils2.isEmpty(did));

            loadSavedState();

            while (!stopped) {
                long curTime = System.currentTimeMillis();
                boolean hasConfig = lastConfigVersion == HeaderUtils.getConfigVersion();
                long timeout;
                long gap = 60 * 1000;

                // Refresh timeout is six hours when logging is enabled, lastActiveTime is
                // non-negative, or the config version is stale; otherwise twelve hours.
                if (RegisterConfig.isLogEnabled() || lastActiveTime >= 0 || !hasConfig) {
                    timeout = 6 * 3600 * 1000;
                } else {
                    timeout = 12 * 3600 * 1000;
                }

                if (hasConfig) {
                    gap = 3 * 60 * 1000;
                }

                if (needsQuickRetry()) {
                    gap = 30 * 1000;
                }

                // The thread sleeps until both the refresh timeout and the minimum gap have
                // passed. Example: config 1 h old with a 6 h timeout gives 5 h, the last try 1 min
                // ago with a 3 min gap gives 2 min, so it waits 5 h. With no saved config,
                // lastConfigTime of 0 makes configWait hugely negative and only the gap counts. On
                // the first pass lastRegisterTime is 0, so without a fresh config it sends at
                // once.
                long configWait = timeout - (curTime - lastConfigTime);
                long gapWait = gap - (curTime - lastRegisterTime);
                long wait = Math.max(configWait, gapWait);

                if (AppLogger.isDebug()) {
                    if (wait >= 0) {
                        curTime += wait;
                    }
                    AppLogger.d("RegisterServiceController", "next query time : "
                            + DateFormat.getDateTimeInstance().format(new Date(curTime)));
                }

                synchronized (waitLock) {
                    try {
                        // stopped is checked again under the lock so a stop that came in just
                        // before the wait is not missed.
                        if (wait > 0 && !stopped) {
                            waitLock.wait(wait);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (stopped) break;
                }

                registerDevice();
            }

            if (AppLogger.isDebug()) {
                AppLogger.d("RegisterServiceController", "DeviceRegisterThread finished");
            }
        }
    }
}
