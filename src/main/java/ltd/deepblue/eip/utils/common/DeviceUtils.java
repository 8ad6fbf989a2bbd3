package ltd.deepblue.eip.utils.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.UUID;

import ltd.deepblue.eip.App;

/**
 * Identifiers of this device: the id the app sends as DeviceId (requests, push login) and the
 * values of the device report.
 */
public class DeviceUtils {

    private static final String PREFS = "device_info";
    private static final String KEY_DEVICE_ID = "device_id";

    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        String id = Settings.Secure.getString(App.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * Empty when the phone state may not be read.
     */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getImei() {
        try {
            TelephonyManager tm = (TelephonyManager) App.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    /**
     * The Wi-Fi interface's hardware address, empty when there is none.
     */
    public static String getMacAddress() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = ni.getHardwareAddress();
                if (!"wlan0".equalsIgnoreCase(ni.getName()) || mac == null) continue;
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) sb.append(':');
                    sb.append(String.format("%02X", b));
                }
                return sb.toString();
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * The device id: the Android ID, or else an id made once and kept in the app's preferences.
     */
    public static String getDeviceInfo() {
        String androidId = getAndroidId();
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        SharedPreferences prefs = App.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_DEVICE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }
}
