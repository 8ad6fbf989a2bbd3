package ltd.deepblue.eip.ui.activity

import ltd.deepblue.eip.util.ToastUtil
import base.util.log.Logger as AppLog
import com.tracking.android.sdk.helper.UserTagHelper
import com.routing.android.core.launcher.Router

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.support.v4.widget.DrawerLayout
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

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
import ltd.deepblue.eip.event.invoice.SelectEvent
import ltd.deepblue.eip.event.invoice.ChooseEvent
import ltd.deepblue.eip.event.invoice.SearchEvent
import ltd.deepblue.eip.event.invoice.TabUnread
import ltd.deepblue.eip.event.main.TabEvent
import ltd.deepblue.eip.event.main.NetworkChangeEvent
import ltd.deepblue.eip.event.main.LoginEvent
import ltd.deepblue.eip.event.login.FinishLoginEvent
import ltd.deepblue.eip.event.login.TabClickEvent
import ltd.deepblue.eip.email.InvoiceEmailLoader
import ltd.deepblue.eip.api.config.SmsSender
import ltd.deepblue.eip.api.config.FeatureFlags
import ltd.deepblue.eip.api.subscriber.ApiSubscriber
import ltd.deepblue.eip.cache2.CacheStore
import ltd.deepblue.eip.api.cache.EmailProviderFactory
import ltd.deepblue.eip.api.service.InvoiceEmailApi
import ltd.deepblue.eip.api.service.LoginApi
import ltd.deepblue.eip.api.service.ConfigApi
import ltd.deepblue.eip.api.service.SpiderApi
import ltd.deepblue.eip.api.service.EnterpriseApi
import ltd.deepblue.eip.api.service.ReimburseApi
import ltd.deepblue.eip.invoice.AuthHelper
import ltd.deepblue.eip.util.GsonUtils
import ltd.deepblue.eip.util.RxTransformers
import ltd.deepblue.eip.util.DateUtils
import ltd.deepblue.eip.invoice.WechatCardHelper
import ltd.deepblue.eip.invoice.LoginStateHelper
import ltd.deepblue.eip.session.SessionCache
import ltd.deepblue.eip.invoice.dialog.DialogHelper
import ltd.deepblue.eip.invoice.config.SystemConfig
import ltd.deepblue.eip.http.model.TabBean
import ltd.deepblue.eip.http.model.TabListBean
import ltd.deepblue.eip.http.request.LoginRequest
import ltd.deepblue.eip.http.request.Spider.GetSpiderProvidersRequest
import ltd.deepblue.eip.http.request.base.BaseRequest
import ltd.deepblue.eip.http.request.config.GetConfigRequest
import ltd.deepblue.eip.http.request.config.GetUIActionConfigsRequest
import ltd.deepblue.eip.http.request.enterprise.GetEnterpriseStatisticsRequest
import ltd.deepblue.eip.http.request.enterprise.GetUserBindEnterprisesRequest
import ltd.deepblue.eip.http.request.invoiceEmail.GetEmailProvidersRequest
import ltd.deepblue.eip.http.response.LoginResult
import ltd.deepblue.eip.http.response.enterprise.GetEnterpriseStatisticsResponse
import ltd.deepblue.eip.http.response.enterprise.GetUserBindEnterprisesResponse
import ltd.deepblue.eip.http.response.invoiceEmail.GetEmailProvidersResponse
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

/**
 * 主activity
 *
 */
class MainActivity : DataBindingActivity<EipActivityMainBinding>() {

    var navigationBar: EasyNavigationBar? = null
        private set
    lateinit var mDrawerLayout: DrawerLayout
    private var lastBackPressTime: Long = 0
    private var moreLoginView: TextView? = null
    private var authViewConfig: AuthRegisterViewConfig? = null
    private lateinit var mTokenListener: TokenResultListener

    val mHomeFragment: HomeFragment3 by lazy { HomeFragment3() }
    val mReimburseFragment: ReimburseFragment by lazy { ReimburseFragment() }
    val mInvoiceManageFragment: InvoiceManageFragment3 by lazy { InvoiceManageFragment3() }
    val mPersonalIncomeTaxFragment: PersonalIncomeTaxFragment by lazy { PersonalIncomeTaxFragment() }
    val mInvoiceFolderFragment: InvoiceFolderFragment by lazy { InvoiceFolderFragment() }
    val mMyInfoFragment: MyInfoFragment by lazy { MyInfoFragment() }

