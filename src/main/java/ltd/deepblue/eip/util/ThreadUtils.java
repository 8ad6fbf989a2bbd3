/*
 * Tells whether the caller runs on the main looper's thread, throws when a method is called on the
 * wrong kind of thread, and routes work to the main thread.
 */
package ltd.deepblue.eip.util;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {
    public static void assertBackgroundThread() {
        if (!isBackgroundThread()) {
            throw new IllegalArgumentException("You must call this method on a background thread");
        }
    }

    public static void assertMainThread() {
        if (!isMainThread()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }

    public static boolean isBackgroundThread() {
        return !isMainThread();
    }

    public static boolean isMainThread() {
        // A thread without a Looper gets null from myLooper, so it counts as a background thread.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void runOnMain(Runnable runnable) {
        if (isMainThread()) {
            // On the main thread the runnable runs synchronously before this returns; from any
            // other thread it is queued and runs later.
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }


}
