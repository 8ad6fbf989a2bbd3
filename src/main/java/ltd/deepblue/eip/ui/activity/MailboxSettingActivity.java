/*
 * Manages one invoice email account: it loads the account by the injected accountId, lets the user
 * toggle auto-import, delete the account or re-import its invoices. The toggle sends an update
 * request and flips itself back if that request fails. Deletion clears the account's local store
 * entry, crawl day and task cache, but only after the server confirms. Re-import either routes the
 * account to the web login page or starts an EmailCrawlTask behind a loading dialog. The crawl
 * reports back in two ways: the RequestListener onClosing callback closes the screen, and EventBus
 * TaskStatusInfo posts dismiss the dialog or offer a web login.
 */
package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;

import app.http.callback.RequestListener;
import app.entity.SignedParams;
import app.entity.SegmentInfo;
import app.step.StepResult;
import app.crawl.TaskManager;
import base.util.log.Logger;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import ltd.deepblue.eip.crawl.EmailCrawlTask;
import ltd.deepblue.eip.util.GsonUtils;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.util.RxTransformers;
import ltd.deepblue.eip.api.service.InvoiceEmailApi;
import ltd.deepblue.eip.cache2.CrawlAccountStore;
import ltd.deepblue.eip.cache2.InvoiceEmailAccountDao;
import ltd.deepblue.eip.cache2.ConfigStore;
import ltd.deepblue.eip.http.callback.LoadingObserver;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.databinding.ActivityMailboxSettingBinding;
import ltd.deepblue.eip.http.model.crawl.invoiceemail.InvoiceEmailAccount;
import ltd.deepblue.eip.http.request.invoiceemail.DeleteEmailAccountRequest;
import ltd.deepblue.eip.http.request.invoiceemail.UpdateEmailAccountRequest;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;
import ltd.deepblue.eip.http.response.invoiceemail.DeleteEmailAccountResponse;
import ltd.deepblue.eip.invoice.data.TaskStatusInfo;
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity;
import ltd.deepblue.eip.view.dialog.DialogBuilder;
import ltd.deepblue.eip.view.LoadingDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 邮箱管理
 */
@Route(path = "/App/Invoice/MailboxSettingActivity")
public class MailboxSettingActivity extends DataBindingActivity<ActivityMailboxSettingBinding> implements RequestListener {
    /**
     * Must match the literal key the autowired injector reads, or accountId is never filled.
     */
    public static final String ACCOUNT_ID_EXTRA = "invoiceEmailAccountId";

