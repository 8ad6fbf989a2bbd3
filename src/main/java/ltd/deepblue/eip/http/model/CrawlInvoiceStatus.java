/*
 * Int codes for invoice state: not invoiced is 0, invoiced is 1, invoicing is 2 and failed is 3.
 */
package ltd.deepblue.eip.http.model;

public class CrawlInvoiceStatus {
    final static public int UnInvoiced = 0;
    final static public int OpenedInvoice = 1;
    final static public int Invoicing = 2;
    final static public int Failed = 3;
}
