/*
 * Response carrying the short link string produced for an invoice export, alongside the
 * ApiResponseBase fields.
 */
package ltd.deepblue.eip.http.requestmodel;

import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class ExportInvoiceByShortLinksResponse extends ApiResponseBase {
    public String ShortLink;

    public String getShortLink() {
        return ShortLink;
    }

    public void setShortLink(String shortLink) {
        ShortLink = shortLink;
    }
}
