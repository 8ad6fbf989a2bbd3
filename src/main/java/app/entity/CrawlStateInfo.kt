/*
 * Mutable record of one platform's crawl: its state, progress, result text and invoice count.
 * Equality rests only on platform, platformCode and singleTask, so records that differ in progress
 * or state compare equal.
 */
package app.entity

import flow.types.CrawlAction

class CrawlStateInfo {
    var platform: String = ""
    var platformCode: String = ""
    var crawlState: CrawlAction = CrawlAction.loginWaitting //爬取的状态
    //进度
    var progress: Int = 0
    //结果
    var result: String = ""

    var singleTask = true


    var invoiceCount = 0 // 爬取张数

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val that = o as CrawlStateInfo
        return platform == that.platform &&
                platformCode == that.platformCode &&
                singleTask == that.singleTask
    }

    /**
     * Combines the same three fields as equals; changing any of them while the object is a hash
     * key makes it unfindable.
     */
    override fun hashCode(): Int {
        var result = platform.hashCode()
        result = 31 * result + platformCode.hashCode()
        result = 31 * result + singleTask.hashCode()
        return result
    }

    /**
     * singleTask stays true and invoiceCount stays 0; the no-argument constructor leaves every
     * field at its default.
     */
    constructor(platform: String, platformCode: String, crawlState: CrawlAction, progress: Int, result: String) {
        this.platform = platform
        this.platformCode = platformCode
        this.crawlState = crawlState
        this.progress = progress
        this.result = result
    }

    constructor()
}
