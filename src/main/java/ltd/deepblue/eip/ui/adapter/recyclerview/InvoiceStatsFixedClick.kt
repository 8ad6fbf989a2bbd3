package ltd.deepblue.eip.ui.adapter.recyclerview

import android.view.View
import com.umeng.analytics.MobclickAgent
import ltd.deepblue.eip.ui.activity.MainActivity
import ltd.deepblue.eip.util.OnClickCheckLogin

internal class InvoiceStatsFixedClick : OnClickCheckLogin() {
  override fun onLoggedInClick(view: View) {
    val ctx = view.context
    // Only MainActivity can handle this click. From any other context the click does nothing.
    if (ctx is MainActivity) {
      val frag = ctx.mInvoiceManageFragment

      ctx.selectTab(1)
      frag.refreshOrScrollTop(true)

      MobclickAgent.onEvent(ctx, "click", "首页-发票汇总统计")
    }
  }
}
