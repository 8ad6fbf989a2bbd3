/*
 * Opens the message list route through ARouter, cancels all notifications for the view's context,
 * and then logs an analytics click event.
 */
package ltd.deepblue.eip.ui.adapter.recyclerview

import android.view.View

import com.umeng.analytics.MobclickAgent

import ltd.deepblue.eip.util.AppHelper
import ltd.deepblue.eip.invoice.SafeClickListener
import com.alibaba.android.arouter.launcher.ARouter

class MessageCenterClickListener : SafeClickListener() {
    override fun onSafeClick(v: View) {
        ARouter.getInstance().build("/App/MessageListActivity").navigation()
        AppHelper.cancelAllNotifications(v.context)
        MobclickAgent.onEvent(v.context, "click", "首页-消息区")
    }
}
