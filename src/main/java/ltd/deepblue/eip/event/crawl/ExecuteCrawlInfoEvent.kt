package ltd.deepblue.eip.event.crawl

/**
 * 触发爬虫方法
 */
class ExecuteCrawlInfoEvent
