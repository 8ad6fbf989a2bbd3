/*
 * Binds mailbox accounts for invoice import, each shown with its provider logo and name, account,
 * total amount, invoice count and last update time. Only items of type 4 that hold an
 * AccountEmailItem are drawn; anything else is skipped. The import button queues an EmailCrawlTask
 * through CrawlLoginTaskManager when a password is saved, or opens the web login route when none
 * is. The progress button cancels the account's TaskManager task. A row click opens either the
 * grabbing screen or the mailbox screen, depending on whether TaskManager reports a task running
 * for that provider and account.
 */
package ltd.deepblue.eip.ui.adapter.recyclerview;

import com.alibaba.android.arouter.launcher.ARouter;

import app.crawl.TaskManager;
import app.entity.SignedParams;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

import ltd.deepblue.eip.crawl.CrawlLoginTaskManager;
import ltd.deepblue.eip.crawl.EmailCrawlTask;
import ltd.deepblue.eip.util.DateUtils;
import ltd.deepblue.eip.util.MoneyUtils;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.cache2.MailboxProviderStore;
import ltd.deepblue.eip.cache2.ConfigStore;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.model.crawl.invoiceemail.InvoiceEmailAccount;
import ltd.deepblue.eip.http.model.crawl.invoiceemail.InvoiceEmailProvider;
import ltd.deepblue.eip.ui.adapter.multitype.account.AccountBaseItem;
import ltd.deepblue.eip.ui.adapter.multitype.account.AccountEmailItem;
import ltd.deepblue.eip.utils.glide.ImageBindings;
import ltd.deepblue.eip.view.circularProgressButton.CircleProgressButton;

/**
 * 邮箱抓取适配器
 */
public class InvoiceEmailAccountAdapter extends BaseMultiItemQuickAdapter<AccountBaseItem, BaseViewHolder> {
    private final String eventPrefix = "邮箱发票-";
    /**
     * Maps each account identifier to the holder most recently bound for it. Entries are
     * overwritten on each bind and are never removed here, and the map is public.
     */
    public HashMap<String, BaseViewHolder> holdersByAccount = new HashMap<>();

    public InvoiceEmailAccountAdapter(List<AccountBaseItem> data) {
        super(data);
        // Type 4 is the only registered layout, and convert's switch matches the same number.
        addItemType(4, R.layout.item_invoice_mail_account);
    }


