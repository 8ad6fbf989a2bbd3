/*
 * Shows the invoices in the recycle bin as a pull-to-refresh list, and lets the user search them,
 * restore or delete them, or empty the whole bin. loadInvoices fetches deleted invoices on a
 * background thread, rebuilds the shared items list on the main thread, and stops the refresh
 * spinner. The static deleteInvoices and restoreInvoices, and clearRecycleBin, each post an
 * ExtraHolder carrying a SlotHolder when they succeed. onEventMainThread catches that event and
 * reloads, so any open copy of this screen shows the server's new state without being passed a
 * callback.
 */
package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.eip.api.service.InvoiceApi2;
import ltd.deepblue.eip.cache2.InvoiceQueries;
import ltd.deepblue.eip.holder.general.ExtraHolder;
import ltd.deepblue.eip.holder.general.SlotHolder;
import ltd.deepblue.eip.http.callback.ApiObserver;
import ltd.deepblue.eip.http.callback.LoadingObserver;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.databinding.ActivityRecycleBin1Binding;
import ltd.deepblue.eip.http.request.NewDeleteInvoicesRequest;
import ltd.deepblue.eip.http.request.builder.NewDeleteInvoicesRequestBuilder;
import ltd.deepblue.eip.http.request.invoice.RestoreInvoicesRequest;
import ltd.deepblue.eip.http.request.invoice.builder.GetDeleteInvoicesRequestBuilder;
import ltd.deepblue.eip.http.request.invoice.builder.RestoreInvoicesRequestBuilder;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;
import ltd.deepblue.eip.http.response.invoice.GetInvoicesResponse;
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity;
import ltd.deepblue.eip.ui.adapter.itemdecoration.InvoiceItemDecoration;
import ltd.deepblue.eip.ui.adapter.entity.invoice.ExpandableItemBase;
import ltd.deepblue.eip.ui.adapter.entity.invoice.InvoiceDetailItem2;
import ltd.deepblue.eip.ui.adapter.recyclerview.InvoiceAdapter;
import ltd.deepblue.eip.util.RxTransformers;
import ltd.deepblue.eip.util.ToastUtil;
import ltd.deepblue.eip.view.dialog.DialogBuilder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/App/RecyclerBin")
public class InvoiceRecycleBinActivity extends DataBindingActivity<ActivityRecycleBin1Binding> {
    /* + 数据 + */
    private List<ExpandableItemBase> items;
    /* + 控件 + */
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    /* + 适配器 + */
    private InvoiceAdapter adapter;

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycle_bin1;
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();

