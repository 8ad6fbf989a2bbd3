package ltd.deepblue.eip.ui.adapter.recyclerview

import android.view.View
import com.umeng.analytics.MobclickAgent
import ltd.deepblue.eip.ui.activity.MainActivity
import ltd.deepblue.eip.util.OnClickCheckLogin

class InvoiceStatsCurrentTabClickThird : OnClickCheckLogin() {
  override fun logic(view: View) {
    val ctx = view.context
    if (ctx is MainActivity) {
      val frag = ctx.invoiceManageFragment

      // Passes currentTab back to switchTab instead of a constant index, then refreshes the
      // fragment.
      ctx.switchTab(ctx.currentTab)
      frag.refreshOrScrollTop(true)

      MobclickAgent.onEvent(ctx, "click", "首页-发票汇总统计")
    }
  }
}
