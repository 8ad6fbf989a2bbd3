/*
 * Builds the semicolon-separated client_info string sent with requests, and keeps the persisted
 * fallback identifiers that string includes. A lazily created singleton caches the user-agent
 * prefix and the client key. buildRequestInfo gathers device, app, network and Wi-Fi fields and
 * the two virtual ids. When a TidManager2 is passed, it also adds a token fetched from the
 * security SDK under a 3-second cap. setTriDesKey writes a key both to default shared preferences
 * and to the mutable Config2.publicKey field.
 */
package app.config.device;

import sdk.core.biz.AppContext;
import sdk.core.biz.BizContext;
import app.config.keys.Config2;
import app.config.keys.KeyNames;
import app.store.secure.AppLogger;
import app.store.secure.DeviceInfo;
import app.store.secure.DeviceInfo2;
import app.tid.TidManager2;
import com.alipay.sdk.app.OooO00o.OooO00o;
import com.alipay.sdk.app.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.ConditionVariable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.TextView;

import com.alipay.apmobilesecuritysdk.face.APSecuritySdk;

import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * 客户端信息
 */
public class ClientInfo {
    // 虚拟imei和imsi
    private static final String prefsName = "virtualImeiAndImsi",
            imsiPrefKey = "virtual_imsi", imeiPrefKey = "virtual_imei";
    /**
     * Set only from tidManager.getClientKey() in buildRequestInfo, so it stays null until a call
     * passes a non-null TidManager2.
     */
    private String host;   // 客户端KEY
    /**
     * The constructor appends "_" plus the result of a.a() when a.b() is false.
     */
    private String sdkLabel = "sdk-and-lite";   // client_info信息中标记sdk版本信息
    /**
     * Built once on the first buildRequestInfo call and reused; it ends without the closing ')'
     * that buildRequestInfo appends last.
     */
    private String userAgent;  // user_agent信息
    private static volatile ClientInfo instance;

    /**
     * Creates the id once and stores it under virtual_imei, so later calls return the same string.
     * With no tid it uses a random id, otherwise DeviceInfo.getImsi(). An empty stored value is
     * regenerated on the next call.
     */
    public static String getVirtualImei() {
        Context context = AppContext.getInstance().getContext();
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        String id = sp.getString(imeiPrefKey, null);
        if (TextUtils.isEmpty(id)) {
            String tid = TidManager2.getInstance(context).getTid();
            if (TextUtils.isEmpty(tid)) {
                id = generateRandomId();
            } else {
                id = DeviceInfo.getInstance(context).getImsi();
            }
            sp.edit().putString(imeiPrefKey, id).apply();
        }
        return id;
    }

    private static String generateRandomId() {
        // Hex of the current epoch milliseconds followed by a number from 1000 to 9999; e.g.
        // 1700000000000 ms gives "18bcfe56800" followed by, say, "4821".
        return Long.toHexString(System.currentTimeMillis()) +
                (new Random().nextInt(9000) + 1000);
    }

    public static String getAppVersionTag(Context context) {
        // Stays empty when context is null or the package lookup throws; otherwise e.g.
        // "(com.example.app;42)".
        String appVersion = "";
        try {
            if (context != null) {
                String pn = context.getPackageName();
                appVersion = "(" + pn + ";"
                        + context.getPackageManager().getPackageInfo(pn, 0).versionCode + ")";
            }
        } catch (Exception ignored) {

        }
        return appVersion;
    }

    public static synchronized ClientInfo getInstance() {
        if (instance == null) {
            instance = new ClientInfo();
        }
        return instance;
    }

    private ClientInfo() {
        String modeSuffix = a.a();
        if (!a.b()) {
            sdkLabel += "_" + modeSuffix;
        }
    }

    public static synchronized void setTriDesKey(String triDesKey) {
        if (TextUtils.isEmpty(triDesKey)) {
            return;
        }
        // Empty keys return early, so neither the preference nor Config2.publicKey is cleared.
        PreferenceManager.getDefaultSharedPreferences(AppContext.getInstance().getContext()).edit()
                .putString(KeyNames.tridesKeyName, triDesKey)
                .apply();
        // Replaces the initial value in Config2 for the rest of the process.
        Config2.publicKey = triDesKey;
    }

