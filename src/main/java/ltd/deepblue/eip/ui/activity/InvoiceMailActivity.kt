/*
 * Shows the invoices imported from one mailbox account and lets the user start, watch and cancel
 * an import of new invoices from that mailbox. The account arrives through router injection, and
 * the account's saved login parameters decide whether the import button starts a crawl task or
 * opens the web login page. Progress and results come back through the task manager's listener
 * callbacks and through event-bus events, and both toggle between the import button and the
 * circular progress button. The invoice list is one mutable list shared by the adapter and the
 * pinned-section decoration, and it is refilled in place.
 */
package ltd.deepblue.eip.ui.activity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.crawl.TaskManager
import app.entity.SegmentInfo
import app.entity.SignedParams
import app.http.callback.RequestListener
import app.step.StepResult
import ltd.deepblue.eip.util.DateUtils
import ltd.deepblue.eip.util.OnClickCheckLogin
import ltd.deepblue.eip.session.SessionCache
import ltd.deepblue.eip.crash.TicketOfflineSync
import ltd.deepblue.eip.holder.general.RecordHolder
import ltd.deepblue.eip.holder.general.SlotHolder
import ltd.deepblue.eip.event.sync.EventSync
import ltd.deepblue.eip.invoice.data.TaskStatusInfo
import ltd.deepblue.eip.crawl.CrawlLoginTaskManager
import ltd.deepblue.eip.crawl.EmailCrawlTask
import ltd.deepblue.eip.cache2.CrawlAccountStore
import ltd.deepblue.eip.cache2.InvoiceQueries
import ltd.deepblue.eip.cache2.InvoiceEmailAccountDao
import ltd.deepblue.eip.cache2.ConfigStore
import ltd.deepblue.eip.cache2.MailboxProviderStore
import ltd.deepblue.eip.R
import ltd.deepblue.eip.databinding.ActivityInvoiceMail2Binding
import ltd.deepblue.eip.http.model.crawl.invoiceemail.CrawlAccountParamModel
import ltd.deepblue.eip.http.model.crawl.invoiceemail.InvoiceEmailAccount
import ltd.deepblue.eip.http.model.crawl.invoiceemail.InvoiceEmailProvider
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity
import ltd.deepblue.eip.ui.adapter.itemdecoration.PinnedSectionDecoration
import ltd.deepblue.eip.ui.adapter.entity.invoice.ExpandableItemBase
import ltd.deepblue.eip.ui.adapter.entity.invoice.InvoiceModelItem
import ltd.deepblue.eip.ui.adapter.recyclerview.InvoiceAdapter
import ltd.deepblue.eip.view.circularProgressButton.CircleProgressButton
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registered with the router, so other screens open this page by its path.
 */
@Route(path = "/App/Invoice/InvoiceMail")
class InvoiceMailActivity : DataBindingActivity<ActivityInvoiceMail2Binding>(), RequestListener {
    companion object {
        const val INVOICE_MAIL_ACCOUNT = "invoiceEmailAccount"
    }
    /**
     * Filled by ARouter.inject in initData; it must be set before initTopBar and initView
     * dereference it with !!.
     */
    @JvmField @Autowired
    var invoiceEmailAccount : InvoiceEmailAccount? = null

    private var emailProvider : InvoiceEmailProvider? = null
    private lateinit var progressButton: CircleProgressButton
    private var mailDecoration : PinnedSectionDecoration? = null
    /**
     * The adapter and the decoration both hold this list, so loadInvoices clears and refills it in
     * place and never reassigns it.
     */
    private var invoices = mutableListOf<ExpandableItemBase>()
    /**
     * This adapter is built while the account is still null; initView replaces it with one built
     * from the injected account.
     */
    private var adapter = InvoiceAdapter(invoices, invoiceEmailAccount?.Account)

    override fun initData() {
        ARouter.getInstance().inject(this)
    }

    override fun initTopBar(title: String?) {
        super.initTopBar(title)
        topBar.setTitle(MailboxProviderStore.getNameByAccountType(invoiceEmailAccount!!.AccountType))
        topBar.addRightImageButton(R.drawable.ic_more, com.qmuiteam.qmui.util.QMUIViewHelper.generateViewId()).setOnClickListener(object :
            OnClickCheckLogin() {
            override fun onLoggedInClick(view: View) {
                ARouter.getInstance().build("/App/Invoice/MailboxSettingActivity")
                    .withString("invoiceEmailAccountId", invoiceEmailAccount?.id).navigation()
            }
        })
    }

