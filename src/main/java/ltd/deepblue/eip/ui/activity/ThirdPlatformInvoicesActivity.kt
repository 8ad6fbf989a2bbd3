/*
 * Shows the invoices imported from one third-party platform, chosen by the injected
 * SpiderProvider's Code, and offers entry points to issue or import more invoices. initView2 sets
 * up the list and web view, then calls loadInvoiceCount, which reads cached invoices through the
 * UIActionItem's matchs filter and calls updateView to choose between the list, a help page, a
 * guide image or the Didi authorisation panel. Click handlers branch on Code: Didi opens
 * server-issued URLs through openUrl, four codes route to guide screens, and the rest queue a
 * login check or open WebThrid with a prefilled CrawlCommon. The crawlCommon and checkCrawlTask
 * fields are shared between these handlers and the EventBus subscribers.
 */
package ltd.deepblue.eip.ui.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.qmuiteam.qmui.util.QMUIViewHelper
import com.umeng.analytics.MobclickAgent

import kotlin.jvm.JvmField

import ltd.deepblue.eip.R
import ltd.deepblue.eip.databinding.ActivityCrawlThirdPlatformInvoicesBinding
import ltd.deepblue.eip.event.crawl.CrawlCommonChangeEvent
import ltd.deepblue.eip.event.crawl.CrawlInvoiceTitileBean
import ltd.deepblue.eip.holder.general.CounterHolder
import ltd.deepblue.eip.event.sync.EventSync
import ltd.deepblue.eip.holder.general.SlotHolder
import ltd.deepblue.eip.crawl.CrawlLoginTaskManager
import ltd.deepblue.eip.crawl.ThirdPlatformCrawlUILoginTask
import ltd.deepblue.eip.api.service.DidiApi
import ltd.deepblue.eip.api.service.SpiderApi
import ltd.deepblue.eip.cache2.CacheStore
import ltd.deepblue.eip.cache2.CrawlAccountDao
import ltd.deepblue.eip.cache2.CrawlAccountStore
import ltd.deepblue.eip.cache2.InvoiceQueries
import ltd.deepblue.eip.http.callback.BaseObserver
import ltd.deepblue.eip.http.model.config.UIActionItem
import ltd.deepblue.eip.http.model.crawl.spider.CrawlCommon
import ltd.deepblue.eip.http.model.crawl.spider.SpiderProvider
import ltd.deepblue.eip.http.model.web.JavaScriptCrawlBean
import ltd.deepblue.eip.http.request.base.BaseRequest
import ltd.deepblue.eip.http.requestmodel.ClearOrderCountRequest
import ltd.deepblue.eip.http.requestmodel.GetDidiAuthoriseUrlResponse
import ltd.deepblue.eip.http.response.UserInfoModel
import ltd.deepblue.eip.http.response.base.BaseResponse
import ltd.deepblue.eip.http.response.invoice.GetInvoicesResponse
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity
import ltd.deepblue.eip.ui.adapter.entity.invoice.CheckableExpandableInvoice
import ltd.deepblue.eip.ui.adapter.entity.invoice.ExpandableItemBase
import ltd.deepblue.eip.ui.adapter.itemdecoration.InvoicesPinnedSectionDecoration
import ltd.deepblue.eip.ui.adapter.recyclerview.InvoiceAdapter
import ltd.deepblue.eip.util.DateUtils
import ltd.deepblue.eip.util.GsonUtils
import ltd.deepblue.eip.util.RxTransformers
import ltd.deepblue.eip.util.UrlUtils
import ltd.deepblue.eip.util.WebViewInitUtils
import ltd.deepblue.eip.invoice.config.ApiConfig
import ltd.deepblue.eip.http.requestmodel.ClearOrderCountResponse
import ltd.deepblue.eip.invoice.config.SystemConfig
import ltd.deepblue.eip.session.SessionCache
import ltd.deepblue.eip.utils.glide.ImageBindings
import ltd.deepblue.eip.view.LoadingDialog
import ltd.deepblue.eip.view.dialog.BigImageDialog
import ltd.deepblue.eip.view.popupWindow.CrawlThirdPlatformInvoicesPopupWindow

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.io.IOException
import java.net.HttpURLConnection
import java.util.Date
import java.util.HashMap
import java.util.regex.Pattern

/**
 * Registered with ARouter under this path so other screens open it by route; the two autowired
 * fields are filled from the route's extras under keys equal to their names.
 */
@Route(path = "/App/Invoice/ThirdPlatformInvoicesActivity")
class ThirdPlatformInvoicesActivity : DataBindingActivity<ActivityCrawlThirdPlatformInvoicesBinding>() {

    /**
     * Its Name titles the top bar, and its ExtendData supplies the matchs filter for invoice
     * queries and the decoration, and the HelpUrl for help pages. initView2 dereferences it with
     * !!, so a route extra that sets it to null would throw there.
     */
    @Autowired
    @JvmField
    var mUIActionItem: UIActionItem? = UIActionItem()

    /**
     * Identifies the platform; most branches in this class compare its Code with literal values
     * such as "Didi", "Jd", "Csair", "Etc" and "Ctrip". It holds the default instance until
     * onPreInit injects the route value.
     */
    @Autowired
    @JvmField
    var mSpiderProvider: SpiderProvider = SpiderProvider()


