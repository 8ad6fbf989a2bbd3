/*
 * Click handler that navigates through ARouter to the "/App/MessageListActivity" route, calls
 * AppHelper.cancelAllNotifications with the view's context, then logs a "click" analytics event.
 */
package ltd.deepblue.eip.ui.adapter.recyclerview

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.umeng.analytics.MobclickAgent
import ltd.deepblue.eip.util.AppHelper
import ltd.deepblue.eip.util.OnClickCheckLogin

// 首页-消息区
internal class MessageListClick : OnClickCheckLogin() {

  override fun onLoggedInClick(view: View) {
    ARouter.getInstance().build("/App/MessageListActivity").navigation()
    AppHelper.cancelAllNotifications(view.context)

    MobclickAgent.onEvent(view.context, "click", "首页-消息区")
  }
}
