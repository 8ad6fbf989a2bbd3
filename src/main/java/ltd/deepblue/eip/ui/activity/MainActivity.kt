/*
 * Main screen activity, reached through the "/App/Main" route. It builds the bottom tabs from a
 * server-driven UI config tree, hosts an invoice-folder drawer, runs one-key phone login while
 * logged out, and passes files shared into the app on to the PDF upload screen. onCreate builds
 * the tabs and drawer, starts the IM service, handles the launch intent and loads remote config.
 * Each onStart reloads the bound enterprises, which decides whether the reimburse tab shows and
 * refreshes the tab badges. setupBottomTabs fills the shared `fragments` list and the tab indices,
 * and the EventBus handlers later read them. Several responses are written to CacheStore by
 * doAfterNext consumers and read back in doOnSubscribe, so cached values appear before the network
 * answers.
 */
package ltd.deepblue.eip.ui.activity

import ltd.deepblue.eip.util.ToastUtil
import base.util.log.Logger as AppLog
import com.bytedance.applog.GameReportHelper
import com.alibaba.android.arouter.launcher.ARouter
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import androidx.drawerlayout.widget.DrawerLayout
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.jaeger.library.StatusBarUtil
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.next.easynavigation.view.EasyNavigationBar
import com.tencent.bugly.Bugly
import com.umeng.analytics.MobclickAgent
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlin.io.copyTo
import ltd.deepblue.business.R
import ltd.deepblue.eip.App
import ltd.deepblue.eip.databinding.EipActivityMainBinding
import ltd.deepblue.eip.event.invoice.WechatCardInputEvent
import ltd.deepblue.eip.event.sync.BackgroundEvent
import ltd.deepblue.eip.event.main.ToggleState
import ltd.deepblue.eip.event.main.ReservedFour
import ltd.deepblue.eip.event.main.ProgressCounter
import ltd.deepblue.eip.event.login.LoginSuccessEvent
import ltd.deepblue.eip.invoice.data.PageRange2
import ltd.deepblue.eip.event.login.TabClickEvent
import ltd.deepblue.eip.crash.TicketOfflineSync
import ltd.deepblue.eip.apiimp.UIActionConfigsTreeAsyncImp
import ltd.deepblue.eip.http.callback.BaseObserver
import ltd.deepblue.eip.cache2.CacheStore
import ltd.deepblue.eip.cache2.MailboxProviderStore
import ltd.deepblue.eip.api.service.InvoiceEmailApi
import ltd.deepblue.eip.api.service.TicketApi
import ltd.deepblue.eip.api.service.ConfigApi
import ltd.deepblue.eip.api.service.SpiderApi
import ltd.deepblue.eip.api.service.EnterpriseApi
import ltd.deepblue.eip.api.service.ReimburseApi
import ltd.deepblue.eip.util.OneClickLoginManager
import ltd.deepblue.eip.util.DeviceTracker
import ltd.deepblue.eip.apiimp.SmsApi
import ltd.deepblue.eip.invoice.data.FlagHolder
import ltd.deepblue.eip.invoice.data.InvoiceQueryResult
import ltd.deepblue.eip.invoice.data.StatusHolder
import ltd.deepblue.eip.util.GsonUtils
import ltd.deepblue.eip.util.RxTransformers
import ltd.deepblue.eip.util.DateUtils
import ltd.deepblue.eip.invoice.WechatCardHelper
import ltd.deepblue.eip.session.SessionCache
import ltd.deepblue.eip.invoice.config.SystemConfig
import ltd.deepblue.eip.http.model.TabBean
import ltd.deepblue.eip.http.model.TabListBean
import ltd.deepblue.eip.http.request.LoginRequest
import ltd.deepblue.eip.http.request.spider.GetSpiderProvidersRequest
import ltd.deepblue.eip.http.request.base.BaseRequest
import ltd.deepblue.eip.http.request.config.GetConfigRequest
import ltd.deepblue.eip.http.request.config.GetUIActionConfigsRequest
import ltd.deepblue.eip.http.request.enterprise.GetEnterpriseStatisticsRequest
import ltd.deepblue.eip.http.request.enterprise.GetUserBindEnterprisesRequest
import ltd.deepblue.eip.http.request.invoiceemail.GetEmailProvidersRequest
import ltd.deepblue.eip.http.response.LoginResult
import ltd.deepblue.eip.http.response.enterprise.GetEnterpriseStatisticsResponse
import ltd.deepblue.eip.http.response.enterprise.GetUserBindEnterprisesResponse
import ltd.deepblue.eip.http.response.invoiceemail.GetEmailProvidersResponse
import ltd.deepblue.eip.http.response.reimburse.GetReimburseCountResponse
import ltd.deepblue.eip.push.ImService
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity
import ltd.deepblue.eip.ui.fragment.main.InvoiceFolderFragment
import ltd.deepblue.eip.ui.fragment.main.InvoiceManageFragment3
import ltd.deepblue.eip.ui.fragment.main.MyInfoFragment
import ltd.deepblue.eip.ui.fragment.main.PersonalIncomeTaxFragment
import ltd.deepblue.eip.ui.fragment.main.ReimburseFragment
import ltd.deepblue.eip.ui.fragment.main.home.HomeFragment3
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import base.util.log.Logger
import io.reactivex.functions.Consumer
import io.reactivex.disposables.Disposable
import app.crawl.io.FileCache
import app.crawl.io.JsonUtils
import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import java.util.LinkedHashMap
import ltd.deepblue.eip.http.response.spider.GetSpiderProvidersResponse
import ltd.deepblue.eip.http.response.config.GetConfigResponse
import ltd.deepblue.eip.http.response.config.GetUIActionConfigsTreeResponse
import ltd.deepblue.eip.util.FileUtils
import ltd.deepblue.eip.util.ZipUtils
import ltd.deepblue.eip.util.FileDownloader

/**
 * 主activity
 *
 */
@Route(path = "/App/Main")
class MainActivity : DataBindingActivity<EipActivityMainBinding>() {

