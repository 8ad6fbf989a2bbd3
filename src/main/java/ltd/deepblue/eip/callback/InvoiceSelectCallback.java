package ltd.deepblue.eip.callback;

import java.util.List;

import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;

/**
 * Answers of the charge-type picker (InvoiceSelector): the items with their new type, one item
 * checked, or the picker's title.
 */
public interface InvoiceSelectCallback {
    void onTitleChanged(String title, int count);

    void onItemChecked(InvoiceItemModel item, boolean fromMenu);

    void onItemsLoaded(List<InvoiceItemModel> items);
}
