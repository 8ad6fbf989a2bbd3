/*
 * Shows the user's invoice mailbox accounts in a pull-to-refresh list and keeps each row's import
 * button and circular progress view in step with background import tasks. TaskManager callbacks
 * are posted to the UI thread and find their row by looking up params.query in the adapter's
 * holdersByAccount map. A row with no registered holder is left alone. The list is rebuilt from
 * InvoiceEmailAccountDao whenever EventBus events or the provider request report a change, and
 * items is the one list shared with the adapter. The provider request first shows cached accounts,
 * then saves fresh providers and reloads.
 */
package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.disposables.Disposable;

import base.util.log.Logger;

import app.crawl.TaskManager;
import app.http.callback.RequestListener;
import app.entity.SignedParams;
import app.entity.SegmentInfo;
import app.step.StepResult;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.eip.holder.general.CounterHolder;
import ltd.deepblue.eip.holder.general.ExtraHolder;
import ltd.deepblue.eip.holder.general.RecordHolder;
import ltd.deepblue.eip.holder.general.SlotHolder;
import ltd.deepblue.eip.invoice.data.TaskStatusInfo;
import ltd.deepblue.eip.holder.text.NoteHolder;
import ltd.deepblue.eip.invoice.misc.ReservedFive;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.cache2.InvoiceEmailAccountDao;
import ltd.deepblue.eip.cache2.MailboxProviderStore;
import ltd.deepblue.eip.http.callback.LoadingObserver;
import ltd.deepblue.eip.api.service.InvoiceEmailApi;
import ltd.deepblue.eip.util.GsonUtils;
import ltd.deepblue.eip.util.RxTransformers;
import ltd.deepblue.eip.databinding.ActivityPersonalMailListBinding;
import ltd.deepblue.eip.http.model.crawl.invoiceemail.InvoiceEmailAccount;
import ltd.deepblue.eip.http.request.invoiceemail.GetEmailProvidersRequest;
import ltd.deepblue.eip.http.response.invoiceemail.GetEmailProvidersResponse;
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity;
import ltd.deepblue.eip.ui.adapter.itemdecoration.MailboxItemDecoration;
import ltd.deepblue.eip.ui.adapter.multitype.account.AccountBaseItem;
import ltd.deepblue.eip.ui.adapter.multitype.account.AccountEmailItem;
import ltd.deepblue.eip.ui.adapter.recyclerview.InvoiceEmailAccountAdapter;
import ltd.deepblue.eip.view.circularProgressButton.CircleProgressButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发票邮箱列表
 */
@Route(path = "/App/Invoice/PersonalMailListActivity")
public class PersonalMailListActivity extends DataBindingActivity<ActivityPersonalMailListBinding> implements RequestListener {

    /**
     * Snapshot of the accounts read by loadAccountsFromCache; refreshAccounts reads the DAO
     * directly and does not update this field.
     */
    private List<InvoiceEmailAccount> accounts;
    /**
     * Created in initView2 before this screen is added as a TaskManager listener, so task
     * callbacks find it already set.
     */
    private InvoiceEmailAccountAdapter adapter;

    /**
     * 子线程调用的callback
     */
    @Override
    public void onText(SignedParams params, String text) {
        //使用runOnUiThread 切换至主线程
        runOnUiThread(() -> {
            // A finished text result marks the row as imported and starts an offline sync.
            showImportDone(params);
        });
    }

    @Override
    public void onFailure(SignedParams params, SegmentInfo info) {
        //使用runOnUiThread 切换至主线程
        runOnUiThread(() -> {
            // Passes the SegmentInfo to showProgress, which hides the button and sets the circular
            // progress from it.
            showProgress(params, info);
        });
    }

    @Override
    public void onClosing(SignedParams params) {
        // Restores the import button and starts an offline sync.
        runOnUiThread(() -> {
            showTaskEnd(params);
        });
    }

    @Override
    public void onOpen(SignedParams params) {
        // Puts the row back in its idle state: the button is shown with the import label and the
        // progress is zeroed.
        runOnUiThread(() -> {
            showCancelState(params);
        });
    }

    @Override
    public void onClosed(SignedParams params) {
        // Switches the row to a progress view that starts at 0.
        runOnUiThread(() -> {
            showTaskStart(params);
        });
    }

