/*
 * Shows a swipeable image guide for one third-party invoice provider, picked by the code of the
 * injected SpiderProvider, with a tip text containing the user's invoice e-mail and a row of page
 * dots. ARouter injection in initData must fill mSpiderProvider before initView reads it;
 * otherwise the default-constructed value is used. initView builds the pages, the tip, the dots
 * and the adapter, then starts a 3000 ms auto-advance timer that stops for good at the last page.
 * On the last page a button either queues a crawl task from stored login data or opens the web
 * login route. EventBus events rerun initView.
 */
package ltd.deepblue.eip.ui.activity

import base.util.log.Logger

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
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

import ltd.deepblue.eip.App
import ltd.deepblue.eip.R
import ltd.deepblue.eip.cache2.CrawlAccountStore
import ltd.deepblue.eip.crawl.CrawlLoginTaskManager
import ltd.deepblue.eip.crawl.ThirdPlatformCrawlUILoginTask
import ltd.deepblue.eip.databinding.ActivityCrawlThirdPlatformGuideBinding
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
import ltd.deepblue.eip.util.ScreenUtils
import ltd.deepblue.eip.session.SessionCache
import ltd.deepblue.eip.view.DepthPageTransformer

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.StyledSpannableString

/**
 * 从第三方平台自动提取发票
 */

@Route(path = "/App/CrawlThirdPlatformGuideActivity")
class CrawlThirdPlatformGuideActivity : DataBindingActivity<ActivityCrawlThirdPlatformGuideBinding>() {

    /**
     * Injected under the key CRAWL_SPIDER. Its Code selects the page images and tip text in
     * initView, and the whole object is wrapped in a CrawlCommon when the receive button is
     * pressed.
     */
    @JvmField
    @Autowired
    var mSpiderProvider: SpiderProvider = SpiderProvider()

    /**
     * Injected under CRAWL_BITMAP. The default value captures the screen of whatever activity App
     * reports as current when this object is constructed, before injection can replace it.
     */
    @JvmField
    @Autowired
    var mBgBitmap: Bitmap = ScreenUtils.captureActivityScreen(App.getInstance().curActivity, false)

    /**
     * Drawable ids in display order, one guide page per entry. This set is also loaded before the
     * provider check, so it is the one shown when Code is empty or unmatched.
     */
    private val mCsAirPageImages = intArrayOf(
            R.drawable.eip_receive_csair_guide_1,
            R.drawable.eip_receive_csair_guide_2,
            R.drawable.eip_receive_csair_guide_3,
            R.drawable.eip_receive_csair_guide_4,
            R.drawable.eip_receive_csair_guide_5,
            R.drawable.eip_receive_csair_guide_6
    )

    private val mJDPageImages = intArrayOf(
            R.drawable.eip_receive_jd_guide_1,
            R.drawable.eip_receive_jd_guide_2,
            R.drawable.eip_receive_jd_guide_3,
            R.drawable.eip_receive_jd_guide_4,
            R.drawable.eip_receive_jd_guide_5,
            R.drawable.eip_receive_jd_guide_6,
            R.drawable.eip_receive_jd_guide_7
    )
    private val mETCPageImages = intArrayOf(
            R.drawable.eip_open_invoice_etc_guide_1,
            R.drawable.eip_open_invoice_etc_guide_2,
            R.drawable.eip_open_invoice_etc_guide_3,
            R.drawable.eip_open_invoice_etc_guide_4,
            R.drawable.eip_open_invoice_etc_guide_5,
            R.drawable.eip_open_invoice_etc_guide_6,
            R.drawable.eip_open_invoice_etc_guide_7,
            R.drawable.eip_open_invoice_etc_guide_8
    )
    /**
     * Four entries with the first drawable repeated at the end, so this guide shows four pages and
     * four dots.
     */
    private val mDidiPageImages = intArrayOf(
            R.drawable.welcome_image1,
            R.drawable.welcome_image2,
            R.drawable.welcome_image3,
            R.drawable.welcome_image1
    )
    private val mCtripPageImages = intArrayOf(
            R.drawable.eip_open_invoice_ctrip_guide_1,
            R.drawable.eip_open_invoice_ctrip_guide_2,
            R.drawable.eip_open_invoice_ctrip_guide_3,
            R.drawable.eip_open_invoice_ctrip_guide_4,
            R.drawable.eip_open_invoice_ctrip_guide_5
    )


