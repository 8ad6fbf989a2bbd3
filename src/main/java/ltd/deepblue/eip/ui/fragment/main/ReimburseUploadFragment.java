/*
 * Shows the invoices a logged-in user can pick for reimbursement and submits the chosen IDs to the
 * first enterprise bound to the vendor account. initViews builds the adapter and bottom bar, then
 * fetchVendorEnterprises renders cached enterprise data, fetches fresh data and caches it.
 * showVendorEnterprises picks the enterprise and calls fetchInvoices, whose observer feeds
 * showInvoices and refreshSelectionState. selectedInvoices mirrors the adapter's checked entries:
 * updateSelectionSummary rebuilds it, showInvoices reads it to keep checks across reloads, and the
 * submit button reads it. A successful submit posts an ExtraHolder of SlotHolder on EventBus,
 * which onEventMainThread in this same class receives to reload the list.
 */
package ltd.deepblue.eip.ui.fragment.main;

import base.util.log.Logger;

import io.reactivex.disposables.Disposable;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.api.service.InvoiceApi2;
import ltd.deepblue.eip.api.service.VendorApi;
import ltd.deepblue.eip.cache2.CacheStore;
import ltd.deepblue.eip.cache2.InvoiceQueries;
import ltd.deepblue.eip.crash.TicketOfflineSync;
import ltd.deepblue.eip.databinding.FragmentReimburseUploadBinding;
import ltd.deepblue.eip.event.main.ChangeVendorEnterpriseEvent;
import ltd.deepblue.eip.holder.general.ExtraHolder;
import ltd.deepblue.eip.holder.general.SlotHolder;
import ltd.deepblue.eip.http.callback.ApiObserver;
import ltd.deepblue.eip.http.callback.LoadingObserver;
import ltd.deepblue.eip.http.model.VenderEnterprise;
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;
import ltd.deepblue.eip.http.request.base.BaseRequest;
import ltd.deepblue.eip.http.request.invoice.GetInvoicesRequest;
import ltd.deepblue.eip.http.requestmodel.GetVendorUserBindEnterprisesResponse;
import ltd.deepblue.eip.http.requestmodel.SubmitInvoicesRequest;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;
import ltd.deepblue.eip.http.response.invoice.GetInvoicesResponse;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.ui.activity.QRCodeScanActivity;
import ltd.deepblue.eip.ui.adapter.entity.invoice.CheckableExpandableInvoice;
import ltd.deepblue.eip.ui.adapter.entity.invoice.ExpandableItemBase;
import ltd.deepblue.eip.ui.adapter.itemdecoration.InvoiceManageItemDecoration;
import ltd.deepblue.eip.ui.adapter.multitype.invoice.InvoiceFilterBase;
import ltd.deepblue.eip.ui.adapter.recyclerview.InvoiceActionManager;
import ltd.deepblue.eip.ui.adapter.recyclerview.InvoiceAdapter;
import ltd.deepblue.eip.ui.fragment.base.DataBindingFragment;
import ltd.deepblue.eip.util.AppHelper;
import ltd.deepblue.eip.util.GsonUtils;
import ltd.deepblue.eip.util.OnClickCheckLogin;
import ltd.deepblue.eip.util.RxTransformers;
import ltd.deepblue.eip.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 报销上传：选择发票并提交给绑定的企业
 */
public class ReimburseUploadFragment extends DataBindingFragment<FragmentReimburseUploadBinding> {
    public String invoiceFolderName;
    private InvoiceAdapter invoiceAdapter;
    // 视图处理
    private RecyclerView recyclerView;
    // --业务数据--
    private List<ExpandableItemBase> invoiceItems;
    private Button submitButton;
    private TextView paidTotalText;
    private ImageView selectAllIcon;
    private ImageView deselectAllIcon;
    private LinearLayout bottomBar;
    private VenderEnterprise vendorEnterprise;
    private String vendorId;

    private TextView totalAmountText;
    List<InvoiceFilterBase> checkedRecords = new ArrayList<>();
    /**
     * Rebuilt wholesale from the adapter by updateSelectionSummary, so it is current only after
     * that runs; the submit button sends exactly what it holds, and showInvoices copies checks
     * from it onto freshly built items.
     */
    CopyOnWriteArrayList<ExpandableItemBase> selectedInvoices = new CopyOnWriteArrayList<>();//候选的已经选中的项
    private GetInvoicesRequest invoiceRequest;

