/*
 * Shows the result of a third-platform crawl, either as a list of imported invoices or as a
 * summary screen that closes itself after a countdown. ARouter fills mCrawlCommon and mCrawlResult
 * in onPreInit, and initView2 uses the result's type and invoice list to choose the list or one of
 * two summary layouts. The list build and the EventBus invoice-list event both rebuild
 * invoiceEntities in place and store the items in SessionCache under the class's simple name
 * before refreshing the adapter. When an invoice title arrives by event, placeholders in the
 * make-invoice URL are filled from stored cookies and the account, the web page is opened and the
 * activity finishes.
 */
package ltd.deepblue.eip.ui.activity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import base.util.log.Logger

import android.content.Intent
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import ltd.deepblue.eip.event.crawl.InvoiceTitleHolder
import ltd.deepblue.eip.invoice.data.InvoiceItemList
import ltd.deepblue.eip.util.GsonUtils
import ltd.deepblue.eip.util.UrlUtils
import ltd.deepblue.eip.cache2.CrawlAccountStore
import ltd.deepblue.eip.session.SessionCache
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel
import ltd.deepblue.eip.R
import ltd.deepblue.eip.databinding.ActivityCrawlThirdPlatformInvoiceResultBinding
import ltd.deepblue.eip.http.model.crawl.CrawlResultInfo
import ltd.deepblue.eip.http.model.crawl.spider.CrawlCommon
import ltd.deepblue.eip.http.model.invoice.CrawlResultInvoiceItem
import ltd.deepblue.eip.http.model.web.JavaScriptCrawlInvoiceTitleBean
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity
import ltd.deepblue.eip.ui.activity.invoicetitle.InvoiceTitleChooseActivity
import ltd.deepblue.eip.ui.adapter.itemdecoration.InvoiceItemDecoration
import ltd.deepblue.eip.ui.adapter.entity.invoice.ExpandableItemBase
import ltd.deepblue.eip.ui.adapter.entity.invoice.CheckableExpandableInvoice
import ltd.deepblue.eip.ui.adapter.recyclerview.InvoiceAdapter

