package ltd.deepblue.eip.ui.adapter.RecyclerView

import android.view.View

import com.umeng.analytics.MobclickAgent

import O00000o.O000000o.O000000o.O000000o.O00000oO.O000000o_2

/**
 * Holds no state, so this one shared instance can serve every view.
 */
internal object NewsClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        MobclickAgent.onEvent(v.context, "click", "首页-新闻列表")
        O000000o_2.O00000Oo().O000000o("/App/NEWS").O0000oO()
    }
}
