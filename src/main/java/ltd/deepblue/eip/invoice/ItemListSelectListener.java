/*
 * Dialog listener for the multi-item flow: it applies the chosen invoice type id to every item
 * held by its ItemListSubscriber and returns the list through the subscriber's callback.
 */
package ltd.deepblue.eip.invoice;

import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;
import ltd.deepblue.eip.view.dialog.ContentTypeDialog;

class ItemListSelectListener implements ContentTypeDialog.ChildSelectListener {
    final ItemListSubscriber subscriber;

    ItemListSelectListener(ItemListSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onChildSelected(String parentId, String invoiceTypeId, String invoiceTypeName) {
        for (int i = 0; i < subscriber.items.size(); i++) {
            // The cast is needed because the subscriber stores its items as a raw List.
            InvoiceItemModel item = (InvoiceItemModel) subscriber.items.get(i);
            item.setInvoiceType(invoiceTypeId);
            // Writes the same object back into its slot, so the list keeps its size and order.
            subscriber.items.set(i, item);
        }
        subscriber.callback.onItemsLoaded(subscriber.items);
    }
}
