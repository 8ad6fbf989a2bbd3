/*
 * Binds each UIActionItem to a tile that shows its image and name and, for logged-in users, an
 * unread badge whose count comes from CrawlAccountDao keyed by the item's Code. Items with
 * ActionType 0 sit under a dimming overlay and get no click handler. Every other item gets a click
 * that logs an analytics event labelled with pageName, then passes the item and view to
 * InvoiceUtils.setNativeClickList.
 */
package ltd.deepblue.eip.ui.adapter.recyclerview

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.umeng.analytics.MobclickAgent
import ltd.deepblue.eip.R
import ltd.deepblue.eip.cache2.CrawlAccountDao
import ltd.deepblue.eip.http.model.config.UIActionItem
import ltd.deepblue.eip.session.SessionCache
import ltd.deepblue.eip.utils.glide.ImageBindings

class ReceiveInvoiceAdapter(list: List<UIActionItem>?) :
    BaseQuickAdapter<UIActionItem, BaseViewHolder>(R.layout.item_fragment_receive_invoice_recyclerview, list) {
    /**
     * Prefix of the analytics label built in onActionClick: page "Home" and item "Scan" give
     * "Home-Scan".
     */
    var pageName: String? = null
    internal var DataList: List<UIActionItem>? = list

    override fun convert(helper: BaseViewHolder, item: UIActionItem) {
        val imageView = helper.getView<ImageView>(R.id.ivIcon)
        val foregroundAlpha = helper.getView<View>(R.id.foreground_alpha)
        try {
            // The badge is only looked up for items with a non-empty Code and a logged-in session.
            // A count of 3 shows "3", while 0 or less clears the text and hides the badge with
            // INVISIBLE, so the tile keeps its layout space.
            if (!TextUtils.isEmpty(item.Code)) {
                if (SessionCache.getInstance().isLoggedIn()) {
                    val count = CrawlAccountDao.getCrawlAccountFlag(item.Code)
                    val tvUnreadCount = helper.getView<TextView>(R.id.tv_unread_count)
                    if (count > 0) {
                        tvUnreadCount.text = count.toString()
                        tvUnreadCount.visibility = View.VISIBLE
                    } else {
                        tvUnreadCount.text = ""
                        tvUnreadCount.visibility = View.INVISIBLE
                    }
                }
            }
        } catch (e: Exception) {
        }
        ImageBindings.setImageUrl(imageView, item.Image)
        if (item.ActionType == 0) {
            // ActionType 0: shown dimmed and not clickable; a recycled row must not keep another item's handler
            foregroundAlpha.visibility = View.VISIBLE
            helper.itemView.setOnClickListener(null)
        } else {
            foregroundAlpha.visibility = View.GONE
            helper.itemView.setOnClickListener { view: View? -> onActionClick(this, item, view!!) }
        }
        helper.setText(R.id.tvName, item.Name)
    }

    private fun onActionClick(adapter: ReceiveInvoiceAdapter, item: UIActionItem, view: View) {
        MobclickAgent.onEvent(view.context, "click", adapter.pageName + "-" + item.Name)
        InvoiceUtils.setNativeClickList(item, view)
    }
}
