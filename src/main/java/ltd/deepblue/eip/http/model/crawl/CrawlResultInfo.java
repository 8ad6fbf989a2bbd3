/*
 * Carries a crawl summary made of a type code, invoice and trip counts and totals kept as strings,
 * and the invoice list itself. Plain getters and setters read and write each field with no
 * checking or conversion.
 */
package ltd.deepblue.eip.http.model.crawl;

import java.util.List;

import ltd.deepblue.eip.http.model.invoice.CrawlResultInvoiceItem;

public class CrawlResultInfo {
    /**
     * Defaults to 0, the same value as ResultTypeEnum.NOT_RESULT, until setType is called.
     */
    private int Type;
    /**
     * Counts and totals are strings, so no numeric format or range is enforced here.
     */
    private String InvoiceCount;
    private String InvoiceTotal;
    private String TripCount;
    private String TripTotal;
    private List<CrawlResultInvoiceItem> InvoiceList;

    public CrawlResultInfo() {
    }

    public String getInvoiceCount() {
        return InvoiceCount;
    }

    public List<CrawlResultInvoiceItem> getInvoiceList() {
        return InvoiceList;
    }

    public String getInvoiceTotal() {
        return InvoiceTotal;
    }

    public String getTripCount() {
        return TripCount;
    }

    public String getTriptotal() {
        return TripTotal;
    }

    public int getType() {
        return Type;
    }

    public void setInvoiceCount(String invoiceCount) {
        InvoiceCount = invoiceCount;
    }

    public void setInvoiceList(List<CrawlResultInvoiceItem> invoiceList) {
        InvoiceList = invoiceList;
    }

    public void setInvoiceTotal(String invoiceTotal) {
        InvoiceTotal = invoiceTotal;
    }

    public void setTripCount(String tripCount) {
        TripCount = tripCount;
    }

    public void setTriptotal(String triptotal) {
        TripTotal = triptotal;
    }

    public void setType(int type) {
        Type = type;
    }


    /**
     * These are int codes rather than a Java enum, so setType accepts any int, not only these two
     * values.
     */
    public static class ResultTypeEnum {
        public static final int NOT_RESULT = 0;
        public static final int LIST_RESULT = 1;
    }

}
