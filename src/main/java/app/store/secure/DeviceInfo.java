/*
 * Supplies device identity values: a cached singleton holds the Wi-Fi MAC read once at
 * construction, the device id parts come from fixed placeholders, and static helpers report
 * network type and locale from a Context.
 */
package app.store.secure;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.alipay.sdk.m.u.g;

public class DeviceInfo {

    /**
     * Checked and set without locking. Only the Context from the first call is used, and later
     * contexts are ignored.
     */
    private static DeviceInfo instance;
    private static final String EMPTY_MAC = "00:00:00:00:00:00";

    private String macAddress;

    // Lazily created and cached per-process.
    public static DeviceInfo getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceInfo(context);
        }
        return instance;
    }

    /**
     * The finally block ensures macAddress is never null or empty, even when the Wi-Fi service is
     * unavailable and the lookup throws.
     */
    private DeviceInfo(Context context) {
        try {
            WifiManager wifiManager = (WifiManager)
                    context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            macAddress = wifiManager.getConnectionInfo().getMacAddress();
            if (TextUtils.isEmpty(macAddress)) {
                macAddress = EMPTY_MAC;
            }
        } catch (Exception e) {
            AppLogger.logException(e);
        } finally {
            if (TextUtils.isEmpty(macAddress)) {
                macAddress = EMPTY_MAC;
            }
        }
    }

    /**
     * Joins IMSI and IMEI with a bar. Since both getters return the fixed 15-zero string, the
     * result is always those two strings around "|", 31 characters in all.
     */
    public String getDeviceId() {
        String prefix = getImsi() + "|";
        String imei = getImei();
        return TextUtils.isEmpty(imei) ? prefix + "000000000000000" : prefix + imei;
    }

    public String getImei() {
        return "000000000000000";
    }

    public String getImsi() {
        return "000000000000000";
    }

    public String getMacAddress2() {
        return macAddress;
    }

    // g is the SDK's network type: c = WIFI, r = NONE, a(subtype) the mobile type of a subtype.
    public static g getNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // Any other type counts as NONE.
            if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return g.a(networkInfo.getSubtype());
            } else if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return g.c;
            }
            return g.r;
        } catch (Exception e) {
            return g.r;
        }
    }

    /**
     * Takes the first 8 characters of getDeviceId. The IMSI part plus the bar is 16 characters, so
     * the substring cannot go out of range.
     */
    public static String getShortDeviceId(Context context) {
        return getInstance(context).getDeviceId().substring(0, 8);
    }

    /**
     * Returns Configuration.locale as text, for example "en_US", or "" for a null context or any
     * failure.
     */
    public static String getLocale(Context context) {
        if (context == null) {
            return "";
        }
        try {
            return context.getResources().getConfiguration().locale.toString();
        } catch (Throwable e) {
            return "";
        }
    }
}
