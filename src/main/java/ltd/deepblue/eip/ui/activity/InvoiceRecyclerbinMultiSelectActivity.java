/*
 * A multi-select screen over the recycle-bin invoices that lets the user check items and restore
 * or delete them as a batch. Its items come from SessionCache under the recycle-bin activity's
 * simple name, not from a network call, and an injected position can preselect one entry. Every
 * change to checked flags reaches the adapter through notify calls. A registered data observer
 * turns those calls into updateSelectionState, which keeps the title count and the
 * select-all/cancel toggle in step. Restore and delete both take the checked models from
 * getSelectedItems, confirm in a dialog, and send their ids to InvoiceApi2.
 */
package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.eip.api.service.InvoiceApi2;
import ltd.deepblue.eip.holder.general.ExtraHolder;
import ltd.deepblue.eip.holder.general.FlagHolder;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.util.RxTransformers;
import ltd.deepblue.eip.util.ToastUtil;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.databinding.ActivityInvoiceRecyclerBinMultiSelectBinding;
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;
import ltd.deepblue.eip.http.request.NewDeleteInvoicesRequest;
import ltd.deepblue.eip.http.request.builder.NewDeleteInvoicesRequestBuilder;
import ltd.deepblue.eip.http.request.invoice.RestoreInvoicesRequest;
import ltd.deepblue.eip.http.request.invoice.builder.RestoreInvoicesRequestBuilder;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;
import ltd.deepblue.eip.http.callback.LoadingObserver;
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity;
import ltd.deepblue.eip.ui.adapter.itemdecoration.InvoiceItemMultiDecoration;
import ltd.deepblue.eip.ui.adapter.entity.invoice.ExpandableItemBase;
import ltd.deepblue.eip.ui.adapter.entity.invoice.InvoiceTaxItem;
import ltd.deepblue.eip.ui.adapter.recyclerview.InvoiceAdapter;
import ltd.deepblue.eip.view.bottomNavigatorView.BottomNavigatorView;
import ltd.deepblue.eip.view.dialog.DialogBuilder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/App/RecyclerBinMulti")
public class InvoiceRecyclerbinMultiSelectActivity extends DataBindingActivity<ActivityInvoiceRecyclerBinMultiSelectBinding> {
    /**
     * Every entry is an InvoiceTaxItem, since onPreInit and onEventMainThread add only that type;
     * the casts in getSelectedCount, getSelectedItems and the toggle handlers rely on this.
     */
    private List<ExpandableItemBase> items;
    private InvoiceAdapter adapter;

    /**
     * Counts entries whose checked flag is set by scanning the whole list each time. It is linear
     * in the list size and returns 0 for an empty list.
     */
    private int getSelectedCount() {
        int selectedCount = 0;
        for (ExpandableItemBase item : items) {
            InvoiceTaxItem model = (InvoiceTaxItem) item;
            if (model.checked) {
                selectedCount++;
            }
        }
        return selectedCount;
    }

    /**
     * Index of an entry to preselect; -1 means none. It is filled by ARouter injection in
     * onPreInit before it is read.
     */
    @Autowired
    int position = -1;

    private QMUITopBar topBar6;
    private RecyclerView recyclerView;
    private View selectAllView;
    private View cancelSelectView;

    /**
     * Turns off the base class's finish animation; finish() below also sets a 0,0 transition,
     * matching how the recycle bin launches this screen.
     */
    @Override
    public boolean isFinishAnimEnabled() {
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }


    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoice_recycler_bin_multi_select;
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        // Injection must run before the position check below; otherwise position would still be
        // its default -1.
        ARouter.getInstance().inject(this);

        String tag = InvoiceRecycleBinActivity.class.getSimpleName();
        // The tag string must match the key under which the recycle-bin list was stored in
        // SessionCache, or this screen gets a different list.
        List<InvoiceItemModel> invoices = SessionCache.getInstance().getInvoiceItems(tag);

        items = new ArrayList<>();
        for (int i = 0; i < invoices.size(); i++) {
            InvoiceTaxItem item = new InvoiceTaxItem(invoices.get(i), i);
            items.add(item);
        }

