/*
 * Declares a logging contract: level-specific methods that take a tag and a message, some also a
 * Throwable, plus setters that take a Context and change the tag, path and directory used.
 */
package app.push.notify;

import android.content.Context;

public interface Logger2 {
    String getStackTraceString(Throwable throwable);

    int logDebug(String tag, String msg);

    int logDebugWithCause(String tag, String msg, Throwable throwable);

    int logError(String tag, String msg);

    int logErrorWithCause(String tag, String msg, Throwable throwable);

    int logInfo(String tag, String msg);

    int logVerbose(String tag, String msg);

    int logWarn(String tag, String msg);

    void setLogTag(Context context, String tag);

    void setLogPath(Context context, String path);

    void setLogDirectory(Context context, String directory);

    int printThrowable(String tag, Throwable throwable);
}