    private var crawlInvoicesPopupWindow: CrawlThirdPlatformInvoicesPopupWindow? = null
    private var mailDecoration: InvoicesPinnedSectionDecoration? = null
    /**
     * Set when a background login check is queued from the make or import click.
     * onEventInvoiceTitleCallback proceeds only while it is non-null, and onDestroy and onKeyDown
     * cancel it when its dialog is showing.
     */
    var checkCrawlTask: ThirdPlatformCrawlUILoginTask? = null
    /**
     * Cached Didi page URLs: once a request succeeds, later clicks open the stored value without
     * another network call. They are written from the OkHttp callback thread.
     */
    internal var createInvoiceUrl: String? = null
    internal var importInvoiceUrl: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_crawl_third_platform_invoices
    }

    /**
     * Fills the two autowired fields from the launching route's extras; the code that reads them
     * depends on this having run first.
     */
    override fun onPreInit() {
        ARouter.getInstance().inject(this)
    }

    /**
     * Didi gets a text button handled by TopBarClickListener, and every other code gets the help
     * button, which calls onHelpClick.
     */
    override fun initTopBar(title: String?) {
        super.initTopBar(title)
        topBar.setTitle(mUIActionItem?.Name)
        if (mSpiderProvider.Code == "Didi") {
            topBar.addRightTextButton(
                "授权管理",
                QMUIViewHelper.generateViewId()
            ).setOnClickListener(TopBarClickListener())
        } else {
            topBar.addRightTextButton(
                R.string.eip_HelpInstruction,
                QMUIViewHelper.generateViewId()
            ).setOnClickListener {
                onHelpClick(it)
            }
        }
    }

    /**
     * Created lazily from mSpiderProvider by the click handlers and the title callback, then
     * reused. Fields set on one click stay in place on the next unless they are overwritten, and a
     * CrawlCommonChangeEvent can replace the whole object.
     */
    var crawlCommon: CrawlCommon? = null
    /**
     * The adapter and the pinned-section decoration both receive this same list instance, so
     * loadInvoiceCount clears and refills it in place and then notifies the adapter instead of
     * handing over a new list.
     */
    private val list: MutableList<ExpandableItemBase> = mutableListOf()
    private val adapter = InvoiceAdapter(list, tag)
    /**
     * Cache key for the time invoices were last seen. For Code "Jd" it becomes
     * "Jd_lastReadedTime". It must be built before loadInvoiceCount reads it.
     */
    var lastReadedKey: String = ""

    override fun isEventBusEnabled(): Boolean = true

    /**
     * The key is built first because loadInvoiceCount reads it; the adapter, layout manager and
     * decoration are wired before data arrives.
     */
    override fun initView2() {
        lastReadedKey = String.format("%s_lastReadedTime", mSpiderProvider.Code)

        mViewBinding.invoiceList.adapter = adapter
        adapter.enableLongClick = false
        mViewBinding.invoiceList.layoutManager = LinearLayoutManager(this)
        mailDecoration = InvoicesPinnedSectionDecoration(this, list)
        mailDecoration?.headerCount = 0

        // The decoration gets the same matchs value that filters the invoice queries, passed
        // through its userId field.
        if (mUIActionItem!!.ExtendData != null) {
            mailDecoration!!.userId = mUIActionItem!!.ExtendData?.matchs
        }

        mViewBinding.invoiceList.addItemDecoration(mailDecoration!!)
        // Settings are applied before updateView can call loadUrl on this web view.
        WebViewInitUtils.initWebViewSettings(mViewBinding.webView)
        loadInvoiceCount()
    }

    /**
     * Works in two steps: a synchronous count of invoices newer than the stored last-read time,
     * shown as a banner, then an asynchronous query whose result replaces the list and drives
     * updateView. It runs at start-up and again after user-info or sync events.
     */
    private fun loadInvoiceCount() {
        val r = CacheStore.getCache(lastReadedKey)
        val count =
            InvoiceQueries.countRecentInvoices(r, mUIActionItem?.ExtendData?.matchs)

        // For example, a count of 3 shows the banner with 3 formatted into the tip string; after
        // 3000 ms hideCountTips records the current time, so those invoices are no longer counted
        // as new.
        if (count > 0) {
            mViewBinding.invoiceUpdateTipsLayout.visibility = View.VISIBLE
            mViewBinding.updateInvoiceCount.text =
                String.format(
                    getString(R.string.eip_str_new_alipay_invoice_count_tips),
                    count
                )

            mViewBinding.invoiceUpdateTipsLayout.postDelayed({
                hideCountTips()
            }, 3000)
        } else {
            mViewBinding.invoiceUpdateTipsLayout.visibility = View.GONE
        }

        // The subscription is registered with the activity through addSubscription, and the
        // transformer delivers results on the main thread, so the list and views can be changed
        // directly in onSuccess.
        addSubscription(
            InvoiceQueries.queryInvoicesByFilter(mUIActionItem?.ExtendData?.matchs, tag)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribeWith(object : BaseObserver<GetInvoicesResponse>() {
                    override fun onSuccess(response: GetInvoicesResponse?) {
                        list.clear()
                        // Each invoice is wrapped with its position in the response, so the first
                        // gets index 0. A null response or data list leaves the list empty, which
                        // updateView treats as the no-invoice case.
                        response?.Data?.DataList?.withIndex()?.forEach {
                            list.add(CheckableExpandableInvoice(it.value, it.index))
                        }

                        updateView()
                        adapter.notifyDataSetChanged()
                    }
                })
        )
    }

    /**
     * Records the moment the invoices were seen; onDestroy writes the same key when the list is
     * non-empty.
     */
    private fun hideCountTips() {
        CacheStore.putCache(lastReadedKey, DateUtils.formatDateTime(Date()))
        mViewBinding.invoiceUpdateTipsLayout.visibility = View.GONE
    }

    /**
     * Asks the server to clear the new-order count for this platform; the response is not used
     * here.
     */
    private fun clearOrderCount() {
        val clearOrderCountRequest = ClearOrderCountRequest()
        clearOrderCountRequest.code = mSpiderProvider.Code

        addSubscription(
            SpiderApi.getInstance().clearOrderCount(clearOrderCountRequest)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribeWith(ClearOrderCountObserver())
        )
    }

    /**
     * Runs on every onResume. For Jd, Csair, Etc and Ctrip, it opens the guide screen while
     * SystemConfig still reports the guide as pending for this code. In these callbacks, only
     * onLost clears that flag.
     */
    private fun openCrawlGuide() {
        if ((mSpiderProvider.Code == "Jd" || mSpiderProvider.Code == "Csair" || mSpiderProvider.Code == "Etc" || mSpiderProvider.Code == "Ctrip") && SystemConfig.getInstance()
                .isThirdPlatformInvoicesGuide(mSpiderProvider.Code)
        ) {
            ARouter.getInstance().build("/App/CrawlThirdPlatformGuideActivity")
                .withObject("mSpiderProvider", mSpiderProvider).navigation(
                    activityContext,
                    object : NavigationCallback {
                        override fun onFound(postcard: Postcard?) {
                        }

                        override fun onLost(postcard: Postcard?) {
                            SystemConfig.getInstance()
                                .setThirdPlatformInvoicesGuide(mSpiderProvider.Code, false)
                        }

                        override fun onArrival(postcard: Postcard?) {
                        }

                        override fun onInterrupt(postcard: Postcard?) {
                        }

                    })
        }
    }

    /**
     * Decides which of the list, help web view, help image and authorisation panel are visible,
     * then sets the new-order badge. The order matters: the make-invoice row is first hidden when
     * makeInvoiceUrl is empty and then forced visible for Jd, Ctrip and Etc, so those three always
     * show it.
     */
    private fun updateView() {

        if (TextUtils.isEmpty(mSpiderProvider.makeInvoiceUrl)) {
            mViewBinding.openInvoicesLayout.visibility = View.GONE
            mViewBinding.dividerLine.visibility = View.GONE
        }

        if (mSpiderProvider.Code == "Jd" || mSpiderProvider.Code == "Ctrip" || mSpiderProvider.Code == "Etc") {
            mViewBinding.openInvoicesLayout.visibility = View.VISIBLE
            mViewBinding.dividerLine.visibility = View.VISIBLE
        }

        // setOnClickListener replaces the earlier listener, so repeated refreshes do not stack
        // handlers.
        mViewBinding.openInvoicesLayout.setOnClickListener { view -> onMakeInvoiceClick(view) }
        mViewBinding.importInvoicesLayout.setOnClickListener { view -> onImportInvoiceClick(view) }

        // Didi never uses the help web view or the help image. The adapter gets an empty-state
        // view, and the list is shown only if the session user's auths contain an entry whose Code
        // equals this provider's Code; otherwise the authorisation panel appears with the
        // provider's large logo.
        if (mSpiderProvider.Code == "Didi") {
            mViewBinding.webView.visibility = View.GONE
            mViewBinding.helpNotesImage.visibility = View.GONE

            val view = View.inflate(activityContext, R.layout.view_no_invoice_data, null)
            val desc = view.findViewById<TextView>(R.id.textview)
            desc.text = this@ThirdPlatformInvoicesActivity.resources.getString(R.string.eip_no_invoice_data)
            adapter.emptyView = view

            // 已授权时显示发票列表，否则显示授权入口
            val isAuthed = SessionCache.getInstance().userInfo.auths.any { it.Code == mSpiderProvider.Code }
            if (isAuthed) {
                mViewBinding.invoiceList.visibility = View.VISIBLE
                mViewBinding.authLayout.visibility = View.GONE
            } else {
                mViewBinding.invoiceList.visibility = View.GONE
                mViewBinding.authLayout.visibility = View.VISIBLE
                ImageBindings.loadImage(
                    mViewBinding.authLayout.findViewById<ImageView>(R.id.imageView8),
                    mSpiderProvider.LargeLogo
                )
            }
        } else {
            mViewBinding.authLayout.visibility = View.GONE
            // On other platforms, only the list shows when there is at least one invoice. With
            // none, the four guided codes show a tappable help image, and the rest load the
            // configured import help page in the embedded web view.
            if (list.size > 0) {

                mViewBinding.invoiceList.visibility = View.VISIBLE
                mViewBinding.webView.visibility = View.GONE
                mViewBinding.helpNotesImage.visibility = View.GONE
            } else {
                mViewBinding.invoiceList.visibility = View.GONE
                if (mSpiderProvider.Code == "Jd" || mSpiderProvider.Code == "Csair" ||
                    mSpiderProvider.Code == "Etc" || mSpiderProvider.Code == "Ctrip"
                ) {
                    mViewBinding.helpNotesImage.visibility = View.VISIBLE
                    mViewBinding.helpNotesImage.setOnClickListener { view -> openGuideClick(view) }
                } else {
                    mViewBinding.webView.visibility = View.VISIBLE
                    var url = SystemConfig.getInstance().importInvoiceHelpUrl

                    // 地址中含有 {[...]} 占位符时，用帮助地址替换
                    val pattern = Pattern.compile("\\{\\[\\w*\\]\\}")
                    val matcher = pattern.matcher(url)
                    if (matcher.find()) {
                        val paramInUrl = mUIActionItem?.ExtendData?.HelpUrl + ""
                        // HelpUrl is passed through encodeConditionally before it is spliced in as
                        // a value inside the help URL.
                        val value = UrlUtils.encodeConditionally(paramInUrl, false)
                        url = url.replace("\\{\\[TargetUrl\\]\\}".toRegex(), value)
                    }

                    mViewBinding.webView.webViewClient = object : WebViewClient() {
                        // Each navigation the help page attempts is intercepted, logged to
                        // analytics and opened in a separate screen with its placeholders filled
                        // by UrlUtils. Returning true keeps the embedded web view on the help page
                        // itself.
                        override fun shouldOverrideUrlLoading(
                            view: WebView?,
                            request: WebResourceRequest?
                        ): Boolean {

                            MobclickAgent.onEvent(view?.context, "click", "第三方发票页面-帮助说明")
                            if (mSpiderProvider.Code == "Jd" || mSpiderProvider.Code == "Csair" ||
                                mSpiderProvider.Code == "Etc" || mSpiderProvider.Code == "Ctrip"
                            ) {
                                ARouter.getInstance().build("/App/CrawlThirdPlatformGuideActivity")
                                    .withObject("mSpiderProvider", mSpiderProvider)
                                    .navigation()
                            } else {
                                val intent = Intent(
                                    activityContext,
                                    ExternalWebViewActivity::class.java
                                )
                                intent.putExtra(
                                    "url",
                                    UrlUtils.fillPlaceholders(request?.url.toString())
                                )
                                startActivity(intent)
                            }
                            return true
                        }

                    }
                    mViewBinding.webView.loadUrl(url)

                }
            }
        }

        // The badge count comes from a per-code flag held by CrawlAccountDao; zero or less hides
        // it.
        val newOrdersCount = CrawlAccountDao.getCrawlAccountFlag(mSpiderProvider.Code)

        if (newOrdersCount > 0) {
            mViewBinding.newOrderCount.setText(newOrdersCount.toString())
            mViewBinding.newOrderCount.visibility = View.VISIBLE
        } else {
            mViewBinding.newOrderCount.visibility = View.GONE
        }
    }

    /**
     * Entry point for issuing an invoice. Didi shows a one-time tip dialog and then opens the Didi
     * issuing page, Jd, Ctrip and Etc go to the open-or-crawl guide, and other codes set CrawlType
     * 2 and reuse stored credentials. clearOrderCount runs at the end for every code.
     */
    private fun onMakeInvoiceClick(view: View) {

        MobclickAgent.onEvent(view.context, "click", "第三方发票页面-去开票")
        if (mSpiderProvider.Code == "Didi") {
            // The flag is saved right after show(), so later clicks skip the dialog however it was
            // closed; only the dialog's callback calls createDidiInvoice.
            if (!SystemConfig.getInstance().isDidiCreateShown) {
                val dialog = BigImageDialog(
                    view.context,
                    "开发票时，请将接收方式“易账通”勾选， 发票自动导入到易账通",
                    R.drawable.tip_didi_create, object : BigImageDialog.BigImageDialogCallback {
                        override fun onClick() {
                            createDidiInvoice(view.context)
                        }
                    })
                dialog.show()
                SystemConfig.getInstance().isDidiCreateShown = true
            } else {
                createDidiInvoice(view.context)
            }
        } else {
            if (mSpiderProvider.Code == "Jd" || mSpiderProvider.Code == "Ctrip" || mSpiderProvider.Code == "Etc") {
                ARouter.getInstance().build("/App/ThirdPlatformOpenOrCrawlGuideActivity")
                    .withObject("mSpiderProvider", mSpiderProvider).navigation(activityContext)
            } else {
                if (crawlCommon == null) {
                    crawlCommon = CrawlCommon(mSpiderProvider)
                }

                crawlCommon!!.CrawlType = 2

                val accountParamModel =
                    CrawlAccountStore.loadAccountParam(crawlCommon!!.Code)
                // Stored cookies plus a non-empty account mean an earlier session exists, so a
                // login-check task is queued instead of the web page opening. For example, a
                // stored account with empty cookies falls to the else branch and opens WebThrid
                // with the account prefilled.
                if (accountParamModel != null && !TextUtils.isEmpty(accountParamModel.cookies) && !TextUtils.isEmpty(
                        accountParamModel.account
                    )
                ) {
                    crawlCommon!!.Account = accountParamModel.account
                    crawlCommon!!.AccountPassWord = accountParamModel.password
                    crawlCommon!!.otherParam = accountParamModel.otherParam
                    // The stored otherParam JSON is parsed back into a bean. If that gives null, a
                    // fresh bean with the default map is used; needSimplify is forced to 0, then
                    // account and password are copied in and the bean is serialised back into
                    // crawlCommon.
                    var param =
                        GsonUtils.fromJson3(
                            accountParamModel.otherParam,
                            JavaScriptCrawlBean::class.java
                        )
                    if (param == null) {
                        param = JavaScriptCrawlBean()
                        param.otherParam = JavaScriptCrawlBean.getMap()
                    }

                    param.otherParam["needSimplify"] = 0

                    if (TextUtils.isEmpty(crawlCommon!!.Account)) {
                        crawlCommon!!.Account = param.account
                    }
                    param.account = crawlCommon!!.Account
                    param.password = crawlCommon!!.AccountPassWord
                    crawlCommon!!.otherParam = GsonUtils.toJson3(param)

                    // The task is kept in checkCrawlTask so that a later title event, back press
                    // or destroy can find it.
                    checkCrawlTask =
                        ThirdPlatformCrawlUILoginTask(
                            crawlCommon,
                            false,
                            true
                        )
                    CrawlLoginTaskManager.getInstance().addTask(checkCrawlTask)
                    clearOrderCount()
                } else {
                    // Without usable cookies, the account is copied when it is non-empty, and the
                    // password only when both account and password are non-empty. Anything not
                    // copied keeps the value an earlier click left in crawlCommon.
                    if (accountParamModel != null && !TextUtils.isEmpty(accountParamModel.account)) {
                        crawlCommon!!.Account = accountParamModel.account
                    }

                    if (accountParamModel != null && !TextUtils.isEmpty(accountParamModel.account) && !TextUtils.isEmpty(
                            accountParamModel.password
                        )
                    ) {
                        crawlCommon!!.AccountPassWord = accountParamModel.password
                    }

                    val param2 = JavaScriptCrawlBean()
                    param2.otherParam = JavaScriptCrawlBean.getMap()
                    param2.account = crawlCommon!!.Account
                    param2.password = crawlCommon!!.AccountPassWord
                    crawlCommon!!.otherParam = GsonUtils.toJson3(param2)

                    // SINGLE_TOP lets a WebThrid already at the top of the stack take the new
                    // request instead of stacking a second copy.
                    ARouter.getInstance().build("/App/WebThrid")
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .withObject("mCrawlCommon", crawlCommon)
                        .navigation(activityContext)
                }
            }

        }

        clearOrderCount()
    }

    /**
     * Import entry point. It mirrors onMakeInvoiceClick, but uses CrawlType 0, adds Csair to the
     * guided codes, opens the guide with mIsReceiveInvoice true and does not call clearOrderCount.
     */
    private fun onImportInvoiceClick(view: View) {

        MobclickAgent.onEvent(
            view.context,
            "click",
            "第三方发票页面-导入发票-" + mSpiderProvider.Name
        )
        if (mSpiderProvider.Code == "Didi") {
            if (!SystemConfig.getInstance().isDidiImportShown) {
                val dialog = BigImageDialog(
                    view.context,
                    "重发发票和行程单时，选择“推送至第三方平台- 易账通”，发票会自动导入易账通",
                    R.drawable.tip_didi_import, object : BigImageDialog.BigImageDialogCallback {
                        override fun onClick() {
                            importDidiInvoice(view.context)
                        }
                    })
                dialog.show()
                SystemConfig.getInstance().isDidiImportShown = true
            } else {
                importDidiInvoice(view.context)
            }
        } else if (mSpiderProvider.Code == "Jd" || mSpiderProvider.Code == "Csair" || mSpiderProvider.Code == "Ctrip" || mSpiderProvider.Code == "Etc") {
            ARouter.getInstance().build("/App/ThirdPlatformOpenOrCrawlGuideActivity")
                .withObject("mSpiderProvider", mSpiderProvider)
                .withBoolean("mIsReceiveInvoice", true)
                .navigation(activityContext)
        } else {


            if (crawlCommon == null) {
                crawlCommon = CrawlCommon(mSpiderProvider)
            }

            crawlCommon!!.CrawlType = 0

            val accountParamModel =
                CrawlAccountStore.loadAccountParam(crawlCommon!!.Code)
            // Here stored cookies alone are enough to queue the login check; unlike the make path,
            // the account does not have to be non-empty.
            if (accountParamModel != null && !TextUtils.isEmpty(accountParamModel.cookies)) {
                crawlCommon!!.Account = accountParamModel.account
                crawlCommon!!.AccountPassWord = accountParamModel.password
                crawlCommon!!.otherParam = accountParamModel.otherParam
                var param =
                    GsonUtils.fromJson3(
                        accountParamModel.otherParam,
                        JavaScriptCrawlBean::class.java
                    )
                if (param == null) {
                    param = JavaScriptCrawlBean()
                    param.otherParam = JavaScriptCrawlBean.getMap()
                }
                param.otherParam["needSimplify"] = 0
                param.account = crawlCommon!!.Account
                param.password = crawlCommon!!.AccountPassWord
                crawlCommon!!.otherParam = GsonUtils.toJson3(param)

                checkCrawlTask =
                    ThirdPlatformCrawlUILoginTask(
                        crawlCommon,
                        false,
                        true
                    )
                CrawlLoginTaskManager.getInstance().addTask(checkCrawlTask)
            } else {
                // This branch always starts from a fresh bean. Account and password are each
                // copied on their own when non-empty, so a stored password without an account is
                // still prefilled.
                val param = JavaScriptCrawlBean()
                param.otherParam = JavaScriptCrawlBean.getMap()
                if (accountParamModel != null && !TextUtils.isEmpty(accountParamModel.account)) {
                    crawlCommon!!.Account = accountParamModel.account
                    param.account = crawlCommon!!.Account
                }
                if (accountParamModel != null && !TextUtils.isEmpty(accountParamModel.password)) {
                    crawlCommon!!.AccountPassWord = accountParamModel.password
                    param.password = crawlCommon!!.AccountPassWord
                }

                crawlCommon!!.otherParam = GsonUtils.toJson3(param)

                ARouter.getInstance().build("/App/WebThrid")
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .withObject("mCrawlCommon", crawlCommon)
                    .navigation(activityContext)

            }
        }

    }

    private fun openGuideClick(view: View) {
        ARouter.getInstance().build("/App/CrawlThirdPlatformGuideActivity")
            .withObject("mSpiderProvider", mSpiderProvider)
            .navigation()
    }

    /**
     * The four guided codes open the guide screen; other codes open WebViewActivity on the item's
     * HelpUrl, which is null when ExtendData is absent.
     */
    private fun onHelpClick(view: View) {
        MobclickAgent.onEvent(view.context, "click", "第三方发票页面-帮助说明")

        if (mSpiderProvider.Code == "Jd" || mSpiderProvider.Code == "Csair" || mSpiderProvider.Code == "Etc" || mSpiderProvider.Code == "Ctrip") {
            ARouter.getInstance().build("/App/CrawlThirdPlatformGuideActivity")
                .withObject("mSpiderProvider", mSpiderProvider)
                .navigation()
        } else {

            val intent = Intent(view.context, WebViewActivity::class.java)
            intent.putExtra("url", mUIActionItem?.ExtendData?.HelpUrl)
            startActivity(intent)
        }
    }

    /**
     * Opens Didi's invoicing page. The first call shows a loading dialog and requests the URL from
     * the app server; later calls reuse createInvoiceUrl. OkHttp callbacks arrive on a worker
     * thread, so every dialog and toast change is posted with runOnUiThread.
     */
    fun createDidiInvoice(context: Context) {
        if (createInvoiceUrl == null) {
            //获取滴滴开票地址
            val dialog = LoadingDialog(
                context,
                R.style.dialog_for_loading
            )
            dialog.show()


            val httpClient = OkHttpClient()
            val httpRequest: Request = Request.Builder()
                .url(ApiConfig.getInstance().baseUrl + "Didi/GetInvoicingUrl")
                .build()


            val callback: Callback = object : Callback {
                override fun onResponse(call: Call, response: Response) {


                    var success = false
                    // success records that a specific outcome was already handled: both a server
                    // failure with its Msg and a returned URL set it. Only non-200 responses reach
                    // the generic failure toast below; for example, a 500 leaves it false.
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        // The body can be read only once, so it is taken as a string here; close()
                        // below then releases the response.
                        val json = response.body()!!.string()
                        val res = Gson().fromJson(json, GetDidiAuthoriseUrlResponse::class.java)

                        if (!res.isSuccess) {
                            runOnUiThread(Runnable {
                                dialog.cancel()
                                Toast.makeText(this@ThirdPlatformInvoicesActivity, res.Msg, Toast.LENGTH_SHORT).show()
                            })
                            success = true
                        } else {

                            // The URL is cached before the UI post, so later clicks skip the
                            // request.
                            createInvoiceUrl = res.Data.toString()
                            runOnUiThread {
                                dialog.cancel()
                                openUrl(createInvoiceUrl, false)
                            }
                            success = true
                        }

                    }
                    response.close()


                    if (!success) {
                        runOnUiThread {
                            dialog.cancel()
                            Toast.makeText(this@ThirdPlatformInvoicesActivity, "获取信息失败，请稍后再试", Toast.LENGTH_SHORT).show()
                        }
                    }
                }

                // Connection-level failures, such as no network or a timeout, come here instead of
                // onResponse and show the network-error toast.
                override fun onFailure(call: Call, e: IOException) {
                    runOnUiThread {
                        dialog.cancel()
                        Toast.makeText(this@ThirdPlatformInvoicesActivity, "网络错误，请稍后再试", Toast.LENGTH_SHORT).show()
                    }
                }
            }

            // enqueue returns at once and runs the call in the background; the loading dialog
            // stays up until one of the callbacks cancels it.
            val call = httpClient.newCall(httpRequest)
            call.enqueue(callback)
        } else {
            openUrl(createInvoiceUrl, false)
        }
    }


    /**
     * 导入滴滴发票
     */
    fun importDidiInvoice(context: Context) {

        // Same flow as createDidiInvoice, but against the invoice-history endpoint and cached in
        // importInvoiceUrl.
        if (importInvoiceUrl == null) {

            val dialog = LoadingDialog(
                context,
                R.style.dialog_for_loading
            )
            dialog.show()


            val httpClient = OkHttpClient()
            val httpRequest: Request = Request.Builder()
                .url(ApiConfig.getInstance().baseUrl + "Didi/GetInvoiceHistoryUrl")
                .build()

            val callback: Callback = object : Callback {
                override fun onResponse(call: Call, response: Response) {


                    var success = false
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        val json = response.body()!!.string()
                        val res = Gson().fromJson(json, GetDidiAuthoriseUrlResponse::class.java)

                        if (!res.isSuccess) {
                            runOnUiThread(Runnable {
                                dialog.cancel()
                                Toast.makeText(this@ThirdPlatformInvoicesActivity, res.Msg, Toast.LENGTH_SHORT).show()
                            })
                            success = true
                        } else {

                            importInvoiceUrl = res.Data.toString()
                            runOnUiThread {

                                dialog.cancel()
                                openUrl(importInvoiceUrl, false)
                            }
                            success = true
                        }

                    }
                    response.close()


                    if (!success) {
                        runOnUiThread {
                            dialog.cancel()
                            Toast.makeText(this@ThirdPlatformInvoicesActivity, "获取信息失败，请稍后再试", Toast.LENGTH_SHORT).show()
                        }
                    }
                }

                override fun onFailure(call: Call, e: IOException) {


                    runOnUiThread {
                        dialog.cancel()
                        Toast.makeText(this@ThirdPlatformInvoicesActivity, "网络错误，请稍后再试", Toast.LENGTH_SHORT).show()
                    }
                }
            }

            val call = httpClient.newCall(httpRequest)
            call.enqueue(callback)

        } else {
            openUrl(importInvoiceUrl, false)

        }
    }

    private var authUrl: String? = null
    /**
     * The authorisation URL is fetched once through DidiApi, cached in authUrl and opened with
     * showAuthResult true, so cookies are cleared and the completion script is attached. A null
     * Data leaves authUrl null, so the next click fetches it again.
     */
    fun authClick(view: View) {

        if (authUrl == null) {
            val request = BaseRequest()

            addSubscription(
            DidiApi.getService()
                .getDidiAuthoriseUrl(request)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribeWith(object : BaseObserver<GetDidiAuthoriseUrlResponse>() {
                    override fun onSuccess(response: GetDidiAuthoriseUrlResponse?) {

                        authUrl = response?.Data

                        openUrl(authUrl, true)
                    }
                })
            )
        } else {

            openUrl(authUrl, true)
        }
    }


    /**
     * Opens the fixed Didi authorisation agreement page without clearing any cookies.
     */
    fun protocolClick(view: View) {

        val url = "https://app.example/api/web/static/html/agreement/didi_auth.html"
        openUrl(url, false)
    }

    private fun onCookieRemoved(b: Boolean) {

    }

    /**
     * Every web page in this class opens through here in ExternalWebViewActivity. With
     * showAuthResult true, it first clears session cookies, all cookies and web storage, so the
     * page starts without earlier logins. It then re-enables cookies, including file-scheme
     * cookies, and adds a jsString extra.
     */
    fun openUrl(url: String?, showAuthResult: Boolean) {

        val intent = Intent(
            activityContext,
            ExternalWebViewActivity::class.java
        )
        intent.putExtra("url", url)

        if (showAuthResult) {
            val cookieManager = CookieManager.getInstance()
            cookieManager.removeSessionCookies(null)
            WebStorage.getInstance().deleteAllData() //清除本地存储
            // Cookie removal runs asynchronously, and the callback result is passed to
            // onCookieRemoved; flush then writes the cookie store to storage.
            cookieManager.removeAllCookies { b: Boolean -> onCookieRemoved(b) }
            cookieManager.flush()
            cookieManager.setAcceptCookie(true)
            CookieManager.setAcceptFileSchemeCookies(true)
            // The script scans the page's span elements for one whose class is sucess-tip and,
            // when it finds one, calls closePageAndSyncData with an empty string on the page's eip
            // object.
            intent.putExtra(
                "jsString",
                "function checkAuthResult(){    let nodes = Array.from(document.getElementsByTagName('span'));    for(let i = 0;i < nodes.length;i++){        let node = nodes[i];        if(node.className === 'sucess-tip'){            eip.closePageAndSyncData('');            break;        }    } } checkAuthResult()"
            )


        }


        startActivity(intent)
    }

    companion object {
        const val UIACTION_ITEM = "mUIActionItem"
        const val UIACTION_SPIDER = "mSpiderProvider"
    }

    private class ClearOrderCountObserver : BaseObserver<ClearOrderCountResponse>() {
        override fun onSuccess(response: ClearOrderCountResponse?) {
        }
    }

    private class TopBarClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
        }
    }

    /**
     * Replaces the shared crawlCommon with the one the event carries; a null event or a null
     * crawlCommon closes this screen instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCrawlCommonChangeEvent(event: CrawlCommonChangeEvent?) {
        if (event != null && event.crawlCommon != null) {
            crawlCommon = event.crawlCommon
        } else finish()
    }

    /**
     * A running login check is cancelled only when its dialog is showing. The last-read time is
     * saved only if invoices were loaded, so opening an empty list does not move the mark forward.
     */
    override fun onDestroy() {
        if (checkCrawlTask != null && checkCrawlTask!!.dialog != null) {
            if (checkCrawlTask!!.dialog!!.isShowing) {
                checkCrawlTask!!.cancleTask()
                checkCrawlTask = null
            }
        }

        if (list.size > 0) {
            CacheStore.putCache(lastReadedKey, DateUtils.formatDateTime(Date()))
        }

        super.onDestroy()
    }

    /**
     * Any UserInfoModel posted reloads the count and the list, and updateView then checks Didi
     * authorisation again against the session's user info.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(model: UserInfoModel?) {
        loadInvoiceCount()
    }

    /**
     * Continues an invoice request after an invoice title is chosen. It acts only while a
     * login-check task exists and only when isSelected is false. Stored credentials are reloaded,
     * the title's fields are written into otherParam, and WebThrid opens with CrawlType 2 and
     * mWasCheckedLoginSuccess true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventInvoiceTitleCallback(titileBean: CrawlInvoiceTitileBean) {
        if (checkCrawlTask == null) return

        if (titileBean.isSelected) return
        var param: JavaScriptCrawlBean? = null

        if (crawlCommon == null) {
            crawlCommon = CrawlCommon(mSpiderProvider)
        }

        val accountParamModel =
            CrawlAccountStore.loadAccountParam(crawlCommon!!.Code)
        if (accountParamModel != null) {
            crawlCommon!!.Account = accountParamModel.account
            crawlCommon!!.AccountPassWord = accountParamModel.password
            crawlCommon!!.otherParam = accountParamModel.otherParam
            param = GsonUtils.fromJson3(
                crawlCommon!!.otherParam,
                JavaScriptCrawlBean::class.java
            )
        }
        // If nothing is stored or the JSON does not parse, a bean with an empty HashMap is used
        // instead of JavaScriptCrawlBean.getMap(), so only the keys set below are present.
        if (param == null) {
            param = JavaScriptCrawlBean()
            param.otherParam = HashMap<String, Any>()
        }
        // Each title field overwrites the same key in the stored map; rememberAccount is fixed at
        // 1 and needSimplify at 0.
        param.otherParam["rememberAccount"] = 1
        param.otherParam["useType"] = titileBean.title.useType
        param.otherParam["name"] = titileBean.title.name
        param.otherParam["taxpayerCode"] = titileBean.title.taxpayerCode
        param.otherParam["bankName"] = titileBean.title.bankName
        param.otherParam["bankAccount"] = titileBean.title.bankAccount
        param.otherParam["mobilePhone"] = titileBean.title.mobilePhone
        param.otherParam["telPhone"] = titileBean.title.telPhone
        param.otherParam["address"] = titileBean.title.address
        param.otherParam["needSimplify"] = 0
        param.otherParam["receiveEmail"] = titileBean.title.receiveEmail

        param.account = crawlCommon!!.Account
        param.password = crawlCommon!!.AccountPassWord
        val otherParamStr = GsonUtils.toJson3(param)

        crawlCommon!!.CrawlType = 2
        crawlCommon!!.otherParam = otherParamStr

        ARouter.getInstance().build("/App/WebThrid")
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .withObject("mCrawlCommon", crawlCommon)
            .withBoolean("mWasCheckedLoginSuccess", true)
            .navigation(activityContext)

    }

    /**
     * Only sync events that carry a SlotHolder or CounterHolder trigger a reload; other payloads
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(eventSync: EventSync<*>) {
        val o: Any? = eventSync.value
        if (o is SlotHolder || o is CounterHolder) {
            loadInvoiceCount()
        }
    }

    /**
     * Pressing back while a login-check dialog is visible cancels that task and clears
     * checkCrawlTask without calling finish(); in every other back case the activity finishes.
     * super.onKeyDown still runs for every key, back included.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (checkCrawlTask != null) {
                if (checkCrawlTask!!.dialog != null) {
                    if (checkCrawlTask!!.dialog!!.isShowing) {
                        checkCrawlTask!!.cancleTask()
                        checkCrawlTask = null
                    } else finish()
                } else finish()
            } else finish()
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Because openCrawlGuide runs here, the guide can open again each time this screen returns to
     * the foreground until its SystemConfig flag is cleared.
     */
    override fun onResume() {
        super.onResume()

        openCrawlGuide()
    }

}
