package ltd.deepblue.eip.event.crawl;

import ltd.deepblue.eip.http.model.crawl.spider.CrawlCommon;

/** The crawl data of the open-invoice flow changed; null crawlCommon means there is none. */
public class CrawlCommonChangeEvent {
    public CrawlCommon crawlCommon;

    public CrawlCommonChangeEvent() {
    }

    public CrawlCommonChangeEvent(CrawlCommon crawlCommon) {
        this.crawlCommon = crawlCommon;
    }
}