    /**
     * Holds one indicator per page and is recreated on every addBottomDots call. The elements are
     * nullable only because arrayOfNulls creates the array before the loop fills each slot.
     */
    private lateinit var dots: Array<ImageView?>

    /**
     * Pages built by setPageViewData. It stays null until initView runs, and the !! reads in
     * addBottomDots, the page listener and the timer task depend on that order.
     */
    private var mViewList: MutableList<View>? = null

    /**
     * Holds at most one pending auto-advance task, because startRefreshTimer always cancels the
     * previous timer first.
     */
    private var mRefreshTimer: Timer? = null

    /**
     * Set when auto-advance finds no next page. Nothing here sets it back to false, so later idle
     * states and initView reruns never restart auto-advance.
     */
    private var hadLastPosition = false

    /**
     * Nulling the field matters because a canceled java.util.Timer cannot schedule again, so the
     * next start has to build a fresh one.
     */
    private fun stopRefreshTimer() {
        if (mRefreshTimer != null) {
            mRefreshTimer?.cancel()
            mRefreshTimer = null
        }
    }

    /**
     * Places the e-mail on the primary clip as plain text with no label, then shows a toast.
     * Called from the click span in the tip text.
     */
    private fun copyEmail(eipMailAccount: String) {

        val clipboardManager: ClipboardManager =
                activityContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        val clipData = ClipData.newPlainText(null, eipMailAccount)

        clipboardManager.setPrimaryClip(clipData)
        toaster.show(ResourceUtils.getString(R.string.eip_tips_copy_mail))
    }

