/*
 * Drops every throwable passed to it, so a thread using this handler ends quietly instead of
 * reaching the default handler.
 */
package ltd.deepblue.eip.utils.db

class SyncParseDataSqlUncaughtExceptionHandler : Thread.UncaughtExceptionHandler {
    private var defaultUncaughtExceptionHandler: Thread.UncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(t: Thread, e: Throwable) {
        // Uncaught exceptions are deliberately ignored
    }

}