    /**
     * Only logs the step message and any exception message. It touches no views, so unlike the
     * callbacks above it is not posted to the UI thread.
     */
    @Override
    public void onResponse(SignedParams params, StepResult result) {
        if (result != null) {
            Logger.d("taskcallBack",result.message);
            if (result.exception != null) {
                Logger.d("taskcallBack",result.exception.getMessage());
            }
        }
    }

    /**
     * The event's message is the account key into holdersByAccount. A failed event with code 0
     * shows a disabled 登录中 button. A failed event with code -1 re-enables the button with the
     * relogin label and reloads the list, but only if a holder exists for that key. Any success,
     * or any other failure code, simply reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAutoLoginMailResult(final TaskStatusInfo event) {
        if (event != null) {
            if (!event.isSuccess() && event.getCode() == 0) {
                if (adapter.holdersByAccount.containsKey(event.getMessage())) {
                    BaseViewHolder holder = adapter.holdersByAccount.get(event.getMessage());
                    if (holder != null) {
                        CircleProgressButton mCProgressView = holder.getView(R.id.cp_import_invoice);
                        Button button = holder.getView(R.id.btn_import_mail_invoice);
                        button.setVisibility(View.VISIBLE);
                        mCProgressView.setVisibility(View.GONE);
                        button.setText("登录中");
                        button.setEnabled(false);
                    }
                }
            } else if (!event.isSuccess() && event.getCode() == -1) {
                if (adapter.holdersByAccount.containsKey(event.getMessage())) {
                    BaseViewHolder holder = adapter.holdersByAccount.get(event.getMessage());
                    if (holder != null) {
                        Button button = holder.getView(R.id.btn_import_mail_invoice);
                        button.setText(R.string.eip_str_relogin);
                        button.setEnabled(true);
                        refreshAccounts();
                    }
                }
            } else {
                refreshAccounts();
            }
        }
    }


    /**
     * Wires the shared items list into the adapter and makes the add area open the add-mailbox
     * screen. It then registers for task callbacks, which onDestroy removes again, and starts the
     * provider request, whose subscribe hook fills the list from cache.
     */
    @Override
    public void initView2() {
        refreshLayout = binding.swipeLayout;
        recyclerView = binding.rvList;
        adapter = new InvoiceEmailAccountAdapter(items);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new MailboxItemDecoration(this));

