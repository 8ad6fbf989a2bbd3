/*
 * Carries a partial name to match invoice titles against.
 */
package ltd.deepblue.eip.http.request.invoicetitle;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class SearchInvoiceTitlesRequest extends BaseRequest {
    public String PartialName;

    public String getPartialName() {
        return this.PartialName;
    }

    /**
     * Stored as given, with no trimming, case change or null check.
     */
    public void setPartialName(String partialName) {
        this.PartialName = partialName;
    }
}
