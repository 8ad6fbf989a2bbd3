package flow.types;

/** State of a one-key collection over all bound sources. */
public enum CrawlProcess {
    initialized,
    crawlProcessCrawling,
    crawlProcessEnd,
    crawlProcessError
}
