/*
 * Shows the progress of a mail-crawling task for one email account, then hands the crawl results
 * to a result screen. onPreInit injects the account, initView2 resolves its mailbox provider and
 * registers the activity with TaskManager, and onDestroy unregisters it. Task callbacks are posted
 * to the UI thread and acted on only when the callback's query equals the account and its path
 * equals the provider name. Text results are parsed, stored in SessionCache and passed on by
 * navigation. Progress callbacks move the circular bar, and a closing callback starts offline sync
 * and ends the screen. onPostResume rebuilds a tips line that either copies the user's invoice
 * mailbox address or opens mailbox setup.
 */
package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import base.util.log.Logger;

import app.crawl.TaskManager;
import app.http.callback.RequestListener;
import app.entity.SegmentInfo;
import app.entity.SignedParams;
import app.step.StepResult;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.eip.util.GsonUtils;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.util.ResourceUtils;
import ltd.deepblue.eip.cache2.MailboxProviderStore;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.crash.TicketOfflineSync;
import ltd.deepblue.eip.databinding.ActivityInvoiceGrabingBinding;
import ltd.deepblue.eip.http.model.crawl.invoiceemail.InvoiceEmailAccount;
import ltd.deepblue.eip.http.model.crawl.invoiceemail.InvoiceEmailProvider;
import ltd.deepblue.eip.http.model.invoice.CrawlResultInvoiceItem;
import ltd.deepblue.eip.http.response.UserInfoModel;
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity;
import ltd.deepblue.eip.ui.activity.securemailbox.BindPhoneMailBoxActivity;
import ltd.deepblue.eip.view.circularProgress.CircularProgressBar;

@Route(path = "/App/Invoice/InvoiceGrabing")
public class InvoiceGrabingActivity extends DataBindingActivity<ActivityInvoiceGrabingBinding> implements RequestListener {

    /**
     * Same key the injector reads for emailAccount.
     */
    public static final String EXTRA_EMAIL_ACCOUNT = "emailAccount";
    private CircularProgressBar progressBar;
    private TextView statusText;

    /**
     * Filled by ARouter injection in onPreInit; initView2 reads AccountType from it without a null
     * check.
     */
    @Autowired
    InvoiceEmailAccount emailAccount;

    /**
     * Null when no provider matches the account type. Text and progress callbacks are then
     * ignored, while onClosing still matches on the account alone.
     */
    InvoiceEmailProvider provider;

