/*
 * On a tap from MainActivity, switches to tab 1, refreshes the invoice fragment or scrolls it to
 * the top, and logs an analytics event.
 */
package ltd.deepblue.eip.ui.adapter.recyclerview

import android.view.View

import com.umeng.analytics.MobclickAgent

import ltd.deepblue.eip.invoice.SafeClickListener
import ltd.deepblue.eip.ui.activity.MainActivity

class InvoiceSummaryTabListener : SafeClickListener() {
    override fun onSafeClick(v: View) {
        val context = v.context
        // Views hosted by any other context do nothing and log nothing.
        if (context is MainActivity) {
            val fragment = context.mInvoiceManageFragment
            context.selectTab(1)
            fragment.refreshOrScrollTop(true)
            MobclickAgent.onEvent(context, "click", "首页-发票汇总统计")
        }
    }
}