    /**
     * Filled by ARouter.inject in onPreInit; initView2 looks the account up with it.
     */
    @Autowired
    public String accountId;
    /**
     * Loaded once in initView2 and read by every handler; its AccountParam is replaced in
     * onAutoLoginMailResult before a web login is offered.
     */
    public InvoiceEmailAccount account;
    /**
     * Set only by the crawl branch of importMail, and nulled again when it is dismissed.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void onPreInit() {
        super.onPreInit();
        // Copies the routed extra into accountId, which initView2 depends on.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mailbox_setting;
    }

    @Override
    public void initView2() {
        account = InvoiceEmailAccountDao.findById(accountId);

        // The checked state is set before the listener is attached, so showing the stored value
        // does not send an update request.
        binding.autoUpdateSwitch.setChecked(account.IsAutoImport);
        binding.autoUpdateSwitch.setOnCheckedChangeListener((button, isChecked) -> updateAutoImport(button, isChecked));
        binding.deleteMailboxLayout.setOnClickListener(this::showDeleteDialog);
        binding.reimportInvoiceLayout.setOnClickListener(this::importMail);
    }

    private void showDeleteDialog(View view) {
        // Only the right button triggers the delete, and the dialog message shows the account
        // address being removed.
        new DialogBuilder(this)
                .setTitle("确认删除该邮箱?")
                .setMessage(account.getAccount())
                .setRightButtonStyle(R.string.eip_dialog_right_3, R.color.print_down_normal)
                .setRightListener(this::deleteAccount)
                .createDialog()
                .show();
    }

    private void deleteAccount(View view) {
        DeleteEmailAccountRequest req = new DeleteEmailAccountRequest();
        req.setId(account.Id);

        // Only onSuccess is overridden, so a failed delete falls to LoadingObserver's default
        // handling and the screen stays open.
        addSubscription(InvoiceEmailApi.getService()
                .deleteEmailAccount(req)
                .compose(RxTransformers.loginResultTransformer())
                .subscribeWith(new LoadingObserver<DeleteEmailAccountResponse>(this) {
                    @Override
                    public void onSuccess(DeleteEmailAccountResponse response) {
                        // Local cleanup runs only after the server confirms. It covers the stored
                        // account, its crawl day and its task cache, keyed by provider name plus
                        // address, and then the screen closes because the account is gone.
                        CrawlAccountStore.deleteInvoiceEmailAccount(account.Id);
                        SessionCache.getInstance().removeCrawlDay(account.Account);
                        TaskManager.getInstance().deleteCache(new SignedParams(account.InvoiceEmailProvider.Name, account.Account));
                        finish();
                    }
                }));
    }

    private void importMail(View view) {
        // A task already running for the same provider-and-address key blocks re-import with a
        // toast and changes nothing.
        if (TaskManager.getInstance().isTaskRunning(new SignedParams(account.InvoiceEmailProvider.Name, account.Account))) {
            toaster.showToast("正在导入中，请稍后重新导入");
            return;
        }
        // Clears cached task state for that key before either branch below starts a new import.
        TaskManager.getInstance().deleteCache(new SignedParams(account.InvoiceEmailProvider.Name, account.Account));

        // With no stored password, the account object is handed to the "/App/WebThrid" route
        // instead of starting a crawl. SINGLE_TOP reuses that activity if it is already on top.
        if (TextUtils.isEmpty(account.AccountParam.getPassword())) {
            ARouter.getInstance()
                    .build("/App/WebThrid")
                    .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .withObject("emailAccount", account)
                    .navigation(view.getContext());
        } else {
            // Records the configured crawl date for this address before the crawl starts. The
            // loading dialog then stays up until a non-zero TaskStatusInfo code or onDestroy
            // dismisses it.
            SessionCache.getInstance().putCrawlDay(account.Account, String.valueOf(ConfigStore.getCrawlDate()));
            loadingDialog = new LoadingDialog(this, R.style.dialog_for_loading);
            loadingDialog.show();
            new EmailCrawlTask(account, false, true).start();
        }
    }

    /**
     * The switch already shows b when this runs, so success needs only a toast.
     */
    private void updateAutoImport(CompoundButton button, boolean b) {
        UpdateEmailAccountRequest req = new UpdateEmailAccountRequest();
        req.setId(account.Id);
        req.setIsAutoImport(b);

        addSubscription(InvoiceEmailApi.getService()
                .updateEmailAccount(req)
                .compose(RxTransformers.loginResultTransformer())
                .subscribeWith(new LoadingObserver<ApiResponseBase>(this) {
                    @Override
                    public void onSuccess(ApiResponseBase response) {
                        toaster.showToast("修改成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The listener is detached while the switch is reverted, so setChecked(!b)
                        // does not send a second request, and it is reattached afterwards. For
                        // example, if turning auto-import on fails, the switch returns to off with
                        // no further call.
                        button.setOnCheckedChangeListener(null);
                        button.setChecked(!b);
                        button.setOnCheckedChangeListener(MailboxSettingActivity.this::updateAutoImport);
                    }
                }));
    }

    /**
     * Of the RequestListener callbacks, only onClosing is acted on; the rest are empty.
     */
    @Override
    public void onText(SignedParams taskInfo, String text) {
        // NOOP
    }

    @Override
    public void onOpen(SignedParams taskInfo) {
        // NOOP
    }

    @Override
    public void onResponse(SignedParams taskInfo, StepResult result) {
        // NOOP
    }

    @Override
    public void onFailure(SignedParams taskInfo, SegmentInfo segmentInfo) {
        // NOOP
    }

    @Override
    public void onClosing(SignedParams taskInfo) {
        // Posts to the UI thread so handleTaskEnd runs there, whatever thread the task calls back
        // on.
        runOnUiThread(() -> handleTaskEnd(taskInfo));
    }

    private void handleTaskEnd(SignedParams taskInfo) {
        Logger.log("taskcallBack", "end taskInfo = " + GsonUtils.getGson().toJson(taskInfo));

        // Tasks for other accounts can end too, so only a task whose query equals this account's
        // address closes the screen.
        if (account.Account.equals(taskInfo.query)) {
            finish();
        }
    }

    @Override
    public void onClosed(SignedParams taskInfo) {
        // NOOP
    }


    @Override
    protected boolean isEventBusEnabled() {
        // Turns on EventBus delivery so onAutoLoginMailResult receives TaskStatusInfo posts.
        return true;
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAutoLoginMailResult(TaskStatusInfo result) {
        if (result != null) {
            // Any non-zero code dismisses the loading dialog, and code 0 leaves it showing. For
            // example, a failed result with code -1 both dismisses the dialog and, if its message
            // equals this address, shows the login-failed dialog.
            if (result.getCode() != 0) {
                //取消loodingdialog显示
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }
            if (!result.isSuccess() && result.getCode() == -1) {
                if (account.Account.equals(result.getMessage())) {
                    // Reloads the stored params so the account passed on by openWebLogin carries
                    // the current values.
                    account.AccountParam = CrawlAccountStore.getInvoiceEmailParam(account.Id);
                    new DialogBuilder(this)
                            .setTitle(String.format("%s登录失败", account.InvoiceEmailProvider.Name))
                            .setRightButtonStyle(R.string.eip_dialog_right_3, R.color.print_down_normal)
                            .setRightListener(this::openWebLogin)
                            .createDialog()
                            .show();
                }

            }
        }
    }

    private void openWebLogin(View view) {
        // Sets CrawlType to 0 on the shared account object before routing it. This screen finishes
        // only once navigation reports arrival, so a failed navigation leaves it open.
        this.account.CrawlType = 0;
        ARouter.getInstance()
                .build("/App/WebThrid")
                .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .withObject("emailAccount", this.account)
                .navigation(view.getContext(), new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed here first.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        super.onDestroy();
    }
}
