/*
 * Response to a title search: the base response plus a list of InvoiceTitleItem entries in Items.
 */
package ltd.deepblue.eip.http.response.invoicetitle;

import java.util.List;

import ltd.deepblue.eip.http.model.invoicetitle.InvoiceTitleItem;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class SearchInvoiceTitlesResponse extends ApiResponseBase {

    public List<InvoiceTitleItem> Items;

    public List<InvoiceTitleItem> getItems() {
        return Items;
    }

    /**
     * Keeps the caller's list reference, not a copy; null is accepted.
     */
    public void setItems(List<InvoiceTitleItem> items) {
        Items = items;
    }
}
