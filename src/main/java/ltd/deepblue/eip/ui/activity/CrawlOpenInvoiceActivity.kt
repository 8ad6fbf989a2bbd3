/*
 * Lists crawled third-party invoices that can still be issued, and lets the user select some and
 * issue them in one batch. fetch loads invoices using cookies injected by ARouter, keeps those
 * with Status 0 and hands them to the adapter. Each selection change goes through the adapter's
 * listener to updateBottomInfo, which refreshes the total, the done button and the select-all
 * toggles. The push starts when a CrawlInvoiceTitileBean event arrives: one request is sent per
 * selected invoice. Shared counters then decide, once every request has answered, whether to open
 * the success screen or report the counts and fetch again.
 */
package ltd.deepblue.eip.ui.activity

import base.util.log.Logger
import android.content.Intent
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.qmuiteam.qmui.util.QMUIViewHelper
import com.umeng.analytics.MobclickAgent
import ltd.deepblue.eip.R
import ltd.deepblue.eip.databinding.ActivityCrawlOpenInvoiceBinding
import ltd.deepblue.eip.event.crawl.CrawlCommonChangeEvent
import ltd.deepblue.eip.event.crawl.CrawlInvoiceTitileBean
import ltd.deepblue.eip.http.callback.BaseObserver
import ltd.deepblue.eip.http.callback.DialogObserver
import ltd.deepblue.eip.http.model.CrawlInvoice
import ltd.deepblue.eip.http.model.crawl.spider.CrawlCommon
import ltd.deepblue.eip.http.requestmodel.GetCrawlInvoicesRequest
import ltd.deepblue.eip.http.requestmodel.GetCrawlInvoicesResponse
import ltd.deepblue.eip.http.requestmodel.PushCrawlInvoiceRequest
import ltd.deepblue.eip.http.requestmodel.PushCrawlInvoiceResponse
import ltd.deepblue.eip.api.service.SpiderApi
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity
import ltd.deepblue.eip.ui.activity.invoicetitle.InvoiceTitleChooseActivity
import ltd.deepblue.eip.ui.adapter.entity.invoice.CrawlOpenInvoiceMultiEntity
import ltd.deepblue.eip.ui.adapter.itemdecoration.InvoiceItemMultiDecoration
import ltd.deepblue.eip.ui.adapter.recyclerview.CrawlOpenInvoiceListAdapter
import ltd.deepblue.eip.util.MoneyUtils
import ltd.deepblue.eip.util.OnClickCheckLogin
import ltd.deepblue.eip.util.ResourceUtils
import ltd.deepblue.eip.util.RxTransformers
import ltd.deepblue.eip.invoice.config.SystemConfig
import ltd.deepblue.eip.session.SessionCache
import ltd.deepblue.eip.view.LoadingDialog
import ltd.deepblue.eip.view.dialog.OpenInvoiceRemindDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/App/Invoice/CrawlOpenInvoiceActivity")
class CrawlOpenInvoiceActivity :
    DataBindingActivity<ActivityCrawlOpenInvoiceBinding>() {
    /**
     * The same list instance is given to the adapter in initRecyclerView and to setNewData, and
     * fetch clears and refills it in place.
     */
    private var invoiceList: MutableList<CrawlOpenInvoiceMultiEntity> = ArrayList()
    private lateinit var adapter: CrawlOpenInvoiceListAdapter
    /**
     * selectCount, successCount and failedCount are shared by every push callback of one batch and
     * reset in onEventInvoiceTitleCallback before any request is sent.
     */
    var selectCount = 0
    var successCount = 0
    var failedCount = 0
    /**
     * Assigned in initTopBar; the fetch callback reads it to enable or grey out the reminder
     * button.
     */
    lateinit var btnOpenTips: Button

    /**
     * Sent as the cookies of both the list request and every push request.
     */
    @Autowired
    @JvmField
    var mCookies: String = ""

    /**
     * Set from the extra or from CrawlCommonChangeEvent, and passed on to the success screen and
     * the reminder dialog.
     */
    @Autowired
    @JvmField
    var mCrawlCommon: CrawlCommon? = null

    override fun initData() {
        super.initData()
        // Fills mCookies and mCrawlCommon from the launching intent's extras.
        ARouter.getInstance().inject(this)
    }

    /**
     * Recomputes the whole bottom bar from the adapter's current selection, so it is safe to call
     * after any selection or data change.
     */
    private fun updateBottomInfo() {
        val selData = adapter.getSelectData()
        if (selData.isNotEmpty()) {
            mViewBinding.btnSelectedDone.setBackgroundColor(ResourceUtils.getColor(R.color.bgEnable))
            mViewBinding.btnSelectedDone.isEnabled = true
        } else {
            mViewBinding.btnSelectedDone.setBackgroundColor(ResourceUtils.getColor(R.color.bgNoEnable))
            mViewBinding.btnSelectedDone.isEnabled = false
        }
        // Sums the selected amounts as a decimal and formats its plain string, so an empty
        // selection shows the formatted zero.
        mViewBinding.tvSum.text = "￥" + MoneyUtils.formatAmount(adapter.getSumMoney(selData).toPlainString())
        mViewBinding.btnSelectedDone.text = "去开票(" + selData.size + ")"
        // 已全部选中时显示取消全选按钮
        if (selData.isNotEmpty() && adapter.getAllInvoiceData().size == selData.size) {
            mViewBinding.btnSelect.visibility = View.VISIBLE
            mViewBinding.btnNoSelect.visibility = View.INVISIBLE
        } else {
            mViewBinding.btnSelect.visibility = View.INVISIBLE
            mViewBinding.btnNoSelect.visibility = View.VISIBLE
        }
    }

    private fun fetch() {
        val getCrawlInvoicesRequest = GetCrawlInvoicesRequest()
        // Same ThirdPartyType value that pushCrawlInvoice sends.
        getCrawlInvoicesRequest.ThirdPartyType = 11
        getCrawlInvoicesRequest.Cookies = mCookies
        val args = mCookies
        // Asks for up to 800 invoices in one request; no further pages are requested.
        getCrawlInvoicesRequest.PageSize = 800
        Logger.d("GetCrawlInvoicesRequest", args)
        addSubscription(
            SpiderApi.getInstance().getCrawlInvoices(getCrawlInvoicesRequest)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribeWith(object : DialogObserver<GetCrawlInvoicesResponse>(this) {
                    override fun onSuccess(getCrawlInvoicesResponse: GetCrawlInvoicesResponse) {
                        // The crawl flag in the session cache is cleared whenever a list comes
                        // back, even an empty one.
                        SessionCache.getInstance().setCrawlFlag(false)
                        invoiceList.clear()
                        if (getCrawlInvoicesResponse.invoices != null && getCrawlInvoicesResponse.invoices.isNotEmpty()) {
                            try {
                                // Only invoices with Status 0 are kept, and the index is the
                                // position within the filtered list: of Status values 1, 0, 0, the
                                // two kept entries get indexes 0 and 1.
                                getCrawlInvoicesResponse.invoices.filter {
                                    it.Status == 0
                                }.forEachIndexed { index, crawlInvoice ->
                                    invoiceList.add(
                                        CrawlOpenInvoiceMultiEntity(
                                            crawlInvoice,
                                            index
                                        )
                                    )
                                }
                                if (invoiceList == null) {
                                    invoiceList = ArrayList()
                                }
                                adapter.setNewData(invoiceList)

                                /**
                                 * 如果有数据,开票提醒变成白色，允许点击
                                 */
                                if (invoiceList.isNotEmpty()) {
                                    // The reminder button is enabled only when the filtered list
                                    // is non-empty. A response whose invoices all have a non-zero
                                    // Status disables it.
                                    btnOpenTips.isClickable = true
                                    btnOpenTips.setTextColor(resources.getColor(R.color.eipWhite))
                                } else {
                                    btnOpenTips.setTextColor(resources.getColor(R.color.eip_gray2))
                                    btnOpenTips.isClickable = false
                                }
                            } catch (_: Exception) {
                            }
                        } else {

                            /**
                             * 如果没有数据,开票提醒变成灰色，不允许点击
                             */
                            btnOpenTips.setTextColor(resources.getColor(R.color.eip_gray2))
                            btnOpenTips.isClickable = false
                        }
                        // Runs on every successful response, including an empty one, so the empty
                        // view and a zero-total, disabled done button follow an empty result.
                        showEmptyView()
                        updateBottomInfo()
                    }

                    // On failure the list keeps its previous contents; only the empty view is
                    // reinstalled.
                    override fun onError(throwable: Throwable) {
                        super.onError(throwable)
                        showEmptyView()
                    }
                })
        )
    }

    private fun initRecyclerView() {
        // Adapter is created over invoiceList, which fetch refills later.
        adapter = CrawlOpenInvoiceListAdapter(invoiceList)
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(activityContext)
        mViewBinding.recyclerView.addItemDecoration(InvoiceItemMultiDecoration())
        mViewBinding.recyclerView.adapter = adapter
        // Every checkbox change in the list refreshes the bottom bar.
        adapter.checkChangedListener = object :
            CrawlOpenInvoiceListAdapter.ICheckChangedListener {
            override fun onCheckChanged() {
                updateBottomInfo()
            }
        }
    }

    override fun initTopBar() {
        super.initTopBar()
        // The button is added to the top bar at runtime with a generated id, since the layout does
        // not declare it.
        btnOpenTips =
            mViewBinding.topbar.addRightTextButton("开票提醒", QMUIViewHelper.generateViewId())
        btnOpenTips.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13F)

        /**
         * 开票提醒点击事件
         */
        btnOpenTips.setOnClickListener { onOpenTipsClick(it) }
    }

    /**
     * 抓卡开票请求
     */
    private fun pushCrawlInvoice(holder: CrawlInvoiceTitileBean, entity: CrawlInvoice) {
        // Copies the crawled invoice's fields onto the request and adds the activity cookies and
        // the chosen title; one request is sent per selected invoice.
        val pushCrawlInvoiceRequest = PushCrawlInvoiceRequest()
        pushCrawlInvoiceRequest.ticketNumber = entity.ticketNumber
        pushCrawlInvoiceRequest.businessName = entity.businessName
        pushCrawlInvoiceRequest.idCard = entity.idCard
        pushCrawlInvoiceRequest.name = entity.name
        pushCrawlInvoiceRequest.amount = entity.amount
        pushCrawlInvoiceRequest.cookies = mCookies
        pushCrawlInvoiceRequest.invoiceType = entity.invoiceType
        pushCrawlInvoiceRequest.thirdPartyType = 11
        pushCrawlInvoiceRequest.invoiceTitle = holder.title
        addSubscription(
            SpiderApi.getInstance().pushCrawlInvoice(pushCrawlInvoiceRequest)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribeWith(object : BaseObserver<PushCrawlInvoiceResponse>() {
                    // A data-level failure only counts; the batch result is checked in onComplete.
                    override fun onDataFailure(message: String?) {
                        super.onDataFailure(message)
                        failedCount += 1
                    }

                    override fun onSuccess(response: PushCrawlInvoiceResponse) {
                        successCount += 1
                    }

                    // Checked after each response. Example with selectCount 3: three successes
                    // open the success screen; two successes and one failure make 2 + 1 == 3, so
                    // the dialog closes, a count toast is shown and the list is fetched again.
                    // Until the last response arrives, neither branch runs.
                    override fun onComplete() {
                        super.onComplete()
                        if (successCount == selectCount) {
                            if (dialog != null) {
                                if (dialog!!.isShowing) {
                                    dialog!!.dismiss()
                                }
                            }
                            // This activity finishes only once navigation has reached the success
                            // screen.
                            ARouter.getInstance()
                                .build("/App/Invoice/OpenInvoiceSuccessActivity")
                                .withObject(CRAWL_COMMON, mCrawlCommon)
                                .navigation(activityContext, object : NavCallback() {
                                    override fun onArrival(postcard: Postcard?) {
                                        finish()
                                    }
                                })
                        } else if (failedCount + successCount == selectCount) {
                            if (dialog != null) {
                                if (dialog!!.isShowing) {
                                    dialog!!.dismiss()
                                }
                            }
                            toaster.showShort("成功开票" + successCount + "张，失败" + failedCount + "张")
                            fetch()
                        }
                    }

                    // An error counts as a failure and then runs the completion check itself, so
                    // errored requests still add to the total compared with selectCount.
                    override fun onError(throwable: Throwable) {
                        super.onError(throwable)
                        failedCount += 1
                        onComplete()
                    }
                })
        )
    }

    /**
     * Loading dialog for the current push batch; it is closed by the completion check in
     * pushCrawlInvoice.
     */
    var dialog: LoadingDialog? = null
    override fun initView() {
        // 初始化RecyclerView
        initRecyclerView()

        // 取消全选事件
        mViewBinding.btnSelect.setOnClickListener(object : OnClickCheckLogin() {
            override fun onLoggedInClick(v: View) {
                adapter.selectNone()
                updateBottomInfo()
                MobclickAgent.onEvent(activityContext, "click", "去开票-取消全选")
            }
        })

        // 全选事件
        mViewBinding.btnNoSelect.setOnClickListener(object : OnClickCheckLogin() {
            override fun onLoggedInClick(v: View) {
                adapter.selectAll()
                updateBottomInfo()
                MobclickAgent.onEvent(activityContext, "click", "去开票-全选")
            }
        })
        mViewBinding.btnSelectedDone.setOnClickListener(object : OnClickCheckLogin() {
            override fun onLoggedInClick(v: View) {
                // 去开票,先选择抬头类型
                MobclickAgent.onEvent(activityContext, "click", "去开票-去开票")
                // Opens the title chooser with both flags set; no request is sent here, as the
                // push starts only when a CrawlInvoiceTitileBean event arrives.
                ARouter.getInstance().build("/App/InvoiceTitle/InvoiceTitleChoose")
                    .withBoolean(InvoiceTitleChooseActivity.getIsOpenInvoiceKey(), true)
                    .withBoolean(InvoiceTitleChooseActivity.getIsCsAirKey(), true)
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation(activityContext)
            }
        })

        // 初始化加载抓卡开票数据
        fetch()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_crawl_open_invoice
    }

    override fun isApplyEventBus(): Boolean {
        return true
    }

    /**
     * A null event or one without crawlCommon closes the screen; otherwise the new value replaces
     * mCrawlCommon for later navigation and the reminder dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCrawlCommonChangeEvent(crawlCommonHolder: CrawlCommonChangeEvent?) {
        // 抓卡信息以及出来了。
        if (crawlCommonHolder != null && crawlCommonHolder.crawlCommon != null) {
            mCrawlCommon = crawlCommonHolder.crawlCommon
        } else {
            finish()
        }
    }

    /**
     * Starts one issuing batch for the title carried by the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventInvoiceTitleCallback(holder: CrawlInvoiceTitileBean) {
        // A new dialog is created for each batch and kept in the field so the push callbacks can
        // dismiss it.
        dialog = LoadingDialog(activityContext, R.style.dialog_for_loading)
        if (!dialog!!.isShowing) {
            dialog?.show()
        }

        // Counters must be set before any request is sent, because each callback compares against
        // selectCount.
        selectCount = adapter.getSelectData().size
        successCount = 0
        failedCount = 0
        for (entity in adapter.getSelectData()) {
            // Each selected item is treated as a CrawlOpenInvoiceMultiEntity whose data must be
            // present.
            pushCrawlInvoice(holder, (entity as CrawlOpenInvoiceMultiEntity).data!!)
        }
    }

    private fun onOpenTipsClick(view: View) {
        MobclickAgent.onEvent(view.context, "click", "去开票-开票提醒")
        // Requires mCrawlCommon to be set before the reminder button is tapped.
        OpenInvoiceRemindDialog(activityContext, mCrawlCommon!!).show()
    }

    /**
     * Inflates a new empty view with the no-invoice text and sets it on the adapter after every
     * fetch, whether it succeeded or failed.
     */
    private fun showEmptyView() {
        val emptyView = View.inflate(activityContext, R.layout.view_no_invoice_data, null)
        val textEmpty = emptyView.findViewById<TextView>(R.id.textview)!!
        val message = resources.getString(R.string.eip_str_no_open_invoice_list_data_tips)
        textEmpty.text = message
        adapter.emptyView = emptyView
        adapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Shows the reminder once when the system flag is set and crawl info is present, then
        // clears the flag so later resumes skip it.
        if (SystemConfig.getInstance().isCrawlOpenInvoice && mCrawlCommon != null) {
            OpenInvoiceRemindDialog(activityContext, mCrawlCommon!!).show()
            SystemConfig.getInstance().setCrawlOpenInvoice(false)
        }
    }

    companion object {
        const val CRAWL_COOKIES = "mCookies"
        const val CRAWL_COMMON = "mCrawlCommon"
    }
}
