/*
 * Opens a ContentTypeDialog for choosing an invoice type for one item or for a list of items. The
 * type tree is taken from SessionCache, or fetched once with getChargeTypeTree. Fetched results
 * are handled by InvoiceItemSubscriber or ItemListSubscriber, which cache the tree and then follow
 * the same steps as the cached branch. After the dialog is shown, the selectInvoiceType or
 * selectInvoiceTypes helper highlights the parent and child that match the existing data.
 */
package ltd.deepblue.eip.invoice;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;

import ltd.deepblue.eip.api.service.InvoiceApi;
import ltd.deepblue.eip.callback.InvoiceSelectCallback;
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;
import ltd.deepblue.eip.http.request.InvoiceTitleRequest;
import ltd.deepblue.eip.http.response.NewInvoiceTypesModel;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.util.RxTransformers;
import ltd.deepblue.eip.view.dialog.ContentTypeDialog;

public class InvoiceTypeHelper {


    /**
     * 单个发票
     */
    static void selectInvoiceType(NewInvoiceTypesModel invoiceTypes, ContentTypeDialog dialog, InvoiceItemModel entity) {
        // Without a parent id nothing can be matched, so the dialog opens with no preselection.
        if (TextUtils.isEmpty(entity.InvoiceTypeParentId)){
            return;
        }
        for (int i = 0; i < invoiceTypes.Data.size(); i++) {
            String id = invoiceTypes.Data.get(i).Id;

            if (entity.InvoiceTypeParentId.equals(id)){
                dialog.selectParent(i);
                // Children are matched by code against getInvoiceType. The inner loop has no
                // break, so if several children share that code, the last one is selected.
                for (int j = 0; j < invoiceTypes.Data.get(i).Children.size(); j++) {
                    String code = invoiceTypes.Data.get(i).Children.get(j).getCoded();
                    Log.d("====",code + "," + entity.getInvoiceTypeName());
                    if (entity.getInvoiceType().equals(code)){
                        dialog.selectChild(j);
                    }
                }
                // Only the first parent with a matching id is used.
                break;
            }
        }
    }

    /**
     * Preselects only when the list is non-empty and every item has the same valid invoice type,
     * where "-1" counts as unset. For example, ["A","A"] is preselected, while ["A","-1"] stops at
     * index 1.
     */
    static void selectInvoiceTypes(NewInvoiceTypesModel invoiceTypes, ContentTypeDialog dialog, List<InvoiceItemModel> entityList) {
        if (entityList == null) {
            return;
        }

        if (entityList.size() == 0) {
            return;
        }

        // The parent id and type name of the first item stand for the whole list once the
        // uniformity check passes.
        InvoiceItemModel firstEntity = entityList.get(0);
        if (TextUtils.isEmpty(firstEntity.InvoiceType)) {
            return;
        }

        InvoiceItemModel invoiceType = entityList.get(0);

        if (TextUtils.isEmpty(invoiceType.InvoiceType) || invoiceType.InvoiceType.equals("-1")) {
            return;
        }

        // Preselect only when every item shares the same valid invoice type
        Boolean flag = true;
        for (int i = 0; i < entityList.size(); i++) {
            if (TextUtils.isEmpty(entityList.get(i).InvoiceType) || entityList.get(i).InvoiceType.equals("-1")) {
                flag = false;
                break;
            }

            if (!invoiceType.InvoiceType.equals(entityList.get(i).InvoiceType)) {
                flag = false;
                break;
            }
        }

        if (!flag) {
            return;
        }

        for (int i = 0; i < invoiceTypes.Data.size(); i++) {
            String id = invoiceTypes.Data.get(i).Id;

            // An empty parent id on the first item leaves the dialog without any preselection.
            if (!TextUtils.isEmpty(firstEntity.InvoiceTypeParentId) && firstEntity.InvoiceTypeParentId.equals(id)) {
                dialog.selectParent(i);

                for (int j = 0; j < invoiceTypes.Data.get(i).Children.size(); j++) {
                    String name = invoiceTypes.Data.get(i).Children.get(j).Name;
                    // Unlike the single-item helper, children here are matched by display Name
                    // against getInvoiceTypeName, not by code.
                    if (name != null && name.equals(firstEntity.getInvoiceTypeName())) {
                        dialog.selectChild(j);
                    }
                }

                break;
            }
        }
    }


    public static  void chooseInvoiceType(Context context, InvoiceItemModel item, InvoiceSelectCallback callback) {
        // A null cache means the tree has not been loaded yet. The request runs on an IO thread,
        // and the subscriber handles the result on the main thread.
        if (SessionCache.getInstance().getNewInvoiceTypes() == null) {
            InvoiceTitleRequest invoiceTitleRequest = new InvoiceTitleRequest();
            InvoiceApi.getInstance().getChargeTypeTree(invoiceTitleRequest)
                    .compose(RxTransformers.ioToMainTransformer())
                    .subscribe(new InvoiceItemSubscriber(context, item, callback));
        } else {
            NewInvoiceTypesModel invoiceTypes = SessionCache.getInstance().getNewInvoiceTypes();
            ContentTypeDialog dialog = new ContentTypeDialog(context, invoiceTypes, new ContentTypeDialog.ChildSelectListener() {
                @Override
                public void onChildSelected(String parentId, String invoiceTypeId, String invoiceTypeName) {
                    // Both id and name are written to the item before the callback sees it.
                    item.setInvoiceType(invoiceTypeId);
                    item.setInvoiceTypeName(invoiceTypeName);
                    callback.onItemChecked(item,false);
                }
            });
            dialog.show();
            selectInvoiceType(invoiceTypes, dialog, item);

        }
    }

    public static  void chooseInvoiceTypes(Context context, List<InvoiceItemModel> items, InvoiceSelectCallback callback) {
            if (SessionCache.getInstance().getNewInvoiceTypes() == null) {
                InvoiceTitleRequest invoiceTitleRequest = new InvoiceTitleRequest();
                InvoiceApi.getInstance().getChargeTypeTree(invoiceTitleRequest)
                        .compose(RxTransformers.ioToMainTransformer())
                        .subscribe(new ItemListSubscriber(context, items,callback));
            }else {
                NewInvoiceTypesModel invoiceTypes = SessionCache.getInstance().getNewInvoiceTypes();
                ContentTypeDialog dialog = new ContentTypeDialog(context, invoiceTypes, new ContentTypeDialog.ChildSelectListener() {
                    @Override
                    public void onChildSelected(String parentId, String invoiceTypeId, String invoiceTypeName) {
                        // Every item gets the chosen type id, but invoiceTypeName is not set on
                        // the items.
                        for (int i = 0; i < items.size(); i++) {
                            InvoiceItemModel item = items.get(i);
                            item.setInvoiceType(invoiceTypeId);
                            items.set(i, item);
                        }
                        // The same list instance the caller passed in is handed back, now mutated.
                        callback.onItemsLoaded(items);
                    }
                });
                dialog.show();
                selectInvoiceTypes(invoiceTypes, dialog, items);
            }
    }
}
