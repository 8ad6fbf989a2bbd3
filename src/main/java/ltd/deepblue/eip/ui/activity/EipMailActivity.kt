/*
 * Shows the user's invoice mails in a RecyclerView with pull-to-refresh, a top-bar "all read"
 * button and a tips header that can be closed. Reading the `data` property starts a load from
 * EmailStore. On success it replaces the list, switches between the introduction view and the list
 * view, adds the header again, and enables the read button only when some mail is unread. Loads
 * start after the first layout pass, on pull-to-refresh, and on EventBus events. Because onSuccess
 * dereferences mBtnRead and topCenterView with !!, initTopBar must already have created them.
 */
package ltd.deepblue.eip.ui.activity

import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.qmuiteam.qmui.util.QMUIViewHelper
import com.umeng.analytics.MobclickAgent
import java.util.Date
import ltd.deepblue.eip.R
import ltd.deepblue.eip.databinding.ActivityEipMailBinding
import ltd.deepblue.eip.event.invoiceemail.EipEmailChangeEvent
import ltd.deepblue.eip.event.sync.EventSync
import ltd.deepblue.eip.holder.general.SlotHolder
import ltd.deepblue.eip.api.service.InvoiceEmailApi
import ltd.deepblue.eip.http.callback.BaseObserver
import ltd.deepblue.eip.http.model.email.EmailBodyInfo
import ltd.deepblue.eip.http.request.invoiceemail.MarkEmailReadRequest
import ltd.deepblue.eip.http.response.base.ApiResponseBase
import ltd.deepblue.eip.http.response.invoiceemail.GetEmailsResponse
import ltd.deepblue.eip.cache2.EmailStore
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity
import ltd.deepblue.eip.ui.adapter.itemdecoration.InvoiceMailItemDecoration
import ltd.deepblue.eip.ui.adapter.RecyclerView.EipMailAdapter
import ltd.deepblue.eip.util.DateUtils
import ltd.deepblue.eip.util.RxTransformers
import ltd.deepblue.eip.invoice.config.SystemConfig
import ltd.deepblue.eip.crash.TicketOfflineSync
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/App/Invoice/EipMail")
class EipMailActivity : DataBindingActivity<ActivityEipMailBinding>() {
    var mBtnRead: Button? = null
    private var mList: MutableList<EmailBodyInfo> = ArrayList()
    /**
     * The adapter starts with the empty initial list. After a load, mList points at the response's
     * list and setNewData passes that list to the adapter.
     */
    private val mAdapter = EipMailAdapter(mList)
    private var topCenterView: View? = null
    private var viewEmptyMail: View? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_eip_mail
    }

    override fun isApplyEventBus(): Boolean {
        return true
    }

    override fun isFinishAnimEnabled(): Boolean {
        return false
    }

    private fun setAllRead() {
        val request = MarkEmailReadRequest()
        request.isRead = true
        val service = InvoiceEmailApi.getService()
        val subscription = service.markEmailRead(request)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribeWith(object : BaseObserver<ApiResponseBase>() {
                    // The posted EipEmailChangeEvent also reaches onEipEmailChangeEvent in this
                    // activity, which reloads the list so it shows the new read state.
                    override fun onSuccess(response: ApiResponseBase) {
                        TicketOfflineSync.startSync()
                        EventBus.getDefault().post(EipEmailChangeEvent())
                        toaster.showShort("操作成功")
                    }

                })
        addSubscription(subscription)
    }

    /**
     * This getter returns Unit and is read only for its side effect of starting a load. Each read
     * adds a new subscription, so quick repeated reads run requests that overlap.
     */
    private val data: Unit
        private get() {
            val subscription = EmailStore.loadEmailsObservable()
                    .compose(RxTransformers.ioToMainTransformer())
                    .subscribeWith(object : BaseObserver<GetEmailsResponse>() {
                        // Stops the spinner that every caller turns on before reading data.
                        override fun onFinish() {
                            super.onFinish()
                            binding.mSwipeRefreshLayout.isRefreshing = false
                        }

                        override fun onSuccess(response: GetEmailsResponse?) {
                            // Clears the old list, which the adapter still holds, before mList is
                            // pointed at the response data. A null response throws at !!.
                            mList.clear()
                            mList = response!!.data
                            // A missing or empty list gives the empty state: the title is set, the
                            // intro scroll view is shown, and the center view and read button are
                            // hidden. Any mails give the reverse.
                            if (mList == null || mList.isEmpty()) {
                                topBar.setTitle("爱发票邮箱")
                                topCenterView!!.visibility = View.GONE
                                binding.scrollIntroduce.visibility = View.VISIBLE
                                mBtnRead!!.visibility = View.GONE
                            } else {
                                topBar.setTitle("")
                                topCenterView!!.visibility = View.VISIBLE
                                binding.scrollIntroduce.visibility = View.GONE
                                mBtnRead!!.visibility = View.VISIBLE
                            }
                            mAdapter.setNewData(mList)
                            // Inflates a new header on every load, so it has to come after
                            // setNewData.
                            initHeader()
                            // Counts unread mails. For example, with 3 mails of which 1 has IsRead
                            // false, noRead is 1 and the button is white and enabled. If all 3 are
                            // read, it is blue1 and disabled.
                            var noRead = 0
                            mList.forEachIndexed { _, emailBodyInfo ->
                                if (!emailBodyInfo.IsRead) noRead++
                            }
                            if (noRead == 0) {
                                mBtnRead!!.setTextColor(resources.getColor(R.color.eip_blue1))
                                mBtnRead!!.isEnabled = false
                            } else {
                                mBtnRead!!.setTextColor(resources.getColor(R.color.eipWhite))
                                mBtnRead!!.isEnabled = true
                            }
                            mAdapter.notifyDataSetChanged()
                        }

                    })
            addSubscription(subscription)
        }

    private fun initHeader() {
        val mHeaderView = View.inflate(this, R.layout.view_item_recyclerview_invoice_mail_head_style_2, null) as FrameLayout
        val ivTopClose = mHeaderView.findViewById<ImageView>(R.id.btnClose)
        val rlInvoiceEmailTopTips = mHeaderView.findViewById<RelativeLayout>(R.id.rlInvoiceEmailTopTips)
        // Closing removes the header and stores the flag, so later initHeader calls skip it.
        ivTopClose?.setOnClickListener { view ->
            mAdapter.removeHeaderView(mHeaderView)
            SystemConfig.getInstance().isCloseInvoiceEmailTopTips = true
        }

        // The tips header is shown until the user has closed it once
        if (!SystemConfig.getInstance().isCloseInvoiceEmailTopTips) {
            mAdapter.setHeaderView(mHeaderView)
        }
    }

    override fun finish() {
        super.finish()
        // Stores the current time, formatted by DateUtils, as the last email check time. It then
        // posts a change event so subscribers can refresh.
        SystemConfig.getInstance().lastCheckEmailTime = DateUtils.formatDateTime(Date(System.currentTimeMillis()))
        overridePendingTransition(R.anim.zoom_finish_in, R.anim.zoom_finish_out2)
        EventBus.getDefault().post(EipEmailChangeEvent())
    }

    override fun initData() {
        // Injects route parameters into this activity through ARouter.
        ARouter.getInstance().inject(this)
    }

    override fun initTopBar(title: String?) {
        super.initTopBar(title)
        // The button gets a generated view id and calls setAllRead when clicked.
        mBtnRead = topBar.addRightTextButton(R.string.eip_allRead, QMUIViewHelper.generateViewId())
        mBtnRead?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        mBtnRead?.setOnClickListener { view -> setAllRead() }
        topCenterView = View.inflate(this, R.layout.layout_mail_topbar_center, null)
        topCenterView!!.findViewById<ImageView>(R.id.imageView15)?.setOnClickListener { v -> ARouter.getInstance().build("/App/Invoice/EipMailIntroduce").navigation(v.context) }
        // The center view stays hidden until a load returns at least one mail.
        topCenterView!!.visibility = View.GONE
        topBar.setCenterView(topCenterView)
    }

    override fun initView() {
        binding.mRecyclerView.adapter = mAdapter
        binding.mRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.mRecyclerView.addItemDecoration(InvoiceMailItemDecoration())
        // A pull logs an analytics event and starts offline sync. It then waits 3000 ms before
        // clearing the spinner and reading data.
        binding.mSwipeRefreshLayout.setOnRefreshListener {
            MobclickAgent.onEvent(activityContext, "pullToRefresh", "票税宝邮箱页")
            TicketOfflineSync.startSync()
            binding.mSwipeRefreshLayout.postDelayed({
                binding.mSwipeRefreshLayout.isRefreshing = false
                data
            }, 3000)
        }
        // The post defers the first load until the view is attached, showing the spinner during
        // it.
        binding.mSwipeRefreshLayout.post {
            binding.mSwipeRefreshLayout.isRefreshing = true
            data
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEipEmailChangeEvent(eventSync: EipEmailChangeEvent) {
        // Reloads on every change event, including the ones this activity posts itself.
        binding.mSwipeRefreshLayout.isRefreshing = true
        data
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(eventSync: EventSync<*>) {
        // Reloads only for EventSync values that are a SlotHolder and ignores all others.
        if (eventSync.value is SlotHolder) {
            binding.mSwipeRefreshLayout.isRefreshing = true
            data
        }
    }
}
