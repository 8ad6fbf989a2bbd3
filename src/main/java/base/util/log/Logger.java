package base.util.log;

import android.util.Log;

/**
 * The app's debug logger. Every level takes a tag and any number of values, joined by spaces, and
 * writes to logcat.
 */
public class Logger {

    private static final String DEFAULT_TAG = "EIP";

    private Logger() {
    }

    private static String join(Object... msg) {
        if (msg == null || msg.length == 0) return "";
        StringBuilder sb = new StringBuilder();
        for (Object o : msg) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(o);
        }
        return sb.toString();
    }

    public static void d(String tag, Object... msg) {
        if (msg == null || msg.length == 0) {
            Log.d(DEFAULT_TAG, String.valueOf(tag));
            return;
        }
        Log.d(tag == null ? DEFAULT_TAG : tag, join(msg));
    }

    public static void debug(String tag, Object... msg) {
        d(tag, msg);
    }

    public static void debugInt(String tag, int value) {
        d(tag, value);
    }

    public static void logCount(String tag, int count) {
        d(tag, count);
    }

    public static void log(String tag, Object... msg) {
        d(tag, msg);
    }

    public static void print(String tag, Object... msg) {
        d(tag, msg);
    }

    public static void trace(String tag, Object... msg) {
        Log.v(tag == null ? DEFAULT_TAG : tag, join(msg));
    }

    public static void trace() {
        StackTraceElement[] st = new Throwable().getStackTrace();
        Log.v(DEFAULT_TAG, st.length > 1 ? st[1].toString() : "");
    }

    public static void verbose(String tag, Object... msg) {
        Log.v(tag == null ? DEFAULT_TAG : tag, join(msg));
    }

    public static void info(String tag, Object... msg) {
        Log.i(tag == null ? DEFAULT_TAG : tag, join(msg));
    }

    public static void e(String tag, Object... msg) {
        Log.e(tag == null ? DEFAULT_TAG : tag, join(msg));
    }

    public static void error(String tag, Object... msg) {
        e(tag, msg);
    }

    public static void i(String tag, Object... msg) {
        info(tag, msg);
    }

    public static void w(String tag, Object... msg) {
        Log.w(tag == null ? DEFAULT_TAG : tag, join(msg));
    }

    public static void warn(String tag, Object... msg) {
        w(tag, msg);
    }

    public static void logError(String tag, Object... msg) {
        e(tag, msg);
    }
}