    @Override
    protected void convert(BaseViewHolder helper, AccountBaseItem item) {
        switch (item.getItemType()) {
            case 4:
                // An item that reports type 4 but is not an AccountEmailItem leaves the row
                // unbound.
                if (!(item instanceof AccountEmailItem)) {
                    break;
                }
                AccountEmailItem accountEmailItem = (AccountEmailItem) item;
                InvoiceEmailAccount account = accountEmailItem.account;
                holdersByAccount.put(account.Account, helper);
                ImageView ivMailboxLogo = helper.getView(R.id.iv_mailbox_logo);
                TextView tvMailboxName = helper.getView(R.id.tv_mailbox_name);


                // A missing provider is looked up by AccountType and stored on the account, so
                // later binds reuse it. If it is still null, the logo and name views are cleared.
                if (account.InvoiceEmailProvider == null) {
                    account.InvoiceEmailProvider = MailboxProviderStore.findByAccountType(account.AccountType);
                }

                //加载源
                InvoiceEmailProvider invoiceEmailProvider = account.InvoiceEmailProvider;
                if (account.InvoiceEmailProvider != null) {
                    ImageBindings.setImageUrl(ivMailboxLogo, invoiceEmailProvider.getSmallLogo());
                    tvMailboxName.setText(account.InvoiceEmailProvider.getName());
                } else {
                    ImageBindings.setImageUrl(ivMailboxLogo, null);
                    tvMailboxName.setText("");
                }


                //加载账号
                TextView tvMailboxAccount = helper.getView(R.id.tv_mailbox_account);
                String fAccount = account.getFAccount();
                tvMailboxAccount.setText(fAccount);

                //抓取任务
                final Button importMailInvoice = helper.getView(R.id.btn_import_mail_invoice);
                final CircleProgressButton circleProgressButton = helper.getView(R.id.cp_import_invoice);
                circleProgressButton.setTotalProgress(100);
                // Cancelling uses the provider Name and the account as the task key. It then hides
                // the progress button, shows the import button again and resets progress to 0 for
                // the next run.
                circleProgressButton.setOnClickListener(view -> {
                    TaskManager.getInstance().cancelTask(account.InvoiceEmailProvider.Name, account.Account);
                    circleProgressButton.setVisibility(View.GONE);
                    importMailInvoice.setVisibility(View.VISIBLE);
                    circleProgressButton.setProgress(0);

                });
                // With no saved password the button reads as relogin and is enabled. With a
                // password, its text and enabled state are left as they were.
                if (TextUtils.isEmpty(account.AccountParam.getPassword())) {
                    importMailInvoice.setText(R.string.eip_str_relogin);
                    importMailInvoice.setEnabled(true);
                }
                importMailInvoice.setOnClickListener(view -> onImportClick(importMailInvoice, account, view));
                //金额
                TextView mailboxInvoiceMoney = helper.getView(R.id.tv_mailbox_invoice_money);
                mailboxInvoiceMoney.setText("￥" + MoneyUtils.formatDecimal(account.getTotalAmount()));
                //发票数量
                TextView invoiceCount = helper.getView(R.id.tv_mailbox_invoice_count);
                invoiceCount.setText(account.getTotalCount() + "张");

                //更新时间
                TextView lastUpdateTime = helper.getView(R.id.tv_mailbox_last_import_time);
                lastUpdateTime.setText(DateUtils.formatImportTime(account.getLastUpdateTime()));
                //点击事件
                helper.itemView.setOnClickListener(view -> {
                    onPersonalMailboxClick(account, view);

                });
                break;
            default:
                break;
        }
    }

    /**
     * 导入
     */
    private void onImportClick(Button btn_import_mail_invoice, InvoiceEmailAccount account, View view) {
        // The event label is built from the button's current text, so relogin taps and import taps
        // are logged under different names.
        MobclickAgent.onEvent(view.getContext(), "click", eventPrefix + btn_import_mail_invoice.getText().toString());
        //查看本地是否保存过密码
        if (!TextUtils.isEmpty(account.AccountParam.getPassword())) {
            btn_import_mail_invoice.setText("登录中");
            SessionCache.getInstance().putCrawlDay(account.Account, ConfigStore.getCrawlDate());
            account.CrawlType = 0;
            EmailCrawlTask task = new EmailCrawlTask(account, false, true);
            CrawlLoginTaskManager.getInstance().addTask(task);
        } else {
            // Without a password the account is sent to the web login screen. SINGLE_TOP keeps a
            // second tap from stacking another copy if that screen is already on top.
            account.CrawlType = 0;
            ARouter.getInstance()
                    .build("/App/WebThrid")
                    .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .withObject("emailAccount", account)
                    .navigation(view.getContext());
        }

    }

    /**
     * 个人邮箱点击
     */
    private void onPersonalMailboxClick(InvoiceEmailAccount account, View view) {
        MobclickAgent.onEvent(view.getContext(), "click", eventPrefix + "点击个人邮箱");
        // A missing provider counts as no running task, which also keeps the Name lookup from
        // running on null.
        boolean taskRunning = account.InvoiceEmailProvider != null
                && TaskManager.getInstance().isTaskRunning(new SignedParams(account.InvoiceEmailProvider.Name, account.Account));
        if (taskRunning) {
            // The two routes use different extra keys, "emailAccount" and "invoiceEmailAccount",
            // for the same account.
            ARouter.getInstance()
                    .build("/App/Invoice/InvoiceGrabing")
                    .withObject("emailAccount", account)
                    .navigation();
        } else {

            ARouter.getInstance()
                    .build("/App/Invoice/InvoiceMail")
                    .withObject("invoiceEmailAccount", account)
                    .navigation();
        }

    }


}