        // The list, adapter and empty view are built before initView2 runs, so initRecyclerView
        // can attach a ready adapter.
        items = new ArrayList<>();
        adapter = new InvoiceAdapter(items);
        // Empty-state view the adapter shows whenever items has no entries, for example after the
        // bin is emptied.
        View view = View.inflate(this, R.layout.view_no_invoice_data, null);
        TextView textView = view.findViewById(R.id.textview);
        textView.setText(R.string.eip_no_invoice_data);
        adapter.setEmptyView(view);
    }

    @Override
    public void initView2() {
        initTopBarWithTitle();

        initRecyclerView();

        binding.llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/App/RecyclerBinSearch")
                        .navigation();
            }
        });

        // Emptying the bin is destructive, so it asks first; only the dialog's right button calls
        // clearRecycleBin.
        binding.ivClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogBuilder builder = new DialogBuilder(view.getContext());
                builder.setTitle(getResources().getString(R.string.eip_is_clear_recyclebin));
                builder.setRightButtonText(getResources().getString(R.string.eip_empty), new DialogBuilder.RightButtonListener() {
                    @Override
                    public void onClick(View v) {
                        clearRecycleBin();
                    }
                });
                builder.setRightButtonStyle(R.string.eip_dialog_right_2, R.color.dialog_right_2).createDialog().show();
            }
        });

        // Opens multi-select with position -1, which that screen reads as "preselect nothing". The
        // 0,0 transition matches its finish(), which also overrides its transition with 0,0.
        binding.ivMultiselect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/App/RecyclerBinMulti")
                        .withInt("position", -1)
                        .withTransition( 0, 0)
                        .navigation();
            }
        });

        // First load; initRecyclerView has already turned the spinner on, so it shows until
        // hideLoading runs.
        loadInvoices();
    }

    private void initRecyclerView() {
        recyclerView = binding.recyclerView;
        refreshLayout = binding.swipeLayout;
        // A pull-to-refresh gesture simply reruns the full load.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadInvoices();
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        recyclerView.addItemDecoration(new InvoiceItemDecoration());
        // Starts the spinner by code, because the first load is not started by a pull gesture and
        // would otherwise show no progress.
        refreshLayout.setRefreshing(true);
    }

    /**
     * Queries deleted invoices, with the request's page name set from the inherited tag field. The
     * subscription is registered through addSubscription, which ties it to this activity. The
     * result comes back on the main thread because of ioToMainTransformer.
     */
    public void loadInvoices() {
        addSubscription(
                InvoiceQueries.queryDeletedInvoices(new GetDeleteInvoicesRequestBuilder()
                                .PageName(tag)
                                .build())
                        .compose(RxTransformers.ioToMainTransformer())
                        .subscribeWith(new ApiObserver<GetInvoicesResponse>() {
                            @Override
                            protected void hideLoading() {
                                super.hideLoading();
                                refreshLayout.setRefreshing(false);
                            }

                            @Override
                            public void onSuccess(GetInvoicesResponse response) {
                                // Clearing and then refilling replaces the whole list on every
                                // load. Each item gets its index in the response, so 3 results
                                // become items at 0, 1 and 2.
                                items.clear();
                                for (int i = 0; i < response.Data.DataList.size(); i++) {
                                    InvoiceDetailItem2 item = new InvoiceDetailItem2(response.Data.DataList.get(i), i);
                                    items.add(item);
                                }
                                adapter.setNewData(items);
                            }
                        })
        );
    }

    /**
     * Runs on the main thread because it touches views. Only ExtraHolder events whose value is a
     * SlotHolder trigger a reload; other ExtraHolder payloads are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExtraHolder holder) {
        if (holder.value instanceof SlotHolder) {
            refreshLayout.setRefreshing(true);
            loadInvoices();
        }
    }

    /**
     * Static so other screens can call it with their own context. DeleteType is 1, and the request
     * lists the given ids. On success it shows a toast and posts the SlotHolder event, so this
     * activity reloads if it is subscribed. The call is not added to any activity's subscriptions.
     */
    public static void deleteInvoices(Context context, List<String> ids) {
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
                        ExtraHolder holder = new ExtraHolder<>();
                        holder.value = new SlotHolder();
                        EventBus.getDefault().post(holder);
                    }
                });
    }

    /**
     * Sends the given ids in a restore request. On success it posts the same SlotHolder refresh
     * event as deleteInvoices.
     */
    public static void restoreInvoices(Context context, List<String> ids) {
        RestoreInvoicesRequest request = new RestoreInvoicesRequestBuilder()
                .Ids(ids)
                .build();
        InvoiceApi2.getService()
                .restoreInvoices(request)
                .compose(RxTransformers.loginResultTransformer())
                .subscribeWith(new LoadingObserver<ApiResponseBase>(context) {
                    @Override
                    public void onSuccess(ApiResponseBase result) {
                        ToastUtil.getInstance().showResShort(R.string.eip_success);
                        ExtraHolder holder = new ExtraHolder<>();
                        holder.value = new SlotHolder();
                        EventBus.getDefault().post(holder);
                    }
                });
    }

    /**
     * Sends a delete request with IsClear set and no ids, with DeleteType 1 as in deleteInvoices.
     * Unlike the static helpers, it is bound to this activity through addSubscription. On success
     * the posted SlotHolder event makes this screen reload its list.
     */
    private void clearRecycleBin() {
        NewDeleteInvoicesRequest request = new NewDeleteInvoicesRequestBuilder()
                .IsClear(true)
                .DeleteType(1)
                .build();
        addSubscription(InvoiceApi2.getService()
                .deleteInvoices(request)
                .compose(RxTransformers.loginResultTransformer())
                .subscribeWith(new LoadingObserver<ApiResponseBase>(this) {
                    @Override
                    public void onSuccess(ApiResponseBase result) {
                        ToastUtil.getInstance().showResShort(R.string.eip_success);
                        ExtraHolder holder = new ExtraHolder<>();
                        holder.value = new SlotHolder();
                        EventBus.getDefault().post(holder);
                    }
                }));
    }
}
