/*
 * Shows the invoices of one share, named by a share id passed in the launch intent, and lets the
 * user cancel that share. Route injection fills data, then initView sets up the list and fetch
 * loads the share off the main thread. The observer rebuilds mList, which backs mAdapter, caches
 * the invoices under pageName, wires the cancel button and shows the status. Cancelling asks for
 * confirmation, sends a request and on success posts events and closes the screen. An EventBus
 * event whose value is a SlotHolder reloads the list.
 */
package ltd.deepblue.eip.ui.activity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route

import com.alibaba.android.arouter.launcher.ARouter

import android.app.Activity
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.umeng.analytics.MobclickAgent

import ltd.deepblue.eip.event.sync.EventSync
import ltd.deepblue.eip.holder.general.SlotHolder
import ltd.deepblue.eip.invoice.data.ReservedTwo
import ltd.deepblue.eip.session.SessionCache
import ltd.deepblue.eip.util.RxTransformers
import ltd.deepblue.eip.api.service.InvoiceShareApi
import ltd.deepblue.eip.http.callback.BaseObserver
import ltd.deepblue.eip.http.callback.LoadingObserver
import ltd.deepblue.eip.R
import ltd.deepblue.eip.databinding.ActivityShareHistoryInvoiceBinding
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel
import ltd.deepblue.eip.http.model.invoiceshare.InvoiceShare
import ltd.deepblue.eip.http.request.invoiceshare.CancelInvoiceShareRequest
import ltd.deepblue.eip.http.request.invoiceshare.GetInvoiceShareRequest
import ltd.deepblue.eip.http.response.invoiceshare.CancelInvoiceShareResponse
import ltd.deepblue.eip.http.response.invoiceshare.GetInvoiceShareResponse
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity
import ltd.deepblue.eip.ui.adapter.itemdecoration.ShareHistoryDecoration
import ltd.deepblue.eip.ui.adapter.entity.invoice.CheckableExpandableInvoice
import ltd.deepblue.eip.ui.adapter.entity.invoice.ExpandableItemBase
import ltd.deepblue.eip.ui.adapter.recyclerview.InvoiceAdapter
import ltd.deepblue.eip.view.dialog.DialogBuilder

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/App/ShareHistoryInvoice")
class ShareHistoryInvoiceActivity : DataBindingActivity<ActivityShareHistoryInvoiceBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_share_history_invoice

    companion object {
        const val DATA = "data"
    }

    /**
     * Share id filled from the intent extra "data" by injection; it is lateinit, so fetch throws
     * if injection has not set it.
     */
    @Autowired
    lateinit var data: String

    var mList: MutableList<ExpandableItemBase> = ArrayList()
    /**
     * Used both as the adapter's page tag and as the key for the invoices cached in SessionCache.
     */
    val pageName = ShareHistoryInvoiceActivity::class.java.simpleName

    /**
     * Built over mList; mList is filled in place and then notifyDataSetChanged is called, so the
     * list object is never swapped.
     */
    val mAdapter = InvoiceAdapter(mList, pageName)

    override fun initData() {
        // Must run before initView, because fetch reads data.
        ARouter.getInstance().inject(this)
    }

    override fun isApplyEventBus(): Boolean = true

    override fun initView() {
        initRecyclerView()
    }

    private fun initRecyclerView() {
        binding.mRecyclerView.layoutManager = LinearLayoutManager(activityContext)
        mAdapter.enableLongClick = false
        binding.mRecyclerView.adapter = mAdapter
        binding.mRecyclerView.addItemDecoration(ShareHistoryDecoration())
        fetch()
    }

    private fun fetch() {
        val request = GetInvoiceShareRequest()
        request.ShareId = data
        // The IO-to-main transformer runs the request off the main thread and delivers the result
        // on it. The subscription is registered so the base activity can manage it.
        val subscription = InvoiceShareApi.getService().getInvoiceShare(request)
            .compose(RxTransformers.ioToMainTransformer())
            .subscribeWith(InvoiceShareObserver())
        addSubscription(subscription)
    }

    internal inner class InvoiceShareObserver : BaseObserver<GetInvoiceShareResponse>() {

        override fun onSuccess(response: GetInvoiceShareResponse) {
            val invoiceShare = response.Data
            // Old rows are dropped first, so a reload triggered by an event replaces the list
            // instead of appending to it.
            mList.clear()
            val invoiceList = response.Data.Invoices
            for( model in invoiceList){
                model.sourceType = InvoiceDetailsActivity.SOURCE_LIST
            }

            // Cached after sourceType is set, so the cached models carry SOURCE_LIST.
            SessionCache.getInstance().putInvoiceItems(pageName, invoiceList)
            // The index becomes the row position: the third invoice gets 2. Every row starts
            // expanded.
            for ((i, item) in invoiceList.withIndex()) {
                val invoice = CheckableExpandableInvoice(item, i)
                invoice.isExpanded = true
                mList.add(invoice)
            }
            mAdapter.notifyDataSetChanged()
            // The listener is set again on each load, so it captures the latest share and invoice
            // list.
            binding.mBtnCancel.setOnClickListener { v ->
                showCancelDialog(this@ShareHistoryInvoiceActivity, invoiceShare, invoiceList, v)
            }

            // A status of 2, 3 or 4 hides the cancel button. Any other value, or a null share,
            // shows it.
            when (invoiceShare?.shareStatus) {
                2, 3, 4 -> {
                    binding.mBtnCancel.visibility = View.GONE
                }
                else -> {
                    binding.mBtnCancel.visibility = View.VISIBLE
                }
            }
            binding.mTvStatus.text = invoiceShare?.shareStatusName
        }

        private fun showCancelDialog(
            activity: Activity,
            invoiceShare: InvoiceShare?,
            invoiceList: List<InvoiceItemModel>,
            v: View
        ) {
            DialogBuilder(activityContext)
                .setTitle("是否取消分享")
                .setRightListener { view -> cancelShare(v, invoiceShare, activity, invoiceList, view) }
                .setRightButtonStyle(
                    R.string.eip_dialog_right_3,
                    R.color.dialog_right_2
                )
                .createDialog().show()
        }

        private fun cancelShare(
            v: View,
            invoiceShare: InvoiceShare?,
            activity: Activity,
            invoiceList: List<InvoiceItemModel>,
            view: View?
        ) {
            // Records an analytics "click" event before the request is sent.
            MobclickAgent.onEvent(v.context, "click", "发票分享-取消分享")

            val request = CancelInvoiceShareRequest()
            // A null share sends a null ShareId.
            request.ShareId = invoiceShare?.Id
            InvoiceShareApi.getService().cancelInvoiceShare(request)
                .compose(RxTransformers.loginResultTransformer())
                .subscribeWith(object :
                    LoadingObserver<CancelInvoiceShareResponse?>(activityContext) {
                    override fun onSuccess(response: CancelInvoiceShareResponse?) {
                        EventBus.getDefault().post(ReservedTwo())
                        // finish only schedules closing, so the loop below still runs.
                        activity.finish()

                        // Each invoice gets status 3, a status that hides the cancel button, and
                        // is posted on its own so subscribers can update it.
                        for (invoice in invoiceList) {
                            invoice.shareStatus = 3
                            EventBus.getDefault().post(invoice)
                        }
                    }
                })
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(eventSync: EventSync<*>) {
        // Events carrying any other value are ignored.
        if (eventSync.value is SlotHolder) {
            fetch()
        }
    }

}
