/*
 * Shows a paged picture guide for getting invoices from a third-party platform, chosen by the
 * injected SpiderProvider code and by whether the user is receiving or opening invoices. initData
 * lets ARouter fill the two autowired fields, and initView uses them to pick the image set and
 * instruction text, build the pager with its dot indicators, wire the agreement checkbox and start
 * an auto-advance timer. The timer moves one page every three seconds until the last page, pauses
 * while the user drags and is stopped on destroy. In receive mode the guide button either routes
 * to a web login page or queues a background crawl task with saved credentials. EventBus events
 * rerun initView so the shown email address is refreshed.
 */
package ltd.deepblue.eip.ui.activity

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import base.util.log.Logger

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.viewpager.widget.ViewPager

import java.util.Timer
import java.util.TimerTask

import ltd.deepblue.eip.R
import ltd.deepblue.eip.crawl.CrawlLoginTaskManager
import ltd.deepblue.eip.crawl.ThirdPlatformCrawlUILoginTask
import ltd.deepblue.eip.cache2.CrawlAccountStore
import ltd.deepblue.eip.databinding.ActivityThirdPlatformCrawlOrOpenGuideBinding
import ltd.deepblue.eip.event.email.BindPhoneEvent
import ltd.deepblue.eip.event.email.RegisterEmailEvent
import ltd.deepblue.eip.holder.general.CounterHolder
import ltd.deepblue.eip.event.sync.EventSync
import ltd.deepblue.eip.http.model.crawl.invoiceemail.CrawlAccountParamModel
import ltd.deepblue.eip.http.model.crawl.spider.CrawlCommon
import ltd.deepblue.eip.http.model.crawl.spider.SpiderProvider
import ltd.deepblue.eip.http.model.web.JavaScriptCrawlBean
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity
import ltd.deepblue.eip.ui.adapter.viewpager.GuideViewPagerAdapter
import ltd.deepblue.eip.util.GsonUtils
import ltd.deepblue.eip.util.ResourceUtils
import ltd.deepblue.eip.util.ToastUtil
import ltd.deepblue.eip.invoice.config.SystemConfig
import ltd.deepblue.eip.session.SessionCache
import ltd.deepblue.eip.view.DepthPageTransformer

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.StyledSpannableString