    private static String getTextSize2(Context context) {
        // Creates a throwaway TextView only to read its default text size in pixels, as a string
        // such as "42.0".
        return Float.toString(new TextView(context).getTextSize());
    }

    public String getHost() {
        return host;
    }

    /**
     * 获取ApdidToken，最多等待3秒
     */
    private static String getApdidToken(final BizContext bizContext, Context context,
                                        HashMap<String, String> deviceInfo) {
        // A one-element array lets the anonymous listener write the token back; it stays "" if no
        // result arrives.
        final String[] apdidToken = {""};
        try {
            APSecuritySdk apSecuritySdk = APSecuritySdk.getInstance(context);
            final ConditionVariable conditionVariable = new ConditionVariable();
            // initToken reports through the listener, and the ConditionVariable lets this thread
            // wait for that callback.
            apSecuritySdk.initToken(0, deviceInfo,
                    new APSecuritySdk.InitResultListener() {
                        @Override
                        public void onResult(APSecuritySdk.TokenResult securityResult) {
                            if (securityResult != null) {
                                apdidToken[0] = securityResult.apdidToken;
                            }
                            conditionVariable.open();
                        }
                    }
            );
            // Waits at most 3000 ms; if the callback has not run by then, apdidToken[0] is still
            // "".
            conditionVariable.block(3000L);
        } catch (Throwable tr) {
            AppLogger.logException(tr);
            OooO00o.OooO0o0(bizContext, "third", "GetApdidEx", tr);
        }
        // An empty token is reported under GetApdidNull but still returned.
        if (TextUtils.isEmpty(apdidToken[0])) {
            OooO00o.OooO0Oo(bizContext, "third", "GetApdidNull", "missing token");
        }
        AppLogger.logDebug("mspl", "ap:" + apdidToken[0]);
        return apdidToken[0];
    }

    private static String getWifiSsid(Context context) {
        // Both Wi-Fi helpers use the application context's WifiManager; "-1" here and "00" in
        // getWifiBssid are the values used when no connection info is returned.
        WifiInfo wifiInfo = ((WifiManager) context.getApplicationContext().
                getSystemService("wifi")).getConnectionInfo();
        if (wifiInfo != null)
            return wifiInfo.getSSID();
        return "-1";
    }

    private static String getApdidWithTimeout(final BizContext bizContext, final Context context,
                                              final HashMap<String, String> deviceInfo) {
        // The caller waits at most 3000 ms on the future. On timeout or any other failure the
        // result is "" and the event is reported under GetApdidTimeout. shutdown does not
        // interrupt a task that is still running.
        ExecutorService ex = Executors.newFixedThreadPool(2);

        Future<String> future = ex.submit(new Callable<String>() {

            @Override
            public String call() throws Exception {
                return getApdidToken(bizContext, context, deviceInfo);
            }
        });
        String result = "";
        try {
            result = future.get(3000L, TimeUnit.MILLISECONDS);
        } catch (Throwable ore) {
            OooO00o.OooO0o0(bizContext, "third", "GetApdidTimeout", ore);
            result = "";
        }
        ex.shutdown();
        return result;
    }

    /**
     * Works like getVirtualImei, but with no tid it first tries utdid.substring(3, 18), which
     * needs at least 18 characters, before falling back to a random id. With a tid it uses
     * DeviceInfo.getImei(). E.g. a 24-character utdid yields its 15 characters at positions 3 to
     * 17.
     */
    public static String getVirtualImsi() {
        Context context = AppContext.getInstance().getContext();
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        String id = sp.getString(imsiPrefKey, null);
        if (TextUtils.isEmpty(id)) {
            String tid = TidManager2.getInstance(context).getTid();
            if (TextUtils.isEmpty(tid)) {
                String utdid = AppContext.getInstance().getUtdid();
                if (!TextUtils.isEmpty(utdid) && utdid.length() >= 18) {
                    id = utdid.substring(3, 18);
                } else {
                    id = generateRandomId();
                }
            } else {
                id = DeviceInfo.getInstance(context).getImei();
            }
            sp.edit().putString(imsiPrefKey, id).apply();
        }
        return id;
    }

