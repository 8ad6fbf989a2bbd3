/*
 * Receives the invoice type tree fetched for a single invoice item, caches it, and opens a
 * ContentTypeDialog over it. A SingleItemSelectListener writes the user's choice back onto the
 * item and notifies the callback. The item's current type is preselected in the dialog.
 */
package ltd.deepblue.eip.invoice;

import android.content.Context;

import ltd.deepblue.eip.http.callback.ApiObserver;
import ltd.deepblue.eip.callback.InvoiceSelectCallback;
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;
import ltd.deepblue.eip.http.response.NewInvoiceTypesModel;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.view.dialog.ContentTypeDialog;

final class InvoiceItemSubscriber extends ApiObserver<NewInvoiceTypesModel> {
    final Context context;
    /**
     * Read and updated by SingleItemSelectListener when the user picks a type.
     */
    final InvoiceItemModel item;
    final InvoiceSelectCallback callback;

    InvoiceItemSubscriber(Context context, InvoiceItemModel item, InvoiceSelectCallback callback) {
        this.context = context;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public void onSuccess(NewInvoiceTypesModel invoiceTypes) {
        // Caching the tree lets later chooseInvoiceType calls open the dialog at once, with no
        // network request.
        SessionCache.getInstance().setNewInvoiceTypes(invoiceTypes);
        ContentTypeDialog dialog = new ContentTypeDialog(context, invoiceTypes, new SingleItemSelectListener(this));

        dialog.show();
        // The current selection is applied only after the dialog has been shown.
        InvoiceTypeHelper.selectInvoiceType(invoiceTypes, dialog, item);
    }
}
