package ltd.deepblue.eip.invoice;

import ltd.deepblue.eip.view.dialog.InvoiceTypeDialog;

/**
 * Writes the chosen type id and name into the subscriber's item, then reports it through the
 * callback with false.
 */
class SingleItemSelectListener implements InvoiceTypeDialog.InvoiceTypeListener {
    final InvoiceItemSubscriber subscriber;

    SingleItemSelectListener(InvoiceItemSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onInvoiceTypeSelected(String invoiceTypeId, String invoiceTypeName) {
        subscriber.item.setInvoiceType(invoiceTypeId);
        subscriber.item.setInvoiceTypeName(invoiceTypeName);
        subscriber.callback.onResult(subscriber.item, false);
    }
}
