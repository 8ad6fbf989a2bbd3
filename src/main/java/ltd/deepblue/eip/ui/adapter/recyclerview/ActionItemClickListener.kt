/*
 * Handles a tap on a home action item by logging a "click" analytics event labelled with a fixed
 * prefix plus the item's Name, then passing the item and tapped view to
 * InvoiceUtils.setNativeClickList.
 */
package ltd.deepblue.eip.ui.adapter.recyclerview

import android.view.View

import com.umeng.analytics.MobclickAgent

import ltd.deepblue.eip.http.model.config.UIActionItem
import ltd.deepblue.eip.invoice.SafeClickListener

class ActionItemClickListener(private val item: UIActionItem) : SafeClickListener() {
    override fun onSafeClick(v: View) {
        MobclickAgent.onEvent(v.context, "click", "首页-" + item.Name)
        InvoiceUtils.setNativeClickList(item, v)
    }
}