    /**
     * Points at the binding's navigation bar once onCreate runs and stays null before that. Other
     * classes can read it but cannot reassign it.
     */
    var navigationBar: EasyNavigationBar? = null
        private set
    /**
     * Assigned in onCreate before setupDrawer and the tab listeners use it. Any earlier access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mDrawerLayout: DrawerLayout
    /**
     * Starts at 0, so the first back press always shows the exit toast, because
     * currentTimeMillis() minus 0 is far above 2000.
     */
    private var lastBackPressTime: Long = 0
    private var moreLoginView: TextView? = null
    private var authViewConfig: AuthRegisterViewConfig? = null
    /**
     * Assigned in setupOneKeyLogin before authManager.init receives it. Each call to
     * setupOneKeyLogin replaces it.
     */
    private lateinit var mTokenListener: TokenResultListener

    /**
     * Each fragment is created once on first access. The tab list, the drawer and every
     * `fragments.contains(...)` check refer to these same instances.
     */
    val mHomeFragment: HomeFragment3 by lazy { HomeFragment3() }
    val mReimburseFragment: ReimburseFragment by lazy { ReimburseFragment() }
    val mInvoiceManageFragment: InvoiceManageFragment3 by lazy { InvoiceManageFragment3() }
    val mPersonalIncomeTaxFragment: PersonalIncomeTaxFragment by lazy { PersonalIncomeTaxFragment() }
    val mInvoiceFolderFragment: InvoiceFolderFragment by lazy { InvoiceFolderFragment() }
    val mMyInfoFragment: MyInfoFragment by lazy { MyInfoFragment() }

    /**
     * Default positions, used only when the config tree has no matching tab code. setupBottomTabs
     * overwrites them with the real positions in the navigation bar.
     */
    var invoiceTabIndex = 1
        private set
    var mReimburseFragmentIndex = 3
        private set
    var meTabIndex = 4
        private set

    /**
     * Kept in the same order as tabList.tabs, so a fragment's index here equals its tab position
     * in the navigation bar.
     */
    val fragments = ArrayList<Fragment>()
    var tabList = TabListBean()
        private set
    override fun getLayoutId(): Int = R.layout.eip_activity_main

    // Auth管理器
    private val authManager = OneClickLoginManager()

    override fun onPreInit() {
        super.onPreInit()
        // Fills this activity's ARouter-injected fields before the base class goes on with
        // initialisation.
        ARouter.getInstance().inject(this)
    }

