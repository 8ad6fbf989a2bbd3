/*
 * Drives two pickers for invoice items: an invoice-type dialog whose parent and child rows are
 * preselected from an item, and a personal charge-type dialog for one item or a list of items. The
 * charge-type table is read from SessionCache; when it is missing, ChargeTypeApi is called and a
 * nested ApiObserver stores the response in SessionCache and then builds the same dialog, so later
 * calls skip the request. A pick writes the chosen code and name back into the items and reports
 * them through InvoiceSelectCallback or the invoice listener. Dialogs are shown only while
 * ActivityUtils reports the context valid.
 */
package ltd.deepblue.eip.util;

import base.util.log.Logger;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.Arrays;
import java.util.List;

import ltd.deepblue.eip.http.callback.ApiObserver;
import ltd.deepblue.eip.api.service.ChargeTypeApi;
import ltd.deepblue.eip.callback.InvoiceSelectCallback;
import ltd.deepblue.eip.http.model.invoice.InvoiceItem;
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;
import ltd.deepblue.eip.http.request.base.BaseRequest;
import ltd.deepblue.eip.http.requestmodel.GetPersonChargeTypesResponse;
import ltd.deepblue.eip.http.response.NewInvoiceTypesModel;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.view.dialog.ChargeTypeDialog;
import ltd.deepblue.eip.view.dialog.ContentTypeDialog;

public class InvoiceSelector {

    /**
     * Selects the first parent row whose Id equals InvoiceTypeParentId, then calls selectChild for
     * each of its children whose coded value equals InvoiceType. With duplicate codes the last
     * matching child is the last selection made. An empty parent id leaves the dialog untouched.
     */
    private static void selectInvoiceTypeByCode(String InvoiceTypeParentId, String InvoiceType, NewInvoiceTypesModel invoiceTypesModel, ContentTypeDialog contentTypeDialog) {
        if (TextUtils.isEmpty(InvoiceTypeParentId)) {
            return;
        }
        for (int i = 0; i < invoiceTypesModel.Data.size(); i++) {
            String parentId = invoiceTypesModel.Data.get(i).Id;
            if (InvoiceTypeParentId.equals(parentId)) {
                contentTypeDialog.selectParent(i);
                for (int j = 0; j < invoiceTypesModel.Data.get(i).Children.size(); j++) {
                    String childInvoiceType = invoiceTypesModel.Data.get(i).Children.get(j).getCoded();
                    if(InvoiceType.equals(childInvoiceType)){
                        contentTypeDialog.selectChild(j);
                    }
                }
                break;
            }
        }
    }

    /**
     * Same matching as the by-code variant, but the parent id and type code come from the item.
     * Once a parent matches, the item's invoice type must be non-null, because equals is called on
     * it.
     */
    private static void selectInvoiceType(NewInvoiceTypesModel invoiceTypesModel, ContentTypeDialog contentTypeDialog, InvoiceItemModel item) {
        if (TextUtils.isEmpty(item.InvoiceTypeParentId)) {
            return;
        }
        for (int i = 0; i < invoiceTypesModel.Data.size(); i++) {
            String parentId = invoiceTypesModel.Data.get(i).Id;
            if (item.InvoiceTypeParentId.equals(parentId)) {
                contentTypeDialog.selectParent(i);
                for (int j = 0; j < invoiceTypesModel.Data.get(i).Children.size(); j++) {
                    String childInvoiceType = invoiceTypesModel.Data.get(i).Children.get(j).getCoded();
                    Log.d("====", childInvoiceType + "," + item.getInvoiceTypeName());
                    if(item.getInvoiceType().equals(childInvoiceType)){
                        contentTypeDialog.selectChild(j);
                    }
                }
                break;
            }
        }
    }

