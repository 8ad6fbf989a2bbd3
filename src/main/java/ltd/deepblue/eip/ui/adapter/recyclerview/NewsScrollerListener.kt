package ltd.deepblue.eip.ui.adapter.RecyclerView

import com.umeng.analytics.MobclickAgent

import ltd.deepblue.eip.view.LimitScrollerView
import O00000o.O000000o.O000000o.O000000o.O00000oO.O000000o_2

internal class NewsScrollerListener(private val view: LimitScrollerView) : LimitScrollerView.OnItemClickListener {
    /**
     * The clicked position is ignored; every item opens the same news route.
     */
    override fun onItemClick(position: Any?) {
        MobclickAgent.onEvent(view.context, "click", "首页-新闻列表")
        O000000o_2.O00000Oo().O000000o("/App/NEWS").O0000oO()
    }
}