    /**
     * These defaults remain in use when the config has no matching tab code.
     */
    var invoiceTabIndex = 1
        private set
    var mReimburseFragmentIndex = 3
        private set
    var meTabIndex = 4
        private set

    /**
     * Filled in the same order as tabList.tabs, and each fragment is a single lazy instance, so
     * contains() tells whether that tab was configured.
     */
    val fragments = ArrayList<Fragment>()
    var tabList = TabListBean()
        private set
    override val layoutId: Int
        get() = R.layout.eip_activity_main

    // Auth管理器
    private val authManager = AuthHelper()

    override fun injectComponents() {
        super.injectComponents()
        Router.getInstance().inject(this)
    }

    override fun useDarkStatusBar(): Boolean {
        return true
    }

    override fun isImmersiveEnabled(): Boolean {
        return true
    }

    override fun onViewBound() {

    }

    /**
     * Also runs on every network change event, so a logged-in user retries the provider load
     * whenever connectivity changes.
     */
    private fun loadInvoiceEmailProviders() {
        val localDataManager = SessionCache.getInstance()
        if (!localDataManager.isLoggedIn) {
            return
        }
        val providers = EmailProviderFactory.getProviders()
        // The network request runs only when no providers are cached. A reply with null Data saves
        // nothing and skips the email load.
        if (providers == null || providers.isEmpty()) {
            val getEmailProvidersRequest = GetEmailProvidersRequest()
            addDisposable(InvoiceEmailApi.getInstance().send(getEmailProvidersRequest)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribeWith(object : ApiSubscriber<GetEmailProvidersResponse>() {
                    override fun onSuccess(response: GetEmailProvidersResponse?) {
                        if (response?.Data != null) {
                            EmailProviderFactory.saveProviders(response!!)
                            InvoiceEmailLoader(getActivity()).load()
                        }
                    }
                }))
        } else {
            InvoiceEmailLoader(getActivity()).load()
        }
        createWorkerThread()
    }

    // the thread is created but never started
    private fun createWorkerThread() {
        Thread(ClearCacheTask)
    }

    /**
     * Runs on every onStart, so tab visibility follows the latest binding state each time the
     * screen returns.
     */
    private fun loadBoundEnterprises() {
        val localDataManager = SessionCache.getInstance()
        if (!localDataManager.isLoggedIn) {
            setReimburseTabVisible(false)
            return
        }

        val getUserBindEnterprisesRequest = GetUserBindEnterprisesRequest()
        addDisposable(EnterpriseApi.getInstance().send(getUserBindEnterprisesRequest)
            .compose(RxTransformers.ioToMainTransformer())
            .doOnSubscribe {
                val result = CacheStore.getCache("UserBindEnterprises")
                val cache = GsonUtils.fromJson3(result, GetUserBindEnterprisesResponse::class.java)
                if (cache == null || cache.data == null || cache.data.size == 0) {
                    setReimburseTabVisible(false)
                }
            }
            .doAfterNext(UserBindEnterprisesCallback)
            .subscribeWith(object : ApiSubscriber<GetUserBindEnterprisesResponse>() {
                override fun onSuccess(response: GetUserBindEnterprisesResponse?) {
                    // A null response leaves the tab's visibility as the cache check set it.
                    if (response == null) {
                        return
                    }
                    val items = response.data
                    if (items != null && items.size > 0) {
                        setReimburseTabVisible(true)
                        refreshTabBadges()
                    } else {
                        setReimburseTabVisible(false)
                    }
                }
            }))

    }

    private fun loadConfigAndSpiders() {
        // Config is requested whether or not the user is logged in; the spider providers only when
        // logged in.
        val getConfigRequest = GetConfigRequest()
        addDisposable(ConfigApi.getInstance().send(getConfigRequest)
            .compose(RxTransformers.ioToMainTransformer())
            .subscribeWith(ConfigResponseHandler()))

        val localDataManager = SessionCache.getInstance()
        if (!localDataManager.isLoggedIn) {
            return
        }
        val getSpiderProvidersRequest = GetSpiderProvidersRequest()
        SpiderApi.getInstance().fetch(getSpiderProvidersRequest)
            .compose(RxTransformers.ioToMainTransformer())
            .subscribe(SpiderProvidersHandler())
    }

    private fun setBuglyUserId() {
        val userId = SessionCache.getInstance().userId
        // A null user id leaves the crash reporter's id unset.
        if (userId != null) {
            Bugly.setUserId(this, userId)
        }
    }

