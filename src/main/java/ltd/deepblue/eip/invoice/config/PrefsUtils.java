/*
 * Gives typed access to one SharedPreferences file whose context and name are set by init. put and
 * get pick the SharedPreferences call from the runtime type of the value or default; Boolean,
 * String, Integer, Float and Long are supported, and any other type throws
 * UnsupportedOperationException. Every call first checks that init ran with a non-empty name, and
 * throws IllegalStateException otherwise.
 */
package ltd.deepblue.eip.invoice.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Map;

class PrefsUtils {

	// 上下文对象
	private static Context appContext;
	// SharedPreferences的名称
	private static String prefsName;

	/**
	 * 初始化工具类。必须在应用程序启动时调用此方法才能正常使用工具类的功能。
	 *
	 * @param context 上下文对象
	 * @param prefsName SharedPreferences的名称
	 */
	public static void init(@NonNull Context context, @NonNull String prefsName) {
		// 获取应用程序的上下文
		appContext = context.getApplicationContext();
		// Both fields are static, so a later init call moves every following read and write to
		// another file.
		PrefsUtils.prefsName = prefsName;
	}

	/**
	 * 存储键值对数据到SharedPreferences中。
	 *
	 * @param key 键
	 * @param value 值
	 * @param <T> 值的类型，支持布尔型、字符串型、整型、浮点型、长整型
	 * @throws UnsupportedOperationException 如果值的类型不是上述支持的类型之一，则抛出此异常
	 */
	public static <T> void put(@NonNull String key, @NonNull T value) {
		SharedPreferences prefs = getPreferences();
		SharedPreferences.Editor editor = prefs.edit();
		// The five types don't overlap, so branch order doesn't matter; a Double or Short value
		// falls through to the exception.
		if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else if (value instanceof String) {
			editor.putString(key, (String) value);
		} else if (value instanceof Integer) {
			editor.putInt(key, (Integer) value);
		} else if (value instanceof Float) {
			editor.putFloat(key, (Float) value);
		} else if (value instanceof Long) {
			editor.putLong(key, (Long) value);
		} else {
			throw new UnsupportedOperationException("Type not supported: " + value.getClass().getSimpleName());
		}

		// apply writes to disk in the background, so put can return before the value is persisted,
		// though reads in this process see it at once.
		editor.apply();
	}

	/**
	 * 从SharedPreferences中获取值。
	 *
	 * @param key 键
	 * @param defaultValue 默认值
	 * @param <T> 值的类型，支持布尔型、字符串型、整型、浮点型、长整型
	 * @return 获取到的值
	 * @throws UnsupportedOperationException 如果默认值的类型不是上述支持的类型之一，则抛出此异常
	 */
	@SuppressWarnings("unchecked")
	public static <T> T get(@NonNull String key, T defaultValue) {
		SharedPreferences prefs = getPreferences();
		Object result;

		// The default's type, not the stored value's, picks the getter: if the key holds another
		// type, SharedPreferences throws ClassCastException. A null default matches no branch and
		// fails with NullPointerException when the message is built.
		if (defaultValue instanceof Boolean) {
			result = prefs.getBoolean(key, (Boolean) defaultValue);
		} else if (defaultValue instanceof String) {
			result = prefs.getString(key, (String) defaultValue);
		} else if (defaultValue instanceof Integer) {
			result = prefs.getInt(key, (Integer) defaultValue);
		} else if (defaultValue instanceof Float) {
			result = prefs.getFloat(key, (Float) defaultValue);
		} else if (defaultValue instanceof Long) {
			result = prefs.getLong(key, (Long) defaultValue);
		} else {
			throw new UnsupportedOperationException("Type not supported: " + defaultValue.getClass().getSimpleName());
		}

		return (T) result;
	}

	/**
	 * 从SharedPreferences中获取字符串类型的值。
	 *
	 * @param key 键
	 * @return 获取到的字符串值，如果值不存在，则返回空字符串
	 */
	public static String getString(@NonNull String key) {
		// An absent key yields an empty string here, while UserConfig's own getters use null as
		// their default.
		return get(key, "");
	}

	/**
	 * 从SharedPreferences中获取整型类型的值。
	 *
	 * @param key 键
	 * @return 获取到的整型值，如果值不存在，则返回0
	 */
	public static int getInt(@NonNull String key) {
		// The literal 0 autoboxes to Integer, which routes get to getInt.
		return get(key, 0);
	}

	/**
	 * 从SharedPreferences中获取布尔型类型的值。
	 *
	 * @param key 键
	 * @return 获取到的布尔型值，如果值不存在，则返回false
	 */
	public static boolean getBoolean(@NonNull String key) {
		return get(key, false);
	}

	/**
	 * 从SharedPreferences中获取长整型类型的值。
	 *
	 * @param key 键
	 * @return 获取到的长整型值，如果值不存在，则返回0
	 */
	public static long getLong(@NonNull String key) {
		// The default is 0L, not 0, so the Long branch runs; an int default would call getInt and
		// throw ClassCastException against a stored long.
		return get(key, 0L);
	}

	/**
	 * 从SharedPreferences中删除指定键的数据。
	 *
	 * @param key 键
	 */
	public static void remove2(String key) {
		SharedPreferences prefs = getPreferences();
		prefs.edit().remove(key).apply();
	}

	/**
	 * 清除SharedPreferences中所有的数据。
	 */
	public static void clear2() {
		SharedPreferences prefs = getPreferences();
		// Removes every key in the named file, not only the keys this class wrote.
		prefs.edit().clear().apply();
	}

	/**
	 * 获取SharedPreferences中所有的数据。
	 *
	 * @return 获取到的所有数据
	 */
	public static Map<String, ?> getAll2() {
		return getPreferences().getAll();
	}

	/**
	 * 检查工具类是否已初始化。如果未初始化，则抛出异常。
	 *
	 * @throws IllegalStateException 如果工具类未初始化，则抛出此异常
	 */
	private static void checkInitialized() {
		if (appContext == null || TextUtils.isEmpty(prefsName)) {
			throw new IllegalStateException("The Prefs class is not initialized correctly.");
		}
	}

	/**
	 * 获取SharedPreferences对象。
	 *
	 * @return SharedPreferences对象
	 */
	private static SharedPreferences getPreferences() {
		checkInitialized();
		// The file is looked up on each call; the stored context is the application context, so no
		// activity is held.
		return appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
	}
}