        // Preselects the entry the caller asked for. A position that is not below the list size
        // throws IndexOutOfBoundsException from items.get.
        if (position >= 0) {
            InvoiceTaxItem item = (InvoiceTaxItem) items.get(position);
            item.checked = true;
            items.set(position, item);
        }

        adapter = new InvoiceAdapter(items, tag);
        adapter.setNewData(items);
    }

    @Override
    public void initView2() {
        base.util.log.Logger.d("test", position);
        topBar6 = binding.topbar;
        recyclerView = binding.recyclerView;
        topBar6.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both toggle buttons are added to the top bar, but only one is visible at a time. Cancel
        // is hidden right after setup, and updateSelectionState switches between them later.
        selectAllView = topBar6.addRightTextButton("全选", QMUIViewHelper.generateViewId());
        selectAllView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks every item and then notifies the adapter. The registered observer's
                // onChanged calls updateSelectionState, which updates the title count.
                for (ExpandableItemBase item : items) {
                    InvoiceTaxItem model = (InvoiceTaxItem) item;
                    model.checked = true;
                }
                adapter.notifyDataSetChanged();
                cancelSelectView.setVisibility(View.VISIBLE);
                selectAllView.setVisibility(View.GONE);
            }
        });
        cancelSelectView = topBar6.addRightTextButton("取消", QMUIViewHelper.generateViewId());
        cancelSelectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (ExpandableItemBase item : items) {
                    InvoiceTaxItem model = (InvoiceTaxItem) item;
                    model.checked = false;
                }
                adapter.notifyDataSetChanged();
                cancelSelectView.setVisibility(View.GONE);
                selectAllView.setVisibility(View.VISIBLE);
            }
        });
        cancelSelectView.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new InvoiceItemMultiDecoration());
        recyclerView.scrollToPosition(position);

        // Any adapter refresh, whether a full change or a range change, recomputes the count and
        // the toggle. Item taps that notify the adapter therefore keep the top bar correct without
        // extra wiring.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                updateSelectionState();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                super.onItemRangeChanged(positionStart, itemCount);
                updateSelectionState();
            }
        });
        // The observer only reacts to later changes, so the first title is set here; with one
        // preselected item it reads the format string filled with 1.
        int selectedCount = getSelectedCount();
        topBar6.setTitle(String.format(getString(R.string.eip_TitleInvoiceSelectedCount), selectedCount));

        // Bottom menu index 0 restores and index 1 deletes; any other index does nothing.
        binding.layoutBottomNavigationMenuView.setOnBottomNavigatorViewItemClickListener(new BottomNavigatorView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                switch (position) {
                    case 0:
                        showRestoreDialog();
                        break;
                    case 1:
                        showDeleteDialog();
                        break;
                }
            }
        });
    }

    /**
     * Shows Cancel only when every item is checked; for example, 3 of 3 checked shows Cancel, and
     * 2 of 3 shows Select all. An empty list gives 0 == 0, so it shows Cancel.
     */
    private void updateSelectionState() {
        int selectedCount = getSelectedCount();
        topBar6.setTitle(String.format(getString(R.string.eip_TitleInvoiceSelectedCount), selectedCount));
        if (selectedCount == items.size()) {
            cancelSelectView.setVisibility(View.VISIBLE);
            selectAllView.setVisibility(View.GONE);
        } else {
            cancelSelectView.setVisibility(View.GONE);
            selectAllView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * On a FlagHolder event, the list is rebuilt in place from SessionCache. The old item objects
     * are discarded along with their checked flags, and notifyDataSetChanged then refreshes the
     * title through the observer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExtraHolder holder) {
        if (holder.value instanceof FlagHolder) {
            items.clear();
            String tag = InvoiceRecycleBinActivity.class.getSimpleName();
            List<InvoiceItemModel> invoices = SessionCache.getInstance().getInvoiceItems(tag);
            for (int i = 0; i < invoices.size(); i++) {
                InvoiceTaxItem item = new InvoiceTaxItem(invoices.get(i), i);
                items.add(item);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the underlying InvoiceItemModel of each checked entry, in list order; the result is
     * an empty list when nothing is checked.
     */
    private List<InvoiceItemModel> getSelectedItems() {
        List<InvoiceItemModel> selectedItems = new ArrayList<>();
        for (ExpandableItemBase item : items) {
            InvoiceTaxItem model = (InvoiceTaxItem) item;
            if (model.checked) {
                selectedItems.add(model.invoiceItem);
            }
        }
        return selectedItems;
    }

    /**
     * With nothing selected, it only shows a toast. Otherwise the selection captured at this
     * moment is what the dialog's confirm button deletes, even if the checks change while the
     * dialog is open.
     */
    public void showDeleteDialog() {
        List<InvoiceItemModel> invoices = getSelectedItems();
        if (invoices.size() == 0) {
            toaster.showResShort(R.string.eip_select_invoice_first);
            return;
        }

        DialogBuilder builder = new DialogBuilder(InvoiceRecyclerbinMultiSelectActivity.this);
        builder.setTitle(getResources().getString(R.string.eip_delete_tips_selected));
        builder.setRightListener(v -> onDeleteConfirmed(invoices, v));
        builder.createDialog().show();
    }

    /**
     * Maps each selected model to its id, keeping selection order, before sending them in the
     * request.
     */
    private void onDeleteConfirmed(List<InvoiceItemModel> selectedItems, View view) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < selectedItems.size(); i++) {
            InvoiceItemModel item = selectedItems.get(i);
            ids.add(item.getId());
        }
        deleteInvoices(this, ids);
    }

    /**
     * The request has the same form as the recycle bin's static helper, with DeleteType 1 and the
     * given ids. On success this version shows only a toast and posts no event. The observer is
     * registered through addSubscription, which ties it to this activity.
     */
    public void deleteInvoices(Context context, List<String> ids) {
        NewDeleteInvoicesRequest request = new NewDeleteInvoicesRequestBuilder()
                .Ids(ids)
                .DeleteType(1)
                .build();
        LoadingObserver<ApiResponseBase> observer = InvoiceApi2.getService()
                .deleteInvoices(request)
                .compose(RxTransformers.loginResultTransformer())
                .subscribeWith(new LoadingObserver<ApiResponseBase>(context) {
                    @Override
                    public void onSuccess(ApiResponseBase result) {
                        ToastUtil.getInstance().showResShort(R.string.eip_success);
                    }
                });
        addSubscription(observer);
    }


    /**
     * Works the same way as showDeleteDialog: it toasts and stops when nothing is selected.
     * Otherwise it confirms before restoring the selection captured here.
     */
    public void showRestoreDialog() {
        List<InvoiceItemModel> invoices = getSelectedItems();
        if (invoices.size() == 0) {
            toaster.showResShort(R.string.eip_select_invoice_first);
            return;
        }

        DialogBuilder builder = new DialogBuilder(InvoiceRecyclerbinMultiSelectActivity.this);
        builder.setTitle(getResources().getString(R.string.eip_is_restore_invoice));
        builder.setRightListener(v -> onRestoreConfirmed(invoices, v));
        builder.createDialog().show();
    }

    private void onRestoreConfirmed(List<InvoiceItemModel> selectedItems, View view) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < selectedItems.size(); i++) {
            InvoiceItemModel item = selectedItems.get(i);
            ids.add(item.getId());
        }
        restoreInvoices(this, ids);
    }

    /**
     * On success the toast shows the server's own Msg text rather than a fixed string resource.
     */
    public void restoreInvoices(Context context, List<String> ids) {
        RestoreInvoicesRequest request = new RestoreInvoicesRequestBuilder()
                .Ids(ids)
                .build();
        addSubscription(InvoiceApi2.getService()
                .restoreInvoices(request)
                .compose(RxTransformers.loginResultTransformer())
                .subscribeWith(new LoadingObserver<ApiResponseBase>(context) {
                    @Override
                    public void onSuccess(ApiResponseBase result) {
                        ToastUtil.getInstance().showShort(result.Msg);
                    }
                }));
    }
}
