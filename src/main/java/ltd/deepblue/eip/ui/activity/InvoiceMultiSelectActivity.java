/*
 * Shows the invoices cached in the session for one page as a checkable list and runs bulk actions
 * on the checked ones. onPreInit reads the route extras, wraps each cached invoice in a
 * CheckableExpandableInvoice and pre-checks the one at the passed position. initView2 then wires
 * up the top bar's select-all and cancel buttons, the list and the bottom menu. Each menu action
 * collects the checked invoices through getSelectedItems and stops with a toast when none are
 * checked. Server updates go through updateInvoices, which posts an ExtraHolder on the EventBus,
 * clears every check and swaps in the invoices the server returns, while events received from the
 * bus reload the list or reopen the reimburse dialog.
 */
package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import base.util.log.Logger;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.eip.api.service.InvoiceApi2;
import ltd.deepblue.eip.callback.InvoiceSelectCallback;
import ltd.deepblue.eip.holder.general.ExtraHolder;
import ltd.deepblue.eip.holder.general.FlagHolder;
import ltd.deepblue.eip.holder.general.ModeHolder;
import ltd.deepblue.eip.holder.general.SlotHolder;
import ltd.deepblue.eip.http.callback.LoadingObserver;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.util.InvoiceSelector;
import ltd.deepblue.eip.util.KeyboardUtils;
import ltd.deepblue.eip.util.RxTransformers;
import ltd.deepblue.eip.util.UiUtils;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.databinding.ActivityInvoiceMultiSelectBinding;
import ltd.deepblue.eip.http.model.invoice.InvoiceItem;
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;
import ltd.deepblue.eip.http.request.NewDeleteInvoicesRequest;
import ltd.deepblue.eip.http.request.invoice.UpdateInvoicesRequest;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;
import ltd.deepblue.eip.http.response.invoice.UpdateInvoicesResponse;
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity;
import ltd.deepblue.eip.ui.adapter.entity.invoice.CheckableExpandableInvoice;
import ltd.deepblue.eip.ui.adapter.entity.invoice.ExpandableItemBase;
import ltd.deepblue.eip.ui.adapter.itemdecoration.InvoiceItemMultiDecoration;
import ltd.deepblue.eip.ui.adapter.recyclerview.InvoiceActionManager;
import ltd.deepblue.eip.ui.adapter.recyclerview.InvoiceAdapter;
import ltd.deepblue.eip.ui.fragment.main.InvoiceManageFragment3;
import ltd.deepblue.eip.view.bottomNavigatorView.BottomNavigatorView;
import ltd.deepblue.eip.view.dialog.BaseDialog;
import ltd.deepblue.eip.view.dialog.DialogBuilder;
import ltd.deepblue.eip.view.dialog.InvoiceFolderDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/App/InvoiceMulti")
public class InvoiceMultiSelectActivity extends DataBindingActivity<ActivityInvoiceMultiSelectBinding> {
    /**
     * Index of the invoice to pre-check and scroll to, filled from the "position" route extra; -1
     * means none is pre-checked.
     */
    @Autowired
    int position=-1;
    public static final String POSITION_KEY="position" ;
    public static final String PAGE_NAME_KEY="pageName" ;
    private RecyclerView recyclerView;
    private InvoiceAdapter adapter;
    /**
     * This list is shared with the adapter and the click handlers. Every element is created as a
     * CheckableExpandableInvoice, and each cast in this class depends on that.
     */
    private List<ExpandableItemBase> items;
    private Button cancelButton, selectAllButton;
    /**
     * Held in a field so that a dialog still showing can be dismissed before a new one is opened.
     */
    private InvoiceFolderDialog reimburseDialog;
    /**
     * Key used to look up the invoice list in SessionCache. It is replaced when a FlagHolder event
     * reloads the list.
     */
    @Autowired
    String pageName;
    private QMUITopBar topBar5 ;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoice_multi_select;
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Registers the activity with the EventBus so that onEventMainThread receives ExtraHolder
        // events.
        return true;
    }

    @Override
    protected boolean isFinishAnimEnabled() {
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0,0 removes the closing transition, which matches isFinishAnimEnabled returning
        // false.
        overridePendingTransition(0,0);
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        // Must run before the cache lookup below, because pageName and position are only filled in
        // by this injection.
        ARouter.getInstance().inject(this);
        List<InvoiceItemModel> invoiceItems = SessionCache.getInstance().getInvoiceItems(pageName);
        // When the cache has nothing for this page, the user is told the data has not finished
        // loading and the activity finishes. The code still goes on with an empty list so that the
        // adapter and initView2 never meet a null list.
        if(invoiceItems==null){
            toaster.showShort("数据没有加载完成");
            this.finish();
            invoiceItems = new ArrayList<>();
        }
        items = new ArrayList<>();
        // The loop index is passed with each invoice, so each wrapper records its row in the
        // original order.
        for (int i = 0; i < invoiceItems.size(); i++) {
            CheckableExpandableInvoice checkableExpandableInvoice =
                    new CheckableExpandableInvoice(invoiceItems.get(i),i);
            items.add(checkableExpandableInvoice);
        }
        // The bounds check skips the default -1 and any stale index. For example, position 2 with
        // 5 invoices checks the third row, and position 7 with 5 invoices checks nothing.
        if(position>=0 && position<items.size()){
            CheckableExpandableInvoice item2=(CheckableExpandableInvoice)items.get(position);
            item2.checked=true;
            items.set(position,item2);
        }
        adapter = new InvoiceAdapter(items,pageName);
        adapter.setNewData(items);
    }

    @Override
    public void initView2() {
        Logger.d("selecteSwitch",position);
        topBar5= binding.topBar;
        recyclerView=binding.recyclerView;
        topBar5.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InvoiceMultiSelectActivity.this.finish();
            }
        });
        selectAllButton = topBar5.addRightTextButton("全选", QMUIViewHelper.generateViewId());
        selectAllButton.setTextColor(getResources().getColor(R.color.eipWhite));
        selectAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks every row, redraws the list and swaps the top-bar buttons so that cancel
                // is offered instead of select-all.
                for (ExpandableItemBase item : items) {
                    CheckableExpandableInvoice item2=(CheckableExpandableInvoice)item;
                    item2.checked=true;
                }
                adapter.notifyDataSetChanged();
                cancelButton.setVisibility(View.VISIBLE);
                selectAllButton.setVisibility(View.GONE);
            }
        });
        cancelButton = topBar5.addRightTextButton("取消", QMUIViewHelper.generateViewId());
        cancelButton.setTextColor(getResources().getColor(R.color.eipWhite));
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reverses select-all: unchecks every row and shows select-all again.
                for (ExpandableItemBase item : items) {
                    CheckableExpandableInvoice item2=(CheckableExpandableInvoice)item;
                    item2.checked=false;
                }
                adapter.notifyDataSetChanged();
                cancelButton.setVisibility(View.GONE);
                selectAllButton.setVisibility(View.VISIBLE);
            }
        });
        // At the start only select-all is visible. After that, refreshSelectionTitle decides which
        // of the two buttons shows.
        cancelButton.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new InvoiceItemMultiDecoration());
        recyclerView.scrollToPosition(position);
        // Keeps the title count and the select-all/cancel buttons in step with every full or range
        // change the adapter reports, including each notifyDataSetChanged made in this class.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                refreshSelectionTitle();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                super.onItemRangeChanged(positionStart, itemCount);
                refreshSelectionTitle();
            }
        });
        // The observer only fires on later changes, so the title is set once here to include a row
        // pre-checked from position.
        int selectedCount = countSelected();
        topBar5.setTitle(String.format(getString(R.string.eip_TitleInvoiceSelectedCount), selectedCount));
        //菜单
        binding.bottomMenuView.findViewById(R.id.ll_move_folder).setVisibility(View.GONE);
        binding.bottomMenuView.setOnBottomNavigatorViewItemClickListener(new BottomNavigatorView.OnItemClickListener() {
            @Override
            public void onItemClick(int tag, View view) {
                // Bottom-menu tags map to actions: 0 edits the purpose, 1 moves, 2 opens the
                // reimburse web page, 3 previews printing, 4 starts a reimbursement and 5 deletes.
                // Any other tag does nothing.
                switch (tag){
                    case 5:
                        deleteSelected();
                        break;
                    case 3:
                        previewPrinting();
                        break;
                    case 4:
                        startReimburse();
                        break;
                    case 1:
                        moveInvoices();
                        break;
                    case 0:
                        editPurpose();
                        break;
                    case 2:
                        openReimburseWebView();
                        break;
                }

            }
        });
    }
    @SuppressLint("CheckResult")
    private void previewPrinting() {
        List<InvoiceItemModel> items = getSelectedItems();
        if(items.size()==0) {
            toaster.showResShort(R.string.eip_select_invoice_first);
            return;
        }
        // Hands the checked invoices to the preview screen. One second after that screen is
        // reached, every row here is unchecked and the list is redrawn.
        ARouter.getInstance().build("/App/Invoice/PreviewPrintingActivity")
                .withObject("mSelectedList", items)
                .navigation(getActivityContext(), new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        recyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                for (int i = 0; i < InvoiceMultiSelectActivity.this.items.size(); i++) {
                                    CheckableExpandableInvoice item=(CheckableExpandableInvoice)InvoiceMultiSelectActivity.this.items.get(i);
                                    item.checked = false;
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }, 1000);
                    }

                });

    }

    private void openReimburseWebView() {
        List<InvoiceItemModel> selectedItems = getSelectedItems();
        if(selectedItems.size()==0){
            toaster.showResShort(R.string.eip_select_invoice_first);
            return;
        }
        // Any checked invoice with status 1 or 2 blocks the web reimbursement. With one invoice
        // the tip says whether it is being reimbursed (1) or already reimbursed (2). With several
        // invoices a shared tip is used, and the method returns without navigating.
        if(hasReimbursingItems(selectedItems)){
            String tip="";
            if(selectedItems.size()==1){
                if(selectedItems.get(0).getStatus() == 1){
                    tip = "该发票报销中，无法再次提交报销";
                }else if(selectedItems.get(0).getStatus() == 2){
                    tip = "该发票已报销，无法再次提交报销";
                }
            }else {
                tip = "部分发票报销中/已报销，无法再次提交报销";
            }
            new QMUIDialog.MessageDialogBuilder(this)
                    .setMessage(tip)
                    .setTitle("提示")
                    .addAction("确定", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    }).create(R.style.QMUI_Dialog).show();
            return;
        }
        // Joins the ids with commas and no trailing comma; for example, ids a, b and c become
        // "a,b,c".
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < selectedItems.size(); i++) {
            ids.append(selectedItems.get(i).getId());
            if (i < selectedItems.size() - 1) {
                ids.append(",");
            }
        }
        Intent intent = new Intent(this, WebViewActivity.class);
        String token = SessionCache.getInstance().getToken();
        // The session token and the joined ids fill the two %s slots of the page query, and the
        // page is opened in WebViewActivity through the "url" extra.
        String url = "https://app.example/api/" + String.format("/H5/dist/index.html#/reimburseOrigin?token=%s&invoiceIds=%s", token, ids);
        intent.putExtra("url", url);
        InvoiceMultiSelectActivity.this.startActivity(intent);
    }

    public void deleteSelected() {
        if(getSelectedItems().size()==0) {
            toaster.showResShort(R.string.eip_select_invoice_first);
            return;
        }
        // When the action manager reports a hit for code 5 among the adapter's selected data, a
        // dialog explains that reimbursed, in-reimbursement or shared invoices cannot be deleted,
        // and nothing is deleted.
        if(InvoiceActionManager.getInstance().hasSelectableItems(5, adapter.getSelectDatas())){
            UiUtils.showMessageDialog(getActivityContext(),"删除失败","1.已报销或报销中的发票不能删除\n2.分享中的发票不能删除");
            return;
        }
        // Confirmation and the deletion itself are left to InvoiceActionManager, which receives
        // the invoices extracted from the adapter's selected data.
        InvoiceActionManager.getInstance().confirmDelete( InvoiceActionManager.getInstance().extractInvoices(adapter.getSelectDatas()));

    }

    /**
     * Counts the checked rows with a full scan of items; an empty list gives 0.
     */
    private int countSelected() {
        int n=0;
        for (ExpandableItemBase item : items) {
            CheckableExpandableInvoice item2=(CheckableExpandableInvoice) item;
            if(item2.checked) n++;
        }
        return n;
    }

    /**
     * Returns the wrapped invoice objects themselves in list order, so changes made to them, such
     * as in applyPurpose, also change the rows shown here.
     */
    private List<InvoiceItemModel> getSelectedItems() {
        List<InvoiceItemModel> selected=new ArrayList<>();
        for (ExpandableItemBase item : items) {
            CheckableExpandableInvoice item2=(CheckableExpandableInvoice) item;
            if(item2.checked) selected.add(item2.invoiceItem);
        }
        return selected;
    }

    public void moveInvoices() {
        List<InvoiceItemModel> selected = getSelectedItems();
        if(selected.size()==0) {
            toaster.showResShort(R.string.eip_select_invoice_first);
            return;
        }
        // Only onItemsLoaded matters here: the invoices the picker returns are sent to the server
        // through updateInvoices. The other two callbacks are left empty.
        InvoiceSelector.showPersonChargeTypePicker(this, selected, new InvoiceSelectCallback() {
            @Override
            public void onItemsLoaded(List<InvoiceItemModel> items) {
                updateInvoices(items);
            }

            @Override
            public void onTitleChanged(String content, int count) {
            }

            @Override
            public void onItemChecked(InvoiceItemModel item, boolean isChecked) {
            }
        });
    }

    /**
     * Collects the id of each invoice in the order given; an empty input gives an empty list.
     */
    public List<String> getIds(List<InvoiceItemModel> selected) {
        List<String> ids=new ArrayList<>();
        for (int i = 0; i < selected.size(); i++) {
            ids.add(selected.get(i).getId());
        }
        return ids;
    }

    /**修改用途备注*/
    public void editPurpose() {
        List<InvoiceItemModel> selected = getSelectedItems();
        if(selected.size()==0){
            toaster.showResShort(R.string.eip_select_invoice_first);
            return;
        }
        // The custom view's edit text holds the purpose, and the dialog's right button passes it
        // to applyPurpose.
        View view1 = View.inflate(this, R.layout.dialog_remarks_new1, null);
        EditText view2 = view1.findViewById(R.id.ed_remarks);
        BaseDialog dialog = new DialogBuilder(this)
                .setCustomView(view1)
                .setTitle("请输入用途备注")
                .setRightListener(view3 -> {
                    applyPurpose(selected, view2,view3);
                })
                .createDialog();
        dialog.show();
        // Raises the soft keyboard on the edit text once the dialog is showing.
        KeyboardUtils.showSoftInput(view2);
        // The box is pre-filled only when exactly one invoice is checked. The cursor is placed
        // after the existing purpose, and an empty purpose leaves the box as it is.
        if(selected.size()==1){
            InvoiceItem invoiceItem = selected.get(0);
            view2.setText(invoiceItem.getInvoicePurpose());
            if(!TextUtils.isEmpty(invoiceItem.getInvoicePurpose())){
                view2.setSelection(invoiceItem.getInvoicePurpose().length());
            }
        }

    }

    /**
     * Writes the trimmed text only into invoices whose Status is 0. Every selected invoice is
     * still sent to updateInvoices, so invoices with other statuses go to the server unchanged.
     */
    private void applyPurpose(List<InvoiceItemModel> selected,EditText editText,View v){
        for (int i = 0; i < selected.size(); i++) {
            InvoiceItem invoiceItem = selected.get(i);
            if (invoiceItem.Status == 0) {//只修改状态为0的发票
                invoiceItem.setInvoicePurpose(editText.getText().toString().trim());
            }
        }
        updateInvoices(selected);
    }

    public void startReimburse() {
        List<InvoiceItemModel> selected = getSelectedItems();
        if(selected.size()==0) {
            toaster.showResShort(R.string.eip_select_invoice_first);
            return;
        }
        showReimburseDialog();
    }

    private void showReimburseDialog() {
        // Closes any reimburse dialog still on screen before building a new one, so that only one
        // is visible at a time.
        if (reimburseDialog != null && reimburseDialog.isShowing()) {
            reimburseDialog.dismiss();
            reimburseDialog = null;
        }
        // The dialog is built from the invoices checked at this moment, with source type 2.
        reimburseDialog = new InvoiceFolderDialog(this, getSelectedItems());
        reimburseDialog.setSourceType(2);
        reimburseDialog.show();
    }

    /**
     * Updates the title count and shows cancel only when every row is checked. For example, 3 of 3
     * checked shows cancel, and 2 of 3 shows select-all. An empty list gives 0 == 0, which also
     * shows cancel.
     */
    private void refreshSelectionTitle() {
        int selectedCount= countSelected();
        topBar5.setTitle(String.format(getString(R.string.eip_TitleInvoiceSelectedCount), selectedCount));
        if (selectedCount == items.size()) {
            cancelButton.setVisibility(View.VISIBLE);
            selectAllButton.setVisibility(View.GONE);
        } else {
            cancelButton.setVisibility(View.GONE);
            selectAllButton.setVisibility(View.VISIBLE);
        }
    }
    private List<InvoiceItemModel> copyItems(List<InvoiceItemModel> selected) {
        List<InvoiceItemModel> items=new ArrayList<>();
        for (int i = 0; i < selected.size(); i++) {
            items.add(selected.get(i));
        }
        return items;
    }

    /**
     * Returns true as soon as any invoice has status 1 or 2, and false for an empty list.
     */
    private boolean hasReimbursingItems(List<InvoiceItemModel> items) {
        for (int i = 0; i < items.size(); i++) {
            if(items.get(i).getStatus()==1||items.get(i).getStatus()==2) return true;
        }
        return false;
    }
    /**
     * Sends the given invoices in one update request. The result is handled by a LoadingObserver
     * registered through addSubscription.
     */
    private void updateInvoices(final List<InvoiceItemModel> items) {
        UpdateInvoicesRequest request = new UpdateInvoicesRequest();
        request.setInvoices(items);
        addSubscription((LoadingObserver) InvoiceApi2.getService()
                .updateInvoices(request)
                .compose(RxTransformers.<UpdateInvoicesResponse>loginResultTransformer())
                .subscribeWith(new LoadingObserver<UpdateInvoicesResponse>(this) {
                    @Override
                    public void onSuccess(UpdateInvoicesResponse result) {
                        toaster.showResShort(R.string.eip_success);
                        // The posted ExtraHolder wraps a SlotHolder, which onEventMainThread in
                        // this activity does not act on, so the event only reaches other
                        // subscribers.
                        ExtraHolder extraHolder = new ExtraHolder();
                        SlotHolder slotHolder = new SlotHolder();
                        extraHolder.value =  slotHolder;
                        EventBus.getDefault().post(extraHolder);
                        // After a successful update, every row is unchecked and each row's invoice
                        // is replaced by the response entry that equals it. Rows with no match
                        // keep their old invoice.
                        for (int i = 0; i < InvoiceMultiSelectActivity.this.items.size(); i++) {
                            CheckableExpandableInvoice item2=(CheckableExpandableInvoice) InvoiceMultiSelectActivity.this.items.get(i);
                            item2.checked=false;
                            InvoiceItem item = item2.invoiceItem;
                            for (int j = 0; j < result.Data.size(); j++) {
                                InvoiceItemModel item3=result.Data.get(j);
                                if(item.equals(item3)) item2.invoiceItem=item3;
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                })
        );
    }
    private void deleteInvoices(final List<String> ids) {
        NewDeleteInvoicesRequest params = new NewDeleteInvoicesRequest();
        params.Ids = ids;
        params.DeleteType = 0;
        addSubscription((LoadingObserver) InvoiceApi2.getService()
                .deleteInvoices(params)
                .compose(RxTransformers.<ApiResponseBase>loginResultTransformer())
                .subscribeWith(new LoadingObserver<ApiResponseBase>(this) {
                    @Override
                    public void onSuccess(ApiResponseBase result) {
                        toaster.showResShort(R.string.eip_success);
                        ExtraHolder eh = new ExtraHolder();
                        SlotHolder value = new SlotHolder();
                        eh.value = value;
                        EventBus.getDefault().post(eh);
                        if(ids.size()==items.size()){
                            InvoiceMultiSelectActivity.this.finish();
                            return;
                        }
                        for (int i = 0; i < items.size(); i++) {
                            InvoiceItem item = ((CheckableExpandableInvoice) items.get(i)).invoiceItem;
                            for (int j = 0; j < ids.size(); j++) {
                                if (item.getId().equals(ids.get(j))) {
                                    items.remove(i);
                                    i--;
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                })
        );
    }
    /**
     * Runs on the main thread. A FlagHolder rebuilds the whole list, and a ModeHolder with mode 2
     * reopens the reimburse dialog; other values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExtraHolder extra) {
        Object value = extra.value;
        if(value instanceof FlagHolder){
            // The list is rebuilt from fresh wrappers, so all checks are lost, and the adapter is
            // then told to redraw.
            items.clear();
            // From here on, this screen reads the invoice list cached under
            // InvoiceManageFragment3's simple class name, whatever page it was opened for.
            pageName=InvoiceManageFragment3.class.getSimpleName();
            List<InvoiceItemModel> invoiceItems = SessionCache.getInstance().getInvoiceItems(pageName);
            for (int i = 0; i < invoiceItems.size(); i++) {
                CheckableExpandableInvoice checkableExpandableInvoice =
                        new CheckableExpandableInvoice(invoiceItems.get(i),i);
                items.add(checkableExpandableInvoice);
            }
            adapter.notifyDataSetChanged();
        }
        else if(value instanceof ModeHolder){
            ModeHolder mode=(ModeHolder)value;
            if(mode!=null &&mode.mode==2){
                showReimburseDialog();
            }
        }
    }
}
