/*
 * Lists the mailbox providers a user can pick to add a personal mailbox, and opens the safety-tips
 * and privacy-policy pages from two links. The provider list always comes from
 * MailboxProviderStore. When the store is empty, initView2 requests providers from
 * InvoiceEmailApi, and on success they are saved into the store and the list is redrawn from it.
 * The top-bar title is the "title" router extra, or a string resource when that extra is absent.
 * The screen closes itself when a TaskStatusInfo event reports success.
 */
package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.disposables.Disposable;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.eip.invoice.data.TaskStatusInfo;
import ltd.deepblue.eip.invoice.config.SystemConfig;
import ltd.deepblue.eip.util.RxTransformers;
import ltd.deepblue.eip.util.ResourceUtils;
import ltd.deepblue.eip.api.service.InvoiceEmailApi;
import ltd.deepblue.eip.cache2.MailboxProviderStore;
import ltd.deepblue.eip.http.callback.LoadingObserver;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.databinding.ActivityAddPersonalMailBinding;
import ltd.deepblue.eip.http.model.crawl.invoiceemail.InvoiceEmailProvider;
import ltd.deepblue.eip.http.request.invoiceemail.GetEmailProvidersRequest;
import ltd.deepblue.eip.http.response.invoiceemail.GetEmailProvidersResponse;
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity;
import ltd.deepblue.eip.ui.adapter.itemdecoration.MailboxItemDecoration;
import ltd.deepblue.eip.ui.adapter.recyclerview.MailboxManufacturerAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加邮箱
 */
@Route(path = "/App/Invoice/AddPersonalMailActivity")
public class AddPersonalMailActivity extends DataBindingActivity<ActivityAddPersonalMailBinding> {
    public static final String EXTRA_TITLE = "title";
    private RecyclerView recyclerView;
    /**
     * Backing list for the adapter; updateList clears it and then replaces it with the store's
     * list.
     */
    List<InvoiceEmailProvider> providers = new ArrayList<>();
    private MailboxManufacturerAdapter mailboxAdapter;
    /**
     * The resource default stays in place when no "title" extra is passed, because injection keeps
     * the field's current value in that case.
     */
    @Autowired
    String title = ResourceUtils.getString(R.string.eip_add_personal_mailbox);

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        // Injection must run before initTopBarWithTitle reads title, or the resource default shows
        // instead of the passed title.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initTopBarWithTitle() {
        super.initTopBarWithTitle();
        // Set after the super call so this title replaces any title the base method applied.
        binding.topBar.setTitle(title);
    }

    @Override
    public void initView2() {
        recyclerView = binding.mailboxList;

        mailboxAdapter = new MailboxManufacturerAdapter(providers);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mailboxAdapter);
        MailboxItemDecoration decoration =
                new MailboxItemDecoration(AddPersonalMailActivity.this);
        recyclerView.addItemDecoration(decoration);
        binding.layoutSafeTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddPersonalMailActivity.this, SafetyGuaranteeActivity.class);
                startActivity(intent);
            }
        });

        binding.agreementText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddPersonalMailActivity.this, WebViewActivity.class);
                // The policy address is read from SystemConfig at click time, not when the screen
                // opens.
                intent.putExtra("url", SystemConfig.getInstance().getPrivacyPolicyUrl());
                startActivity(intent);
            }
        });

        // A non-empty store is shown at once and no request is made; only a null or empty store
        // triggers the network call.
        List<InvoiceEmailProvider> providers = MailboxProviderStore.listProviders();
        if (providers != null && providers.size() > 0) {
            updateList();
        } else {
            requestEmailProviders();
        }
    }

    /**
     * Runs when the request is subscribed; if providers are already stored by then, they are shown
     * while the request is in flight.
     */
    private void onBeforeRequest(Disposable s) throws Exception {
        List<InvoiceEmailProvider> providers = MailboxProviderStore.listProviders();
        if (providers != null && providers.size() > 0)
            updateList();
    }

    /**
     * Reloads from the store, hands the list to the adapter and re-attaches the empty view, so an
     * empty store shows view_no_message_data.
     */
    private synchronized void updateList() {
        providers.clear();
        providers = MailboxProviderStore.listProviders();
        mailboxAdapter.setNewData(providers);
        mailboxAdapter.notifyDataSetChanged();
        showEmptyView();
    }

    /**
     * Inflates a new empty view on every call and sets it on the adapter.
     */
    private void showEmptyView() {
        View emptyView = View.inflate(AddPersonalMailActivity.this, R.layout.view_no_message_data, null);
        mailboxAdapter.setEmptyView(emptyView);

        mailboxAdapter.notifyDataSetChanged();
    }

    /**
     * 获取支持的邮箱列表
     */
    private void requestEmailProviders() {
        GetEmailProvidersRequest request = new GetEmailProvidersRequest();
        // The subscription is registered through addSubscription, and LoadingObserver delivers the
        // result to onSuccess.
        addSubscription(InvoiceEmailApi.getService().getEmailProviders(request)
                .compose(RxTransformers.ioToMainTransformer())
                .doOnSubscribe(s1 -> {
                    onBeforeRequest(s1);
                }).subscribeWith(new LoadingObserver<GetEmailProvidersResponse>(this) {
                    @Override
                    public void onSuccess(GetEmailProvidersResponse response) {
                        // A null response or null Data leaves the store and the list untouched;
                        // otherwise the store is overwritten first so that updateList reads the
                        // fresh data.
                        if (response != null && response.Data != null) {
                            MailboxProviderStore.saveProviders(response);
                            updateList();
                        }
                    }
                }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAutoLoginMailResult(TaskStatusInfo info) {
        // Only a successful TaskStatusInfo closes the screen; failures leave it open.
        if (info.isSuccess())
          finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_personal_mail;
    }
}