    @Override
    protected void onPreInit() {
        super.onPreInit();
        // Must run before initView2, which dereferences emailAccount.
        ARouter.getInstance().inject(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoice_grabing;
    }

    @Override
    public void initView2() {
        progressBar = binding.progressBar;
        statusText = binding.importStatusText;
        // Title stays unchanged when no provider is found.
        provider = MailboxProviderStore.findByAccountType(emailAccount.AccountType);
        if (provider != null) {
            topBar.setTitle(String.format("导入%s电子发票", provider.getName()));
        }
        // Paired with removeListener in onDestroy.
        TaskManager.getInstance().addListener(this);
    }

    @Override
    protected void onDestroy() {
        TaskManager.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        UserInfoModel userInfo = SessionCache.getInstance().getUserInfo();
        String mail = userInfo.getInvoiceEmail();

        // When the mailbox is opened, the text ends with the address, four spaces and the two
        // characters "复制" (copy). Otherwise it ends with "点击开通" (tap to open).
        String tips = userInfo.isOpenedEipMail() ? String.format("1.邮件附件超过500K，将无法导入\n2.如发现未导入的发票，将邮件转发到你的爱发票邮箱\n%s    复制", mail)
                : "1.邮件附件超过500K，将无法导入\n2.如发现未导入的发票，将邮件转发到你的爱发票邮箱\n点击开通";
        SpannableString builder = new SpannableString(tips);
        // Colours from just after the first "箱", which ends "邮箱" in the second tip, to the end of
        // the string. That span covers the address and copy label, or the open prompt.
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.print_down_normal)), tips.indexOf("箱") + 1, tips.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (userInfo.isOpenedEipMail()) {
            // The last two characters are the copy label, so only that label is underlined.
            builder.setSpan(new UnderlineSpan(), tips.length() - 2, tips.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        binding.importTipsText.setText(builder);
        // The whole tips view is the tap target; userInfo and mail are captured as they were at
        // this resume.
        binding.importTipsText.setOnClickListener(view1 -> onInvoiceEmailClick(userInfo, mail, view1));

    }

    private void onInvoiceEmailClick(UserInfoModel userInfo, String mail, View view1) {
        if (userInfo.isOpenedEipMail()) {
            ClipboardManager cmb = (ClipboardManager) view1.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(null, mail);
            // With no clipboard service, nothing is copied and no toast is shown.
            if (cmb != null) {
                cmb.setPrimaryClip(clip);
                toaster.show(ResourceUtils.getString(R.string.eip_tips_copy_mail));
            }
        }
        else {
            // Opening mailbox setup also closes this screen.
            BindPhoneMailBoxActivity.Companion.gotoOpenMailBox(getActivityContext());
            finish();
        }
    }

    @Override
    public void onOpen(SignedParams webSocket) {
    }

    @Override
    public void onText(SignedParams webSocket, String text) {
        // Posted to the UI thread because handling updates views.
        runOnUiThread(() -> handleCrawlResult(webSocket, text));
    }

    private void handleCrawlResult(SignedParams webSocket, String text) {
        if (provider != null && webSocket.query.equals(emailAccount.Account) && webSocket.path.equals(provider.Name)) {
            TicketOfflineSync.startSync();
            statusText.setText("抓取完成！");
            Logger.d("taskcallBack", "Result  = " + text);
            // Starts as an empty list, so a parse failure still stores an empty result rather than
            // null.
            List<CrawlResultInvoiceItem> invoiceItems = new ArrayList<>();
            try {
                invoiceItems = GsonUtils.parseList(text, CrawlResultInvoiceItem.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            SessionCache.getInstance().setCrawlResults(invoiceItems);
            // The activity finishes only in onArrival, so it stays open if navigation does not
            // reach the result screen.
            ARouter.getInstance().build("/App/Invoice/CrawlInvoiceMailResultActivity")
                    .withObject("mInvoiceMailAccount", emailAccount)
                    .navigation(getActivityContext(), new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            finish();
                        }
                    });
        }
    }

    @Override
    public void onResponse(SignedParams webSocket, StepResult response) {
        // Errors only log and toast; the screen stays open and the task callbacks keep arriving.
        if (response != null && response.exception != null) {
            Logger.d("taskcallBack", response.exception.getMessage());
            toaster.show("抓取错误！");
        }
    }

    @Override
    public void onFailure(SignedParams webSocket, SegmentInfo progress) {
        // Failure callbacks carry a SegmentInfo and are used purely as progress updates.
        runOnUiThread(() -> updateProgress(webSocket, progress));
    }

    @Override
    public void onClosing(SignedParams webSocket) {
        // Closing of this account's task ends the screen after starting offline sync.
        runOnUiThread(() -> {
            // Unlike the other filters, a null provider does not block this match, so the screen
            // can still close for an account with no known provider.
            if (webSocket.query.equals(emailAccount.Account) && (provider == null || webSocket.path.equals(provider.Name))) {
                onCrawlFinished();
            }
        });
    }

    @Override
    public void onClosed(SignedParams webSocket) {
        // Resets the status text for any closed task, whichever account it belongs to.
        runOnUiThread(() -> showGrabbingStatus());
    }

    private void showGrabbingStatus() {
        statusText.setText(getString(R.string.eip_str_invoice_grabing1));
    }

    /**
     * Status text is set and sync started before finish.
     */
    private void onCrawlFinished() {
        statusText.setText("抓取完成！");
        TicketOfflineSync.startSync();
        finish();
    }

    private void updateProgress(SignedParams webSocket, SegmentInfo progress) {
        if (provider != null && webSocket.query.equals(emailAccount.Account) && webSocket.path.equals(provider.Name)) {
            statusText.setText(progress.getName());
            // The cast truncates: an interpolate() value of 0.456 gives 45.6 and then 45.
            int percent = (int) (progress.interpolate() * 100.0);
            progressBar.setValue(percent);
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }
}
