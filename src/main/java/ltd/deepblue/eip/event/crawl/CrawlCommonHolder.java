package ltd.deepblue.eip.event.crawl;

import ltd.deepblue.eip.http.model.crawl.spider.CrawlCommon;

/** Posted when the crawl data is known (or cleared); CrawlCommonChangeEvent subscribers get it. */
public class CrawlCommonHolder extends CrawlCommonChangeEvent {

    public CrawlCommonHolder() {
    }

    public CrawlCommonHolder(CrawlCommon crawlCommon) {
        super(crawlCommon);
    }
}
