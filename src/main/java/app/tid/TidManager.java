/*
 * Static entry points that read, fetch and reset a tid, backed by the TidManager2 singleton that
 * stores the tid and key. loadOrCreateTid first builds a TidInfo from stored values via loadTid.
 * Only off the main thread does it fall back to a server request, whose JSON reply is saved before
 * the stored values are read again. resetTid clears the store, then fetches, and must run on a
 * worker thread. The device and session getters each call ensureInitialized first, so AppContext
 * is set up before they query device info.
 */
package app.tid;

import sdk.core.biz.AppContext;
import sdk.core.biz.BizContext;
import app.config.device.ClientInfo;
import sdk.core.app.net.ExceptionLogger;
import sdk.core.app.net.request.TidRequest;
import app.store.secure.AppLogger;
import app.store.secure.DeviceInfo;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONObject;

public class TidManager {
    public static void clearTid(Context context) {
        TidManager2.getInstance(context).clearTid();
    }

    /**
     * A null context is skipped silently, leaving AppContext as it was.
     */
    private static void ensureInitialized(Context context) {
        if (context == null) {
            return;
        }
        AppContext.getInstance().init(context);
    }

    /**
     * The result is rebuilt from the store, not from the reply. Any failure yields null, including
     * a reply without client_key, on which getString throws. A missing tid becomes "" through
     * optString and is simply not saved.
     */
    private static TidInfo fetchTidFromServer(Context context) throws Exception {
        try {
            ExceptionLogger response = new TidRequest().request(BizContext.getInstance(), context);
            if (response != null) {
                JSONObject jSONObject = new JSONObject(response.getBody());
                TidManager2 instance = TidManager2.getInstance(context);
                String tid = jSONObject.optString("tid");
                String clientKey = jSONObject.getString("client_key");
                // Only a complete tid/key pair is stored
                if (!TextUtils.isEmpty(tid) && !TextUtils.isEmpty(clientKey)) {
                    instance.saveTidAndKey(tid, clientKey);
                }
                return buildTid(context, instance);
            }
        } catch (Throwable unused) {
        }
        return null;
    }

    public static String getDeviceInfo(Context context) {
        ensureInitialized(context);
        ClientInfo.getInstance();
        return ClientInfo.getVirtualImei();
    }

    public static String getSessionKey(Context context) {
        ensureInitialized(context);
        return DeviceInfo.getInstance(context).getImsi();
    }

    /**
     * Returns an empty string rather than null when no valid tid is available, for example on the
     * main thread with nothing stored.
     */
    public static synchronized String getTidString(Context context) {
        TidInfo loadOrCreateTid = loadOrCreateTid(context);
        return TidInfo.isInvalid(loadOrCreateTid) ? "" : loadOrCreateTid.getTid();
    }

    public static String getUserId(Context context) {
        ensureInitialized(context);
        return DeviceInfo.getInstance(context).getImei();
    }

    public static String getUtdid(Context context) {
        ensureInitialized(context);
        ClientInfo.getInstance();
        return ClientInfo.getVirtualImsi();
    }

    private static TidInfo buildTid(Context context, TidManager2 tidManager2) {
        if (tidManager2 == null || tidManager2.isInvalid()) {
            return null;
        }
        return new TidInfo(tidManager2.getTid(), tidManager2.getClientKey(), tidManager2.getTimestamp());
    }

    /**
     * Unlike loadTid, this checks isInvalidNow and neither initializes AppContext nor logs.
     */
    public static TidInfo peekTid(Context context) {
        TidManager2 instance = TidManager2.getInstance(context);
        if (instance.isInvalidNow()) {
            return null;
        }
        return new TidInfo(instance.getTid(), instance.getClientKey(), instance.getTimestamp());
    }

    /**
     * Static synchronized methods share the class lock, so this, getTidString and resetTid never
     * run concurrently and cannot issue parallel server requests.
     */
    public static synchronized TidInfo loadOrCreateTid(Context context) {
        AppLogger.logDebug("mspl", "load_create_tid");
        ensureInitialized(context);
        TidInfo loadTid = loadTid(context);
        if (TidInfo.isInvalid(loadTid)) {
            // The server request is never made on the main thread
            if (Looper.myLooper() == Looper.getMainLooper()) {
                return null;
            }
            try {
                loadTid = fetchTidFromServer(context);
            } catch (Throwable unused) {
            }
        }
        return loadTid;
    }

    public static TidInfo loadTid(Context context) {
        ensureInitialized(context);
        TidInfo buildTid = buildTid(context, TidManager2.getInstance(context));
        if (buildTid == null) {
            AppLogger.logDebug("mspl", "load_tid null");
        }
        return buildTid;
    }

    public static synchronized boolean resetTid(Context context) throws Exception {
        AppLogger.logDebug("mspl", "reset_tid");
        // On the main thread the method throws instead of returning false.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ensureInitialized(context);
            // The store is cleared before the fetch, and the return value is true only when that
            // fetch yields a valid TidInfo.
            clearTid(context);
            TidInfo tidInfo = null;
            try {
                tidInfo = fetchTidFromServer(context);
            } catch (Throwable unused) {
            }
            return !TidInfo.isInvalid(tidInfo);
        }
        throw new Exception("Must be called on worker thread");
    }
}