    override fun initView() {
        progressButton = mViewBinding.importProgressButton
        // Progress values set later are on a 0 to 100 scale, matching onFailure's scaling by 100.
        progressButton.setTotalProgress(100)
        adapter = InvoiceAdapter(invoices, invoiceEmailAccount?.Account)
        adapter.enableLongClick = false
        emailProvider = MailboxProviderStore.findByAccountType(invoiceEmailAccount!!.AccountType)
        // Loads the stored login parameters by account Id; an empty password here later picks the
        // relogin path.
        invoiceEmailAccount!!.AccountParam = CrawlAccountStore.getInvoiceEmailParam(invoiceEmailAccount!!.Id)
        mViewBinding.recyclerView.adapter = adapter
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mailDecoration = PinnedSectionDecoration(this, invoices)
        mViewBinding.recyclerView.addItemDecoration(mailDecoration!!)

        mViewBinding.swipeRefreshLayout.setOnRefreshListener {
            loadInvoices()
        }
        // Posting the first load lets the layout attach first, so the refresh spinner is visible
        // while invoices load.
        mViewBinding.swipeRefreshLayout.post {
            mViewBinding.swipeRefreshLayout.isRefreshing = true
            loadInvoices()
        }
        if (TextUtils.isEmpty(invoiceEmailAccount!!.AccountParam.password)) {
            mViewBinding.importMailButton.setText(R.string.eip_str_relogin)
        }
        // Paired with removeListener in onDestroy, so task callbacks stop reaching this page once
        // it is destroyed.
        TaskManager.getInstance().addListener(this)
        initEmptyView()
        mViewBinding.importMailButton.setOnClickListener {
            if (!TextUtils.isEmpty(invoiceEmailAccount!!.AccountParam.password)) {
                progressButton.visibility = View.VISIBLE
                mViewBinding.importMailButton.visibility = View.GONE
                // The crawl date from config is stored per account in the session cache before the
                // task starts.
                val crawlDate = ConfigStore.getCrawlDate()
                SessionCache.getInstance().putCrawlDay(invoiceEmailAccount?.Account, crawlDate.toString())
                startCrawlTask(invoiceEmailAccount)
                mViewBinding.lastTimeText.setText("正在登录")
            } else {
                // With no saved password, the button opens the web login page instead, with
                // CrawlType set to 0 and single-top so an existing instance is reused.
                invoiceEmailAccount!!.CrawlType = 0
                ARouter.getInstance().build("/App/WebThrid")
                    .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .withObject("emailAccount", invoiceEmailAccount)
                    .navigation(it.context)
            }
        }
        mViewBinding.lastTimeText.setText(DateUtils.formatImportTime(invoiceEmailAccount!!.LastUpdateTime))
        progressButton.setOnClickListener {
            progressButton.visibility = View.GONE
            mViewBinding.importMailButton.visibility = View.VISIBLE
            // The task is cancelled by provider name and account, then the button and last-update
            // text are restored and progress goes back to 0.
            TaskManager.getInstance().cancelTask(invoiceEmailAccount!!.InvoiceEmailProvider.Name, invoiceEmailAccount!!.Account)
            mViewBinding.lastTimeText.setText(
                DateUtils.formatImportTime(invoiceEmailAccount!!.LastUpdateTime)
            )
            progressButton.setProgress(0)
        }
    }

    /**
     * Handles login status only for events whose message equals this account. Code -1 with failure
     * clears the saved parameters and offers relogin. Code 0 with failure shows a disabled
     * in-progress button. Code 1 shows the progress button at 0 whatever the success flag is, and
     * a successful event with code -1 or 0 changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAutoLoginMailResult(event: TaskStatusInfo) {
        if (invoiceEmailAccount!!.Account == event.getMessage()) {
            if (!event.isSuccess && event.getCode() == -1) {
                progressButton.setVisibility(View.GONE)
                mViewBinding.importMailButton.setVisibility(View.VISIBLE)
                // Replacing the parameters with a fresh model means the next click goes by the new
                // model's password rather than the old one.
                invoiceEmailAccount!!.setAccountParam(CrawlAccountParamModel())
                mViewBinding.importMailButton.text = "重新登录"
                mViewBinding.importMailButton.isEnabled = true
            } else if (!event.isSuccess
                && event.getCode() == 0
            ) {
                progressButton.setVisibility(View.GONE)
                mViewBinding.importMailButton.setVisibility(View.VISIBLE)
                mViewBinding.importMailButton.text = "登录中"
                mViewBinding.importMailButton.isEnabled = false
            } else if (event.getCode() == 1) {
                mViewBinding.importMailButton.text = "导入发票"
                progressButton.setVisibility(View.VISIBLE)
                mViewBinding.importMailButton.setVisibility(View.GONE)
                progressButton.setProgress(0)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        TaskManager.getInstance().removeListener(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_invoice_mail2
    }

    override fun isApplyEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(eventSync: EventSync<*>) {
        when(eventSync.value) {
            is SlotHolder -> {
                mViewBinding.swipeRefreshLayout.isRefreshing = true
                loadInvoices()
            }

            is RecordHolder -> {
                // Close the page when this account is no longer among the saved accounts
                var ifSame = true
                // Scans every saved account; if none has this account's address, the page
                // finishes.
                InvoiceEmailAccountDao.queryAll().forEach {
                    if (it.Account == invoiceEmailAccount!!.Account) {
                        ifSame = false
                    }
                }
                if (ifSame) {
                    // finish does not return early, so the reload below still runs on the closing
                    // page.
                    finish()
                }
                mViewBinding.swipeRefreshLayout.isRefreshing = true
                loadInvoices()
            }
        }
    }

    /**
     * Reloads synchronously from the local query; each row gets its position in the result, so the
     * first invoice is item 0.
     */
    private fun loadInvoices() {
        invoices.clear()
        InvoiceQueries.queryInvoicesByEmail(invoiceEmailAccount?.Account)
            .forEachIndexed { index, invoiceItemModel -> invoices.add(InvoiceModelItem(invoiceItemModel, index)) }
        adapter.notifyDataSetChanged()
        mViewBinding.swipeRefreshLayout.isRefreshing = false
    }

