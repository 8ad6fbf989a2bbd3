package ltd.deepblue.eip.ui.adapter.recyclerview

import android.view.View
import com.umeng.analytics.MobclickAgent
import ltd.deepblue.eip.ui.activity.MainActivity
import ltd.deepblue.eip.util.OnClickCheckLogin

class InvoiceStatsCurrentTabClick : OnClickCheckLogin() {
  override fun onLoggedInClick(view: View) {
    val ctx = view.context
    if (ctx is MainActivity) {
      val frag = ctx.mInvoiceManageFragment

      // Requests the current tab instead of a fixed index, unlike the tab-1 variants.
      ctx.selectTab(ctx.navigationBar!!.currentPosition)
      frag.refreshOrScrollTop(true)

      MobclickAgent.onEvent(ctx, "click", "首页-发票汇总统计")
    }
  }
}