    /**
     * Matches children by their display Name instead of their code, for callers that hold only a
     * type name; parent matching is the same as in the other variants.
     */
    public static void selectInvoiceTypeByName(NewInvoiceTypesModel invoiceTypesModel, ContentTypeDialog contentTypeDialog, String InvoiceTypeParentId, String InvoiceType) {
        if (TextUtils.isEmpty(InvoiceTypeParentId)) {
            return;
        }
        for (int i = 0; i < invoiceTypesModel.Data.size(); i++) {
            String parentId = invoiceTypesModel.Data.get(i).Id;
            Logger.debug(parentId + "," + InvoiceTypeParentId);
            if (InvoiceTypeParentId.equals(parentId)) {
                contentTypeDialog.selectParent(i);
                for (int j = 0; j < invoiceTypesModel.Data.get(i).Children.size(); j++) {
                    String childInvoiceType = invoiceTypesModel.Data.get(i).Children.get(j).Name;
                    if(InvoiceType.equals(childInvoiceType)){
                        contentTypeDialog.selectChild(j);
                    }
                }
                break;
            }
        }
    }

    /**
     * Preselects only when the list is non-empty and every item carries the same non-empty invoice
     * type other than "-1". For example, types 5,5,5 select the parent and child taken from item
     * 0, while 5,-1 or 5,7 select nothing. The child is matched by comparing item 0's type name
     * with the child Names.
     */
    private static void selectInvoiceTypeFromItems(NewInvoiceTypesModel invoiceTypesModel, ContentTypeDialog contentTypeDialog, List<InvoiceItemModel> data) {
        if (data == null) {
            return;
        }

        if (data.size() == 0) {
            return;
        }

        InvoiceItemModel invoiceItemModel = data.get(0);
        if (TextUtils.isEmpty(invoiceItemModel.InvoiceType)) {
            return;
        }

        Boolean allItemEqe = false;

        // This is the same element as invoiceItemModel, viewed through its InvoiceItem type.
        InvoiceItem item = data.get(0);

        if (TextUtils.isEmpty(item.InvoiceType)) {
            return;
        }

        if (item.InvoiceType.equals("-1")) {
            return;
        }

        // preselect only when every item carries the same valid invoice type
        allItemEqe = true;
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.isEmpty(data.get(i).InvoiceType)) {
                allItemEqe = false;
                break;
            }
            if (data.get(i).InvoiceType.equals("-1")) {
                allItemEqe = false;
                break;
            }