@Route(path = "/App/ThirdPlatformOpenOrCrawlGuideActivity")
class ThirdPlatformOpenOrCrawlGuideActivity :
    DataBindingActivity<ActivityThirdPlatformCrawlOrOpenGuideBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_third_platform_crawl_or_open_guide
    }

    override fun initData() {
        super.initData()
        // Fills mIsReceiveInvoice and mSpiderProvider from the route's extras, using keys equal to
        // the field names.
        ARouter.getInstance().inject(this)
    }

    override fun isStatusBar(): Boolean {
        return true
    }

    override fun initTopBar() {
        // Reads mIsReceiveInvoice, so the title matches the injected mode only if injection has
        // already run.
        initTopBar(if (mIsReceiveInvoice) "去收票" else "去开票")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any pending page-advance task so it cannot fire after the activity is gone.
        stopRefreshTimer()
    }

    /**
     * True selects receive mode: the container and crawl button handler, the receive image sets
     * and the receive title; false selects open-invoice mode.
     */
    @Autowired
    @JvmField
    var mIsReceiveInvoice = false

    /**
     * Its Code picks the platform branch in initView, its name fills the step-two heading, and it
     * seeds every CrawlCommon built by the guide button.
     */
    @Autowired
    @JvmField
    var mSpiderProvider = SpiderProvider()
    /**
     * Guide pages shown by the pager; setPageViewData replaces it, and its size sets the dot count
     * and where auto-advance stops.
     */
    private var mViewList: MutableList<View>? = ArrayList()
    /**
     * Rebuilt from scratch on every addBottomDots call, one entry per page.
     */
    private lateinit var dots: Array<ImageView?>
    /**
     * Holds the single pending auto-advance timer; startRefreshTimer always cancels the old one
     * before creating another.
     */
    private var mRefreshTimer: Timer? = null
    /**
     * Six pages for the Csair receive guide; the open-invoice set below lists the same six
     * drawables.
     */
    private val mCsAirReceivePageImages = intArrayOf(
        R.drawable.eip_receive_csair_guide_1,
        R.drawable.eip_receive_csair_guide_2,
        R.drawable.eip_receive_csair_guide_3,
        R.drawable.eip_receive_csair_guide_4,
        R.drawable.eip_receive_csair_guide_5,
        R.drawable.eip_receive_csair_guide_6
    )
    private val mCsAirOpenInvoicePageImages = intArrayOf(
        R.drawable.eip_receive_csair_guide_1,
        R.drawable.eip_receive_csair_guide_2,
        R.drawable.eip_receive_csair_guide_3,
        R.drawable.eip_receive_csair_guide_4,
        R.drawable.eip_receive_csair_guide_5,
        R.drawable.eip_receive_csair_guide_6
    )
    private val mJDReceivePageImages = intArrayOf(
        R.drawable.eip_receive_jd_guide_1,
        R.drawable.eip_receive_jd_guide_2,
        R.drawable.eip_receive_jd_guide_3
    )
    private val mJDOpenInvoicePageImages = intArrayOf(
        R.drawable.eip_open_invoice_jd_guide_1,
        R.drawable.eip_open_invoice_jd_guide_2,
        R.drawable.eip_open_invoice_jd_guide_3
    )
    private val mCtripReceivePageImages = intArrayOf(
        R.drawable.eip_open_invoice_ctrip_guide_1,
        R.drawable.eip_receive_invoice_ctrip_guide_2,
        R.drawable.eip_receive_invoice_ctrip_guide_3,
        R.drawable.eip_receive_invoice_ctrip_guide_4,
        R.drawable.eip_open_invoice_ctrip_guide_4,
        R.drawable.eip_open_invoice_ctrip_guide_5,
    )
    private val mCtripOpenInvoicePageImages = intArrayOf(
        R.drawable.eip_open_invoice_ctrip_guide_1,
        R.drawable.eip_open_invoice_ctrip_guide_2,
        R.drawable.eip_open_invoice_ctrip_guide_3,
        R.drawable.eip_open_invoice_ctrip_guide_4,
        R.drawable.eip_open_invoice_ctrip_guide_5,
    )
    private val mEtcReceivePageImages = intArrayOf(
        R.drawable.eip_receive_invoice_etc_guide_1,
        R.drawable.eip_open_invoice_etc_guide_2,
        R.drawable.eip_receive_invoice_etc_guide_3,
        R.drawable.eip_receive_invoice_etc_guide_4,
        R.drawable.eip_receive_invoice_etc_guide_5,
        R.drawable.eip_receive_invoice_etc_guide_6,
        R.drawable.eip_open_invoice_etc_guide_7,
        R.drawable.eip_open_invoice_etc_guide_8,
    )
    private val mEtcOpenInvoicePageImages = intArrayOf(
        R.drawable.eip_open_invoice_etc_guide_1,
        R.drawable.eip_open_invoice_etc_guide_2,
        R.drawable.eip_open_invoice_etc_guide_3,
        R.drawable.eip_open_invoice_etc_guide_4,
        R.drawable.eip_open_invoice_etc_guide_5,
        R.drawable.eip_open_invoice_etc_guide_6,
        R.drawable.eip_open_invoice_etc_guide_7,
        R.drawable.eip_open_invoice_etc_guide_8,
    )
    /**
     * The Didi sets reuse the JD drawables.
     */
    private val mDidiReceivePageImages = intArrayOf(
        R.drawable.eip_receive_jd_guide_1,
        R.drawable.eip_receive_jd_guide_2,
        R.drawable.eip_receive_jd_guide_3
    )

    private val mDidiOpenInvoicePageImages = intArrayOf(
        R.drawable.eip_open_invoice_jd_guide_1,
        R.drawable.eip_open_invoice_jd_guide_2,
        R.drawable.eip_open_invoice_jd_guide_3
    )

    override fun initView() {
        Logger.d("CrawlThirdPlatformGuideActivity", "initView()")

        // When the user has no invoice email, the placeholder text takes its place and is
        // highlighted and copied exactly like a real address.
        val account: String =
            SessionCache.getInstance().getUserInfo().InvoiceEmail ?: "（点击立即开通）"
        mViewBinding?.actionText!!.visibility = View.GONE

        // Receive mode shows the container and hides stepOneText; open mode does the reverse and
        // later fills stepOneText with title2.
        if (mIsReceiveInvoice) {
            mViewBinding?.constraintContainer!!.visibility = View.VISIBLE
            mViewBinding?.stepOneText!!.visibility = View.GONE
        } else {
            mViewBinding?.constraintContainer!!.visibility = View.GONE
            mViewBinding?.stepOneText!!.visibility = View.VISIBLE
        }

        // Default JD text, kept when Code is empty, matches no branch, or is Csair in open mode.
        var title1 =
            "打开京东手机APP，进入我的-订单列表-查看发票，点击右下方的“发送邮箱”按钮，填写爱发票邮箱$account，然后点击“发送”按钮，以后京东开具的电子发票会自动接收，无需手动导入"
        var title2 = "操作步骤如下："
        // With an empty Code no image set is chosen, so mViewList keeps its previous contents
        // (empty on the first run) and the pager and dots show nothing.
        val haveCode = mSpiderProvider.Code.isNotEmpty()
        if (haveCode == true) {
            mViewBinding?.stepTwoText?.text = "如何自动接收${mSpiderProvider.name}电子发票？"
            // Each branch sets the instruction text and the image set for the current mode; only
            // JD open mode also changes title2.
            when (mSpiderProvider.Code) {
                "Jd" -> {
                    title1 =
                        "打开京东手机APP，进入我的-订单列表-查看发票，点击右下方的“发送邮箱”按钮，填写爱发票邮箱$account，然后点击“发送”按钮，以后京东开具的电子发票会自动接收，无需手动导入"
                    if (mIsReceiveInvoice) {
                        setPageViewData(mJDReceivePageImages)
                    } else {
                        setPageViewData(mJDOpenInvoicePageImages)
                        title2 = "京东电子发票只能在购物下单时开出，操作步骤如下："
                    }
                }
                "Ctrip" -> {
                    title1 =
                        "打开携程手机APP，进入“我的-全部订单”，选择订单开票时，填写爱发票邮箱${account}以后携程开具的电子发票会自动接收，无需手工导入"
                    if (mIsReceiveInvoice) {
                        setPageViewData(mCtripReceivePageImages)
                    } else {
                        setPageViewData(mCtripOpenInvoicePageImages)
                    }
                }
                "Didi" -> {
                    title1 =
                        "打开滴滴手机APP，进入服务大厅-电子发票，点击右下方的“重新发送”按钮，填写爱发票邮箱$account，然后点击“重新发送”按钮，以后滴滴开具的电子发票会自动接收，无需手动导入"
                    if (mIsReceiveInvoice) {
                        setPageViewData(mDidiReceivePageImages)
                    } else {
                        setPageViewData(mDidiOpenInvoicePageImages)
                    }
                }
                "Csair" -> {
                    // Csair changes title1 only in receive mode; open mode keeps the default text.
                    if (mIsReceiveInvoice) {
                        setPageViewData(mCsAirReceivePageImages)
                        title1 =
                            "打开南航手机APP，进入服务大厅-电子发票，点击右下方的“重新发送”按钮，填写爱发票邮箱" + account + "，然后点击“重新发送”按钮，以后南航开具的电子发票会自动接收，无需手动导入"
                    } else {
                        setPageViewData(mCsAirOpenInvoicePageImages)
                    }
                }
                "Etc" -> {
                    title1 =
                        "打开票根手机APP，进入“我要开票”，选择订单开票时，填写爱发票邮箱${account}以后ETC开具的电子发票会自动接收，无需手工导入"
                    if (mIsReceiveInvoice) {
                        setPageViewData(mEtcReceivePageImages)
                    } else {
                        setPageViewData(mEtcOpenInvoicePageImages)
                    }
                }
            }
        }

        if (mIsReceiveInvoice) {
            // Only receive mode gets a click handler on guideButton; in open mode the button does
            // nothing from this code.
            crawlButtonClickEvent()
        } else {
            mViewBinding?.stepOneText?.text = title2
        }

        // 邮箱部分高亮并可点击
        val formatNode = StyledSpannableString(this, title1)
            .first(account)
            .onClick(
                mViewBinding?.stepThreeText!!, ltd.deepblue.eip.ui.activity.OpenGuideClickAction(
                    account, this
                )
            )
            .textColor(R.color.EipcolorPrimary)
        // first(account) targets the first occurrence of the address inside title1, and tapping it
        // runs OpenGuideClickAction, which copies the address.
        mViewBinding?.stepThreeText?.text = formatNode

        // A new adapter is built from the current mViewList, so it must follow setPageViewData;
        // addBottomDots(0) marks the first page.
        mViewBinding!!.viewPager.adapter = GuideViewPagerAdapter(mViewList)
        addBottomDots(0)
        mViewBinding!!.viewPager.addOnPageChangeListener(mViewPagerPageChangeListener)
        mViewBinding!!.viewPager.setPageTransformer(true, DepthPageTransformer())

        // The checkbox image mirrors the stored agreement flag.
        val mIsUserAgree = SystemConfig.getInstance().isAgreeInvoiceReceive
        var drawable = resources.getDrawable(R.drawable.checkbox_off)
        if (mIsUserAgree) {
            drawable = resources.getDrawable(R.drawable.checkbox_on)
        }
        mViewBinding!!.imageView.setImageDrawable(drawable)

        // Toggles the stored flag: for example, stored false shows checkbox_on and saves true;
        // stored true shows checkbox_off and saves false.
        mViewBinding!!.imageView.setOnClickListener(View.OnClickListener {
            val isUserAgree = SystemConfig.getInstance().isAgreeInvoiceReceive
            var drawable = resources.getDrawable(R.drawable.checkbox_off)
            if (!isUserAgree) {
                drawable = resources.getDrawable(R.drawable.checkbox_on)
            }
            mViewBinding!!.imageView.setImageDrawable(drawable)
            SystemConfig.getInstance().isAgreeInvoiceReceive = !isUserAgree
        })

        mViewBinding!!.descriptionText.setOnClickListener {
            // Opens the user agreement page, passing its address under the "url" extra.
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("url", SystemConfig.getInstance().userUseAgreementUrl)
            startActivity(intent)
        }

        startRefreshTimer()
    }

    /**
     * Attaches the receive-mode handler: it refuses to act until the agreement flag is set, then
     * builds a CrawlCommon with CrawlType 0 and looks up stored login data by the provider Code to
     * decide between web login and a background crawl.
     */
    private fun crawlButtonClickEvent() {
        mViewBinding!!.guideButton.setOnClickListener(View.OnClickListener {

            if (!SystemConfig.getInstance().isAgreeInvoiceReceive) {
                ToastUtil.getInstance().showShort("请同意用户协议")
                return@OnClickListener
            }
            val crawlCommon = CrawlCommon(mSpiderProvider)

            crawlCommon.CrawlType = 0

            val crawlAccountParamModel: CrawlAccountParamModel? =
                CrawlAccountStore.loadAccountParam(crawlCommon.Code)
            // The web-login branch is taken when there is no stored record, or its cookies or its
            // account are empty; a record with an account but no cookies still lands here.
            if (crawlAccountParamModel == null
                || TextUtils.isEmpty(crawlAccountParamModel.cookies)
                || TextUtils.isEmpty(crawlAccountParamModel.account)
            ) {
                // 没有可用的登录信息，跳转网页登录
                val crawlBean = JavaScriptCrawlBean()
                crawlBean.otherParam = JavaScriptCrawlBean.getMap()

                // A stored account is carried over even without cookies, and the password only
                // when the account is also present, so the login page gets whatever is known.
                if (crawlAccountParamModel != null && !TextUtils.isEmpty(crawlAccountParamModel.account)) {
                    crawlCommon.Account = crawlAccountParamModel.account
                    crawlBean.account = crawlCommon.Account
                }
                if (crawlAccountParamModel != null && !TextUtils.isEmpty(crawlAccountParamModel.password) && !TextUtils.isEmpty(
                        crawlAccountParamModel.account
                    )
                ) {
                    crawlCommon.AccountPassWord = crawlAccountParamModel.password
                    crawlBean.password = crawlCommon.AccountPassWord
                }

                // The credentials travel to the web page as JSON inside otherParam.
                val toJson = GsonUtils.toJson3(crawlBean)
                crawlCommon.otherParam = toJson

                // SINGLE_TOP avoids stacking a second copy of the login page; finish runs only
                // after the route arrives, so the guide stays open if navigation fails.
                ARouter.getInstance().build("/App/WebThrid")
                    .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .withObject("mCrawlCommon", crawlCommon)
                    .navigation(activityContext, object : NavCallback() {
                        override fun onArrival(postcard: Postcard?) {
                            finish()
                        }
                    })

                return@OnClickListener
            } else {
                // 已有登录信息，直接添加后台抓取任务
                crawlCommon.Account = crawlAccountParamModel.account
                crawlCommon.AccountPassWord = crawlAccountParamModel.password
                crawlCommon.otherParam = crawlAccountParamModel.otherParam
                // The stored otherParam JSON is parsed back; if parsing yields null a fresh bean
                // with the default map is used. needSimplify is forced to 0 and the credentials
                // are written in, and the result overwrites the otherParam copied just above.
                var crawlTitileBean: JavaScriptCrawlBean? =
                    GsonUtils.fromJson(crawlAccountParamModel.otherParam, JavaScriptCrawlBean::class.java)
                if (crawlTitileBean == null) {
                    crawlTitileBean = JavaScriptCrawlBean()
                    crawlTitileBean.otherParam = JavaScriptCrawlBean.getMap()
                }
                val otherParam: MutableMap<String, Any> = crawlTitileBean.otherParam
                otherParam["needSimplify"] = 0
                crawlTitileBean.account = crawlCommon.Account
                crawlTitileBean.password = crawlCommon.AccountPassWord
                crawlCommon.otherParam = GsonUtils.toJson3(crawlTitileBean)
                // The task is handed to the shared CrawlLoginTaskManager, and in this branch the
                // activity stays open.
                val task = ThirdPlatformCrawlUILoginTask(crawlCommon, false, true)
                CrawlLoginTaskManager.getInstance().addTask(task)
            }
        })
    }

    /**
     * Dragging stops auto-advance and returning to idle restarts it; the settling state changes
     * nothing. Each selected page redraws the dots.
     */
    var mViewPagerPageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
            when (state) {
                ViewPager.SCROLL_STATE_IDLE -> {
                    startRefreshTimer()
                }
                ViewPager.SCROLL_STATE_DRAGGING -> {
                    stopRefreshTimer()
                }
            }
        }

        override fun onPageScrolled(
            position: Int, positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            addBottomDots(position)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindPhoneEvent(event: BindPhoneEvent) {
        // Reruns initView so the text picks up the newly bound details.
        initView()
    }

    /**
     * 注册邮箱后刷新页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRegisterEmailEvent(event: RegisterEmailEvent) {
        // Reruns initView so the new email address replaces the placeholder.
        initView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventSync<*>) {
        val obj = event.value
        // Only sync events carrying a CounterHolder refresh the page; other values are ignored.
        if (obj is CounterHolder) {
            initView()
        }
    }

    /**
     * 开始自动刷新页面
     */
    private fun startRefreshTimer() {
        // Stopping first keeps at most one timer alive; once the last page has been reached,
        // neither idle scrolling nor an initView rerun restarts auto-advance.
        stopRefreshTimer()
        if (hadLastPosition) {
            return
        }
        mRefreshTimer = Timer()
        // Each timer fires once after 3000 ms on the timer's thread, posts to the UI thread, and
        // chains a new timer after advancing. With 3 pages: page 0, then 1 after 3 s, then 2 after
        // 6 s; at 9 s the next index 3 is not below 3, so the timer stops and the flag is set.
        mRefreshTimer!!.schedule(object : TimerTask() {
            override fun run() {
                this@ThirdPlatformOpenOrCrawlGuideActivity.runOnUiThread {
                    val nextIndex = mViewBinding!!.viewPager.currentItem + 1
                    if (nextIndex < mViewList!!.size) {
                        mViewBinding!!.viewPager.currentItem = mViewBinding!!.viewPager.currentItem + 1
                        startRefreshTimer()
                    } else {
                        stopRefreshTimer()
                        hadLastPosition = true
                    }
                }
            }
        }, 3 * 1000L)
    }

    private fun stopRefreshTimer() {
        mRefreshTimer?.cancel()
        mRefreshTimer = null
    }

    /**
     * Rebuilds every dot from scratch: 10 dp squares with a 12 dp gap after each except the last,
     * each jumping to its page when tapped. For 3 pages with currentPage 1, three gray dots are
     * drawn and the middle one is lit.
     */
    private fun addBottomDots(currentPage: Int) {
        dots = arrayOfNulls(mViewList!!.size)

        mViewBinding!!.linearLayout.removeAllViews()
        // positionRlp 小点的大小
        for (i in dots.indices) {
            dots[i] = ImageView(this)
            dots[i]!!.setBackgroundResource(R.drawable.gray_dot)
            val positionRlp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            if (i != dots.size - 1) {
                // 点之间的间隙
                positionRlp.rightMargin =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        12f,
                        this.resources.displayMetrics
                    ).toInt()
            }
            val imageSize =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    10f,
                    this.resources.displayMetrics
                ).toInt()
            positionRlp.width = imageSize
            positionRlp.height = imageSize
            dots[i]!!.layoutParams = positionRlp

            val position = i
            dots[i]!!.setOnClickListener { mViewBinding!!.viewPager.currentItem = position }
            mViewBinding!!.linearLayout.addView(dots[i])
        }

        // Skips highlighting when there are no pages; otherwise currentPage must be below the page
        // count.
        if (dots.isNotEmpty()) {
            dots[currentPage]!!.setBackgroundResource(R.drawable.light_dot)
        }
    }

    /**
     * Replaces mViewList with one inflated receive_guide_pic view per drawable, so an empty array
     * leaves an empty list; the pager only sees the new list once a new adapter is set.
     */
    private fun setPageViewData(pageImages: IntArray) {
        mViewList = ArrayList()
        val count = pageImages.size
        if (count > 0) {
            for (i in 0 until count) {
                val view: View =
                    LayoutInflater.from(this).inflate(R.layout.receive_guide_pic, null, false)
                view.findViewById<ImageView>(R.id.ivGuide).setImageResource(pageImages[i])
                mViewList!!.add(view)
            }
        }
    }

    /**
     * Puts the address on the clipboard as plain text with no label, then confirms with a short
     * toast.
     */
    internal fun copyEmail(eipMailAccount: String) {
        val clipboardManager =
            activityContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText(null, eipMailAccount)
        clipboardManager.setPrimaryClip(clipData)
        toaster.showShort(ResourceUtils.getString(R.string.eip_tips_copy_mail))
    }

    /**
     * Click action for the highlighted email; being a function type, invoking it copies the
     * account.
     */
    class OpenGuideClickAction(
        private val account: String,
        private val activity: ThirdPlatformOpenOrCrawlGuideActivity
    ) : () -> Unit {
        override fun invoke() = activity.copyEmail(account)

        /**
         * Copies the account the same way as invoke and ignores all its parameters.
         */
        fun onMatchingIndex(
            sequence: Int,
            searchBuilder: StringBuilder,
            textView: View,
            message: String
        ) {
            activity.copyEmail(account)
        }
    }

    companion object {
        /**
         * Extra keys matching the autowired field names, so callers can fill them through the
         * route.
         */
        const val CRAWL_SPIDER = "mSpiderProvider"
        const val CRAWL_IS_RECEIVE_INVOICE = "mIsReceiveInvoice"
    }

    /**
     * Set only when auto-advance reaches the last page and never cleared here, so after that
     * startRefreshTimer returns at once for the rest of the activity's life.
     */
    private var hadLastPosition: Boolean = false
}
