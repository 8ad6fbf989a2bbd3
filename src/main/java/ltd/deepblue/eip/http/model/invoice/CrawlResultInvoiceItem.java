/*
 * Extends the invoice model with a flag marking whether a crawled invoice has been imported; the
 * flag defaults to false.
 */
package ltd.deepblue.eip.http.model.invoice;

public class CrawlResultInvoiceItem extends InvoiceItemModel
{
    public boolean IsImported;

    public boolean isImported()
    {
        return IsImported;
    }

    public void setImported(boolean imported)
    {
        IsImported = imported;
    }
}
