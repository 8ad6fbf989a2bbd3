package ltd.deepblue.eip.utils.common;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Which vendor system the device runs, for the launcher badge of the push notifications.
 */
public class RomUtils {

    private static String systemProperty(String key) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Xiaomi's MIUI sets its version name property.
     */
    public static boolean isMiui() {
        return !TextUtils.isEmpty(systemProperty("ro.miui.ui.version.name"));
    }

    public static boolean isHuawei() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "honor".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * Launchers that take the badge count from the launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM
     * broadcast (vivo's).
     */
    public static boolean isLauncherBadgeSupported() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
