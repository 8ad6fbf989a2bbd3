package app.store.secure;

import sdk.core.biz.BizContext;
import app.sdk.core.crypto.TriDesCipher;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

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

    public static synchronized void storeValue(BizContext ctx, Context context, String key, String value)
    {
        try {
            String encrypted = TriDesCipher.encrypt(deriveKey(context), value, key);
            if (!TextUtils.isEmpty(value) && TextUtils.isEmpty(encrypted)) {
                String entry = String.format("%s,%s", key, value);
                com.alipay.sdk.app.OooO00o.OooO00o.OooO0Oo(ctx, "cp", "TriDesDecryptError", entry);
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

    public static synchronized String loadValue(BizContext ctx, Context context, String key, String defaultValue)
    {
        String result = null;
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            String encrypted = prefs.getString(key, defaultValue);
            if (!TextUtils.isEmpty(encrypted)) {
                result = TriDesCipher.decrypt(deriveKey(context), encrypted, key);
            }
            if (!TextUtils.isEmpty(encrypted) && TextUtils.isEmpty(result)) {
                String entry = String.format("%s,%s", key, encrypted);
                com.alipay.sdk.app.OooO00o.OooO00o.OooO0Oo(ctx, "cp", "TriDesEncryptError", entry);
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