@Route(path = "/App/Invoice/CrawlThirdPlatformInvoiceResultActivity")
class CrawlThirdPlatformInvoiceResultActivity
    : DataBindingActivity<ActivityCrawlThirdPlatformInvoiceResultBinding>() {
    // Of these keys, only CRAWL_COMMON_KEY is read in this class, as the key that passes
    // mCrawlCommon on to the web page.
    companion object {
        const val INVOICE_LIST_KEY = "mInvoiceList"

        const val INVOICE_CRAWL_ACCOUNT_KEY = "mInvoiceCrawlAccount"

        const val CRAWL_COMMON_KEY = "mCrawlCommon"

        const val CRAWL_RESULT_KEY = "mCrawlResult"

    }

    // Supplies Name for the summary text, and Account, AccountPassWord, Code and MakeInvoiceUrl
    // for the invoice-title flow, which dereferences it with !!.
    @JvmField
    @Autowired
    var mCrawlCommon: CrawlCommon? = null

    // Created only in initCrawlResultInfoView, so a successful list build never sets it; onDestroy
    // checks isInitialized before cancelling.
    lateinit var countDownTimer: CountDownTimer

    // Starts as an empty result, but injection may replace it, including with null; initView2
    // guards with ?. before later code uses !!.
    @JvmField
    @Autowired
    var mCrawlResult: CrawlResultInfo? = CrawlResultInfo()

    // Holds only the invoiceList entries flagged isImported from the most recent list build.
    private val importedInvoices: MutableList<CrawlResultInvoiceItem> = ArrayList()

    // Passed to the adapter at construction and only ever changed in place (clear/add), each time
    // followed by notifyDataSetChanged.
    private val invoiceEntities: MutableList<ExpandableItemBase> = ArrayList()

    private val adapter = InvoiceAdapter(invoiceEntities, CrawlThirdPlatformInvoiceResultActivity::class.java.simpleName)

    override fun onPreInit() {
        // Fills the @Autowired fields from the extras of the route that launched this screen.
        ARouter.getInstance()
                .inject(this)
    }

    override fun initTopBar(title: String?) {
        super.initTopBar(title)
        // Overrides whatever title super set with the fixed result title.
        binding.topBar.setTitle(R.string.eip_input_result)
    }

    // Type 0 shows the trip and invoice summary, a missing or empty invoiceList shows the
    // not-found state, and anything else builds the list. For example, type 1 with 3 invoices goes
    // to the list, but if none of the 3 is imported, the list build falls back to the not-found
    // state.
    override fun initView2() {
        if (mCrawlResult?.type != null && mCrawlResult!!.type == 0) {
            binding.recyclerView.visibility = View.GONE
            binding.noListLayout.visibility = View.VISIBLE
            initCrawlResultInfoView(true)
        } else if (mCrawlResult?.invoiceList == null || mCrawlResult!!.invoiceList.size <= 0) {
            initCrawlResultInfoView(false)
        } else {
            initCrawlResultListView()
        }
    }

    private fun initCrawlResultListView() {
        binding.recyclerView.visibility = View.VISIBLE
        binding.noListLayout.visibility = View.GONE
        binding.recyclerView.layoutManager = LinearLayoutManager(activityContext)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(InvoiceItemDecoration())
        adapter.enableLongClick = false
        // Clearing both lists first keeps a repeated call from adding duplicate rows.
        invoiceEntities.clear()
        importedInvoices.clear()
        // index counts only imported items, so for [imported, not imported, imported] the rows get
        // indexes 0 and 1.
        var index = 0
        for (item in mCrawlResult!!.invoiceList) {
            if (item.isImported) {
                invoiceEntities.add(CheckableExpandableInvoice(item, index++))
                importedInvoices.add(item)
            }
        }
        // With no imported items, the list build falls back to the not-found summary. That summary
        // hides the recycler view again and starts the auto-close timer.
        if(importedInvoices.size>0) {
            SessionCache.getInstance().putInvoiceItems(this::class.java.simpleName, importedInvoices as List<InvoiceItemModel>)
            adapter.notifyDataSetChanged()
        }else{
            initCrawlResultInfoView(false)
        }
    }

    private
    // When noResult is true (type 0), reports the trip count and whether invoices were found; when
    // false, shows only the not-found state. Both branches end by starting the timer that finishes
    // the activity.
    fun initCrawlResultInfoView(noResult: Boolean) {
        if (noResult) {
            val tripCount = mCrawlResult!!.tripCount.toInt()
            binding.crawlResultInfo.text = String.format("搜索到%s个未开票行程", tripCount)
            // The start button appears only when trips exist; it opens invoice-title selection
            // with the open-invoice flag set.
            if (tripCount > 0) {
                binding.startCrawlButton.visibility = View.VISIBLE
                binding.startCrawlButton.setOnClickListener {
                    ARouter.getInstance().build("/App/InvoiceTitle/InvoiceTitleChoose").withBoolean(InvoiceTitleChooseActivity.getIsOpenInvoiceKey(), true).withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation(activityContext)
                }
            }else{
                binding.startCrawlButton.visibility = View.GONE
            }

            if (mCrawlResult!!.invoiceCount.toInt() > 0) {
                binding.resultIcon.background = resources.getDrawable(R.drawable.ic_mail_check)
                binding.crawlResultInfo2.text = "已经搜索到发票"
                binding.crawlResultInfo3.visibility = View.VISIBLE
                // Name appears twice in content and indexOf finds the first occurrence, so the
                // coloured span runs from the first Name to the end of the text and covers both
                // lines.
                val content = "${mCrawlCommon?.Name}会在5分钟内将发票发送到云账通邮箱稍后接收到消息通知后再进入 \n ${mCrawlCommon?.Name}发票查看"
                val spannableString = SpannableStringBuilder(content)
                spannableString.setSpan(ForegroundColorSpan(resources.getColor(R.color.print_down_normal)), content.indexOf(mCrawlCommon!!.Name), content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.crawlResultInfo3.text = spannableString
            } else {
                binding.resultIcon.background = resources.getDrawable(R.drawable.ic_mail_nocheck)
                binding.crawlResultInfo2.text = "未搜索到发票"
                binding.crawlResultInfo3.visibility = View.GONE
            }
        } else {
            binding.resultIcon.background = resources.getDrawable(R.drawable.ic_mail_nocheck)
            binding.crawlResultInfo2.text = "未搜索到发票"
            binding.crawlResultInfo3.visibility = View.GONE
            binding.tipsLayout.visibility = View.GONE
            binding.importTips.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE
            binding.noListLayout.visibility = View.VISIBLE
        }
        // The extra half second makes the first tick read about 10500 ms, which integer division
        // turns into 10; later ticks show 9, 8 and so on.
        countDownTimer = object : CountDownTimer(10500, 1000) {
            override fun onFinish() {
               finish()
            }

            override fun onTick(millisUntilFinished: Long) {
                val spannableString = SpannableStringBuilder(String.format("%s秒后自动退出", millisUntilFinished / 1000))
                // Colours only the number: the span ends where the seconds character begins, so
                // for a 10 the span covers characters 0 to 1.
                spannableString.setSpan(ForegroundColorSpan(resources.getColor(R.color.print_down_normal)), 0, String.format("%s秒后自动退出", millisUntilFinished / 1000).indexOf("秒"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.countDownInfo.text = spannableString
            }

        }
        countDownTimer.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The check is needed because the list build never creates the timer; cancelling stops
        // onFinish from calling finish after the activity is destroyed.
        if(this::countDownTimer.isInitialized){
            countDownTimer.cancel()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventInvoiceTitleCallback(titileBean: InvoiceTitleHolder) {
        val data = JavaScriptCrawlInvoiceTitleBean()
        val otherParams = mutableMapOf<String, Any?>()
        data.otherParam = otherParams
        otherParams.put("rememberAccount", "1")
        otherParams.put("useType", titileBean.title.useType)
        otherParams.put("name", titileBean.title.name)
        otherParams.put("taxpayerCode", titileBean.title.taxpayerCode)
        otherParams.put("bankName", titileBean.title.bankName)
        otherParams.put("bankAccount", titileBean.title.bankAccount)
        otherParams.put("mobilePhone", titileBean.title.mobilePhone)
        otherParams.put("telPhone", titileBean.title.telPhone)
        otherParams.put("address", titileBean.title.address)
        otherParams.put("receiveEmail", titileBean.title.receiveEmail)

        data.account = mCrawlCommon?.Account
        data.password = mCrawlCommon?.AccountPassWord
        val otherParam = GsonUtils.toJson3(data.otherParam)
        // let changes the shared mCrawlCommon and returns its MakeInvoiceUrl; url is null when
        // mCrawlCommon is null.
        var url = mCrawlCommon?.let {
            it.CrawlType = 2
            it.otherParam = otherParam
            it.MakeInvoiceUrl
        }
        try {
            // Each key is later matched against a {[key]} placeholder in url.
            val keys: List<String> = UrlUtils.extractPlaceholderNames(url)
            Logger.d("EmailCrawlUILoginTask", "eventJsCallback  extractMessageByRegularkeys = $keys")
            // 加载的cookie
            val accountParam = CrawlAccountStore.loadAccountParam(mCrawlCommon!!.Code)
            val cookies = accountParam.cookies
            if (!TextUtils.isEmpty(cookies)) {
                val map = GsonUtils.fromJsonMap(cookies)
                // Each cookie value is split on ";" into name=value pairs, and the name is
                // compared after trimming. The value is everything after the first "=". For
                // example, " sid=ab=c" gives the name "sid" and the value "ab=c", because
                // substring skips the untrimmed name plus one character. escapeReplacement keeps
                // any $ or \ in the value literal.
                for ((_, value) in map) {
                    val split = value?.split(";".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
                    if (split != null) {
                        for (s in split) {
                            val split1 = s.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                            // 用cookie值或账号替换链接中的 {[key]} 占位符
                            for (key in keys) {
                                val regex = String.format("\\{\\[%s\\]\\}", key)
                                if (key == split1[0].trim { it <= ' ' }) {
                                    if (url != null) {
                                        url = url.replace(regex.toRegex(), Regex.escapeReplacement(s.substring(split1[0].length + 1)))
                                    }
                                    Logger.d("EmailCrawlUILoginTask", "eventJsCallback   key = " + split1[0])
                                } else if (key == "account") {
                                    val account = mCrawlCommon?.Account
                                    if (!TextUtils.isEmpty(account)) {
                                        if (url != null) {
                                            url = url.replace(regex.toRegex(), Regex.escapeReplacement(mCrawlCommon!!.Account))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Fills the account placeholder even when no cookies are stored, because the loop
            // above only runs over stored cookie pairs.
            if (keys.contains("account") && !TextUtils.isEmpty(mCrawlCommon?.Account) && url != null) {
                url = url.replace(String.format("\\{\\[%s\\]\\}", "account").toRegex(), Regex.escapeReplacement(mCrawlCommon!!.Account))
            }
            mCrawlCommon!!.MakeInvoiceUrl = url
            // The filled URL travels inside mCrawlCommon, together with mWasCheckedLoginSuccess
            // set to true.
            ARouter.getInstance().build("/App/WebThrid").withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).withObject(CRAWL_COMMON_KEY, mCrawlCommon).withBoolean("mWasCheckedLoginSuccess", true).navigation(activityContext)
        }catch (ex:Exception){
            ex.printStackTrace()
        }
        // finish runs whether or not navigation happened, since exceptions above are only printed.
        finish()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(invoiceDeleteEvent: InvoiceItemList) {
        invoiceEntities.clear()
        for ((index, invoice) in invoiceDeleteEvent.items.withIndex()) {
            invoiceEntities.add(CheckableExpandableInvoice(invoice, index))
        }
        SessionCache.getInstance().putInvoiceItems(this::class.java.simpleName, invoiceDeleteEvent.items)
        adapter.notifyDataSetChanged()
    }
    override fun getLayoutId(): Int = R.layout.activity_crawl_third_platform_invoice_result

    override fun isEventBusEnabled(): Boolean = true
}
