/*
 * Handles the fetched invoice type tree in the multi-item flow. It stores the tree in SessionCache
 * and shows a ContentTypeDialog wired to ItemListSelectListener. It then asks InvoiceTypeHelper to
 * preselect a type when all items agree on one.
 */
package ltd.deepblue.eip.invoice;

import android.content.Context;

import java.util.List;

import ltd.deepblue.eip.http.callback.ApiObserver;
import ltd.deepblue.eip.callback.InvoiceSelectCallback;
import ltd.deepblue.eip.http.response.NewInvoiceTypesModel;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.view.dialog.ContentTypeDialog;

final class ItemListSubscriber extends ApiObserver<NewInvoiceTypesModel> {
    final Context context;
    /**
     * Raw list shared with ItemListSelectListener, which mutates its elements in place after a
     * selection.
     */
    final List items;
    final InvoiceSelectCallback callback;

    ItemListSubscriber(Context context, List items, InvoiceSelectCallback callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public void onSuccess(NewInvoiceTypesModel invoiceTypes) {
        // Caching here means a later chooseInvoiceTypes call skips the network fetch.
        SessionCache.getInstance().setNewInvoiceTypes(invoiceTypes);
        ContentTypeDialog dialog = new ContentTypeDialog(context, invoiceTypes, new ItemListSelectListener(this));

        dialog.show();
        InvoiceTypeHelper.selectInvoiceTypes(invoiceTypes, dialog, items);
    }
}