    private fun initEmptyView() {
        val header: View =
            View.inflate(getActivityContext(), R.layout.view_no_invoice_data_mail, null)
        val textView = header.findViewById<TextView>(R.id.tvMail)
        textView.text = "没有数据哦"
        // The adapter shows this view whenever the invoice list is empty.
        adapter.setEmptyView(header)
        adapter.notifyDataSetChanged()
    }

    /**
     * Task callbacks are wrapped in runOnUiThread, so view changes run on the main thread
     * whichever thread the task manager calls from.
     */
    override fun onText(taskInfo: SignedParams?, result: String?) {
        runOnUiThread {
            progressButton.setVisibility(View.GONE)
            mViewBinding.importMailButton.setVisibility(View.VISIBLE)
            // Shows a disabled completion state and starts the offline ticket sync, then after
            // 3000 ms restores the enabled import button and resets progress to 0.
            mViewBinding.importMailButton.setText("导入完成")
            mViewBinding.importMailButton.setEnabled(false)
            TicketOfflineSync.startSync()
            mViewBinding.lastTimeText.setText("今日导入")
            mViewBinding.importMailButton.postDelayed({
                mViewBinding.importMailButton.setText("导入发票")
                mViewBinding.importMailButton.setEnabled(true)
                progressButton.setProgress(0)
            }, 3000)
        }
    }

    /**
     * Puts the import button back in its ready state with progress 0.
     */
    override fun onOpen(taskInfo: SignedParams?) {
        runOnUiThread {
            progressButton.visibility = View.GONE
            mViewBinding.importMailButton.visibility = View.VISIBLE
            mViewBinding.importMailButton.text = "导入发票"
            mViewBinding.importMailButton.isEnabled = true
            progressButton.setProgress(0)
        }
    }

    override fun onResponse(
        taskInfo: SignedParams?,
        result: StepResult?
    ) {
        if (result != null) {
            val error = result.message
        }
    }

    /**
     * Updates only when the task's query matches this account. It shows the segment name as status
     * and the scaled value as progress; if interpolate returns 0.457, progress becomes 45, because
     * toInt truncates.
     */
    override fun onFailure(
        taskInfo: SignedParams?,
        progressInfo: SegmentInfo?
    ) {
        runOnUiThread {
            if (taskInfo!!.query == invoiceEmailAccount!!.Account) {
                progressButton.visibility = View.VISIBLE
                mViewBinding.importMailButton.visibility = View.GONE
                mViewBinding.lastTimeText.text = progressInfo!!.name
                progressButton.setProgress((progressInfo.interpolate() * 100).toInt())
            }
        }
    }

    /**
     * Hides the progress button and re-enables import, with the status text set to today's import.
     */
    override fun onClosing(taskInfo: SignedParams?) {
        runOnUiThread {
            progressButton.visibility = View.GONE
            mViewBinding.importMailButton.visibility = View.VISIBLE
            mViewBinding.importMailButton.isEnabled = true
            mViewBinding.lastTimeText.setText("今日导入")
        }
    }

    /**
     * Only the status line changes, to the grabbing message from resources.
     */
    override fun onClosed(taskInfo: SignedParams?) {
        runOnUiThread {
            mViewBinding.lastTimeText.text = getString(R.string.eip_str_invoice_grabing1)
        }
    }

    /**
     * The task is queued with the login task manager, and its progress comes back through this
     * page's listener callbacks.
     */
    private fun startCrawlTask(invoiceEmailAccount: InvoiceEmailAccount?) {
        val emailCrawlTask = EmailCrawlTask(invoiceEmailAccount, false, true)
        CrawlLoginTaskManager.getInstance().addTask(emailCrawlTask)
    }
}
