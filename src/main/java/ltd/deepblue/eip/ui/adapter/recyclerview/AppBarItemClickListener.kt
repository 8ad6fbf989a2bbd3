/*
 * Handles a tap on an app-bar grid item by logging a prefixed "click" event with the item's Name,
 * then passing the item and view to InvoiceUtils.setNativeClickList.
 */
package ltd.deepblue.eip.ui.adapter.recyclerview

import android.view.View

import com.chad.library.adapter.base.BaseViewHolder
import com.umeng.analytics.MobclickAgent

import ltd.deepblue.eip.http.model.config.UIActionItem
import ltd.deepblue.eip.invoice.SafeClickListener

class AppBarItemClickListener(
    private val holder: BaseViewHolder,
    private val item: UIActionItem
) : SafeClickListener() {
    override fun onSafeClick(v: View) {
        // The context comes from the holder's row view rather than from v, and the label prefix
        // differs from the one the home action listeners use.
        MobclickAgent.onEvent(holder.itemView.context, "click", "更多-" + item.Name)
        InvoiceUtils.setNativeClickList(item, v)
    }
}
