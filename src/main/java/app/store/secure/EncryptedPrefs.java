package app.store.secure;

import com.alipay.sdk.m.k.a;
import com.alipay.sdk.m.n.e;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

/**
 * Values kept 3DES-encrypted in the default preferences. e is the SDK's cipher (b encrypts, a
 * decrypts), a its statistic (b records an error event).
 */
public class EncryptedPrefs
{
    private static String cachedKey;

    private static String deriveKey(Context context)
    {
        if (!TextUtils.isEmpty(cachedKey))
            return cachedKey;

        String packageName = "";
        try {
            Context appContext = context.getApplicationContext();
            packageName = appContext.getPackageName();
        } catch (Throwable e) {
            AppLogger.logException(e);
        }

        // The package name is padded with zeros and cut to a 24-character key.
        String key = packageName;
        key = key + "0000000000000000000000000000";
        key = key.substring(0, 24);
        cachedKey = key;

        return cachedKey;
    }

    public static synchronized void storeValue(com.alipay.sdk.m.s.a ctx, Context context, String key, String value)
    {
        try {
            String encrypted = e.b(deriveKey(context), value, key);
            if (!TextUtils.isEmpty(value) && TextUtils.isEmpty(encrypted)) {
                String entry = String.format("%s,%s", key, value);
                a.b(ctx, "cp", "TriDesDecryptError", entry);
            }
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, encrypted).apply();
        } catch (Throwable e) {
            AppLogger.logException(e);
        }
    }

    public static synchronized boolean containsKey(Context context, String key)
    {
        boolean result = false;
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            result = prefs.contains(key);
        } catch (Throwable e) {
            AppLogger.logException(e);
        }
        return result;
    }

    public static synchronized String loadValue(com.alipay.sdk.m.s.a ctx, Context context, String key, String defaultValue)
    {
        String result = null;
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            String encrypted = prefs.getString(key, null);
            if (encrypted == null)
                return defaultValue;
            if (!TextUtils.isEmpty(encrypted)) {
                result = e.a(deriveKey(context), encrypted, key);
            }
            if (!TextUtils.isEmpty(encrypted) && TextUtils.isEmpty(result)) {
                String entry = String.format("%s,%s", key, encrypted);
                a.b(ctx, "cp", "TriDesEncryptError", entry);
            }
            return result;
        } catch (Exception e) {
            AppLogger.logException(e);
        }
        return result;
    }

    public static synchronized void removeKey(Context context, String key)
    {
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove(key).apply();
        } catch (Throwable e) {
            AppLogger.logException(e);
        }
    }
}
