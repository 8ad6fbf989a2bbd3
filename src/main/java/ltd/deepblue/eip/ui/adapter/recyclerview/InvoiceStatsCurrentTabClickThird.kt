/*
 * Click handler that selects MainActivity's tab 1, calls refreshOrScrollTop(true) on its invoice
 * manage fragment, then logs a "click" analytics event.
 */
package ltd.deepblue.eip.ui.adapter.recyclerview

import android.view.View
import com.umeng.analytics.MobclickAgent
import ltd.deepblue.eip.ui.activity.MainActivity
import ltd.deepblue.eip.util.OnClickCheckLogin

class InvoiceStatsCurrentTabClickThird : OnClickCheckLogin() {
  override fun onLoggedInClick(view: View) {
    val ctx = view.context
    // Any other host context skips all three steps.
    if (ctx is MainActivity) {
      val frag = ctx.mInvoiceManageFragment

      // The click switches to the invoice tab (tab 1).
      ctx.selectTab(1)
      frag.refreshOrScrollTop(true)

      MobclickAgent.onEvent(ctx, "click", "首页-发票汇总统计")
    }
  }
}
