/*
 * Shows the result of an invoice-mailbox crawl for one account and offers to crawl further back in
 * time. ARouter injects the account in initData, initView takes the crawl results from
 * SessionCache, and getData splits them into new and already-existing invoices for the list and
 * the summary line. The crawl day stored for the account decides which handler the button gets. A
 * further crawl resubmits a cookie-based task and moves to the grabbing screen, starts an email
 * crawl task, or opens web login. EventBus events update the button from login status and refresh
 * the list.
 */
package ltd.deepblue.eip.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import app.crawl.TaskManager
import app.entity.CrawlDate
import app.entity.RequestParams
import app.crawl.io.CookieStore

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import base.util.log.Logger
import com.qmuiteam.qmui.util.QMUIViewHelper

import ltd.deepblue.eip.R
import ltd.deepblue.eip.crawl.CrawlLoginTaskManager
import ltd.deepblue.eip.crawl.EmailCrawlTask
import ltd.deepblue.eip.databinding.ActivityCrawlInvoiceMailResultBinding
import ltd.deepblue.eip.invoice.data.TaskStatusInfo
import ltd.deepblue.eip.event.invoice.InvoiceMailEvent
import ltd.deepblue.eip.http.model.crawl.invoiceemail.CrawlAccountParamModel
import ltd.deepblue.eip.http.model.crawl.invoiceemail.InvoiceEmailAccount
import ltd.deepblue.eip.http.model.crawl.invoiceemail.InvoiceEmailProvider
import ltd.deepblue.eip.http.model.invoice.CrawlResultInvoiceItem
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel
import ltd.deepblue.eip.http.model.web.JavaScriptCrawlBean
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity
import ltd.deepblue.eip.ui.activity.securemailbox.BindPhoneMailBoxActivity
import ltd.deepblue.eip.ui.adapter.entity.invoice.ExpandableItemBase
import ltd.deepblue.eip.ui.adapter.entity.invoice.InvoiceModelItem
import ltd.deepblue.eip.ui.adapter.itemdecoration.InvoiceMailItemDecoration
import ltd.deepblue.eip.ui.adapter.recyclerview.InvoiceAdapter
import ltd.deepblue.eip.util.GsonUtils
import ltd.deepblue.eip.util.OnClickCheckLogin
import ltd.deepblue.eip.util.ResourceUtils
import ltd.deepblue.eip.session.SessionCache

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/App/Invoice/CrawlInvoiceMailResultActivity")
class CrawlInvoiceMailResultActivity : DataBindingActivity<ActivityCrawlInvoiceMailResultBinding>() {

    /**
     * Filled by ARouter.inject in initData from the extra whose key matches the field name; the
     * click handlers and the status subscriber dereference it with !!, so the screen throws if it
     * arrives without this extra.
     */
    @Autowired
    @JvmField
    var mInvoiceMailAccount: InvoiceEmailAccount? = null
    /**
     * Starts empty and is replaced in initView with the results cached in SessionCache; getData
     * reads it once to build the display lists.
     */
    var mInvoiceList: List<CrawlResultInvoiceItem> = ArrayList()

    /**
     * Rows shown by the adapter. This list is never reassigned, only cleared and refilled, and
     * each refill is followed by notifyDataSetChanged.
     */
    private val mNewInvoiceList: MutableList<ExpandableItemBase> = ArrayList()
    /**
     * Imported results in display order; each row's index in mNewInvoiceList points to its
     * position here, and this list is stored in SessionCache under this class's simple name.
     */
    private val mNewList: ArrayList<CrawlResultInvoiceItem> = ArrayList()
    /**
     * The class simple name given to the adapter is the same key used for putInvoiceItems in this
     * activity.
     */
    private val mAdapter: InvoiceAdapter = InvoiceAdapter(mNewInvoiceList, CrawlInvoiceMailResultActivity::class.java.simpleName)


    override fun getLayoutId(): Int {
        return R.layout.activity_crawl_invoice_mail_result
    }

    override fun initData() {
        ARouter.getInstance().inject(this)
    }

    override fun initTopBar(title: String?) {
        super.initTopBar(title)
        // The right-hand top bar button only closes the screen, through onLoggedInClick of
        // OnClickCheckLogin.
        topBar.addRightTextButton(R.string.eip_complete, QMUIViewHelper.generateViewId()).setOnClickListener(object : OnClickCheckLogin() {
            override fun onLoggedInClick(view: View) {
                finish()
            }
        })
    }

