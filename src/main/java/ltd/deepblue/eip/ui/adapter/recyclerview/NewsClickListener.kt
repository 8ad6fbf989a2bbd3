/*
 * A single shared click listener that logs a news-list analytics event and then opens the news
 * route through ARouter.
 */
package ltd.deepblue.eip.ui.adapter.RecyclerView

import android.view.View

import com.umeng.analytics.MobclickAgent

import com.alibaba.android.arouter.launcher.ARouter

internal object NewsClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        MobclickAgent.onEvent(v.context, "click", "首页-新闻列表")
        ARouter.getInstance().build("/App/NEWS").navigation()
    }
}