            // The loop starts at index 0, so item 0 is compared with itself and passes.
            if (item.InvoiceType.equals(data.get(i).InvoiceType)) {
                continue;
            }
            allItemEqe = false;
            break;
        }

        if (allItemEqe) {
            for (int i = 0; i < invoiceTypesModel.Data.size(); i++) {
                String parentId = invoiceTypesModel.Data.get(i).Id;
                if (invoiceItemModel.InvoiceTypeParentId.equals(parentId)) {
                    contentTypeDialog.selectParent(i);
                    for (int j = 0; j < invoiceTypesModel.Data.get(i).Children.size(); j++) {
                        String childInvoiceType = invoiceTypesModel.Data.get(i).Children.get(j).Name;
                        if(invoiceItemModel.getInvoiceTypeName().equals(childInvoiceType)){
                            contentTypeDialog.selectChild(j);
                        }
                    }
                    break;
                }
            }
        }

    }


    /**
     * Opens the invoice-type dialog over the types cached in SessionCache. Choosing a child
     * overwrites the item's type code and name, then hands that same item object to the listener.
     */
    public static void showInvoiceTypePicker(Context context, InvoiceItemModel item, ContentTypeDialog.InvoiceSelectListener listener) {

        NewInvoiceTypesModel invoiceTypesModel = SessionCache.getInstance().getNewInvoiceTypes();

        ContentTypeDialog contentTypeDialog = new ContentTypeDialog(context, invoiceTypesModel, new ContentTypeDialog.ChildSelectListener() {
            @Override
            public void onChildSelected(String parentCode, String InvoiceType, String InvoiceTypeName) {
                item.setInvoiceType(InvoiceType);
                item.setInvoiceTypeName(InvoiceTypeName);
                listener.onInvoiceSelected(item);
            }
        });

        if (!ActivityUtils.isActivityInvalid(context)) {
            contentTypeDialog.show();
        }
        // Preselection runs after show(), and it runs whether or not the dialog was shown.
        selectInvoiceType(invoiceTypesModel, contentTypeDialog, item);
    }


    /**
     * Fetch callback for the list picker: it caches the response, then repeats the cached branch
     * of showPersonChargeTypePicker with the raw items list cast element by element to
     * InvoiceItemModel.
     */
    static class ChargeTypesListCallback extends ApiObserver<GetPersonChargeTypesResponse> {

        final List items;
        final Context context;
        final InvoiceSelectCallback callback;

        ChargeTypesListCallback(List items, Context context, InvoiceSelectCallback callback) {
            this.items = items;
            this.context = context;
            this.callback = callback;
        }

        @Override
        protected void showMessage(String msg) {
            super.showMessage(msg);
        }

        @Override
        public void onSuccess(GetPersonChargeTypesResponse getPersonChargeTypesResponse) {
            SessionCache.getInstance().setPersonChargeTypes(getPersonChargeTypesResponse);

            InvoiceItemModel item0 = (InvoiceItemModel) items.get(0);
            String personChargeType0 = item0.PersonChargeType;
            List<String> selected = null;
            // Only a non-empty first charge type becomes the preselection; an empty string gives
            // none.
            if(personChargeType0 != null && personChargeType0.length() > 0){
                selected = Arrays.asList(personChargeType0);
            }

            // keep the preselection only if all items share the same charge type
            for(int i=1;i<items.size();i++){
                // Null and non-null count as different. For example, A,A keeps [A]; A,B and A,null
                // clear it; null,null stays without a preselection.
                InvoiceItemModel item = (InvoiceItemModel) items.get(i);
                String personChargeType = item.PersonChargeType;
                if(personChargeType0 != null && personChargeType != null && !personChargeType0.equals(personChargeType)){
                    selected = null;
                    break;
                }
                if(personChargeType0 != null && personChargeType == null){
                    selected = null;
                    break;
                }
                if(personChargeType0 == null && personChargeType != null){
                    selected = null;
                    break;
                }
            }

            Dialog dialog = new ChargeTypeDialog(context, selected, getPersonChargeTypesResponse, new ChargeTypeDialog.TypeSelectListener() {
                @Override
                public void onTypeSelected(String code, String typeName) {
                    // The pick is applied to every item, and the whole list is reported in a
                    // single onItemsLoaded call.
                    for(int i=0;i<items.size();i++){
                        InvoiceItem item = (InvoiceItemModel)items.get(i);
                        item.setPersonChargeType(code);
                        item.setPersonChargeTypeName(typeName);
                        items.set(i, item);
                    }
                    callback.onItemsLoaded(items);
                }
            });
            if (!ActivityUtils.isActivityInvalid(context)) {
                dialog.show();
            }

        }
    }

    /**
     * Fetch callback for a single item: it caches the response and shows the dialog preselected
     * with that item's charge type.
     */
    static class ChargeTypesCallback extends ApiObserver<GetPersonChargeTypesResponse> {

        final InvoiceItemModel item;
        final Context context;
        final InvoiceSelectCallback callback;

        ChargeTypesCallback(InvoiceItemModel item, Context context, InvoiceSelectCallback callback) {
            this.item = item;
            this.context = context;
            this.callback = callback;
        }

        @Override
        protected void showMessage(String msg) {
            super.showMessage(msg);
        }

        @Override
        public void onSuccess(GetPersonChargeTypesResponse getPersonChargeTypesResponse) {
            SessionCache.getInstance().setPersonChargeTypes(getPersonChargeTypesResponse);

            List<String> selected = null;
            String personChargeType = item.getPersonChargeType();
            // Only null is checked here, so an empty-string charge type still becomes the
            // preselection, which the list picker would not do.
            if (personChargeType != null) {
                selected = Arrays.asList(personChargeType);
            }

            Dialog dialog = new ChargeTypeDialog(context, selected, getPersonChargeTypesResponse, new ChargeTypeDialog.TypeSelectListener() {
                @Override
                public void onTypeSelected(String code, String typeName) {
                    item.setPersonChargeType(code);
                    item.setPersonChargeTypeName(typeName);
                    callback.onItemChecked(item, false);
                }
            });
            if (!ActivityUtils.isActivityInvalid(context)) {
                dialog.show();
            }
        }
    }

    /**
     * Shows the charge-type dialog for one item. When SessionCache has no charge-type table it
     * fetches one first; the fetched path and the cached path build the same dialog and report the
     * edited item through onItemChecked.
     */
    public static void showPersonChargeTypeForItem(String Reason, String ReasonCategory, Context context, InvoiceItemModel item, InvoiceSelectCallback callback) {
        GetPersonChargeTypesResponse personChargeTypesResponse = SessionCache.getInstance().getPersonChargeTypes();
        if (personChargeTypesResponse == null) {
            // The dialog is then built in ChargeTypesCallback.onSuccess, which caches the
            // response, so the next call takes the cached branch.
            ChargeTypeApi.getService()
                    .getPersonChargeTypes(new BaseRequest())
                    .compose(RxTransformers.ioToMainTransformer())
                    .subscribe(new ChargeTypesCallback(item, context, callback));
        } else {

            List<String> selected = null;
            String personChargeType = item.getPersonChargeType();
            if (personChargeType != null) {
                selected = Arrays.asList(personChargeType);
            }

            Dialog dialog = new ChargeTypeDialog(context, selected, personChargeTypesResponse, new ChargeTypeDialog.TypeSelectListener() {
                @Override
                public void onTypeSelected(String code, String typeName) {
                    item.setPersonChargeType(code);
                    item.setPersonChargeTypeName(typeName);
                    callback.onItemChecked(item, false);
                }
            });
            if (!ActivityUtils.isActivityInvalid(context)) {
                dialog.show();
            }
        }
    }


    /**
     * Shows a single charge-type dialog for a whole list. On the cached path item 0 is read at
     * once, so the list must be non-empty; a fetch moves that read into ChargeTypesListCallback.
     */
    public static void showPersonChargeTypePicker(Context context, List<InvoiceItemModel> items, InvoiceSelectCallback callback) {
        GetPersonChargeTypesResponse personChargeTypesResponse = SessionCache.getInstance().getPersonChargeTypes();
        if (personChargeTypesResponse == null) {
            ChargeTypeApi.getService()
                    .getPersonChargeTypes(new BaseRequest())
                    .compose(RxTransformers.ioToMainTransformer())
                    .subscribe(new ChargeTypesListCallback(items, context, callback));
        } else {

            // Worked case: with types "7", "7", "9" the loop stops at index 2 and no row is
            // preselected. With "", "" the types match, but the empty first type gave no
            // preselection in the first place.
            InvoiceItemModel item0 = items.get(0);
            String personChargeType0 = item0.PersonChargeType;
            List<String> selected = null;
            if(personChargeType0 != null && personChargeType0.length() > 0){
                selected = Arrays.asList(personChargeType0);
            }

            // keep the preselection only if all items share the same charge type
            for(int i=1;i<items.size();i++){
                InvoiceItemModel item = items.get(i);
                String personChargeType = item.PersonChargeType;
                if(personChargeType0 != null && personChargeType != null && !personChargeType0.equals(personChargeType)){
                    selected = null;
                    break;
                }
                if(personChargeType0 != null && personChargeType == null){
                    selected = null;
                    break;
                }
                if(personChargeType0 == null && personChargeType != null){
                    selected = null;
                    break;
                }
            }

            Dialog dialog = new ChargeTypeDialog(context, selected, personChargeTypesResponse, new ChargeTypeDialog.TypeSelectListener() {
                @Override
                public void onTypeSelected(String code, String typeName) {
                    // The items are changed in place, so the caller's list objects carry the new
                    // code and name before onItemsLoaded receives that same list.
                    for(int i=0;i<items.size();i++){
                        InvoiceItemModel item = items.get(i);
                        item.setPersonChargeType(code);
                        item.setPersonChargeTypeName(typeName);
                        items.set(i, item);
                    }
                    callback.onItemsLoaded(items);
                }
            });
            if (!ActivityUtils.isActivityInvalid(context)) {
                dialog.show();
            }
        }
    }
}
