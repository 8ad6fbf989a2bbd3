/*
 * Describes one PDF link by its URL, a referer, a source label and an order id. equals and
 * hashCode both look only at Url, so entries with the same URL collapse into one in a HashSet
 * whatever their other fields hold.
 */
package ltd.deepblue.eip.http.model.crawl.invoiceemail;

import java.io.Serializable;

public class PdfInfo implements Serializable {
    public String OrderId;
    public String Referer;
    public String Source;
    public String Url;

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof PdfInfo) {
            // Two entries match when their URL strings are equal, and order id, referer and source
            // are ignored.
            return ((PdfInfo) obj).Url.equals(Url);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // A null URL hashes to 0, so hashCode never throws.
        return Url == null ? 0 : Url.hashCode();
    }

    public String getOrderId() {
        return OrderId;
    }

    public String getReferer() {
        return Referer;
    }

    public String getSource() {
        return Source;
    }

    public String getUrl() {
        return Url;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public void setReferer(String referer) {
        Referer = referer;
    }

    public void setSource(String source) {
        Source = source;
    }

    public void setUrl(String url) {
        Url = url;
    }
}
