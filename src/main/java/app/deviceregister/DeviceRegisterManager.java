/*
 * Static facade over one shared DeviceRegistrar core. init stores the application context, records
 * whether an Activity was passed, and builds the singleton, whose constructor sets logging, hands
 * the core to HeaderUtils and starts it. The static getters and triggers all forward to that core,
 * and before init they return null (or "" for the install id) or do nothing. Listener and
 * event-callback registration go straight to DeviceRegistrar and RegisterConfig without the
 * instance, so they work before init. fillDeviceIds copies the four ids into a caller's map.
 */
package app.deviceregister;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Process;

import java.util.Map;

import net.velraria.AppLogger;

import org.json.JSONObject;

public class DeviceRegisterManager {

    /**
     * Assigned in init before the constructor runs, because the constructor reads it; holds the
     * application context, never the context passed in.
     */
    private static Context appContext;//context
    private static boolean initialized;
    /**
     * Read only by the constructor to set RegisterConfig logging, so changing it after the first
     * init no longer affects that setting.
     */
    private static boolean fromActivity;

    private static DeviceRegisterManager instance;

    private final DeviceRegistrar core; // 内部核心

    /**
     * Runs once, from init, after appContext and fromActivity have been assigned; the core is
     * started last, after logging is set and HeaderUtils holds it.
     */
    private DeviceRegisterManager() {
        core = new DeviceRegistrar(appContext);
        RegisterConfig.setLogEnabled(fromActivity);
        HeaderUtils.stringCache(core);
        core.start2();
    }

    /**
     * get AppId
     */
    public static String getAppId() {
        if (instance != null) {
            return instance.core.getSsid();
        }
        return null;
    }

    /**
     * @return the current installation id
     */
    public static String getInstallId2() {
        // Starts as "" so that, unlike the other getters, this one returns an empty string rather
        // than null before init.
        String installId = "";

        if (instance != null) {
            installId = instance.core.getInstallId();
            if (AppLogger.isDebug()) {
                AppLogger.log("DeviceRegisterManager", "getInstallId() called,return value : " + installId);
            }
        }

        return installId;
    }

    /**
     * 完成必要环境变量的初始化，所有API 调用必须在初始化之后。
     *
     * @param context app context
     * @throws IllegalArgumentException 未能提供 context 时
     */
    public static void init(Context context) throws IllegalArgumentException {

        // A null context throws before any static state is touched.
        if (context == null) {
            throw new IllegalArgumentException("context = null");
        } else {
            initialized = true;
        }

        // Only an Activity sets the flag; a later init with a plain context does not clear it.
        if (context instanceof Activity) {
            fromActivity = true;
        }

        // Later init calls replace this context, but the core keeps the context it was built with
        // on the first call.
        appContext = context.getApplicationContext();

        // Double-checked: the outer test skips the lock once the instance exists, and the inner
        // test stops two racing threads from each building a core.
        if (instance == null) {
            synchronized (DeviceRegisterManager.class) {
                if (instance == null) {
                    instance = new DeviceRegisterManager();
                }
            }
        }

        if (AppLogger.isDebug()) {
            AppLogger.log("DeviceRegisterManager",
                    "DeviceRegister init, DeviceRegister : " + instance.toString() + ", process : " +
                            Process.myPid());
        }

    }

    @SuppressWarnings("WeakerAccess")
    public interface RegisterListener {
        /**
         * IDs 回调
         */
        void onIdsUpdated(String did, String iid, String rti);

        /**
         * 注册状态
         *
         * @param isRegistered true=注册成功（得到did），false=注册失败（没有得到did）
         * @param isActivated  true=激活成功（得到did&iid），false=激活失败
         */
        void onRegistered(boolean isRegistered, boolean isActivated);

        /**
         * 状态回调
         */
        void onStatusChanged(boolean b);
    }

    public interface EventListener {
        /**
         * 事件回调
         *
         * @param context 上下文
         * @param category 事件目录
         */
        void onEvent(Context context, String category, String tag, String label,
                     long valueInt, long extValue, JSONObject extras);

        /**
         * 事件回调
         */
        void onEventBundle(String category, Bundle params);
    }

    public static void setEventListener(EventListener callback) {
        RegisterConfig.setCallback(callback);
    }

    /**
     * set Log Enable
     *
     * @param state boolean
     */
    @SuppressWarnings("unused")
    public static void setFromActivity(boolean state) {
        fromActivity = state;
    }

    /**
     * 注册IDs监控，有更新通知回调。
     *
     * @param listener RegisterListener
     */
    @SuppressWarnings("unused")
    public static void setRegisterListener(RegisterListener listener) {
        DeviceRegistrar.addListener(listener);
    }

    /**
     * 填充设备 IDs
     *
     * @param params 待填充的参数列表
     */
    public static void fillDeviceIds(Map<String, String> params) {
        // Returns without touching the map when it is null or init has not run. Each id is put
        // only when non-null, so an existing entry for a missing id is left alone; for example,
        // with only a device id known, only "device_id" is written.
        if (params == null || instance == null) {
            return;
        }

        // openudid
        String openUdid = getOpenUdid();
        if (openUdid != null) {
            params.put("openudid", openUdid);
        }
        // clientudid
        String clientUdid = getClientUdid();
        if (clientUdid != null) {
            params.put("clientudid", clientUdid);
        }
        // install_id
        String installId = getInstallId2();
        if (installId != null) {
            params.put("install_id", installId);
        }
        //device_id
        String deviceId = getDeviceId();
        if (deviceId != null) {
            params.put("device_id", deviceId);
        }
    }

    /**
     * wake up
     */
    @SuppressWarnings("unused")
    public static void flushEvents() {
        if (instance != null) {
            instance.core.wakeUp();
        }
    }

    /**
     * get device id
     *
     * @return String
     */
    public static String getDeviceId() {
        if (instance != null) {
            return instance.core.getDeviceId();
        }
        return null;
    }

    /**
     * @return openudid
     */
    public static String getOpenUdid() {
        if (instance != null) {
            return instance.core.getOpenUdid();
        }
        return null;
    }

    /**
     * @return clientudid
     */
    public static String getClientUdid() {
        if (instance != null) {
            return instance.core.getClientUdid();
        }
        return null;
    }

    /**
     * 等待数据初始化完成
     */
    public static void initStore() {
        // Passes the stored application context, which is still null if init has not been called.
        DeviceRegistrar.waitIfNeeded(appContext);
    }

    /**
     * 恢复响应
     */
    public static void resumeSync() {
        if (instance != null) {
            // Calls the same core method as pauseSync.
            instance.core.markActivity();
        }
    }

    public static void requestRegister() {
        if (instance != null) {
            // Same core call as updateDeviceInfo, without the debug log.
            instance.core.triggerSend();
        }
    }

    public static void pauseSync() {
        if (instance != null) {
            // Same call as resumeSync; the two methods behave identically.
            instance.core.markActivity();
        }
    }

    /**
     * 更新上报设备数据的接口
     */
    public static void updateDeviceInfo() {
        if (instance != null) {
            // Calls the core first and logs only in debug builds; nothing happens at all before
            // init.
            instance.core.triggerSend();
            if (AppLogger.isDebug()) {
                AppLogger.log("DeviceRegisterManager", "updateDeviceInfo call " + " device_register");
            }
        }
    }

}
