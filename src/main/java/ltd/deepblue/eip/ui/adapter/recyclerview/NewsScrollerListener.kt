/*
 * Handles an item click in a LimitScrollerView by logging a news-list event and opening the news
 * route.
 */
package ltd.deepblue.eip.ui.adapter.RecyclerView

import com.umeng.analytics.MobclickAgent

import ltd.deepblue.eip.view.LimitScrollerView
import com.alibaba.android.arouter.launcher.ARouter

internal class NewsScrollerListener(private val view: LimitScrollerView) : LimitScrollerView.OnItemClickListener {
    /**
     * The clicked position is ignored, so every item leads to the same route.
     */
    override fun onItemClick(position: Any?) {
        MobclickAgent.onEvent(view.context, "click", "首页-新闻列表")
        ARouter.getInstance().build("/App/NEWS").navigation()
    }
}
