/*
 * Lists a user's invoice shares as shadowed cards showing the date, invoice count, amount and a
 * status label, and lets the user open or cancel a share. A tap routes to the share's invoice
 * screen with its Id. A long press, offered only while the share waits to be claimed, asks for
 * confirmation and then calls the cancel API. On success the share held by the row is marked
 * cancelled in place and the whole list is rebound, so convert redraws the row with the cancelled
 * label and no long-press handler.
 */
package ltd.deepblue.eip.ui.adapter.recyclerview

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.umeng.analytics.MobclickAgent
import ltd.deepblue.eip.R
import ltd.deepblue.eip.http.callback.LoadingObserver
import ltd.deepblue.eip.api.service.InvoiceShareApi
import ltd.deepblue.eip.http.model.invoiceshare.InvoiceShare
import ltd.deepblue.eip.http.request.invoiceshare.CancelInvoiceShareRequest
import ltd.deepblue.eip.http.response.invoiceshare.CancelInvoiceShareResponse
import ltd.deepblue.eip.ui.adapter.multitype.moment.MomentItemEntity
import ltd.deepblue.eip.ui.adapter.multitype.share.ShareItem
import ltd.deepblue.eip.util.RoundShapeDrawable
import ltd.deepblue.eip.util.RxTransformers
import ltd.deepblue.eip.view.dialog.DialogBuilder

class ShareHistoryAdapter(data: List<ShareItem>) :
    BaseMultiItemQuickAdapter<ShareItem, BaseViewHolder>(data) {
    init {
        // Only one view type is registered, and convert binds only rows of that type.
        addItemType(ShareItem.itemType, R.layout.item_activity_share_history_recyclerview_item)
    }

    override fun convert(helper: BaseViewHolder, item: ShareItem) {
        if (item.itemType == ShareItem.itemType) {
            val share = item.share
            helper.setText(R.id.tvDate, share.dateFormat)
            helper.setText(R.id.tvCount, "${share.TotalCount}张发票")
            val amount = SpannableStringBuilder("￥" + share.FAmount(share.TotalAmount))
            // The span covers index 0 to 1, which is the currency sign alone, so in "￥12.50" only
            // the sign is drawn at 65% of the text size.
            amount.setSpan(RelativeSizeSpan(0.65f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            helper.setText(R.id.Amount, amount)
            RoundShapeDrawable.setSolidShadowBackground(helper.itemView, Color.parseColor("#ffffff"),
                    QMUIDisplayHelper.dpToPx(8), Color.parseColor("#0F070001"),
                    QMUIDisplayHelper.dpToPx(8), QMUIDisplayHelper.dpToPx(1), QMUIDisplayHelper.dpToPx(1))
            helper.itemView.setOnClickListener { view -> openShareInvoice(share, view) }
            helper.setTextColor(R.id.tvState, share.shareStatusColor)
            // only shares still waiting to be claimed can be cancelled; recycled rows drop the old handler
            helper.itemView.setOnLongClickListener(null)
            // Status codes map to labels: 1 waiting to be claimed, 2 claimed, 3 cancelled, 4
            // expired and returned; any other value leaves the label empty.
            when (share.ShareStatus) {
                1 -> {
                    helper.setText(R.id.tvState, "等待领取")
                    helper.itemView.setOnLongClickListener { view -> onShareLongClick(this, share, view) }
                }
                2 -> helper.setText(R.id.tvState, "已领取")
                3 -> helper.setText(R.id.tvState, "已取消分享")
                4 -> helper.setText(R.id.tvState, "无人领取，过期退回")
                else -> helper.setText(R.id.tvState, "")
            }
        }
    }

    private fun openShareInvoice(share: InvoiceShare, view: View) {
        MobclickAgent.onEvent(view.context, "click", "分享历史-进入发票分享")
        ARouter.getInstance().build("/App/ShareHistoryInvoice").withString("data", share.Id).navigation()
    }

    private fun onShareLongClick(adapter: ShareHistoryAdapter, share: InvoiceShare, view: View): Boolean {
        MobclickAgent.onEvent(view.context, "click", "分享历史-是否取消分享")

        DialogBuilder(mContext)
                .setTitle("是否取消分享?")
                .setRightListener { view1 -> cancelShare(share, view, adapter, view1) }
                .setRightButtonStyle(R.string.eip_dialog_right_1, R.color.dialog_right_2)
                .createDialog().show()
        // Returning true consumes the long press, so the row's click handler does not also open
        // the share.
        return true
    }

    private fun cancelShare(share: InvoiceShare, view: View, adapter: ShareHistoryAdapter, view1: View) {
        val request = CancelInvoiceShareRequest()
        request.ShareId = share.Id
        // The request carries only the share Id. LoadingObserver is built on the pressed row's
        // context, and only onSuccess is overridden, so a failed call leaves the share and the
        // list unchanged.
        InvoiceShareApi.getService().cancelInvoiceShare(request).compose(RxTransformers.loginResultTransformer<CancelInvoiceShareResponse>())
                .subscribeWith(object : LoadingObserver<CancelInvoiceShareResponse>(view.context) {
                    override fun onSuccess(response: CancelInvoiceShareResponse?) {
                        share.setShareStatus(3)
                        adapter.notifyDataSetChanged()
                    }
                })
    }
}
