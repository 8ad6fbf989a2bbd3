/*
 * Writes the selected invoice type id and name onto the subscriber's single item and reports it
 * through onItemChecked.
 */
package ltd.deepblue.eip.invoice;

import ltd.deepblue.eip.view.dialog.ContentTypeDialog;

class SingleItemSelectListener implements ContentTypeDialog.ChildSelectListener {
    final InvoiceItemSubscriber subscriber;

    SingleItemSelectListener(InvoiceItemSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onChildSelected(String parentId, String invoiceTypeId, String invoiceTypeName) {
        subscriber.item.setInvoiceType(invoiceTypeId);
        subscriber.item.setInvoiceTypeName(invoiceTypeName);
        // The false flag is passed unchanged, exactly as in the cached single-item branch.
        subscriber.callback.onItemChecked(subscriber.item, false);
    }
}
