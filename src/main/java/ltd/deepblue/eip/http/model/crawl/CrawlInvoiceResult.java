/*
 * Pairs one CrawlResultInfo with a list of CrawlResultInvoiceItem entries in a plain mutable
 * holder. Both fields start null and are filled either by the two-argument constructor or by the
 * setters. The getters return the stored references unchanged.
 */
package ltd.deepblue.eip.http.model.crawl;

import java.util.List;

import ltd.deepblue.eip.http.model.invoice.CrawlResultInvoiceItem;

public class CrawlInvoiceResult {
    CrawlResultInfo crawlResultInfo=null;
    /**
     * The setter and constructor keep the caller's list reference itself, so later changes to that
     * list show through getCrawlResultInvoiceList.
     */
    List<CrawlResultInvoiceItem> CrawlResultInvoiceList=null;

    public CrawlInvoiceResult() {
    }

    public CrawlResultInfo getCrawlResultInfo() {
        return crawlResultInfo;
    }

    public List<CrawlResultInvoiceItem> getCrawlResultInvoiceList() {
        return CrawlResultInvoiceList;
    }


    public void setCrawlResultInfo(CrawlResultInfo crawlResultInfo) {
        this.crawlResultInfo = crawlResultInfo;
    }

    public void setCrawlResultInvoiceList(List<CrawlResultInvoiceItem> crawlResultInvoiceList) {
        CrawlResultInvoiceList = crawlResultInvoiceList;
    }




    public CrawlInvoiceResult(CrawlResultInfo crawlResultInfo, List<CrawlResultInvoiceItem> crawlResultInvoiceList) {
        this.crawlResultInfo = crawlResultInfo;
        CrawlResultInvoiceList = crawlResultInvoiceList;
    }


}
