/*
 * Click handler that logs a "click" analytics event for one UIActionItem, then passes the item and
 * the clicked view to InvoiceUtils.setNativeClickList.
 */
package ltd.deepblue.eip.ui.adapter.recyclerview

import android.view.View
import com.umeng.analytics.MobclickAgent
import ltd.deepblue.eip.http.model.config.UIActionItem
import ltd.deepblue.eip.util.OnClickCheckLogin

class ActionItemClick(private val actionItem: UIActionItem) : OnClickCheckLogin() {
  override fun onLoggedInClick(view: View) {
    // The label is "首页-" followed by the item's Name, so a Name of "Scan" gives "首页-Scan".
    MobclickAgent.onEvent(view.context, "click", "首页-" + actionItem.Name)
    InvoiceUtils.setNativeClickList(actionItem, view)
  }
}
