/*
 * Wraps one named SharedPreferences file with per-type in-memory maps that are checked before the
 * file is read. init must be called with the Application context before any get, put, remove or
 * clearAll; otherwise ensurePrefs throws. Reads fall back to the file and cache only non-default
 * results, and writes update the map first and then the file. Every write goes through
 * commitEditor.
 */
package app.push.notify;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;

public class PreferenceCache {
    protected Context mContext;

    // 存储的SharedPreferences
    private volatile SharedPreferences mPreferences;
    // sp文件名字
    private String mSharedFileName;

    /**
     * No method in this class reads or writes mBooleanCache except remove and clearAll, which
     * empty it.
     */
    private HashMap<String, String> mStringCache = new HashMap<String, String>();
    private HashMap<String, Long> mLongCache = new HashMap<String, Long>();
    private HashMap<String, Integer> mIntCache = new HashMap<String, Integer>();
    private HashMap<String, Boolean> mBooleanCache = new HashMap<String, Boolean>();

    /**
     * 提交SharedPreferences数据 区分主子线程
     * 如果在主线程，使用apply 异步执行
     * 如果不在主线程，使用commit，同步执行
     */
    public static void commitEditor(SharedPreferences.Editor editor) {
        if (editor == null) {
            return;
        }

        // On the main thread apply writes to disk asynchronously so the UI is not blocked; on
        // other threads commit writes synchronously before returning.
        if (Looper.myLooper() == Looper.getMainLooper()) { // 主线程
            editor.apply();
        } else { // 其他线程
            editor.commit();
        }
    }

    /**
     * 确保SharedPreferences已经初始化
     */
    private void ensurePrefs() {
        if (mPreferences == null) {
            // Only reachable when init was never called, because init sets both mContext and
            // mPreferences together.
            if (mContext == null) {
                throw new RuntimeException("SharedPreferences is not init", new Throwable());
            }

            mPreferences = mContext.getSharedPreferences(mSharedFileName, Context.MODE_PRIVATE);
        }
    }

    /**
     * 获取long数据
     */
    public final long getLong(String key, long defValue) {
        Long cacheLong = mLongCache.get(key);
        if (cacheLong != null) {
            return cacheLong.longValue();
        }

        ensurePrefs();
        if (mPreferences != null) {
            long getLong = mPreferences.getLong(key, defValue);
            // 缓存
            if (!Long.valueOf(getLong).equals(defValue)) { // 如果不等于默认值，则存入缓存中，供下次使用。
                mLongCache.put(key, getLong);
            }
            return getLong;
        }

        return defValue;
    }

    /**
     * 获取String数据
     */
    public final String getString(String key) {
        String cacheString = mStringCache.get(key);
        if (cacheString != null) {
            return cacheString;
        }

        ensurePrefs();
        if (mPreferences != null) {
            String getString = mPreferences.getString(key, null);
            // 缓存
            if (!TextUtils.isEmpty(getString) && !getString.equals(null)) { // 如果不等于默认值，则存入缓存中，供下次使用。
                mStringCache.put(key, getString);
            }
            return getString;
        }

        return null;
    }

    /**
     * 清空所有数据
     */
    public final void clearAll() {
        mLongCache.clear();
        mIntCache.clear();
        mBooleanCache.clear();
        mStringCache.clear();

        ensurePrefs();
        if (mPreferences != null) {
            SharedPreferences.Editor et = mPreferences.edit();
            et.clear();
            commitEditor(et);
        }

    }

    /**
     * 初始化
     */
    public final void init(Context context, String sharedFileName) {
        // Requiring the Application context keeps an Activity from being held by this long-lived
        // object.
        if (!(context instanceof Application)) {
            throw new RuntimeException("you can't invoke this in other sContext but Application, in case memory leak");
        }

        if (TextUtils.isEmpty(sharedFileName)) {
            throw new RuntimeException("sharedFileName can't be null");
        }

        mSharedFileName = sharedFileName;
        mPreferences = context.getSharedPreferences(sharedFileName, Context.MODE_PRIVATE);
        mContext = context;

    }

    /**
     * 存储long数据
     */
    public final void putLong(String key, long value) {
        // The cache is updated before the file, so reads on this object see the new value even
        // while apply is still pending.
        mLongCache.put(key, value);

        ensurePrefs();
        if (mPreferences != null) {
            SharedPreferences.Editor et = mPreferences.edit();
            et.putLong(key, value);
            commitEditor(et);
        }
    }

    public final void putInt(String key, int value) {
        mIntCache.put(key, value);

        ensurePrefs();
        if (mPreferences != null) {
            SharedPreferences.Editor et = mPreferences.edit();
            et.putInt(key, value);
            commitEditor(et);
        }
    }

    public final void putString(String key, String value) {
        mStringCache.put(key, value);

        ensurePrefs();
        if (mPreferences != null) {
            SharedPreferences.Editor et = mPreferences.edit();
            et.putString(key, value);
            commitEditor(et);
        }
    }

    public final int getInt(String key) {

        Integer cacheInt = mIntCache.get(key);
        if (cacheInt != null) {
            return cacheInt.intValue();
        }

        ensurePrefs();
        if (mPreferences != null) {
            // A missing key yields 0, and a stored 0 is not cached, so both cases read the file on
            // each call.
            int getInt = mPreferences.getInt(key, 0);
            // 缓存
            if (!Integer.valueOf(getInt).equals(0)) { // 如果不等于默认值，则存入缓存中，供下次使用。
                mIntCache.put(key, getInt);
            }
            return getInt;
        }

        return 0;
    }

    /**
     * 删除单个数据
     */
    public final void remove(String key) {

        // The key is removed from every type's map, because callers do not say which type it held.
        mLongCache.remove(key);
        mIntCache.remove(key);
        mBooleanCache.remove(key);
        mStringCache.remove(key);

        ensurePrefs();
        if (mPreferences != null) { // 如果存在key时，删除
            SharedPreferences.Editor et = mPreferences.edit();
            // The edit is committed only when the file holds the key, so removing a missing key
            // touches no file.
            if (mPreferences.contains(key)) {
                et.remove(key);

                commitEditor(et);
            }
        }
    }

}