    private fun setupDrawer() {
        StatusBarUtil.setColorForDrawerLayout(this, mDrawerLayout, ContextCompat.getColor(this, R.color.EipcolorPrimary), 0)
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_left, mInvoiceFolderFragment)
            .commit()
        // The drawer starts locked closed; only search and choose events unlock it, and only for
        // logged-in users.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    private fun createMoreLoginView() {
        moreLoginView = TextView(applicationContext)
        val params = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        // -1 is RelativeLayout.TRUE, turning each rule on.
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, -1)
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1)
        params.setMargins(0, 0, 0,
            com.qmuiteam.qmui.O00000o0.O00000o_2.O000000o(this, 80))
        moreLoginView?.text = "更多登录"
        moreLoginView?.setTextColor(resources.getColor(R.color.black))
        moreLoginView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        moreLoginView?.layoutParams = params
    }

    private fun checkSdkInit() {
        val phone = SystemConfig.getInstance().phone
        // The SMS sender is initialised only when a phone number is stored.
        if (android.text.TextUtils.isEmpty(phone)) {
            return
        }
        SmsSender.init()
    }

    /**
     * Nothing is requested while logged out. Three independent requests run, and each updates its
     * own tab.
     */
    private fun refreshTabBadges() {
        val localDataManager = SessionCache.getInstance()
        if (!localDataManager.isLoggedIn) {
            return
        }
        val getUIActionConfigsRequest = GetUIActionConfigsRequest()
        val uiTypes = ArrayList<String>()
        uiTypes.add("reimburse")
        getUIActionConfigsRequest.setUiTypes(uiTypes)
        addDisposable(ConfigApi.getInstance().send(getUIActionConfigsRequest)
            .compose(RxTransformers.ioToMainTransformer())
            .doAfterNext(UIActionConfigsTreeCallback)
            .subscribeWith(UIActionConfigsTreeHandler()))

        val countRequest = BaseRequest()
        addDisposable(ReimburseApi.getInstance().send(countRequest)
            .compose(RxTransformers.ioToMainTransformer())
            .doOnSubscribe {
                val result = CacheStore.getCache("ReimburseCount")
                val reimburseCountResponse = GsonUtils.fromJson3(result, GetReimburseCountResponse::class.java)
                if (reimburseCountResponse == null) {
                    return@doOnSubscribe
                }
                if (fragments.contains(mReimburseFragment)) {
                    mViewBinding.navigationBar.O000000o(mReimburseFragmentIndex, reimburseCountResponse.myApprovalCount)
                }
            }
            .doAfterNext(ReimburseCountCallback)
            .subscribeWith(object : ApiSubscriber<GetReimburseCountResponse>() {
                override fun onSuccess(response: GetReimburseCountResponse?) {
                    if (response != null && fragments.contains(mReimburseFragment)) {
                        mViewBinding.navigationBar.O000000o(mReimburseFragmentIndex, response.myApprovalCount)
                    }
                }
            }))

        val getEnterpriseStatisticsRequest = GetEnterpriseStatisticsRequest()
        addDisposable(EnterpriseApi.getInstance().send(getEnterpriseStatisticsRequest)
            .compose(RxTransformers.ioToMainTransformer())
            .subscribeWith(object : ApiSubscriber<GetEnterpriseStatisticsResponse>() {
                override fun onSuccess(response: GetEnterpriseStatisticsResponse?) {
                    // Only a positive applyUserCount takes the first branch; a null response takes
                    // the else branch.
                    if (response != null && response.applyUserCount > 0) {
                        mViewBinding.navigationBar.O000000o(meTabIndex, true)
                    } else {
                        mViewBinding.navigationBar.O00000Oo(meTabIndex)
                    }
                }
            }))

    }

    private fun setupBottomTabs() {
        val flags = FeatureFlags.getInstance()
        val tabs = flags.getTabs()
        if (tabs != null) {
            // The index advances for every config entry, including ones with a null or
            // unrecognised Code. The stored tab indices are therefore positions in the config
            // list.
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
                index++
            }
        }
        // A single tab gets a different, transparent styling and no click listener, and
        // invoiceTabIndex, mReimburseFragmentIndex and meTabIndex keep their defaults unless the
        // matching code was present.
        if (tabList.tabs.size == 1) {
            mViewBinding.navigationBar
                .O000000o(tabList.tabNames.toTypedArray())
                .O000000o(tabList.normalIcons)
                .O00000Oo(tabList.selectIcons)
                .O000000o(fragments)
                .O000000o(supportFragmentManager)
                .O00000oo(0)
                .O00000Oo(false)
                .O00000oO(Color.parseColor("#00000000"))
                .O000000o()
        } else {
            val navigationBarBuilder = mViewBinding.navigationBar
                .O000000o(tabList.tabNames.toTypedArray())
                .O000000o(tabList.normalIcons)
                .O00000Oo(tabList.selectIcons)
                .O000000o(fragments)
                .O000000o(supportFragmentManager)
                .O0000O0o(resources.getColor(R.color.MainFragmentNavigatorTextViewStyleNormal))
                .O0000Oo0(resources.getColor(R.color.MainFragmentNavigatorTextViewStyleSelect))
                .O00000o(resources.getColor(R.color.eip_item_line_gray))
                .O00000o0(21)
                .O0000Oo(10)
                .O0000OoO(2)
                .O000000o(ImageView.ScaleType.CENTER_INSIDE)
                .O00000oo(50)
                .O00000Oo(true)
                .O00000oO(Color.parseColor("#FFFAFAFA"))
            navigationBarBuilder.O000000o(object : EasyNavigationBar.O0000Oo_2 {
                override fun O000000o(view: View?, position: Int): Boolean {
                    MobclickAgent.onEvent(getActivity(), "click", "主tab-" + tabList.tabNames.toTypedArray()[position])
                    val tabClickEvent = TabClickEvent()
                    tabClickEvent.setTabIndex(position)
                    EventBus.getDefault().O000000o(tabClickEvent)

                    // Only the invoice tab refreshes its data on click; every other tab re-locks
                    // the drawer, which only search and choose events unlock.
                    if (position == invoiceTabIndex && fragments.contains(mInvoiceManageFragment)) {
                        mInvoiceManageFragment?.refreshData()
                    } else {
                        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                    }
                    return false
                }
            })
            navigationBarBuilder.O000000o(1).O000000o(false).O000000o()
            val mViewPager: ViewPager = mViewBinding.navigationBar.getmViewPager()
            // With n tabs, n - 1 offscreen pages keeps every tab's fragment alive. For example, 5
            // tabs give a limit of 4.
            mViewPager.setOffscreenPageLimit(tabList.tabs.size - 1)
        }
    }

    private fun setupOneKeyLogin() {
        mTokenListener = object : TokenResultListener {
            // Both callbacks drop the custom view reference once a result arrives.
            override fun onTokenSuccess(ret: String) {
                moreLoginView = null
                val tokenRet = JSON.parseObject(ret, TokenRet::class.java)

                // Token results are handled on the UI thread. Code "6000" does nothing, "8000"
                // logs in with the token, and every other code logs out. An unparsable result does
                // nothing.
                runOnUiThread {
                    if (tokenRet != null) {
                        when (tokenRet.code) {
                            "6000" -> {
                            }
                            "8000" -> loginWithPhoneToken(tokenRet.token)
                            "-10001" -> App.getInstance().logout();
                            else -> App.getInstance().logout()
                        }
                    }
                }
            }

            override fun onTokenFailed(ret: String) {
                moreLoginView = null

                this@MainActivity.runOnUiThread(TokenRetHandler(ret))
            }
        }

        // The custom view must exist before the builder takes it.
        createMoreLoginView()
        authViewConfig = AuthRegisterViewConfig.Builder()
            .setView(moreLoginView)
            .setRootViewId(0)
            .setCustomInterface(LoginRedirect)
            .build()

        authManager.init(this, mTokenListener)
        authManager.prepare()

        authManager.startLogin("MainText", authViewConfig)

        App.getInstance().initAuthSdk()
        authManager.stopLogin()
    }

    fun selectTab(index: Int) {
        mViewBinding.navigationBar.O0000OOo(index)
    }

    fun loginWithPhoneToken(token: String) {
        val loginRequest = LoginRequest()
        loginRequest.NativePhoneToken = token
        // LoginType 1 is sent with the token and also stored in prefs on success, so both sides
        // agree on how this session was created.
        loginRequest.LoginType = 1
        LoginApi.getInstance().send(loginRequest)
            .compose(RxTransformers.ioToMainTransformer())
            .doOnSubscribe(UIActionConfigsCallback)
            .subscribe(object : ApiSubscriber<LoginResult>() {
                override fun onSuccess(response: LoginResult) {
                    val systemPrefsHelper = SystemConfig.getInstance()
                    systemPrefsHelper.setLoginType(1)
                    // 今日头条统计
                    if (response.IsNewUser == 1) {
                        val prefsHelper = SystemConfig.getInstance()
                        if (prefsHelper.channel == "toutiao") {
                            UserTagHelper.tagNewUser("mobile", true)
                        }
                    } else {
                        val prefsHelper = SystemConfig.getInstance()
                        if (prefsHelper.channel == "toutiao") {
                            UserTagHelper.tagOldUser("mobile", true)
                        }
                    }

                    // The channel is cleared after the first login, so the "toutiao" new/old-user
                    // tag is sent at most once per stored channel.
                    LoginStateHelper.setState(2)
                    SystemConfig.getInstance().channel = ""
                    authManager.dismissLoginPage()
                    MobclickAgent.onProfileSignIn(response.UserId)

                    // Tabs, the drawer and the login-dependent loads are set up only in onCreate,
                    // so after logging in the activity finishes and starts again with its own
                    // intent.
                    val intent = this@MainActivity.intent
                    finish()
                    startActivity(intent)
                }

                override fun onFinish() {
                    super.onFinish()
                    authManager.showLoadingDialog()
                }
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchEvent(event: SearchEvent) {
        mViewBinding.navigationBar.O0000OOo(invoiceTabIndex)
        val localDataManager = SessionCache.getInstance()
        // The drawer is unlocked only for logged-in users; logged-out users still get the tab
        // switch and the event.
        if (localDataManager.isLoggedIn) {
            mViewBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        }
        mInvoiceManageFragment.handleSearchEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setReimburseUnreadCount(tabUnread: TabUnread) {
        if (fragments.contains(mReimburseFragment)) {
            mViewBinding.navigationBar.O000000o(tabUnread.tabIndex, tabUnread.count)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChooseEvent(event: ChooseEvent) {
        mViewBinding.navigationBar.O0000OOo(invoiceTabIndex)
        val localDataManager = SessionCache.getInstance()
        if (localDataManager.isLoggedIn) {
            mViewBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        }
        // Unlike search, the choose event reaches the fragment 200 ms after the tab switch rather
        // than in the same call.
        Handler().postDelayed({ mInvoiceManageFragment.handleChooseEvent(event) }, 200)
    }

    @Throws(Exception::class)
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEventBackgroundThread(event: BackgroundEvent) {
        val localDataManager = SessionCache.getInstance()
        if (localDataManager.isLoggedIn) {
            DialogHelper.show()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventLogin(loginEvent: LoginEvent) {
        setupOneKeyLogin()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(wechatCardInput: WechatCardInputEvent) {
        WechatCardHelper.handle(wechatCardInput)
    }

    // 隐藏登录界面
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishLoginSDKPager(event: FinishLoginEvent) {
        authManager.dismissLoginPage()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeReiburseTabEvent(tabEvent: TabEvent) {
        // Events for any other index, or when no reimburse tab exists, are ignored.
        if (fragments.contains(mReimburseFragment) && tabEvent.tabIndex == mReimburseFragmentIndex) {
            setReimburseTabVisible(tabEvent.visible)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun netWorkChangeEvent(event: NetworkChangeEvent) {
        if (fragments.contains(mReimburseFragment)) {
            val view = mViewBinding.navigationBar.getNavigationLayout().getChildAt(mReimburseFragmentIndex)
            // Badges refresh only while the reimburse tab is shown, so a hidden tab triggers no
            // requests.
            if (view.visibility == View.VISIBLE) {
                refreshTabBadges()
            }
        }
        loadInvoiceEmailProviders()
    }

    override fun onBackPressed() {
        // Leaving select mode goes back to tab 0 instead of exiting.
        if (mInvoiceManageFragment.selectMode) {
            EventBus.getDefault().O000000o(SelectEvent(1))
            selectTab(0)
            mInvoiceManageFragment.selectMode = false
        } else if (mInvoiceManageFragment.interceptBackPress()) {
            EventBus.getDefault().O000000o(SelectEvent(1))
        } else {
            // A second back press within 2000 ms finishes; otherwise the first press only shows
            // the hint and starts the window.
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
        navigationBar = mViewBinding.navigationBar
        mDrawerLayout = mViewBinding.drawerLayout

        setupBottomTabs()
        setupDrawer()
        setBuglyUserId()
        checkSdkInit()

        if (ImService.getInstance() ==  null) {
            val intent = Intent(getActivity(), ImService::class.java)
            // From Android 8 (API 26) a service started while the app may be in the background
            // must go through startForegroundService. The service is started only when no instance
            // exists.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent)
            } else {
                startService(intent)
            }
        }
        // The incoming intent is handled before the login prompt, so a logged-out share goes to
        // LoginActivity first.
        handleIntent(getIntent())
        loadConfigAndSpiders()
        val localDataManager = SessionCache.getInstance()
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
        loadBoundEnterprises()
    }

    override fun onRestart() {
        super.onRestart()
        AppLog.d("MainActivity", "onRestart")
    }

    protected override fun onDestroy() {
        super.onDestroy()
        authManager.destroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent?) {
        val action = intent?.action
        var uri:Uri? = null
        // The extra or data is cleared after reading because loginWithPhoneToken restarts the
        // activity with this same intent. Without clearing, the shared file would be imported a
        // second time on the new onCreate.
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
        if (uri != null) {
            // Any failure while copying is swallowed, so a bad share leaves the activity as it was
            // and shows no message.
            try {
                handleSharedFile(uri!!)
            } catch (e: Exception) {
                //ignore
            }
        }
    }

    @Throws(IOException::class)
    private fun handleSharedFile(uri: Uri) {
        val localDataManager = SessionCache.getInstance()
        // A logged-out user gets the URI handed to LoginActivity, and this activity finishes
        // instead of copying the file.
        if (!localDataManager.isLoggedIn) {
            val intent = Intent(this, LoginActivity::class.java)
            intent.data = uri
            startActivity(intent)
            finish()
            overridePendingTransition(R.anim.zoomin, R.anim.zoomout)
            return
        }
        val scheme = uri.scheme
        // Files already under this app's own data directory are ignored. Only "content" and "file"
        // URIs are copied; other schemes do nothing.
        if ("file" == scheme && isInAppDataDir(uri)) {
            return
        }
        if ("content" == scheme || "file" == scheme) {
            var stream: InputStream? = null
            var output: OutputStream? = null
            try {
                stream = contentResolver.openInputStream(uri)
                // A null stream returns before the output file is created, so no empty temp file
                // is left behind.
                if (stream == null) {
                    return
                }
                // The copy goes to a fresh temp file in cacheDir named "pdf…pdf". The "isTempFile"
                // extra tells the upload screen the file is a copy.
                val outFile = File.createTempFile("pdf", ".pdf", cacheDir)
                output = FileOutputStream(outFile)
                stream!!.copyTo(output)
                val intent = Intent(this, UploadInvoiceByPDFActivity::class.java)
                intent.putExtra("pic_file_path", outFile.absolutePath)
                intent.putExtra("isTempFile", true)
                startActivity(intent)
            } finally {
                stream?.close()
                output?.close()
            }
        }
    }

    @Throws(IOException::class)
    private fun isInAppDataDir(uri: Uri): Boolean {
        // Canonical paths resolve ".." segments and symlinks, so a path that only looks like it is
        // under the data directory cannot pass the prefix test. Appending the separator stops a
        // sibling such as "<dataDir>2" from matching. A URI with no path counts as inside and is
        // never copied.
        val path = uri.path ?: return true
        val target = File(path).canonicalPath
        val dataDir = File(applicationInfo.dataDir).canonicalPath
        return target == dataDir || target.startsWith(dataDir + File.separator)
    }

    /**
     * When hiding, the divisor drops by one, so the other tabs share the width of the missing
     * slot. For example, with 5 children each tab gets one quarter of the measured width instead
     * of one fifth. Does nothing when the reimburse tab was never configured.
     */
    private fun setReimburseTabVisible(visible: Boolean) {
        if (fragments.contains(mReimburseFragment)) {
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
            for (i in 0 until count) {
                if (i != mReimburseFragmentIndex) {
                    val view = mViewBinding.navigationBar.getNavigationLayout().getChildAt(i)
                    val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    params.width = com.next.easynavigation.O00000Oo.O000000o_2.O000000o(view!!.context) / count
                    view!!.layoutParams = params
                }
            }
            mViewBinding.navigationBar.getNavigationLayout().requestLayout()
        }
    }
    companion object
}
