/*
 * Holds crawl-period day counts as strings, a default period, the user's last-days value and a
 * formatter that turns a day count into a month label.
 */
package app.entity

import ltd.deepblue.eip.session.SessionCache

object CrawlDate {

    private const val DAY_30 = "30"
    private const val DAY_60 = "60"
    private const val DAY_90 = "90"
    private const val DAY_120 = "120"
    private const val DAY_150 = "150"
    private const val DAY_180 = "180"
    private const val DAY_360 = "360"

    val day30: String
        get() = DAY_30


    val day60: String
        get() = DAY_60

    val day90: String
        get() = DAY_90

    val day120: String
        get() = DAY_120

    val day150: String
        get() = DAY_150

    val day180: String
        get() = DAY_180

    val day360: String
        get() = DAY_360

    /**
     * Read from the session once, when the object is first used, and not refreshed afterwards.
     */
    val defaultDay = SessionCache.getInstance().getUserInfo().getLastDays()

    val defaultCrawlDay: String = DAY_90

    /**
     * Uses integer division by 30, so "90" gives "3个月", "360" gives "1年" and "45" gives "1个月";
     * non-numeric input throws NumberFormatException.
     */
    fun formatMonths(crawlDate: String): String {
        val months = crawlDate.toInt() / 30
        return if (months == 12) "1年" else "${months}个月"
    }
}
