package ltd.deepblue.eip.event.crawl;

import ltd.deepblue.eip.http.model.invoicetitle.InvoiceTitleModel;

/** Posted by the title chooser; CrawlInvoiceTitileBean subscribers get it too. */
public class InvoiceTitleHolder extends CrawlInvoiceTitileBean {

    public InvoiceTitleHolder(InvoiceTitleModel title, boolean isCsAir) {
        super(title, isCsAir);
    }
}