    /**
     * Rebuilds the dot row from scratch: old views are removed, then one 10dp square dot is added
     * per page, with a 12dp gap after every dot except the last. Example: 3 pages and currentPage
     * 1 give three gray dots with the middle one lit. Tapping a dot sets that pager item, which
     * fires onPageSelected and rebuilds the row again.
     */
    private fun addBottomDots(currentPage: Int) {
        dots = arrayOfNulls(mViewList!!.size)
        mViewBinding!!.llDots.removeAllViews()
        for (i in dots.indices) {
            dots[i] = ImageView(this)
            dots[i]!!.setBackgroundResource(R.drawable.gray_dot)
            val `object` = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            if (i != dots.size - 1) {
                `object`.rightMargin =
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics).toInt()
            }
            `object`.width =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).toInt()
            `object`.height =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).toInt()
            dots[i]!!.layoutParams = `object`
            dots[i]!!.setOnClickListener {
                mViewBinding!!.viewPager.currentItem = i
            }
            mViewBinding!!.llDots.addView(dots[i])
        }
        // Guards an empty page list. Otherwise currentPage must lie in 0 until the page count.
        if (dots.isNotEmpty()) {
            dots[currentPage]!!.setBackgroundResource(R.drawable.light_dot)
        }
    }

    /**
     * Switches between the tip view and the action buttons, and pauses or resumes auto-advance
     * around user drags.
     */
    var mViewPagerPageChangeListener: ViewPager.OnPageChangeListener = object :
            ViewPager.OnPageChangeListener {
        override fun onPageSelected(position: Int) {
            addBottomDots(position)
            // Only the final index shows the buttons. Example: with 6 pages, position 5 hides the
            // tips and shows the buttons, and any other position does the reverse.
            if (position == mViewList!!.size - 1) {
                val text: String
                // The button label follows the provider code. Codes that match no named branch get
                // the same label as the last named one.
                when (mSpiderProvider?.code) {
                    "Jd" -> {
                        text = "一键导入京东历史发票"
                    }
                    "Ctrip" -> {
                        text = "一键导入携程历史发票"
                    }
                    "Didi" -> {
                        text = "一键导入滴滴历史发票"
                    }
                    "Etc" -> {
                        text = "一键导入ETC历史发票"
                    }
                    "Csair" -> {
                        text = "一键导入南航历史发票"
                    }
                    else -> {
                        text = "一键导入南航历史发票"
                    }
                }
                mViewBinding?.tvTipsContent!!.visibility = View.INVISIBLE
                mViewBinding?.tvTitleTips!!.visibility = View.INVISIBLE
                mViewBinding?.btnReceiveInvoice!!.text = text
                mViewBinding?.btnReceiveInvoice!!.visibility = View.VISIBLE
                mViewBinding?.btnSkip!!.visibility = View.VISIBLE
                // Attached again each time the last page is selected. setOnClickListener replaces
                // the earlier listener, so clicks do not stack.
                receiveInvoiceButtonEvent()
                mViewBinding?.btnSkip?.setOnClickListener { finish() }
            } else {
                mViewBinding?.tvTipsContent!!.visibility = View.VISIBLE
                mViewBinding?.tvTitleTips!!.visibility = View.VISIBLE
                mViewBinding?.btnReceiveInvoice!!.setVisibility(View.GONE)
                mViewBinding?.btnSkip!!.setVisibility(View.GONE)
            }
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        // Idle restarts the countdown and dragging cancels it, so a manual swipe pauses
        // auto-advance until the pager settles. The settling state changes nothing.
        override fun onPageScrollStateChanged(state: Int) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                startRefreshTimer()
            } else if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                stopRefreshTimer()
            }
        }
    }

    /**
     * Schedules a one-shot task 3000 ms ahead. The task runs on the Timer's background thread, so
     * it posts to the UI thread before touching views. It then either advances one page and
     * schedules the next step, or stops and sets hadLastPosition. Example: with 4 pages at item 3,
     * nextPage 4 is not below 4, so the chain ends. Overlapping calls from the idle callback still
     * leave one pending task, because each call cancels the previous timer.
     */
    private fun startRefreshTimer() {
        stopRefreshTimer()
        if (hadLastPosition) {
            return
        }
        mRefreshTimer = Timer()
        mRefreshTimer!!.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    val nextPage = mViewBinding!!.viewPager.currentItem + 1
                    if (nextPage < mViewList!!.size) {
                        mViewBinding!!.viewPager.currentItem = mViewBinding!!.viewPager.currentItem + 1
                        startRefreshTimer()
                    } else {
                        stopRefreshTimer()
                        hadLastPosition = true
                    }
                }
            }
        }, 3000)
    }

    /**
     * Replaces mViewList with newly inflated views, one per drawable, each with its image set. The
     * views are inflated with no parent, so none is attached yet.
     */
    private fun setPageViewData(pageImages: IntArray) {
        mViewList = ArrayList()
        for (i in pageImages.indices) {
            val view = LayoutInflater.from(this)
                    .inflate(R.layout.receive_guide_pic, null, false)
            val imageView = view.findViewById<ImageView>(R.id.ivGuide)
            imageView.setImageResource(pageImages[i])
            mViewList!!.add(view)
        }
    }

    override fun initView() {
        // When the session has no InvoiceEmail, this fallback text is used instead. It is then
        // both the highlighted span and the text copyEmail puts on the clipboard.
        val invoiceEmail = SessionCache.getInstance().userInfo.InvoiceEmail ?: "（点击立即开通）"
        Logger.d(
                "CrawlThirdPlatformGuideActivity",
                "initView()"
        )
        // These default tip and title texts stay in place when Code is empty or matches no branch.
        var tip = "打开南航手机APP，进入服务大厅-电子发票，点击右下方的“重新发送”按钮，填写爱发票邮箱" +
                invoiceEmail +
                "，然后点击“重新发送”按钮，以后南航开具的电子发票会自动接收，无需手动导入"
        var titleTips = "如何自动接收南航电子发票"
        setPageViewData(mCsAirPageImages)

        // Each matched code swaps in its own page set, replacing the default list built just
        // above, and rewrites the tip around the same e-mail text.
        if (mSpiderProvider != null && !TextUtils.isEmpty(mSpiderProvider.Code)) {
            when (mSpiderProvider.Code) {
                "Csair" -> {
                    setPageViewData(mCsAirPageImages)
                    tip = "打开南航手机APP，进入服务大厅-电子发票，点击右下方的“重新发送”按钮，填写爱发票邮箱" +
                            invoiceEmail +
                            "，然后点击“重新发送”按钮，以后南航开具的电子发票会自动接收，无需手动导入"
                }
                "Jd" -> {
                    setPageViewData(mJDPageImages)
                    tip = "打开京东手机APP，进入我的-订单列表-查看发票，点击右下方的“发送邮箱”按钮，填写爱发票邮箱" +
                            invoiceEmail +
                            "，然后点击“发送”按钮，以后京东开具的电子发票会自动接收，无需手动导入"
                    titleTips = "自动接收京东电子发票"
                }
                "Etc" -> {
                    setPageViewData(mETCPageImages)
                    tip =
                            "打开票根手机APP，进入“我要开票”，选择订单开票时，填写爱发票邮箱" + invoiceEmail + "以后ETC开具的电子发票会自动接收，无需手工导入"
                    titleTips = "如何自动接收ETC电子发票"
                }
                "Ctrip" -> {
                    setPageViewData(mCtripPageImages)
                    tip =
                            "打开携程手机APP，进入“我的-全部订单”，选择订单开票时，填写爱发票邮箱" + invoiceEmail + "以后携程开具的电子发票会自动接收，无需手工导入"
                    titleTips = "如何自动接收携程电子发票"
                }
                "Didi" -> {
                    setPageViewData(mDidiPageImages)
                    tip = "打开滴滴手机APP，进入服务大厅-电子发票，点击右下方的“重新发送”按钮，填写爱发票邮箱" +
                            invoiceEmail +
                            "，然后点击“重新发送”按钮，以后滴滴开具的电子发票会自动接收，无需手动导入"
                    titleTips = "如何自动接收滴滴电子发票"
                }
                else -> {

                }
            }
        }
        mViewBinding?.tvTitleTips?.text = titleTips
        // the e-mail address inside the tip is highlighted and clickable
        val spannableStringBuilder = StyledSpannableString(this, tip).first(invoiceEmail)
                .onClick(mViewBinding?.tvTipsContent!!) { copyEmail(invoiceEmail) }
                .textColor(R.color.EipcolorPrimary)
        // first(invoiceEmail) styles the first place that text appears in the tip.
        mViewBinding?.tvTipsContent?.text = spannableStringBuilder
        // The adapter receives whichever page list the provider branch left in mViewList.
        val mAdapter = GuideViewPagerAdapter(mViewList)
        mViewBinding!!.viewPager.adapter = mAdapter
        // The pager starts at item 0, so the first dot is lit.
        addBottomDots(0)
        // initView runs again on each event below, and each run adds this same listener to the
        // pager once more.
        mViewBinding!!.viewPager.addOnPageChangeListener(mViewPagerPageChangeListener)
        mViewBinding!!.viewPager.setPageTransformer(true, DepthPageTransformer())
        // Returns without scheduling when hadLastPosition is already true, for example when an
        // event reruns initView after the guide has finished.
        startRefreshTimer()
    }

    companion object {
        const val CRAWL_SPIDER = "mSpiderProvider"
        const val CRAWL_BITMAP = "mBgBitmap"
    }

    override fun getLayoutId(): Int = R.layout.activity_crawl_third_platform_guide
    override fun initData() {
        super.initData()
        // Injection runs after the base setup, so ARouter fills mSpiderProvider and mBgBitmap from
        // the intent extras.
        ARouter.getInstance().inject(this)
    }
    override fun isStatusBar(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any pending task so none posts page changes after the activity is destroyed.
        stopRefreshTimer()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventSync<*>) {
        // Only a CounterHolder payload triggers a rebuild; other sync payloads are ignored.
        val data = event.value
        if (data is CounterHolder) {
            initView()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindPhoneEvent(event: BindPhoneEvent) {
        // Rebuilds the screen, which reads InvoiceEmail again from SessionCache.
        initView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRegisterEmailEvent(event: RegisterEmailEvent) {

        // Same rebuild as above, rereading the session's invoice e-mail for the tip.
        initView()

    }

    private fun receiveInvoiceButtonEvent() {
        // Chooses between crawling at once and opening the login page, based on the account
        // parameters stored for this provider's code.
        mViewBinding?.btnReceiveInvoice?.setOnClickListener {
            val crawlCommon = CrawlCommon(mSpiderProvider)
            // CrawlType is fixed at 0 for this guide.
            crawlCommon.CrawlType = 0
            val crawlAccountParamModel: CrawlAccountParamModel? =
                    CrawlAccountStore.loadAccountParam(crawlCommon.Code)
            // A direct crawl needs both saved cookies and a saved account. Example: an account
            // with empty cookies falls to the login branch, carrying the account over.
            if (crawlAccountParamModel != null && !TextUtils.isEmpty(crawlAccountParamModel.cookies) && !TextUtils.isEmpty(
                            crawlAccountParamModel.account
                    )
            ) {
                // 已登录，并且有账号密码。直接爬取
                crawlCommon.Account = crawlAccountParamModel.account
                crawlCommon.AccountPassWord = crawlAccountParamModel.password
                crawlCommon.otherParam = crawlAccountParamModel.otherParam
                // Parses the stored otherParam JSON. When parsing yields null, a new bean with the
                // default map is used instead.
                var crawlBean = GsonUtils.fromJson(
                        crawlAccountParamModel.otherParam,
                        JavaScriptCrawlBean::class.java
                )
                if (crawlBean == null) {
                    crawlBean = JavaScriptCrawlBean()
                    crawlBean.otherParam = JavaScriptCrawlBean.getMap()
                }
                val map = crawlBean.otherParam
                // Forced to 0 on every direct crawl, overriding any stored value.
                map["needSimplify"] = 0
                crawlBean.account = crawlCommon.Account
                crawlBean.password = crawlCommon.AccountPassWord
                // The reserialized bean replaces the raw otherParam assigned a few lines above.
                crawlCommon.otherParam = GsonUtils.toJson(crawlBean)

                //直接爬取
                val talker = ThirdPlatformCrawlUILoginTask(
                        crawlCommon,
                        false,
                        true
                )
                // The crawl runs through the shared task manager instead of opening a page.
                CrawlLoginTaskManager.getInstance().addTask(talker)
            } else {
                // 跳转到登录页面。
                val crawlBean = JavaScriptCrawlBean()
                // Starts from a new bean, so no stored otherParam reaches the login page.
                crawlBean.otherParam = JavaScriptCrawlBean.getMap()
                // A stored account is prefilled whenever it is non-empty, even without a password.
                if (crawlAccountParamModel != null && !TextUtils.isEmpty(crawlAccountParamModel.account)) {
                    crawlCommon.Account = crawlAccountParamModel.account
                    crawlBean.account = crawlCommon.Account
                }
                // The password is carried over only when an account is also present.
                if (crawlAccountParamModel != null && !TextUtils.isEmpty(crawlAccountParamModel.password) && !TextUtils.isEmpty(
                                crawlAccountParamModel.account
                        )
                ) {
                    crawlCommon.AccountPassWord = crawlAccountParamModel.password
                    crawlBean.password = crawlCommon.AccountPassWord
                }
                crawlCommon.otherParam = GsonUtils.toJson(crawlBean)
                // Opens the web login route with SINGLE_TOP, passing the prepared CrawlCommon
                // under the key mCrawlCommon.
                ARouter.getInstance()
                        .build("/App/WebThrid")
                        .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .withObject("mCrawlCommon", crawlCommon)
                        .navigation(activityContext)
            }
        }

    }

}
