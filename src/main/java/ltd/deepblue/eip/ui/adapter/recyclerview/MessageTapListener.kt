/*
 * Logs an analytics click event, then opens the message list route through ARouter and cancels all
 * notifications for the view's context.
 */
package ltd.deepblue.eip.ui.adapter.recyclerview

import android.view.View

import com.umeng.analytics.MobclickAgent

import ltd.deepblue.eip.util.AppHelper
import ltd.deepblue.eip.invoice.SafeClickListener
import com.alibaba.android.arouter.launcher.ARouter

class MessageTapListener : SafeClickListener() {
    override fun onSafeClick(v: View) {
        MobclickAgent.onEvent(v.context, "click", "首页-消息区")
        ARouter.getInstance().build("/App/MessageListActivity").navigation()
        AppHelper.cancelAllNotifications(v.context)
    }
}
