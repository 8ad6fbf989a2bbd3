package ltd.deepblue.eip.event.crawl;

import ltd.deepblue.eip.http.model.invoicetitle.InvoiceTitleModel;

/**
 * An invoice title picked for a crawl; isSelected marks a pick made for the airline (CS Air)
 * open-invoice flow.
 */
public class CrawlInvoiceTitileBean {
    public InvoiceTitleModel title;
    public boolean isSelected;

    public CrawlInvoiceTitileBean(InvoiceTitleModel title, boolean isSelected) {
        this.title = title;
        this.isSelected = isSelected;
    }

    public InvoiceTitleModel getTitle() {
        return title;
    }
}
