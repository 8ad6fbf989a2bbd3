package ltd.deepblue.eip.ui.adapter.RecyclerView

import android.view.View

import com.umeng.analytics.MobclickAgent

import ltd.deepblue.eip.util.AppHelper
import ltd.deepblue.eip.invoice.SafeClickListener
import O00000o.O000000o.O000000o.O000000o.O00000oO.O000000o_2

class MessageTapListener : SafeClickListener() {
    override fun onSafeClick(v: View) {
        // Logs before navigating, so the event is recorded even if navigation or validation
        // throws.
        MobclickAgent.onEvent(v.context, "click", "首页-消息区")
        O000000o_2.O00000Oo().O000000o("/App/MessageListActivity").O0000oO()
        AppHelper.cancelAllNotifications(v.context)
    }
}