    override fun isStatusBar(): Boolean {
        return true
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun initView() {

    }

    /**
     * Does nothing while logged out. If no mailbox providers are stored, it fetches and saves them
     * first, then starts the offline ticket sync. Otherwise it starts the sync at once.
     */
    private fun loadInvoiceEmailProviders() {
        val localDataManager = SessionCache.getInstance()
        if (!localDataManager.isLoggedIn) {
            return
        }
        val providers = MailboxProviderStore.listProviders()
        // Both a null and an empty stored list count as "not loaded", so either one triggers a
        // network fetch.
        if (providers == null || providers.isEmpty()) {
            val getEmailProvidersRequest = GetEmailProvidersRequest()
            addSubscription(InvoiceEmailApi.getService().getEmailProviders(getEmailProvidersRequest)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribeWith(object : BaseObserver<GetEmailProvidersResponse>() {
                    override fun onSuccess(response: GetEmailProvidersResponse?) {
                        if (response?.Data != null) {
                            // The sync starts only after a response with non-null Data has been
                            // saved. A failed request or empty data leaves the sync unstarted on
                            // this path.
                            MailboxProviderStore.saveProviders(response!!)
                            TicketOfflineSync.startSync()
                        }
                    }
                }))
        } else {
            TicketOfflineSync.startSync()
        }
        createWorkerThread()
    }

    // the thread is created but never started
    private fun createWorkerThread() {
        Thread(ClearCacheTask)
    }

    /**
     * Decides whether the reimburse tab shows. While logged out the tab is hidden and nothing is
     * requested. While logged in, the cached enterprise list is checked first and then the network
     * result.
     */
    private fun loadBoundEnterprises() {
        val localDataManager = SessionCache.getInstance()
        if (!localDataManager.isLoggedIn) {
            setReimburseTabVisible(false)
            return
        }

        val getUserBindEnterprisesRequest = GetUserBindEnterprisesRequest()
        addSubscription(EnterpriseApi.getService().getUserBindEnterprises(getUserBindEnterprisesRequest)
            .compose(RxTransformers.ioToMainTransformer())
            .doOnSubscribe {
                val result = CacheStore.getCache("UserBindEnterprises")
                val cache = GsonUtils.fromJson3(result, GetUserBindEnterprisesResponse::class.java)
                if (cache == null || cache.data == null || cache.data.size == 0) {
                    setReimburseTabVisible(false)
                }
            }
            .doAfterNext(UserBindEnterprisesCallback)
            .subscribeWith(object : BaseObserver<GetUserBindEnterprisesResponse>() {
                override fun onSuccess(response: GetUserBindEnterprisesResponse?) {
                    if (response == null) {
                        return
                    }
                    // Example: with one enterprise that is not flagged default, size == 1 selects
                    // it. With three enterprises and none flagged default, the id becomes null. A
                    // null list also gives null.
                    val items = response.data
                    // the session's enterprise, as the reimburse tab takes it: the default or the only one (none: personal)
                    SessionCache.getInstance().enterpriseInfo.enterpriseId = items?.firstOrNull { it.IsDefault || items.size == 1 }?.EnterpriseId
                    if (items != null && items.size > 0) {
                        // Badges are refreshed only when the user has at least one enterprise,
                        // because all three badge requests concern the enterprise and reimburse
                        // tabs.
                        setReimburseTabVisible(true)
                        refreshTabBadges()
                    } else {
                        setReimburseTabVisible(false)
                    }
                }
            }))

    }

    /**
     * The global config request runs in every login state. The spider provider list is requested
     * only while logged in.
     */
    private fun loadConfigAndSpiders() {
        val getConfigRequest = GetConfigRequest()
        addSubscription(ConfigApi.getService().getConfig(getConfigRequest)
            .compose(RxTransformers.ioToMainTransformer())
            .subscribeWith(ConfigUserAgreementObserver()))

        val localDataManager = SessionCache.getInstance()
        if (!localDataManager.isLoggedIn) {
            return
        }
        val getSpiderProvidersRequest = GetSpiderProvidersRequest()
        // SpiderProvidersHandler stores the provider list and syncs each provider's downloaded
        // cache folder.
        SpiderApi.getInstance().getSpiderProviders(getSpiderProvidersRequest)
            .compose(RxTransformers.ioToMainTransformer())
            .subscribe(SpiderProvidersHandler())
    }

    /**
     * Tags Bugly crash reports with the session's user id, and only when one is present.
     */
    private fun setBuglyUserId() {
        val userId = SessionCache.getInstance().userId
        if (userId != null) {
            Bugly.setUserId(this, userId)
        }
    }

    /**
     * Colours the status bar for the drawer layout and puts the invoice folder fragment into the
     * left panel. The drawer starts locked closed and is unlocked only by the search and choose
     * events.
     */
    private fun setupDrawer() {
        StatusBarUtil.setColorForDrawerLayout(this, mDrawerLayout, ContextCompat.getColor(this, R.color.EipcolorPrimary), 0)
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_left, mInvoiceFolderFragment)
            .commit()
        // This lock is set again whenever a tab other than the invoice tab is clicked.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    /**
     * Builds the "更多登录" label that is registered as a custom view on the one-key login page. It is
     * centred horizontally at the bottom with an 80 dp bottom margin.
     */
    private fun createMoreLoginView() {
        moreLoginView = TextView(applicationContext)
        val params = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
        // QMUIDisplayHelper.dp2px converts 80 dp to pixels for this device's density.
        params.setMargins(0, 0, 0,
            com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(this, 80))
        moreLoginView?.text = "更多登录"
        moreLoginView?.setTextColor(resources.getColor(R.color.black))
        moreLoginView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        moreLoginView?.layoutParams = params
    }

    /**
     * Calls SmsApi.postPreSmsApi only when the user has a mobile phone number. A null userInfo
     * gives a null phone, which TextUtils.isEmpty treats as empty.
     */
    private fun checkSdkInit() {
        val phone = SessionCache.getInstance().userInfo?.mobilePhone
        if (android.text.TextUtils.isEmpty(phone)) {
            return
        }
        SmsApi.postPreSmsApi()
    }

    /**
     * Sends three requests while logged in: the UI action config tree for "reimburse", the
     * reimburse approval count for the reimburse tab badge, and the enterprise statistics for the
     * hint dot on the me tab.
     */
    private fun refreshTabBadges() {
        val localDataManager = SessionCache.getInstance()
        if (!localDataManager.isLoggedIn) {
            return
        }
        val getUIActionConfigsRequest = GetUIActionConfigsRequest()
        val uiTypes = ArrayList<String>()
        // Limits the config tree request to the "reimburse" UI type.
        uiTypes.add("reimburse")
        getUIActionConfigsRequest.setUiTypes(uiTypes)
        // UIActionConfigsTreeCallback caches the tree under "UIActionConfigsTreeResponse". The
        // observer itself does nothing with the result.
        addSubscription(ConfigApi.getService().getUIActionConfigsTree(getUIActionConfigsRequest)
            .compose(RxTransformers.ioToMainTransformer())
            .doAfterNext(UIActionConfigsTreeCallback)
            .subscribeWith(UIActionConfigsTreeHandler()))

        val countRequest = BaseRequest()
        addSubscription(ReimburseApi.getInstance().getReimburseCount(countRequest)
            .compose(RxTransformers.ioToMainTransformer())
            .doOnSubscribe {
                // Shows the last cached approval count as soon as the request is subscribed. The
                // live count in onSuccess replaces it later, and ReimburseCountCallback then
                // caches the new value.
                val result = CacheStore.getCache("ReimburseCount")
                val reimburseCountResponse = GsonUtils.fromJson3(result, GetReimburseCountResponse::class.java)
                if (reimburseCountResponse == null) {
                    return@doOnSubscribe
                }
                // The badge is set only when the reimburse tab exists. Otherwise
                // mReimburseFragmentIndex would point at a different tab.
                if (fragments.contains(mReimburseFragment)) {
                    mViewBinding.navigationBar.setMsgPointCount(mReimburseFragmentIndex, reimburseCountResponse.myApprovalCount)
                }
            }
            .doAfterNext(ReimburseCountCallback)
            .subscribeWith(object : BaseObserver<GetReimburseCountResponse>() {
                override fun onSuccess(response: GetReimburseCountResponse?) {
                    if (response != null && fragments.contains(mReimburseFragment)) {
                        mViewBinding.navigationBar.setMsgPointCount(mReimburseFragmentIndex, response.myApprovalCount)
                    }
                }
            }))

        val getEnterpriseStatisticsRequest = GetEnterpriseStatisticsRequest()
        addSubscription(EnterpriseApi.getService().getEnterpriseStatistics(getEnterpriseStatisticsRequest)
            .compose(RxTransformers.ioToMainTransformer())
            .subscribeWith(object : BaseObserver<GetEnterpriseStatisticsResponse>() {
                override fun onSuccess(response: GetEnterpriseStatisticsResponse?) {
                    // Example: applyUserCount 3 shows the dot on the me tab. Both 0 and a null
                    // response clear it.
                    if (response != null && response.applyUserCount > 0) {
                        mViewBinding.navigationBar.setHintPoint(meTabIndex, true)
                    } else {
                        mViewBinding.navigationBar.clearHintPoint(meTabIndex)
                    }
                }
            }))

    }

    /**
     * Builds the tab list from the "tabs" node of the UI action config tree. Each known Code adds
     * one fragment and one TabBean in the same step, and some codes also record their tab
     * position. With no tree node, no tabs are added.
     */
    private fun setupBottomTabs() {
        // Example: Codes [indexBottomTab, null, invoiceBottomTab, meBottomTab] give
        // invoiceTabIndex 1 and meTabIndex 2. mReimburseFragmentIndex keeps its default of 3
        // because no enterprise tab is present.
        val tabs = UIActionConfigsTreeAsyncImp.getUIType("tabs")?.Childs
        if (tabs != null) {
            // The index is the number of tabs added so far, so entries with a null or
            // unrecognised Code take no position. The stored tab indices are therefore positions
            // in the navigation bar.
            var index = 0
            for (uiActionItem in tabs) {
                when (uiActionItem.Code) {
                    null -> { }
                    "invoiceBottomTab" -> {
                        invoiceTabIndex = index
                        fragments.add(mInvoiceManageFragment)
                        tabList.tabs.add(TabBean(uiActionItem.Name, R.drawable.btn_invoice_home_normal, R.drawable.btn_invoice_home_pressed))
                    }
                    "meBottomTab" -> {
                        meTabIndex = index
                        fragments.add(mMyInfoFragment)
                        tabList.tabs.add(TabBean(uiActionItem.Name, R.drawable.btn_my_home_normal, R.drawable.btn_my_home_pressed))
                    }
                    "enterpriseAppBottomTab" -> {
                        mReimburseFragmentIndex = index
                        fragments.add(mReimburseFragment)
                        tabList.tabs.add(TabBean(uiActionItem.Name, R.drawable.btn_reimburse_home_normal, R.drawable.btn_reimburse_home_pressed))
                    }
                    "indexBottomTab" -> {
                        fragments.add(mHomeFragment)
                        tabList.tabs.add(TabBean(uiActionItem.Name, R.drawable.btn_home_normal, R.drawable.btn_home_pressed))
                    }
                    "taxBottomTab" -> {
                        fragments.add(mPersonalIncomeTaxFragment)
                        tabList.tabs.add(TabBean(uiActionItem.Name, R.drawable.btn_personal_tax_home_normal, R.drawable.btn_personal_tax_home_pressed))
                    }
                }
                index = tabList.tabs.size
            }
        }
        // With a single tab the bar is built with height 0 and a transparent background, so only
        // that tab's fragment shows and no tab strip is visible.
        if (tabList.tabs.size == 1) {
            mViewBinding.navigationBar
                .titleItems(tabList.tabNames.toTypedArray())
                .normalIconItems(tabList.normalIcons)
                .selectIconItems(tabList.selectIcons)
                .fragmentList(fragments)
                .fragmentManager(supportFragmentManager)
                .navigationHeight(0)
                .smoothScroll(false)
                .navigationBackground(Color.parseColor("#00000000"))
                .build()
        } else {
            // With several tabs the bar is 50 high, and its colours, icon size and text size come
            // from resources. Tab clicks are reported to Umeng and posted as a TabClickEvent.
            val navigationBarBuilder = mViewBinding.navigationBar
                .titleItems(tabList.tabNames.toTypedArray())
                .normalIconItems(tabList.normalIcons)
                .selectIconItems(tabList.selectIcons)
                .fragmentList(fragments)
                .fragmentManager(supportFragmentManager)
                .normalTextColor(resources.getColor(R.color.MainFragmentNavigatorTextViewStyleNormal))
                .selectTextColor(resources.getColor(R.color.MainFragmentNavigatorTextViewStyleSelect))
                .lineColor(resources.getColor(R.color.eip_item_line_gray))
                .iconSize(21)
                .tabTextSize(10)
                .tabTextTop(2)
                .scaleType(ImageView.ScaleType.CENTER_INSIDE)
                .navigationHeight(50)
                .smoothScroll(true)
                .navigationBackground(Color.parseColor("#FFFAFAFA"))
            navigationBarBuilder.setOnTabClickListener(object : EasyNavigationBar.OnTabClickListener {
                override fun onTabClickEvent(view: View?, position: Int): Boolean {
                    // The Umeng label is "主tab-" plus the clicked tab's name, looked up by its
                    // position.
                    MobclickAgent.onEvent(activityContext, "click", "主tab-" + tabList.tabNames.toTypedArray()[position])
                    val tabClickEvent = TabClickEvent()
                    tabClickEvent.setTabIndex(position)
                    EventBus.getDefault().post(tabClickEvent)

                    // Clicking the invoice tab again tells the invoice fragment to refresh or
                    // scroll to the top. Any other tab locks the drawer closed.
                    if (position == invoiceTabIndex && fragments.contains(mInvoiceManageFragment)) {
                        mInvoiceManageFragment.refreshOrScrollTop(true)
                    } else {
                        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                    }
                    return false
                }
            })
            navigationBarBuilder.mode(1).canScroll(false).build()
            val mViewPager: ViewPager = mViewBinding.navigationBar.getmViewPager()
            // A limit of size - 1 keeps every other tab's page alive. Example: 5 tabs give a limit
            // of 4.
            mViewPager.setOffscreenPageLimit(tabList.tabs.size - 1)
        }
    }

    /**
     * Registers the token listener and the extra login view, applies the login page config,
     * requests a one-key login token, initialises the auth SDK and hides the loading view. The
     * listener must exist before authManager.init, and the view must exist before authViewConfig
     * is built.
     */
    private fun setupOneKeyLogin() {
        // Both callbacks clear moreLoginView, so createMoreLoginView builds a fresh view on the
        // next setup.
        mTokenListener = object : TokenResultListener {
            override fun onTokenSuccess(ret: String) {
                moreLoginView = null
                val tokenRet = JSON.parseObject(ret, TokenRet::class.java)

                // Token results are handled on the UI thread. Code "600001" (the page is shown)
                // does nothing, "600000" logs in with the token, and every other code logs out.
                // An unparsable result does nothing.
                runOnUiThread {
                    if (tokenRet != null) {
                        when (tokenRet.code) {
                            "600001" -> {
                            }
                            "600000" -> loginWithPhoneToken(tokenRet.token)
                            "-10001" -> App.getInstance().logout();
                            else -> App.getInstance().logout()
                        }
                    }
                }
            }

            override fun onTokenFailed(ret: String) {
                moreLoginView = null

                // The failure string is passed unchanged to TokenRetHandler, which runs on the UI
                // thread.
                this@MainActivity.runOnUiThread(TokenRetHandler(ret))
            }
        }

        // Must run before the builder below, because setView takes the moreLoginView it creates.
        createMoreLoginView()
        authViewConfig = AuthRegisterViewConfig.Builder()
            .setView(moreLoginView)
            .setRootViewId(0)
            .setCustomInterface(LoginRedirect)
            .build()

        authManager.init(this, mTokenListener)
        authManager.applyLoginPageConfig()

        // The extra login view is registered under the key "MainText".
        authManager.addRegisterViewConfig("MainText", authViewConfig)
        // The result arrives later through mTokenListener: code "600000" leads to
        // loginWithPhoneToken.
        authManager.requestLoginToken()

        App.getInstance().initAuthSdk()
        authManager.hideLoading()
    }

    fun selectTab(index: Int) {
        mViewBinding.navigationBar.selectTab(index)
    }

    /**
     * Logs in with the one-key phone token (LoginType 1). On success it stores the login type,
     * reports the channel and device, closes the login page and restarts this activity with its
     * current intent.
     */
    fun loginWithPhoneToken(token: String) {
        val loginRequest = LoginRequest()
        loginRequest.NativePhoneToken = token
        loginRequest.LoginType = 1
        // UIActionConfigsCallback runs on subscription and asks UIActionConfigsTreeAsyncImp to
        // update its configs.
        TicketApi.getTicketService().loginByPassword(loginRequest)
            .compose(RxTransformers.loginResultTransformer())
            .doOnSubscribe(UIActionConfigsCallback)
            .subscribe(object : BaseObserver<LoginResult>() {
                override fun onSuccess(response: LoginResult) {
                    // Login type 1 is saved so later code can tell this was a one-key phone login.
                    val systemPrefsHelper = SystemConfig.getInstance()
                    systemPrefsHelper.setLoginType(1)
                    // 今日头条统计
                    if (response.IsNewUser == 1) {
                        val prefsHelper = SystemConfig.getInstance()
                        // Only the "toutiao" client app code reports to GameReportHelper.
                        // IsNewUser == 1 reports a registration and any other value a login.
                        if (prefsHelper.clientAppCode == "toutiao") {
                            GameReportHelper.onEventRegister("mobile", true)
                        }
                    } else {
                        val prefsHelper = SystemConfig.getInstance()
                        if (prefsHelper.clientAppCode == "toutiao") {
                            GameReportHelper.onEventLogin("mobile", true)
                        }
                    }

                    DeviceTracker.reportClientDevice(2)
                    // Clearing the client app code after the report means later logins skip the
                    // toutiao report.
                    SystemConfig.getInstance().clientAppCode = ""
                    authManager.quitLoginPage()
                    MobclickAgent.onProfileSignIn(response.UserId)

                    val intent = this@MainActivity.intent
                    finish()
                    startActivity(intent)
                }

                // Hides the login loading view whether the request succeeded or failed.
                override fun onFinish() {
                    super.onFinish()
                    authManager.hideLoading()
                }
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchEvent(event: InvoiceQueryResult) {
        // Switches to the invoice tab and unlocks the drawer for logged-in users before passing
        // the search result to the invoice fragment.
        mViewBinding.navigationBar.selectTab(invoiceTabIndex)
        val localDataManager = SessionCache.getInstance()
        if (localDataManager.isLoggedIn) {
            mViewBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        }
        mInvoiceManageFragment.onSearchEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setReimburseUnreadCount(tabUnread: PageRange2) {
        // start is the tab's index, end its unread count.
        if (fragments.contains(mReimburseFragment)) {
            // Sets the badge on any tab position given in start, but only while the reimburse tab
            // exists.
            mViewBinding.navigationBar.setMsgPointCount(tabUnread.start, tabUnread.end)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChooseEvent(event: FlagHolder) {
        mViewBinding.navigationBar.selectTab(invoiceTabIndex)
        val localDataManager = SessionCache.getInstance()
        if (localDataManager.isLoggedIn) {
            mViewBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        }
        // Handler() uses the main looper here because ThreadMode.MAIN delivers the event on the
        // main thread. The select-mode event reaches the invoice fragment 200 ms after the tab
        // switch.
        Handler().postDelayed({ mInvoiceManageFragment.onSelectModeEvent(event) }, 200)
    }

    @Throws(Exception::class)
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEventBackgroundThread(event: BackgroundEvent) {
        // ThreadMode.BACKGROUND delivers this off the main thread, so the full offline ticket sync
        // does not block the UI. It runs only while logged in.
        val localDataManager = SessionCache.getInstance()
        if (localDataManager.isLoggedIn) {
            TicketOfflineSync.syncAll()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventLogin(loginEvent: ProgressCounter) {
        // A ProgressCounter event runs the whole one-key login setup again, including a new token
        // request.
        setupOneKeyLogin()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(wechatCardInput: WechatCardInputEvent) {
        // Passes the WeChat card input to WechatCardHelper on the main thread.
        WechatCardHelper.handle(wechatCardInput)
    }

    // 隐藏登录界面
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishLoginSDKPager(event: LoginSuccessEvent) {
        // Closes the one-key login page when another screen reports a successful login.
        authManager.quitLoginPage()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeReiburseTabEvent(tabEvent: ToggleState) {
        // Applies the event only when it targets the reimburse tab's current position. Example:
        // level 3 with mReimburseFragmentIndex 2 is ignored.
        if (fragments.contains(mReimburseFragment) && tabEvent.level == mReimburseFragmentIndex) {
            setReimburseTabVisible(tabEvent.isEnabled)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun netWorkChangeEvent(event: ReservedFour) {
        if (fragments.contains(mReimburseFragment)) {
            // Badges are refreshed only if the reimburse tab is currently shown. Mailbox providers
            // are reloaded on every network change.
            val view = mViewBinding.navigationBar.getNavigationLayout().getChildAt(mReimburseFragmentIndex)
            if (view.visibility == View.VISIBLE) {
                refreshTabBadges()
            }
        }
        loadInvoiceEmailProviders()
    }

    /**
     * Back press order: first leave the invoice fragment's reset state and return to tab 0. Next,
     * if everything is selected, post StatusHolder(1). Otherwise apply the double-press exit.
     */
    override fun onBackPressed() {
        if (mInvoiceManageFragment.resetDrawerOnClose) {
            EventBus.getDefault().post(StatusHolder(1))
            selectTab(0)
            mInvoiceManageFragment.resetDrawerOnClose = false
        } else if (mInvoiceManageFragment.isAllSelected()) {
            EventBus.getDefault().post(StatusHolder(1))
        } else {
            // Two presses within 2000 ms finish the activity. Example: presses at 10000 and 11500
            // differ by 1500, so the second press finishes it. Presses at 10000 and 12500 differ
            // by 2500, so the second press shows the toast again and resets the timer.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastUtil.getInstance().show("再按一次退出程序")
                lastBackPressTime = System.currentTimeMillis()
            } else {
                finish()  // 退出整个应用
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLog.d("MainActivity", "onCreate")
        // Both views must be assigned first, because setupBottomTabs and setupDrawer use them.
        navigationBar = mViewBinding.navigationBar
        mDrawerLayout = mViewBinding.drawerLayout

        // Tabs are built before anything reads the tab indices or the `fragments` list.
        setupBottomTabs()
        setupDrawer()
        setBuglyUserId()
        checkSdkInit()

        // The IM service is started only when no instance exists. From Android O onward it is
        // started as a foreground service, as the platform requires for background starts.
        if (ImService.getInstance() ==  null) {
            val intent = Intent(activityContext, ImService::class.java)
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent)
            } else {
                startService(intent)
            }
        }
        // Handles a file shared or opened through the launch intent. Later intents are handled in
        // onNewIntent.
        handleIntent(getIntent())
        loadConfigAndSpiders()
        val localDataManager = SessionCache.getInstance()
        // One-key login is offered only to users who are not logged in.
        if (!localDataManager.isLoggedIn) {
            setupOneKeyLogin()
        }
    }

    protected override fun onResume() {
        super.onResume()
        AppLog.d("MainActivity", "onResume")
    }

    protected override fun onStart() {
        super.onStart()
        AppLog.d("MainActivity", "onStart")
        // Runs on every start, including returns from other activities, so reimburse tab
        // visibility and badges follow the latest enterprise binding.
        loadBoundEnterprises()
    }

    override fun onRestart() {
        super.onRestart()
        AppLog.d("MainActivity", "onRestart")
    }

    protected override fun onDestroy() {
        super.onDestroy()
        // Releases the one-key login manager with the activity.
        authManager.destroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Reads the file URI from EXTRA_STREAM for ACTION_SEND, or from the data field for ACTION_VIEW
     * and ACTION_EDIT, then clears it on the intent so that re-delivering the same intent does
     * nothing. Other actions and missing URIs are ignored.
     */
    private fun handleIntent(intent: Intent?) {
        val action = intent?.action
        var uri:Uri? = null
        if (Intent.ACTION_SEND == action) {
            uri = intent?.getParcelableExtra(Intent.EXTRA_STREAM) as Uri?
            intent?.putExtra(Intent.EXTRA_STREAM, null as Parcelable?)
        } else if (Intent.ACTION_VIEW == action) {
            uri = intent?.data
            intent?.data = null
        } else if (Intent.ACTION_EDIT == action) {
            uri = intent?.data
            intent?.data = null
        }
        // Any exception from copying or starting the upload screen is swallowed, so a bad shared
        // file never stops the activity from starting.
        if (uri != null) {
            try {
                handleSharedFile(uri!!)
            } catch (e: Exception) {
                //ignore
            }
        }
    }

    /**
     * A logged-out user is sent to LoginActivity with the URI and this activity finishes. For a
     * logged-in user, content and file URIs are copied into a temporary PDF in cacheDir and opened
     * in UploadInvoiceByPDFActivity. Other schemes do nothing.
     */
    @Throws(IOException::class)
    private fun handleSharedFile(uri: Uri) {
        val localDataManager = SessionCache.getInstance()
        if (!localDataManager.isLoggedIn) {
            val intent = Intent(this, LoginActivity::class.java)
            intent.data = uri
            startActivity(intent)
            finish()
            overridePendingTransition(R.anim.zoomin, R.anim.zoomout)
            return
        }
        val scheme = uri.scheme
        // A file URI that resolves inside the app's own data directory is not copied.
        if ("file" == scheme && isInAppDataDir(uri)) {
            return
        }
        if ("content" == scheme || "file" == scheme) {
            var stream: InputStream? = null
            var output: OutputStream? = null
            try {
                stream = contentResolver.openInputStream(uri)
                if (stream == null) {
                    return
                }
                // createTempFile gives a unique name that starts with "pdf" and ends with ".pdf",
                // so repeated shares do not overwrite each other.
                val outFile = File.createTempFile("pdf", ".pdf", cacheDir)
                output = FileOutputStream(outFile)
                stream!!.copyTo(output)
                val intent = Intent(this, UploadInvoiceByPDFActivity::class.java)
                intent.putExtra("pic_file_path", outFile.absolutePath)
                // isTempFile tells the upload screen that the file at pic_file_path is a temporary
                // copy.
                intent.putExtra("isTempFile", true)
                startActivity(intent)
            } finally {
                // Both streams are closed here even if the copy or startActivity throws. The
                // exception still propagates to handleIntent.
                stream?.close()
                output?.close()
            }
        }
    }

    /**
     * Compares canonical paths, so ".." segments and symlinks are resolved first. A URI with no
     * path counts as inside and is skipped.
     */
    @Throws(IOException::class)
    private fun isInAppDataDir(uri: Uri): Boolean {
        val path = uri.path ?: return true
        val target = File(path).canonicalPath
        val dataDir = File(applicationInfo.dataDir).canonicalPath
        // The separator check keeps sibling directories from matching. Example: with dataDir
        // /data/data/app, the path /data/data/app2/x does not start with "/data/data/app/" and
        // returns false, while /data/data/app/files/x returns true.
        return target == dataDir || target.startsWith(dataDir + File.separator)
    }

    /**
     * Shows or hides the reimburse tab and spreads the screen width evenly over the other tabs.
     * Nothing happens if the reimburse tab is absent.
     */
    private fun setReimburseTabVisible(visible: Boolean) {
        if (fragments.contains(mReimburseFragment)) {
            // count is the number of tabs that share the width. Hiding removes the reimburse tab
            // from it.
            var count = mViewBinding.navigationBar.getNavigationLayout().childCount
            if (visible){
                val view = mViewBinding.navigationBar.getNavigationLayout().getChildAt(mReimburseFragmentIndex)
                if (view.visibility == View.GONE) {
                    mViewBinding.navigationBar.getNavigationLayout().getChildAt(mReimburseFragmentIndex).visibility = View.VISIBLE
                }
            } else {
                count--
                mViewBinding.navigationBar.getNavigationLayout().getChildAt(mReimburseFragmentIndex).visibility = View.GONE
            }
            for (i in 0 until mViewBinding.navigationBar.getNavigationLayout().childCount) {
                if (i != mReimburseFragmentIndex) {
                    val view = mViewBinding.navigationBar.getNavigationLayout().getChildAt(i)
                    val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    // Example: on a 1080 px screen with 5 tabs, hiding gives each remaining tab
                    // 1080 / 4 = 270 px and showing gives 1080 / 5 = 216 px. The reimburse tab's
                    // own width is left unchanged.
                    params.width = com.next.easynavigation.utils.NavigationUtil.getScreenWidth(view!!.context) / count
                    view!!.layoutParams = params
                }
            }
            // Requests a new layout pass so the new widths and visibility take effect together.
            mViewBinding.navigationBar.getNavigationLayout().requestLayout()
        }
    }


    /**
     * 保存用户所绑定的企业
     */
    object UserBindEnterprisesCallback : Consumer<GetUserBindEnterprisesResponse> {
        /**
         * Saves the latest enterprise list under "UserBindEnterprises", where loadBoundEnterprises
         * reads it back on the next subscription.
         */
        override fun accept(data: GetUserBindEnterprisesResponse) {
            CacheStore.putCache(
                "UserBindEnterprises",
                GsonUtils.toJson(data)
            )
        }
    }

    /**
     * 保存报销数量
     */
    object ReimburseCountCallback : Consumer<GetReimburseCountResponse> {
        /**
         * Saves the latest approval count under "ReimburseCount", where refreshTabBadges reads it
         * back for the cached badge.
         */
        override fun accept(data: GetReimburseCountResponse) {
            CacheStore.putCache(
                "ReimburseCount",
                GsonUtils.toJson(data)
            )
        }
    }

    /**
     * 订阅时注册 UI Action 配置监听
     */
    object UIActionConfigsCallback : Consumer<Disposable> {
        /**
         * Used as a doOnSubscribe consumer. It starts an update of the UI action configs with a
         * callback that ignores the result.
         */
        override fun accept(data: Disposable) {
            UIActionConfigsTreeAsyncImp.updateConfigs { getUIActionConfigsTreeResponse: GetUIActionConfigsTreeResponse -> }
        }

    }

    /**
     * 保存 UI Action 配置树
     */
    object UIActionConfigsTreeCallback : Consumer<GetUIActionConfigsTreeResponse> {
        /**
         * Saves the config tree response as JSON under "UIActionConfigsTreeResponse".
         */
        override fun accept(data: GetUIActionConfigsTreeResponse) {
            CacheStore.putCache(
                "UIActionConfigsTreeResponse",
                GsonUtils.toJson(data)
            )
        }

    }

    /**
     * The anonymous subclass keeps the Map<String, String> type argument at runtime, which Gson
     * needs to parse version.json into a typed map.
     */
    class MapTypeToken : TypeToken<Map<String, String>>()

    /**
     * For each provider that has a CacheConfig, downloads and unzips the provider's cache bundle
     * into a folder named after its code. The version is stored in version.json, and the bundle is
     * downloaded again when the server's CacheVersion is higher.
     */
    class SpiderProvidersHandler : BaseObserver<GetSpiderProvidersResponse>() {
        override fun onSuccess(response: GetSpiderProvidersResponse) {
            // The full provider list is stored in the session before any per-provider download
            // begins.
            val spiderProviders = response.data
            SessionCache.getInstance().setSpiderProviders(spiderProviders)
            for (provider in spiderProviders) {
                if (TextUtils.isEmpty(provider.CacheConfig)) {
                    continue
                }
                val cacheUrl = provider.CacheConfig
                // Takes everything after the first "/". Example: "cache/qq.zip" gives "qq.zip". A
                // value with no "/" gives indexOf -1, so the whole string is used.
                val fileName = cacheUrl.substring(cacheUrl.indexOf("/") + 1)
                // A provider is skipped when its code holds a path separator or is "." or "..", or
                // when the file name would resolve outside the download base directory.
                if (!isPlainName(provider.Code) ||
                    !isInside(File(FileDownloader.getFilesBaseDir()), fileName)
                ) {
                    continue
                }
                // The provider code is appended directly to the web cache directory's string form,
                // with no separator added.
                val folderPath: String = FileDownloader.getWebCacheDir().toString() + provider.Code
                val folder = File(folderPath)
                Logger.d(
                    "EmailCrawlUILoginTask",
                    "CacheConfig folder Path = " + folder.absolutePath
                )
                Logger.d(
                    "EmailCrawlUILoginTask",
                    "CacheConfig folder IsExists = " + folder.exists()
                )
                // A missing folder means a first download. An existing folder goes through the
                // version check in the else branch.
                if (!FileUtils.fileExistsByPath(folderPath)) {
                    FileDownloader.getInstance().download(
                        provider.CacheConfig,
                        FileDownloader.getFilesBaseDir(),
                        fileName,
                        object : FileDownloader.DownloadCallback {
                            // Unzips the download into the provider folder, then writes
                            // {"version": CacheVersion} to version.json there. Any exception is
                            // logged and the folder is left as it is.
                            override fun onDownloadSuccess(zipFilePath: String) {
                                try {
                                    // 创建目录
                                    val folder = File(folderPath)
                                    if (!folder.mkdirs()) {
                                        folder.createNewFile()
                                    }
                                    Logger.d(
                                        "EmailCrawlUILoginTask",
                                        "CacheConfig folderPath = $folderPath"
                                    )
                                    Logger.d(
                                        "EmailCrawlUILoginTask",
                                        "CacheConfig folder IsExists = " + File(folderPath).exists()
                                    )
                                    // 解压到本地
                                    ZipUtils.extractZipFile(File(zipFilePath), folderPath)
                                    // 配置版本
                                    val map: MutableMap<String, String?> =
                                        LinkedHashMap()
                                    map.put(
                                        "version",
                                        provider.CacheVersion.toString()
                                    )
                                    val json = JsonUtils.toJsonMap(map)
                                    val versionFile = File(
                                        folderPath,
                                        "version.json"
                                    )
                                    FileCache.writeFile(
                                        versionFile,
                                        json
                                    )
                                } catch (e: Exception) {
                                    Logger.d("main", " Exception = " + e.message)
                                }
                            }

                            override fun onDownloadFailed() {}
                            override fun onDownloadProgress(progress: Int) {}
                        })
                } else {
                    // A folder without version.json is left alone and never downloaded again here.
                    val versionFile = File(
                        folderPath + File.separator + "version.json"
                    )
                    if (versionFile.exists()) {
                        val json: String = FileCache.readFile(versionFile)
                        val versionMap: Map<String, String> =
                            GsonUtils.getGson().fromJson(json, MapTypeToken().type)
                        // version.json must hold an integer string under "version": getValue
                        // throws if the key is missing, and parseInt throws if the value is not a
                        // number.
                        val version: String = versionMap.getValue("version")
                        // Example: stored "3" and server CacheVersion 5 give 3 < 5, so the bundle
                        // is downloaded again. Stored "5" with server 5 keeps the existing folder.
                        val isNeedUpdate = Integer.parseInt(version) < provider.CacheVersion
                        if (isNeedUpdate) {
                            val configFile = File(folderPath)
                            // The old folder is deleted before the new download, so files from the
                            // previous version cannot remain after the unzip.
                            configFile.deleteRecursively()
                            FileDownloader.getInstance()
                                .download(
                                    provider.CacheConfig,
                                    FileDownloader.getFilesBaseDir(),
                                    fileName,
                                    object : FileDownloader.DownloadCallback {
                                        // Same unzip and version write as the first download, into
                                        // the folder that was just deleted.
                                        override fun onDownloadSuccess(zipFilePath: String) {
                                            try {
                                                val folder = File(folderPath)
                                                if (!folder.mkdirs()) {
                                                    folder.createNewFile()
                                                }
                                                Logger.d(
                                                    "EmailCrawlUILoginTask",
                                                    "CacheConfig folderPath = $folderPath"
                                                )
                                                // 解压到本地
                                                ZipUtils.extractZipFile(
                                                    File(zipFilePath),
                                                    folderPath
                                                )
                                                // 配置版本
                                                val map: MutableMap<String, String?> =
                                                    LinkedHashMap()
                                                map.put(
                                                    "version",
                                                    provider.CacheVersion.toString()
                                                )
                                                val json = JsonUtils.toJsonMap(map)
                                                val versionFile =
                                                    File(
                                                        folderPath,
                                                        "version.json"
                                                    )
                                                FileCache.writeFile(
                                                    versionFile,
                                                    json
                                                )
                                            } catch (e: Exception) {
                                                Logger.d(
                                                    "main",
                                                    " Exception = " + e.message
                                                )
                                            }
                                        }

                                        override fun onDownloadFailed() {}
                                        override fun onDownloadProgress(progress: Int) {}
                                    })
                        }
                    }
                }
            }
        }

        /**
         * A null code counts as plain. A code counts as not plain if it contains "/" or "\", or
         * equals "." or "..".
         */
        private fun isPlainName(name: String?): Boolean {
            return name == null ||
                (!name.contains('/') && !name.contains('\\') && name != ".." && name != ".")
        }

        /**
         * Walks up from the canonical target through its parents and returns true once it reaches
         * the canonical base. Example: base /f with name "a.zip" gives /f/a.zip, whose parent is
         * /f, so true. With "../x.zip" the path is /x.zip, which never reaches /f, so false. Any
         * exception counts as outside.
         */
        private fun isInside(dir: File, name: String): Boolean {
            return try {
                val base = dir.canonicalFile
                var current: File? = File(base, name).canonicalFile
                while (current != null) {
                    if (current == base) {
                        return true
                    }
                    current = current.parentFile
                }
                false
            } catch (e: Exception) {
                false
            }
        }
    }

    /**
     * Each factory call returns a new fragment instance, separate from the lazy fields above.
     */
    object HomeFragmentFactory : () -> HomeFragment3 {
        override fun invoke(): HomeFragment3 {
            return HomeFragment3.Companion.newInstance()
        }
    }

    object InvoiceFolderFactory : () -> InvoiceFolderFragment {
        override fun invoke(): InvoiceFolderFragment {
            return InvoiceFolderFragment.newInstance()
        }
    }

    object MyInfoFactory : () -> MyInfoFragment {
        override fun invoke(): MyInfoFragment {
            return MyInfoFragment()
        }
    }

    object InvoiceManageFactory : () -> InvoiceManageFragment3 {
        override fun invoke(): InvoiceManageFragment3 {
            return InvoiceManageFragment3.newInstance()
        }
    }

    object PersonalIncomeTaxFactory : () -> PersonalIncomeTaxFragment {
        override fun invoke(): PersonalIncomeTaxFragment {
            return PersonalIncomeTaxFragment.Companion.newInstance()
        }
    }

    object ReimburseFactory : () -> ReimburseFragment {
        override fun invoke(): ReimburseFragment {
            return ReimburseFragment.newInstance()
        }
    }

    /**
     * Receives the reimburse UI config tree. Caching is done by UIActionConfigsTreeCallback, so
     * there is nothing to do here.
     */
    class UIActionConfigsTreeHandler : BaseObserver<GetUIActionConfigsTreeResponse>() {
        override fun onSuccess(data: GetUIActionConfigsTreeResponse?) {
            // 无需处理
        }
    }

    /**
     * Copies the recognised config keys into SystemConfig and ignores unknown keys. If a key
     * appears twice, the later entry wins. A null response or null Data changes nothing.
     */
    class ConfigResponseHandler : BaseObserver<GetConfigResponse>() {
        override fun onSuccess(data: GetConfigResponse?) {
            if (data == null || data.Data == null) {
                return
            }
            for (i in data.Data) {
                if (i.Key == "PRIVACY_POLICY_URL") {
                    SystemConfig.getInstance().setPrivacyPolicyUrl(i.Value)
                }
                if (i.Key == "USER_USE_AGREEMENT_URL") {
                    SystemConfig.getInstance().setUserUseAgreementUrl(i.Value)
                }
                if (i.Key == "AlipayInvoiceMatchs") {
                    SystemConfig.getInstance().setAlipayInvoiceMatchs(i.Value)
                }
                if (i.Key == "ALIPAY_URL") {
                    SystemConfig.getInstance().setAlipayUrl(i.Value)
                }
                if (i.Key == "EINVOICE_HELP_URL") {
                    SystemConfig.getInstance().setEinvoiceHelpUrl(i.Value)
                }
                if (i.Key == "TAX_ROBOT_URL") {
                    SystemConfig.getInstance().setTaxRobotUrl(i.Value)
                }
                if (i.Key == "IMPORT_INVOICE_HELP_URL") {
                    SystemConfig.getInstance().setImportInvoiceHelpUrl(i.Value)
                }
                if (i.Key == "HELP_FEEDBACK_URL") {
                    SystemConfig.getInstance().setHelpFeedbackUrl(i.Value)
                }
                if (i.Key == "EMAIL_TIP_URL") {
                    SystemConfig.getInstance().setEmailTipUrl(i.Value)
                }
                if (i.Key == "SHORT_MESSAGE_INVOICE_HELP_URL") {
                    SystemConfig.getInstance().setShortMessageInvoiceHelpUrl(i.Value)
                }
            }
        }
    }

    /**
     * 清理缓存目录
     */
    object ClearCacheTask : Runnable {
        /**
         * Deletes the contents of the download base directory and silently ignores any failure.
         */
        override fun run() {
            try {
                FileUtils.clearDirectory(File(FileDownloader.getFilesBaseDir()))
            } catch (e: Exception) {
            }
        }
    }

    companion object
}
