package flow.types;

/** State of one platform's crawl, as the crawl screens show it. */
public enum CrawlAction {
    loginWaitting,
    loggingIn,
    loginFailure,
    crawlWaitting,
    startCrawl,
    crawling,
    crawlEnd,
    crawlError
}
