/*
 * Extends InvoiceInfo with a single IsImported flag, which reads false until it is set.
 */
package ltd.deepblue.eip.http.model;

import ltd.deepblue.eip.http.model.invoice.InvoiceInfo;

public class CrawlInvoiceInfo extends InvoiceInfo {
    public boolean IsImported;

    public boolean getIsImported() {
        return IsImported;
    }

    public void setIsImported(boolean importStatus) {
        IsImported = importStatus;
    }
}
