package ltd.deepblue.eip.ui.adapter.recyclerview

import android.view.View
import com.umeng.analytics.MobclickAgent
import ltd.deepblue.eip.ui.activity.MainActivity
import ltd.deepblue.eip.util.OnClickCheckLogin

class InvoiceStatsCurrentTabClickFourth : OnClickCheckLogin() {
  override fun onLoggedInClick(view: View) {
    val ctx = view.context
    if (ctx is MainActivity) {
      val frag = ctx.mInvoiceManageFragment

      // The current tab is reused, and only the invoice fragment is refreshed or scrolled.
      ctx.selectTab(ctx.navigationBar!!.currentPosition)
      frag.refreshOrScrollTop(true)

      MobclickAgent.onEvent(ctx, "click", "首页-发票汇总统计")
    }
  }
}
