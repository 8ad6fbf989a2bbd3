/*
 * Stores device identifier strings under fixed keys in the shared preferences returned by
 * PreferenceWrapper.getDefault, and fetches mac and oaid values by calling DeviceConfig getters
 * through reflection. Every setter does nothing when the context is null, the value is null or
 * empty, or the preferences or editor are null, and each writes with commit. Only aaid and zdata
 * are read back here; readMac and readOaid do not consult the stored mac or oaid keys.
 */
package app.device.ids;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.umeng.commonsdk.statistics.internal.PreferenceWrapper;

import java.lang.reflect.Method;

/**
 * Keeps device identifier strings in the preferences from UMeng's PreferenceWrapper and reads mac and
 * oaid by reflection.
 */
public class DeviceIdPrefs {
    /**
     * commit writes synchronously on the calling thread and returns a success flag that is
     * discarded here.
     */
    public static void setAaid(Context context, String str) {
        if (context != null && str != null && !TextUtils.isEmpty(str)) {
            SharedPreferences preferences = PreferenceWrapper.getDefault(context);
            if (preferences != null) {
                SharedPreferences.Editor edit = preferences.edit();
                if (edit != null) {
                    edit.putString("aaid", str).commit();
                }
            }
        }
    }

    /**
     * Returns null when the context or preferences are missing, and also when no aaid was ever
     * stored, because null is the getString default.
     */
    public static String getAaid(Context context) {
        SharedPreferences preferences;
        if (context == null || (preferences = PreferenceWrapper.getDefault(context)) == null) {
            return null;
        }
        return preferences.getString("aaid", null);
    }

    public static void setMac(Context context, String str) {
        if (context != null && str != null && !TextUtils.isEmpty(str)) {
            SharedPreferences preferences = PreferenceWrapper.getDefault(context);
            if (preferences != null) {
                SharedPreferences.Editor edit = preferences.edit();
                if (edit != null) {
                    edit.putString("mac", str).commit();
                }
            }
        }
    }

    /**
     * Unlike getAaid, a missing context or preferences gives an empty string, yet an unset key
     * still gives null, so callers can receive either.
     */
    public static String getZdata(Context context) {
        SharedPreferences preferences;
        if (context == null || (preferences = PreferenceWrapper.getDefault(context)) == null) {
            return "";
        }
        return preferences.getString("zdata", null);
    }

    public static void setOaid(Context context, String str) {
        if (context != null && str != null && !TextUtils.isEmpty(str)) {
            SharedPreferences preferences = PreferenceWrapper.getDefault(context);
            if (preferences != null) {
                SharedPreferences.Editor edit = preferences.edit();
                if (edit != null) {
                    edit.putString("oaid", str).commit();
                }
            }
        }
    }

    /**
     * TextUtils.isEmpty returns true for null, so a null token is skipped just like an empty one
     * without a separate null check.
     */
    public static void setResetToken(Context context, String str) {
        if (context != null && !TextUtils.isEmpty(str)) {
            SharedPreferences preferences = PreferenceWrapper.getDefault(context);
            if (preferences != null) {
                SharedPreferences.Editor edit = preferences.edit();
                if (edit != null) {
                    edit.putString("resetToken", str).commit();
                }
            }
        }
    }

    /**
     * Looks up DeviceConfig.getMac by name at run time, so this compiles without a direct
     * reference to that class; a missing class or method, an access failure, or any exception
     * thrown inside getMac is caught and yields an empty string.
     */
    public static String readMac(Context context) {
        try {
            Class<?> cls = Class.forName("com.umeng.commonsdk.statistics.common.DeviceConfig");
            if (cls != null) {
                Method declaredMethod = cls.getDeclaredMethod("getMac", Context.class);
                if (declaredMethod != null) {
                    declaredMethod.setAccessible(true);
                    // The Class object is passed as the receiver; Method.invoke ignores the
                    // receiver only for static methods, so an instance method would throw here and
                    // end in the empty result.
                    Object invoke = declaredMethod.invoke(cls, context);
                    // A null or non-String result also maps to an empty string, so this method
                    // never returns null.
                    if (invoke == null || !(invoke instanceof String)) {
                        return "";
                    }
                    return (String) invoke;
                }
            }
        } catch (Throwable ignored) {
        }
        return "";
    }

    /**
     * Same reflective lookup as readMac but for getOaid, with the same empty-string result on any
     * failure or non-String value.
     */
    public static String readOaid(Context context) {
        try {
            Class<?> cls = Class.forName("com.umeng.commonsdk.statistics.common.DeviceConfig");
            if (cls != null) {
                Method declaredMethod = cls.getDeclaredMethod("getOaid", Context.class);
                if (declaredMethod != null) {
                    declaredMethod.setAccessible(true);
                    Object invoke = declaredMethod.invoke(cls, context);
                    if (invoke == null || !(invoke instanceof String)) {
                        return "";
                    }
                    return (String) invoke;
                }
            }
        } catch (Throwable ignored) {
        }
        return "";
    }

    public static void setUabc(Context context, String str) {
        if (context != null && !TextUtils.isEmpty(str)) {
            SharedPreferences preferences = PreferenceWrapper.getDefault(context);
            if (preferences != null) {
                SharedPreferences.Editor edit = preferences.edit();
                if (edit != null) {
                    edit.putString("uabc", str).commit();
                }
            }
        }
    }

    /**
     * zdata is the one key written here that getZdata reads back.
     */
    public static void setZdata(Context context, String str) {
        if (context != null && str != null && !TextUtils.isEmpty(str)) {
            SharedPreferences preferences = PreferenceWrapper.getDefault(context);
            if (preferences != null) {
                SharedPreferences.Editor edit = preferences.edit();
                if (edit != null) {
                    edit.putString("zdata", str).commit();
                }
            }
        }
    }
}