    {
        // Default query: property "1", status 0, sort mode 1, with PageName set to the class's
        // simple name. resetInvoiceRequest writes the same defaults into a fresh request, so a
        // change here needs the same change there.
        invoiceRequest = new GetInvoicesRequest();
        invoiceRequest.setInvoiceProperty("1");
        invoiceRequest.setInvoiceStatus(0);
        invoiceRequest.setSortMode(1);
        invoiceRequest.PageName = getClass().getSimpleName();
    }

    /**
     * This is a plain query without the retry wrapper that fetchInvoices uses. The observer's
     * onError re-issues the query once with the current filters while logged in.
     */
    private synchronized void loadInvoices(GetInvoicesRequest invoiceRequest1) {
        loadInvoices(invoiceRequest1, true);
    }

    /**
     * Both overloads are synchronized on the fragment, but that covers only building and
     * registering the subscription; the query and its callbacks run later through the Rx chain.
     */
    private synchronized void loadInvoices(GetInvoicesRequest invoiceRequest1, boolean retryOnError) {
        addRequest(InvoiceQueries.queryInvoices(invoiceRequest1)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribeWith(createInvoiceObserver(retryOnError)));
    }

    private void fetchVendorEnterprises() {
        // Order matters: doOnSubscribe renders the cached copy before the request runs, and
        // doAfterNext stores each fresh response as JSON under the key "ReimburseUploadFragment",
        // the same key loadCachedVendorEnterprises reads. Because showVendorEnterprises calls
        // fetchInvoices whenever enterprises exist, a non-empty cache plus a non-empty fresh
        // response start two invoice queries.
        addRequest(VendorApi
                .getInstance()
                .getUserBindEnterprises(new BaseRequest())
                .doOnSubscribe(this::loadCachedVendorEnterprises)
                .doAfterNext(response -> CacheStore.putCache("ReimburseUploadFragment", GsonUtils.toJson3(response)))
                .compose(RxTransformers.ioToMainTransformer())
                .subscribeWith(new ApiObserver<GetVendorUserBindEnterprisesResponse>() {
                    @Override
                    protected void showMessage(String msg) {
                        // Keeps the base message handling and also logs the text as an error.
                        super.showMessage(msg);
                        Logger.e("GetVendorUserBindEnterprisesResponse", msg);
                    }

                    @Override
                    public void onSuccess(GetVendorUserBindEnterprisesResponse m) {
                        showVendorEnterprises(m);
                    }
                }));
    }

    private void clearSelection() {
        invoiceAdapter.reset();
        selectedInvoices.clear();
    }

    /**
     * 刷新是是否选择
     */
    private void refreshSelectionState() {
        // Returns early if initViews has not built the adapter yet. Called from the invoice
        // observer's hideLoading, it hides the bottom bar for an empty list, keeps choose mode on,
        // redraws every row and recomputes the summary.
        if (invoiceAdapter == null) return;
        if (invoiceAdapter.getAllData().isEmpty()) {
            bottomBar.setVisibility(View.GONE);
        } else {
            bottomBar.setVisibility(View.VISIBLE);
        }
        invoiceAdapter.setChooseMode(true);
        invoiceAdapter.notifyDataSetChanged();
        updateSelectionSummary();
    }

    @Override
    protected void initData() {

    }

    private void fetchInvoices() {
        Logger.d("fragment", "fetch");
        // When logged out it returns without querying, leaving the current list and selection as
        // they are.
        if (!SessionCache.getInstance().isLoggedIn()) return;
        // The query goes through TicketOfflineSync.requestWithRetry and is observed by the
        // retrying observer.
        addRequest((Disposable) TicketOfflineSync.requestWithRetry(InvoiceQueries.queryInvoices(invoiceRequest))
                .subscribeWith(createInvoiceObserver()));
    }

    @NonNull
    private ApiObserver<GetInvoicesResponse> createInvoiceObserver() {
        return createInvoiceObserver(true);
    }

