package ltd.deepblue.eip.crawl

/**
 * A login that runs in a hidden WebView before a crawl (a mailbox or a third-party platform);
 * CrawlLoginTaskManager starts them one at a time.
 */
interface CrawlLoginTask {
    /** true when started alone, false within a one-key collection. */
    var isSingleTask: Boolean

    fun getPlatform(): String

    fun getPlatformCode(): String

    fun isOneKeyCollection(): Boolean

    fun removeCurrentLoginTask()

    fun start()

    /** Stops the login's timers and page. */
    fun cancel(mayInterruptIfRunning: Boolean)
}
