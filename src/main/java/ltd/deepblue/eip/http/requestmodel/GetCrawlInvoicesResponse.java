/*
 * Response that adds a list of CrawlInvoice entries to ApiResponseBase.
 */
package ltd.deepblue.eip.http.requestmodel;

import java.util.List;

import ltd.deepblue.eip.http.model.CrawlInvoice;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class GetCrawlInvoicesResponse extends ApiResponseBase {

    /**
     * Package-private, so code outside this package reaches it only through getInvoices and
     * setInvoices.
     */
    List<CrawlInvoice> Invoices;

    public List<CrawlInvoice> getInvoices() {
        return Invoices;
    }

    public void setInvoices(List<CrawlInvoice> invoices) {
        Invoices = invoices;
    }
}
