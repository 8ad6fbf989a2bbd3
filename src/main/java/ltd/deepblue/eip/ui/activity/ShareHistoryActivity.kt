/*
 * Shows the invoice shares returned by InvoiceShareApi in a RecyclerView with pull-to-refresh, and
 * narrows the request to one invoice when an invoice id was passed in. ARouter injects mInvoiceId
 * in pre-init, and initView2 then sets up the list and spinner and runs the first fetch. A swipe
 * reloads through fetch, and so does any ReservedTwo event on EventBus. Each fetch refills the
 * shared shareList, and hideLoading then redraws the adapter, stops the spinner and sets the empty
 * view.
 */
package ltd.deepblue.eip.ui.activity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.jvm.JvmField
import ltd.deepblue.eip.R
import ltd.deepblue.eip.api.service.InvoiceShareApi
import ltd.deepblue.eip.databinding.ActivityShareHistoryBinding
import ltd.deepblue.eip.http.callback.ApiObserver
import ltd.deepblue.eip.http.request.invoiceshare.GetInvoiceSharesRequest
import ltd.deepblue.eip.http.response.invoiceshare.GetInvoiceSharesResponse
import ltd.deepblue.eip.invoice.data.ReservedTwo
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity
import ltd.deepblue.eip.ui.adapter.itemdecoration.ShareHistoryDecoration
import ltd.deepblue.eip.ui.adapter.multitype.share.ShareItem
import ltd.deepblue.eip.ui.adapter.recyclerview.ShareHistoryAdapter
import ltd.deepblue.eip.util.RxTransformers
import org.greenrobot.eventbus.Subscribe

@Route(path = "/App/ShareHistory")
class ShareHistoryActivity : DataBindingActivity<ActivityShareHistoryBinding>() {

    companion object {
        /**
         * Matches the extra name that the generated injector reads.
         */
        const val INVOICE_ID_EXTRA = "mInvoiceId"
    }

    @JvmField
    @Autowired
    var mInvoiceId: String? = ""

    /**
     * The adapter is built from this list, so fetch clears and refills it in place rather than
     * reassigning it.
     */
    var shareList: MutableList<ShareItem> = mutableListOf()
    val adapter = ShareHistoryAdapter(shareList)

    override fun getLayoutId(): Int {
        return R.layout.activity_share_history
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    @Subscribe
    fun mainRefreshShareHistory(refreshShareHistory: ReservedTwo) {
        binding.mSwipeRefreshLayout.isRefreshing = true
        fetch()
    }

    override fun onPreInit() {
        super.onPreInit()
        // fetch reads mInvoiceId, so injection runs here in pre-init, ahead of the first fetch in
        // initView2.
        ARouter.getInstance().inject(this)
    }

    override fun initView2() {
        initRecyclerView()
        initSwipeRefresh()

        fetch()
    }

    private fun initRecyclerView() {
        binding.mRecyclerView.layoutManager = LinearLayoutManager(activityContext)
        binding.mRecyclerView.adapter = adapter
        binding.mRecyclerView.addItemDecoration(ShareHistoryDecoration())
    }

    private fun initSwipeRefresh() {
        // Posting defers showing the spinner until the layout has been laid out.
        binding.mSwipeRefreshLayout.post {
            startRefreshing()
        }
        binding.mSwipeRefreshLayout.setOnRefreshListener {
            refreshOnSwipe()
        }
    }

    private fun refreshOnSwipe() {
        fetch()
    }

    private fun startRefreshing() {
        binding.mSwipeRefreshLayout.isRefreshing = true
    }

    private fun fetch() {
        val request = GetInvoiceSharesRequest().also {
            // When mInvoiceId is null or "", InvoiceId is left unset and the request goes out
            // without it.
            if (!TextUtils.isEmpty(mInvoiceId)) {
                it.InvoiceId = mInvoiceId
            }
        }
        addSubscription(
            InvoiceShareApi.getService().getInvoiceShares(request)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribeWith(object : ApiObserver<GetInvoiceSharesResponse>() {

                    override fun onSuccess(response: GetInvoiceSharesResponse) {
                        // Clearing first makes a refresh replace the old items rather than append
                        // to them, and an empty Data leaves the list empty.
                        shareList.clear()
                        response.Data.apply {
                            for (invoiceShare in this) {
                                shareList.add(ShareItem(invoiceShare))
                            }
                        }
                    }

                    override fun hideLoading() {
                        super.hideLoading()
                        // The adapter is redrawn here, after onSuccess has refilled shareList, and
                        // the spinner is turned off.
                        adapter.notifyDataSetChanged()
                        binding.mSwipeRefreshLayout.isRefreshing = false
                        initViewEmpty()
                    }
                })
        )
    }

    private fun initViewEmpty() {
        // A new empty view is inflated on every completed fetch, and the no-share tip replaces the
        // layout's own text.
        val view = View.inflate(activityContext, R.layout.view_no_invoice_data, null)
        val textview = view.findViewById<TextView>(R.id.textview)
        textview?.text = resources.getString(R.string.eip_str_no_share_list_data_tips)
        adapter.setEmptyView(view)
        adapter.notifyDataSetChanged()
    }
}