        refreshLayout.setOnRefreshListener(this::onPullRefresh);
        binding.clAddEmailAccount.setOnClickListener(view -> ARouter.getInstance().build("/App/Invoice/AddPersonalMailActivity").navigation());
        TaskManager.getInstance().addListener(this);
        fetchEmailProviders();
    }

    /**
     * Shows the enabled button again without changing its text, hides the progress view and starts
     * an offline sync. Here the sync runs only when a holder exists for params.query.
     */
    private void showTaskEnd(SignedParams params) {
        Logger.d("taskcallBack","end taskInfo = " + GsonUtils.getGson().toJson(params));
        if (adapter.holdersByAccount.containsKey(params.query)) {
            BaseViewHolder holder = adapter.holdersByAccount.get(params.query);
            if (holder != null) {
                CircleProgressButton mCProgressView = holder.getView(R.id.cp_import_invoice);
                Button button = holder.getView(R.id.btn_import_mail_invoice);
                button.setVisibility(View.VISIBLE);
                mCProgressView.setVisibility(View.GONE);
                button.setEnabled(true);
                Logger.d("taskcallBack","end btnImport = " + button.getText());
                Logger.d("taskcallBack","end btnCprogress = " + mCProgressView.getProgress());
                ltd.deepblue.eip.crash.TicketOfflineSync.startSync();
            }
        }
    }

    /**
     * interpolate() is scaled to a percentage and truncated by the int cast, so 0.456 becomes 45.6
     * and then 45. The button text is reset to 导入发票 while the button is hidden, so it already
     * reads correctly when the row returns to idle.
     */
    private void showProgress(SignedParams params, SegmentInfo info) {
        Logger.d("taskcallBack","progress taskInfo = " + GsonUtils.getGson().toJson(params));
        if (adapter.holdersByAccount.containsKey(params.query)) {
            BaseViewHolder holder = adapter.holdersByAccount.get(params.query);
            if (holder != null) {
                CircleProgressButton mCProgressView = holder.getView(R.id.cp_import_invoice);
                Button button = holder.getView(R.id.btn_import_mail_invoice);
                button.setVisibility(View.GONE);
                button.setText("导入发票");
                mCProgressView.setVisibility(View.VISIBLE);
                mCProgressView.setProgress((int) (info.interpolate() * 100.0));
                Logger.d("taskcallBack","progress btnImport = " + button.getText());
                Logger.d("taskcallBack","progress btnCprogress = " + mCProgressView.getProgress());
            }
        }
    }

    /**
     * Shows the progress view at 0 and hides the button. The button is left enabled with the
     * default label, ready for when the task ends.
     */
    private void showTaskStart(SignedParams params) {
        Logger.d("taskcallBack","start taskInfo = " + GsonUtils.getGson().toJson(params));
        if (adapter.holdersByAccount.containsKey(params.query)) {
            BaseViewHolder holder = adapter.holdersByAccount.get(params.query);
            if (holder != null) {
                CircleProgressButton mCProgressView = holder.getView(R.id.cp_import_invoice);
                Button button = holder.getView(R.id.btn_import_mail_invoice);
                mCProgressView.setVisibility(View.VISIBLE);
                button.setVisibility(View.GONE);
                button.setEnabled(true);
                button.setText("导入发票");
                mCProgressView.setProgress(0);
                Logger.d("taskcallBack","start btnImport = " + button.getText());
                Logger.d("taskcallBack","start btnCprogress = " + mCProgressView.getProgress());
            }
        }
    }

    /**
     * Restores the idle row: a visible, enabled button labelled 导入发票 and a hidden progress view
     * reset to 0.
     */
    private void showCancelState(SignedParams params) {
        Logger.d("taskcallBack","cancel taskInfo = " + GsonUtils.getGson().toJson(params));
        if (adapter.holdersByAccount.containsKey(params.query)) {
            BaseViewHolder holder = adapter.holdersByAccount.get(params.query);
            if (holder != null) {
                CircleProgressButton mCProgressView = holder.getView(R.id.cp_import_invoice);
                Button button = holder.getView(R.id.btn_import_mail_invoice);
                button.setVisibility(View.VISIBLE);
                mCProgressView.setVisibility(View.GONE);
                button.setText("导入发票");
                button.setEnabled(true);
                mCProgressView.setProgress(0);
                Logger.d("taskcallBack","cancel btnImport = " + button.getText());
                Logger.d("taskcallBack","cancel btnCprogress = " + mCProgressView.getProgress());
            }
        }
    }

    /**
     * The sync is started before the holder lookup, so it runs even when the row has no holder.
     * The row shows a disabled 导入完成 button for 3000 ms. After that, the delayed runnable restores
     * the default label, re-enables the button and zeroes the progress.
     */
    private void showImportDone(SignedParams params) {
        Logger.d("taskcallBack","Result taskInfo = " + GsonUtils.getGson().toJson(params));
        ltd.deepblue.eip.crash.TicketOfflineSync.startSync();
        if (adapter.holdersByAccount.containsKey(params.query)) {
            BaseViewHolder holder = adapter.holdersByAccount.get(params.query);
            if (holder != null) {
                CircleProgressButton mCProgressView = holder.getView(R.id.cp_import_invoice);
                Button button = holder.getView(R.id.btn_import_mail_invoice);
                button.setVisibility(View.VISIBLE);
                mCProgressView.setVisibility(View.GONE);
                button.setText("导入完成");
                button.setEnabled(false);
                Logger.d("taskcallBack","Result btnImport = " + button.getText());
                Logger.d("taskcallBack","Result btnCprogress = " + mCProgressView.getProgress());
                button.postDelayed(() -> {
                    button.setText("导入发票");
                    button.setEnabled(true);
                    mCProgressView.setProgress(0);
                }, 3000);
            }
        }
    }

    /**
     * Pull-to-refresh does not reload the list. It starts an offline sync and hides the spinner
     * after a fixed 2000 ms.
     */
    private void onPullRefresh() {
        ltd.deepblue.eip.crash.TicketOfflineSync.startSync();
        // 下拉刷新
        refreshLayout.postDelayed(this::stopRefreshing, 2000);
    }

    /**
     * Inflates a fresh empty layout on each call and gives it to the adapter to display when there
     * are no accounts.
     */
    private void showEmptyView() {
        View view = View.inflate(this, R.layout.view_personal_mail_empty, null);
        adapter.setEmptyView(view);
        adapter.notifyDataSetChanged();
    }

    private void stopRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    private SwipeRefreshLayout refreshLayout;

    private RecyclerView recyclerView;

    /**
     * Runs from the provider request's subscribe hook. It fills the list from the DAO only when
     * the provider store already holds at least one provider. On a first launch the list therefore
     * stays empty until the response arrives and refreshAccounts runs.
     */
    private void loadAccountsFromCache(Disposable sub) throws Exception {
        if (MailboxProviderStore.listProviders().size() > 0) {
            this.items.clear();
            accounts = InvoiceEmailAccountDao.queryAll();
            for (InvoiceEmailAccount account: accounts){
                this.items.add(new AccountEmailItem(account));
            }
            adapter.setNewData(items);
            showEmptyView();
        }
    }

    /**
     * The one list the adapter was built with. refreshAccounts and loadAccountsFromCache clear and
     * refill it in place, then pass it to setNewData.
     */
    List<AccountBaseItem> items = new ArrayList<>();

    /**
     * Synchronized so that two reloads cannot interleave their clear and add steps on the shared
     * items list. It rebuilds every row from the DAO, resets the empty view and stops the
     * pull-to-refresh spinner, so it also ends any refresh in progress.
     */
    private synchronized void refreshAccounts() {
        this.items.clear();
        for( InvoiceEmailAccount account : InvoiceEmailAccountDao.queryAll()) {
            this.items.add(new AccountEmailItem(account) );
        }
        adapter.setNewData(this.items);
        showEmptyView();
        stopRefreshing();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_mail_list;
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        // ARouter
        ARouter.getInstance().inject(this);
    }

    /**
     * Unregisters from TaskManager so later task callbacks no longer reach this screen, and
     * empties the holder map so it no longer refers to row views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        TaskManager.getInstance().removeListener(this);
        adapter.holdersByAccount.clear();
    }

    /**
     * Any NoteHolder event reloads the list; the event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEipEmailChange(final NoteHolder holder){
        refreshAccounts();
    }

    /**
     * Reacts only when the wrapped value is a SlotHolder, RecordHolder or CounterHolder; any other
     * value is ignored. The first two also post a ReservedFive event: after the reload for
     * SlotHolder and before it for RecordHolder.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExtraHolder holder) {
        Object temp = holder.value;
        if (temp instanceof SlotHolder) {
            refreshAccounts();
            EventBus.getDefault().post(new ReservedFive());
        } else if (temp instanceof RecordHolder) {
            EventBus.getDefault().post(new ReservedFive());
            refreshAccounts();
        } else if (temp instanceof CounterHolder) {
            refreshAccounts();
        }
    }

    /**
     * Requests the mailbox provider list. The doOnSubscribe hook shows cached accounts as soon as
     * the request starts. A non-null response with Data is saved to MailboxProviderStore before
     * refreshAccounts reloads, so the cache check in loadAccountsFromCache passes on a later
     * visit.
     */
    private void fetchEmailProviders() {
        GetEmailProvidersRequest request = new GetEmailProvidersRequest();

        LoadingObserver<GetEmailProvidersResponse> sub = InvoiceEmailApi
        .getService()
        .getEmailProviders(request)
        .compose(RxTransformers.ioToMainTransformer())
        .doOnSubscribe(sub2 -> {
            loadAccountsFromCache(sub2);
        })
        .subscribeWith(new LoadingObserver<GetEmailProvidersResponse>(this) {
            @Override
            public void onSuccess(GetEmailProvidersResponse response) {
                if (response != null && response.Data != null) {
                    MailboxProviderStore.saveProviders(response);
                    refreshAccounts();
                }
            }
        });
        // Hands the observer to the base activity's subscription bookkeeping.
        addSubscription(sub);
    }
}