    override fun initView() {

        // Must run before getData, which builds the rows and counts from this list.
        mInvoiceList = SessionCache.getInstance().crawlResults


        binding.recyclerView.setAdapter(mAdapter)
        mAdapter.enableLongClick = false
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        binding.recyclerView.addItemDecoration(InvoiceMailItemDecoration())
        val userInfoModel = SessionCache.getInstance().getUserInfo()
        val invoiceEmail = userInfoModel.getInvoiceEmail()
        val isOpenedEipMail = userInfoModel.isOpenedEipMail()
        // Throws if the user info has no value for whether the mailbox is opened; the same flag
        // picks the text here, the underline below and the click action.
        val tips: String = if (isOpenedEipMail!!) {
            String.format("如发现未导入的发票，将邮件转发到你的爱发票邮箱\n%s    复制", invoiceEmail)
        } else {
            "如发现未导入的发票，将邮件转发到你的爱发票邮箱\n点击开通"
        }
        val tipsSpan = SpannableString(tips)
        // Colours from the character after the first "箱" to the end, so the address and action
        // text after the fixed prompt are highlighted.
        tipsSpan.setSpan(ForegroundColorSpan(resources.getColor(R.color.print_down_normal)), tips.indexOf("箱") + 1, tips.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (userInfoModel.isOpenedEipMail!!) {
            // Underlines the last two characters, which in the opened case are the "复制" action at
            // the end of the format string.
            tipsSpan.setSpan(UnderlineSpan(), tips.length - 2, tips.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.textViewThird.setText(tipsSpan)

        // With a mailbox, a tap copies the invoice address to the clipboard; without one, it opens
        // the mailbox signup flow and closes this screen.
        binding.textViewThird.setOnClickListener { v: View ->
            if (userInfoModel.isOpenedEipMail!!) {
                //复制
                //复制成功
                val myClipboard: ClipboardManager = v.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val myClip: ClipData = ClipData.newPlainText(null, invoiceEmail)
                myClipboard.setPrimaryClip(myClip)
                toaster.show(ResourceUtils.getString(R.string.eip_tips_copy_mail))
            } else {
                //未开通邮箱, 开通
                BindPhoneMailBoxActivity.gotoOpenMailBox(activityContext)
                finish()
            }
        }
        getData()
        // Runs after getData so the adapter has an empty view when no imported invoice was found.
        initViewEmptyMail()
    }

    private fun initViewEmptyMail() {
        val view = View.inflate(activityContext, R.layout.view_no_invoice_data_mail, null)
        // 给 TextView 设置文字
        val textView: TextView = view.findViewById<TextView>(R.id.tvMail)
        textView.setText("没有最新数据喔！")
        mAdapter.setEmptyView(view)
        mAdapter.notifyDataSetChanged()
    }

    /**
     * First follow-up crawl, reaching 120 days. With a saved password and a cached cookie for the
     * account, it rebuilds the provider request with GetDays set to day120, submits it and
     * finishes once the grabbing screen arrives. Without a cookie it starts a fresh
     * EmailCrawlTask. Without a password it sets CrawlType to 0 and opens the web login screen.
     */
    private fun onContinueCrawlClick(activity: CrawlInvoiceMailResultActivity, view: View) {


        if (!TextUtils.isEmpty(activity.mInvoiceMailAccount!!.AccountParam.getPassword())) {
            // Stored before the crawl starts so that the next getData for this account shows the
            // 5–6 month option instead.
            SessionCache.getInstance().putCrawlDay(activity.mInvoiceMailAccount?.Account, CrawlDate.day120)
            binding.buttonView.setText("登录中")
            if (!TextUtils.isEmpty(SessionCache.getInstance().getCacheValue(activity.mInvoiceMailAccount?.Account))) {
                // The stored otherParam JSON is parsed so GetDays can be overwritten before it
                // becomes the request extras.
                val javaScriptCrawlBean = GsonUtils.fromJson3(activity.mInvoiceMailAccount!!.AccountParam.otherParam, JavaScriptCrawlBean::class.java)
                javaScriptCrawlBean.otherParam.put("GetDays", CrawlDate.day120)
                val cookieStr: String? = SessionCache.getInstance().getCacheValue(activity.mInvoiceMailAccount?.Account)
                val providerModel: InvoiceEmailProvider = activity.mInvoiceMailAccount!!.invoiceEmailProvider
                val params = RequestParams()
                params.url = providerModel.crawlConfig
                params.name = providerModel.Name
                params.title = providerModel.code
                params.path = activity.mInvoiceMailAccount!!.Account
                params.extras = javaScriptCrawlBean.otherParam
                //Cookie
                val cookie = CookieStore()
                // The cookie JSON cached under the account name is loaded, so the task can reuse
                // that session.
                cookie.loadFromJson(cookieStr)
                params.settings = cookie
                params.timeout = 1
                //执行登录操作
                TaskManager.getInstance().submit(params)
                Logger.d("EmailCrawlUILoginTask", "executeJsSuccessCallback() addTask CookieStr = $cookieStr")
                Logger.d("EmailCrawlUILoginTask", "executeJsSuccessCallback() addTask")
                // The activity finishes only in onArrival, after the grabbing screen has been
                // reached.
                ARouter.getInstance().build("/App/Invoice/InvoiceGrabing").withObject("emailAccount", activity.mInvoiceMailAccount).navigation(activity.activityContext, object : NavCallback() {
                    override fun onArrival(postcard: Postcard?) {
                        activity.finish()
                    }
                })
            } else {
                EmailCrawlTask(activity.mInvoiceMailAccount, false, true).start()
            }
        } else {

            //去第三方登录
            activity.mInvoiceMailAccount!!.CrawlType = 0
            ARouter.getInstance().build("/App/WebThrid").withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).withObject("emailAccount", activity.mInvoiceMailAccount).navigation(view.context)
        }

    }


    override fun isApplyEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onAutoLoginMailResult(result: TaskStatusInfo) {
        if (mInvoiceMailAccount!!.Account == result.message) {
            if (!result.isSuccess() && result.code == -1) {
                // Replacing the parameters leaves no stored password, so the next tap takes the
                // web-login branch of the click handlers.
                mInvoiceMailAccount!!.setAccountParam(CrawlAccountParamModel())
                binding.buttonView.setText("重新登录")
                binding.buttonView.setEnabled(true)
            } else if (!result.isSuccess() && result.code == 0) {
                binding.buttonView.setText("登录中")
                binding.buttonView.setEnabled(false)
            } else if (result.code == 1) {
                binding.buttonView.setText("继续抓取")
                finish()
            }
        }
    }

    protected override fun onDestroy() {
        super.onDestroy()
        // Runs only when the screen is finishing, not on recreation after a configuration change.
        if (isFinishing) {
            SessionCache.getInstance().clearCrawlResults()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(invoiceDeleteEvent: InvoiceMailEvent) {
        mNewInvoiceList.clear()
        for (i in invoiceDeleteEvent.list.indices) {
            mNewInvoiceList.add(InvoiceModelItem(invoiceDeleteEvent.list[i] as InvoiceItemModel?, i))
        }
        SessionCache.getInstance().putInvoiceItems(CrawlInvoiceMailResultActivity::class.java.simpleName, invoiceDeleteEvent.list as List<InvoiceItemModel>)
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Crawl day stages: no stored day leads to onContinueCrawlClick (day120), day120 leads to
     * onLoginCrawlClick (day180), and day180 hides the button and removes the stored day, so a
     * later crawl starts over.
     */
    private fun getData() {
        val strDays: String? = SessionCache.getInstance().getCrawlDay(mInvoiceMailAccount?.Account)
        if (strDays == CrawlDate.day120) {
            binding.buttonView.setVisibility(View.VISIBLE)
            binding.textViewFirst.setVisibility(View.VISIBLE)
            binding.textViewFirst.setText("点击继续抓取5~6个月前的发票")
            binding.buttonView.setOnClickListener { v: View ->
                onLoginCrawlClick(this@CrawlInvoiceMailResultActivity, v)
            }
        } else if (strDays == CrawlDate.day180) {
            binding.buttonView.setVisibility(View.GONE)
            binding.textViewFirst.setVisibility(View.GONE)
            //  隐藏操作
            SessionCache.getInstance().removeCrawlDay(mInvoiceMailAccount?.Account)
        } else {
            binding.buttonView.setVisibility(View.VISIBLE)
            binding.textViewFirst.setVisibility(View.VISIBLE)
            binding.textViewFirst.setText("点击继续抓取3~4个月前的发票")
            binding.buttonView.setOnClickListener { v: View ->
                onContinueCrawlClick(this@CrawlInvoiceMailResultActivity, v)
            }
        }

        mNewInvoiceList.clear()
        mNewList.clear()
        var exist = 0
        // Imported results become rows and count as new; the rest only count as already existing.
        // For example, 5 results with 3 imported give "抓取到5张发票：新增3张，已存在2张".
        for (i in mInvoiceList) {
            if (i.isImported) {
                mNewList.add(i)
                // Uses the size minus one after adding, so the index is the item's position in
                // mNewList.
                mNewInvoiceList.add(InvoiceModelItem(i, mNewList.size - 1))
            } else {
                exist++
            }
        }
        SessionCache.getInstance().putInvoiceItems(CrawlInvoiceMailResultActivity::class.java.simpleName, mNewList as List<InvoiceItemModel>)
        mAdapter.notifyDataSetChanged()
        val size: Int = mInvoiceList.size
        // The count of new invoices is the row count, which equals the imported items counted
        // above.
        val invoiceNums = if (size == 0) {
            "抓取到0张发票"
        } else if (exist == 0) {
            String.format("抓取到%s张发票：新增%s张", size, mNewInvoiceList.size)
        } else {
            String.format("抓取到%s张发票：新增%s张，已存在%s张", size, mNewInvoiceList.size, exist)
        }
        binding.textViewSecond.setText(invoiceNums)
    }

    /**
     * Second follow-up crawl, reaching 180 days. It follows the same steps as onContinueCrawlClick
     * but stores and sends day180, and without a cached cookie it queues the task on
     * CrawlLoginTaskManager instead of starting it directly.
     */
    private fun onLoginCrawlClick(activity: CrawlInvoiceMailResultActivity, view: View) {
        if (!TextUtils.isEmpty(activity.mInvoiceMailAccount!!.AccountParam.getPassword())) {
            SessionCache.getInstance().putCrawlDay(activity.mInvoiceMailAccount?.Account, CrawlDate.day180)
            binding.buttonView.setText("登录中")
            if (!TextUtils.isEmpty(SessionCache.getInstance().getCacheValue(activity.mInvoiceMailAccount?.Account))) {
                val javaScriptCrawlBean = GsonUtils.fromJson3(activity.mInvoiceMailAccount!!.AccountParam.otherParam, JavaScriptCrawlBean::class.java)
                javaScriptCrawlBean.otherParam.put("GetDays", CrawlDate.day180)

                val cookieStr: String? = SessionCache.getInstance().getCacheValue(activity.mInvoiceMailAccount?.Account)
                val providerModel: InvoiceEmailProvider = activity.mInvoiceMailAccount!!.invoiceEmailProvider
                val params = RequestParams()
                params.url = providerModel.crawlConfig
                params.name = providerModel.Name
                params.path = activity.mInvoiceMailAccount!!.Account
                params.extras = javaScriptCrawlBean.otherParam
                params.title = providerModel.code
                //Cookie
                val cookie = CookieStore()
                cookie.loadFromJson(cookieStr)
                params.settings = cookie
                params.timeout = 1
                //执行登录操作
                TaskManager.getInstance().submit(params)
                Logger.d("EmailCrawlUILoginTask", "executeJsSuccessCallback() addTask CookieStr = $cookieStr")
                ARouter.getInstance().build("/App/Invoice/InvoiceGrabing").withObject("emailAccount", activity.mInvoiceMailAccount).navigation(activity.activityContext, object : NavCallback() {
                    override fun onArrival(postcard: Postcard?) {
                        activity.finish()
                    }
                })
            } else {
                val task1 = EmailCrawlTask(activity.mInvoiceMailAccount, false, true)
                CrawlLoginTaskManager.getInstance().addTask(task1)
            }

        } else {
            //去第三方登录

            activity.mInvoiceMailAccount!!.CrawlType = 0
            ARouter.getInstance().build("/App/WebThrid").withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).withObject("emailAccount", activity.mInvoiceMailAccount).navigation(view.context)
        }


    }

    companion object {
        const val INVOICE_MAIL_ACCOUNT = "mInvoiceMailAccount"
        const val CRAWL_INVOICES = "mInvoiceList"
    }

}