    @NonNull
    private ApiObserver<GetInvoicesResponse> createInvoiceObserver(final boolean retryOnError) {
        return new ApiObserver<GetInvoicesResponse>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            protected void hideLoading() {
                // Runs refreshSelectionState whenever the base observer ends its loading state, so
                // the bottom bar and totals follow each invoice query.
                super.hideLoading();
                refreshSelectionState();
            }

            @Override
            public void onSuccess(GetInvoicesResponse m) {
                Logger.d("fragment", "getObserver");
                // Replaces the whole list with the returned page through showInvoices.
                showInvoices(m.Data.DataList);
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs first, so base error handling happens before any retry; the
                // retry passes false, so its own observer will not retry again and a second
                // failure ends there.
                super.onError(e);
                // 失败时在已登录的情况下重新查询
                if (retryOnError && SessionCache.getInstance().isLoggedIn()) loadInvoices(invoiceRequest, false);
            }
        };
    }

    /**
     * Converts the adapter's current selection straight to invoice models; the submit handler
     * reads selectedInvoices instead.
     */
    private List<InvoiceItemModel> getCheckedInvoiceModels() {
        return InvoiceActionManager.getInstance().extractInvoices(invoiceAdapter.getSelectDatas());
    }

    private void bindViews() {
        bottomBar = binding.linearLayout;
        bottomBar.setVisibility(View.VISIBLE);
        totalAmountText = binding.textView3;
        paidTotalText = binding.textView5;
        submitButton = binding.button;
        selectAllIcon = binding.imageView2;
        deselectAllIcon = binding.imageView1;

        // Despite their names, selectAllIcon (imageView2) clears the selection and deselectAllIcon
        // (imageView1) selects everything; updateSelectionSummary shows selectAllIcon only when
        // every invoice is checked, so the visible icon offers the opposite of the current state.
        selectAllIcon.setOnClickListener(new OnClickCheckLogin() {
            @Override
            public void onLoggedInClick(View view) {
                invoiceAdapter.selectNone();
                updateSelectionSummary();
                MobclickAgent.onEvent(getActivity(), "click", "发票-取消全选");
            }
        });
        deselectAllIcon.setOnClickListener(new OnClickCheckLogin() {
            @Override
            public void onLoggedInClick(View view) {
                invoiceAdapter.selectAll();
                updateSelectionSummary();
                MobclickAgent.onEvent(getActivity(), "click", "发票-全选");
            }
        });
        submitButton.setOnClickListener(new OnClickCheckLogin() {
            @Override
            public void onLoggedInClick(View view) {
                // An empty mirror means nothing was checked as of the last summary update, so it
                // shows a hint and sends nothing. Otherwise the checked entries become models,
                // then a list of IDs, which submitInvoices posts.
                if (selectedInvoices.size() == 0) {
                    ToastUtil.getInstance().showResShort(R.string.eip_select_invoice_first);
                    return;
                }
                List<InvoiceItemModel> checkedInvoiceModels = InvoiceActionManager.getInstance().extractInvoices(selectedInvoices);
                List<String> invoiceIds = InvoiceActionManager.getInstance().collectIds(checkedInvoiceModels);
                submitInvoices(invoiceIds);
            }
        });
    }


    /**
     * Rebuilds invoiceItems in place, the same list the adapter was created with, giving each item
     * its position as index. Each new item takes the checked flag of a previously selected item
     * with the same Id; for example, if invoice "A" was checked and the reload returns it at
     * position 3, item 3 comes back checked. The match is a nested loop over the distinct
     * selection.
     */
    private void showInvoices(List<InvoiceItemModel> invoices) {//设置发票项
        invoiceItems.clear();
        for (int i = 0; i < invoices.size(); i++) {
            InvoiceItemModel invoice = invoices.get(i);
            CheckableExpandableInvoice invoice1 = new CheckableExpandableInvoice(invoice, i);
            for (ExpandableItemBase invoice0 : getDistinctSelected()) {
                if (((CheckableExpandableInvoice) invoice0).invoiceItem.Id.equals(invoice1.invoiceItem.Id)) {
                    invoice1.checked = ((CheckableExpandableInvoice) invoice0).checked;
                }
            }
            invoiceItems.add(invoice1);
        }
        invoiceAdapter.setNewData(invoiceItems);
        invoiceAdapter.expandAll();

        // An empty result resets the adapter and clears the mirror so no stale selection reaches
        // the submit handler; otherwise the summary rebuilds the mirror from the new items'
        // checked flags.
        if (invoiceAdapter.getAllData().isEmpty()) {
            invoiceAdapter.reset();
            selectedInvoices.clear();
            bottomBar.setVisibility(View.GONE);
        } else {
            updateSelectionSummary();
            bottomBar.setVisibility(View.VISIBLE);
        }
    }

    private void initEmptyView() {
        // Inflated without a parent from the base class's activity field and handed to the adapter
        // as its empty view.
        View emptyView = View.inflate(activity, R.layout.view_no_reimburse_upload_invoice_data, null);
        invoiceAdapter.setEmptyView(emptyView);
        invoiceAdapter.notifyDataSetChanged();
    }

    // 订阅时先展示缓存的企业数据
    private void loadCachedVendorEnterprises(Disposable subscription) throws Exception {
        // Runs as doOnSubscribe, before the network call. A null parse result is handled by
        // showVendorEnterprises, which then takes its empty branch.
        showVendorEnterprises(GsonUtils.fromJson3(CacheStore.getCache("ReimburseUploadFragment"), GetVendorUserBindEnterprisesResponse.class));
    }

    @Override
    protected void initViews() {
        recyclerView = binding.recyclerView;
        invoiceItems = new ArrayList<>();
        // The adapter is given invoiceItems itself; showInvoices later mutates that list and hands
        // it back through setNewData.
        invoiceAdapter = new InvoiceAdapter(invoiceItems, getClass().getSimpleName());
        invoiceAdapter.setChooseMode(true);
        initEmptyView();
        recyclerView.setAdapter(invoiceAdapter);
        recyclerView.addItemDecoration(new InvoiceManageItemDecoration());
        invoiceAdapter.setCheckChangedListener(() -> updateSelectionSummary());
        // Two spans, but every position takes both, so rows lay out as a single full-width column.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 2;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        binding.topBar.setBottomDividerAlpha(0);
        // Both imageView4 and textView2 open the reimbursement scan screen with the same flag.
        binding.imageView4.setOnClickListener(new OnClickCheckLogin() {
            @Override
            public void onLoggedInClick(View view) {
                QRCodeScanActivity.startScanForReimburse(getActivity(), true);
            }
        });
        binding.textView2.setOnClickListener(new OnClickCheckLogin() {
            @Override
            public void onLoggedInClick(View view) {
                QRCodeScanActivity.startScanForReimburse(getActivity(), true);
            }
        });
        // fetchVendorEnterprises comes last because its cached result can already lead to
        // fetchInvoices, whose callbacks use the adapter and the bottom-bar views bound just
        // above.
        bindViews();
        fetchVendorEnterprises();
    }

    public static ReimburseUploadFragment newInstance() {
        // Arguments are an empty bundle; the fragment reads nothing from them.
        ReimburseUploadFragment fragment = new ReimburseUploadFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.d("fragment", "onCreate");
    }

    /**
     * 重置查询参数
     */
    private void resetInvoiceRequest() {
        // Keeps only the folder id, folder type and page name from the old request, restores the
        // defaults, clears the adapter's search word and checkedRecords, then refetches with the
        // new request.
        String invoiceFolderId = invoiceRequest.InvoiceFolderId;
        String invoiceFolderType = invoiceRequest.InvoiceFolderType;
        String pageName = invoiceRequest.PageName;
        invoiceRequest = new GetInvoicesRequest();
        invoiceRequest.InvoiceFolderId = invoiceFolderId;
        invoiceRequest.InvoiceFolderType = invoiceFolderType;
        invoiceRequest.setInvoiceProperty("1");
        invoiceRequest.setInvoiceStatus(0);
        invoiceRequest.setSortMode(1);
        invoiceRequest.PageName = pageName;
        invoiceAdapter.setSearchWord("");
        checkedRecords.clear();
        fetchInvoices();
    }

    private void showVendorEnterprises(final GetVendorUserBindEnterprisesResponse vendorResponse) {
        // Posted to the main thread so the view updates happen there whichever thread delivers the
        // response, cached or fresh.
        AppHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Only the first enterprise is used: with two bound enterprises the title shows
                // the first one's name and submissions go to its EnterpriseId. A null response,
                // null data or an empty list sets the title 报销上传, swaps the two layouts the other
                // way and fetches no invoices.
                if (vendorResponse != null && vendorResponse.Data != null && vendorResponse.Data.size() > 0) {
                    binding.constraintLayout1.setVisibility(View.GONE);
                    binding.constraintLayout2.setVisibility(View.VISIBLE);
                    vendorId = vendorResponse.VendorId;
                    List<VenderEnterprise> data = vendorResponse.Data;
                    vendorEnterprise = data.get(0);
                    setToolbarTitle(vendorEnterprise.EnterpriseName);
                    fetchInvoices();
                } else {
                    setToolbarTitle("报销上传");
                    binding.constraintLayout1.setVisibility(View.VISIBLE);
                    binding.constraintLayout2.setVisibility(View.GONE);
                }
            }
        });
    }

    private void submitInvoices(List<String> invoiceIds) {
        // Depends on vendorEnterprise and vendorId, which only showVendorEnterprises sets, and
        // only when at least one enterprise exists.
        SubmitInvoicesRequest request = new SubmitInvoicesRequest();
        request.setInvoiceIds(invoiceIds);
        request.setVendorId(vendorId);
        request.setEnterpriseId(vendorEnterprise.EnterpriseId);
        addRequest(InvoiceApi2.getService()
                .submitInvoices2(request)
                .compose(RxTransformers.<ApiResponseBase>loginResultTransformer())
                .subscribeWith(new LoadingObserver<ApiResponseBase>(App.getInstance().getTopActivity()) {
                    @Override
                    protected void showMessage(String msg) {
                        super.showMessage(msg);
                    }

                    @Override
                    public void onSuccess(ApiResponseBase m) {
                        // On success it starts the offline ticket sync, clears the selection and
                        // summary, shows a success toast, then posts an ExtraHolder holding a
                        // SlotHolder, which this fragment's onEventMainThread receives to reload
                        // the invoice list.
                        TicketOfflineSync.startSync();
                        if (invoiceAdapter != null) {
                            invoiceAdapter.selectNone();
                            updateSelectionSummary();
                        }
                        dataManager.showResShort(R.string.eip_success);
                        ExtraHolder<SlotHolder> holder = new ExtraHolder<>();
                        holder.value = new SlotHolder();
                        EventBus.getDefault().post(holder);
                    }
                }));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reimburse_upload;
    }

    /**
     * 获取去重的选择
     */
    public List<ExpandableItemBase> getDistinctSelected() {
        // Deduplicates through a HashSet, so it depends on the equals and hashCode of the item
        // type and does not keep the selection order.
        List<ExpandableItemBase> tobeChecked = new ArrayList<>();
        tobeChecked.addAll(selectedInvoices);
        HashSet<ExpandableItemBase> hashSet = new HashSet<ExpandableItemBase>(tobeChecked);
        tobeChecked.clear();
        tobeChecked.addAll(hashSet);
        return tobeChecked;
    }

    private void updateSelectionSummary() {
        // The mirror is replaced from the adapter first, since the button, its count and the
        // submit handler all read it. With 3 checked the button reads 提交(3) and is enabled; with 0
        // it reads 提交(0) and is disabled. The totals are the adapter's sum and tax sum as plain
        // strings after a ￥ sign.
        selectedInvoices.clear();
        selectedInvoices.addAll(invoiceAdapter.getSelectDatas());
        submitButton.setEnabled(selectedInvoices.size() > 0);
        submitButton.setText(String.format("提交(%d)", selectedInvoices.size()));
        totalAmountText.setText("￥" + invoiceAdapter.getSumMoney().toPlainString());
        paidTotalText.setText("￥" + invoiceAdapter.getTaxSumMoney().toPlainString());
        // 全选和全不选切换
        if (invoiceAdapter.getAllInvoiceData().size() == invoiceAdapter.getSelectDatas().size()) {
            // With an empty list both counts are 0, so this branch still runs and selectAllIcon is
            // the one shown.
            selectAllIcon.setVisibility(View.VISIBLE);
            deselectAllIcon.setVisibility(View.INVISIBLE);
        } else {
            selectAllIcon.setVisibility(View.INVISIBLE);
            deselectAllIcon.setVisibility(View.VISIBLE);
        }
    }

    public boolean isAllSelected() {
        // Returns the adapter's choose-mode flag rather than comparing selected and total counts,
        // and false before the adapter exists.
        return invoiceAdapter != null ? invoiceAdapter.isChooseMode() : false;
    }

    public void setToolbarTitle(String title) {
        binding.topBar.setTitle(title);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeVendorEnterpriseEvent(ChangeVendorEnterpriseEvent event) {
        // Reloading the enterprises also refetches invoices when the new response has any
        // enterprise.
        fetchVendorEnterprises();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * onDestroy, onDestroyView, onPause, onResume and onStop only log, each appending the size of
     * invoiceItems.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.d("fragment", "onDestroy" + invoiceItems.size());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.d("fragment", "onDestroyView" + invoiceItems.size());
    }

    // 数据更新事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExtraHolder invoiceListEvent) {
        // Only an ExtraHolder whose value is a SlotHolder reloads the list, using the current
        // request and the one-retry observer; other ExtraHolder payloads are ignored.
        if (invoiceListEvent.value instanceof SlotHolder) {
            loadInvoices(invoiceRequest);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.d("fragment", "onPause" + invoiceItems.size());

    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.d("fragment", "onResume" + invoiceItems.size());

    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.d("fragment", "onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.d("fragment", "onStop" + invoiceItems.size());
    }
}