    private static String getWifiBssid(Context context) {
        String bssid = "00";
        WifiInfo wifiInfo = ((WifiManager) context.getApplicationContext()
                .getSystemService("wifi")).getConnectionInfo();
        if (wifiInfo != null) {
            bssid = wifiInfo.getBSSID();
        }
        return bssid;
    }

    private static String getProtocolFlag() {
        return "1";
    }

    private static String getNetworkPlaceholder() {
        return "-1;-1";
    }

    /**
     * 拼接请求参数
     *
     * @return client_info value
     */
    public String buildRequestInfo(final BizContext bizContext, TidManager2 tidManager) {
        Context context = AppContext.getInstance().getContext();
        DeviceInfo deviceInfo = DeviceInfo.getInstance(context);
        if (TextUtils.isEmpty(userAgent)) {
            // The "Msp/<version> (" prefix opens a parenthesis that the ")" appended at the end of
            // this method closes.
            userAgent =
                    "Msp/" + Config2.sdkVersion + " ("
                            + DeviceInfo2.getOsType() + ";"
                            + DeviceInfo2.getOsVersion() + ";"
                            + DeviceInfo2.getScreenInfo(context) + ";"
                            + DeviceInfo2.getTimezone(context) + ";"
                            + DeviceInfo2.getDisplayInfo(context) + ";"
                            + getTextSize2(context);
        }
        // This value comes from the object returned by DeviceInfo.getNetworkType(context), not
        // from deviceInfo above.
        String imsi = DeviceInfo.getNetworkType(context).getImsi();
        String appSign = DeviceInfo2.getAppSignature(context);
        String protocolVersion = getProtocolFlag();
        String imei = deviceInfo.getImei();
        String imsi1 = deviceInfo.getImsi();
        String imeign = getVirtualImsi();
        String imsign = getVirtualImei();
        if (tidManager != null) {
            host = tidManager.getClientKey();
        }
        // Semicolons become spaces because ';' separates fields in the result.
        String manu = Build.MANUFACTURER.replace(";", " ");
        String model = Build.MODEL.replace(";", " ");
        // Appended as the text "true" or "false".
        boolean encryptParam = AppContext.isReady();
        String wmac = deviceInfo.getMacAddress2();
        String wifiSsid = getWifiSsid(context);
        String wifiBssid = getWifiBssid(context);

        // The field order is fixed: userAgent, then sixteen values each prefixed by ';'.
        // getNetworkPlaceholder contributes one more ';' of its own.
        StringBuilder builder = new StringBuilder();
        builder.append(userAgent);
        builder.append(";").append(imsi);
        builder.append(";").append(appSign);
        builder.append(";").append(protocolVersion);
        builder.append(";").append(imei);
        builder.append(";").append(imsi1);
        builder.append(";").append(host);
        builder.append(";").append(manu);
        builder.append(";").append(model);
        builder.append(";").append(encryptParam);
        builder.append(";").append(wmac);
        builder.append(";").append(getNetworkPlaceholder());
        builder.append(";").append(sdkLabel);
        builder.append(";").append(imeign);
        builder.append(";").append(imsign);
        builder.append(";").append(wifiSsid);
        builder.append(";").append(wifiBssid);
        // The token is fetched only when a TidManager2 is given, and it is appended after ";;;"
        // only when non-empty, so the field count varies. This step can block the caller for about
        // 3 seconds.
        if (tidManager != null) {
            HashMap<String, String> appDiscoveInfo = new HashMap<String, String>();
            appDiscoveInfo.put(KeyNames.tidKey, TidManager2.getInstance(context).getTid());
            appDiscoveInfo.put(KeyNames.utdidKey, AppContext.getInstance().getUtdid());
            String apdidToken = getApdidWithTimeout(bizContext, context, appDiscoveInfo);
            if (!TextUtils.isEmpty(apdidToken)) {
                builder.append(";;;").append(apdidToken);
            }
        }
        // Closes the parenthesis opened in userAgent.
        builder.append(")");
        return builder.toString();
    }
}
