/*
 * Shows the cached spider providers in a vertical RecyclerView, keeping only those whose code is
 * exactly "Didi", and redraws every row when an EventSync carrying a CounterHolder arrives on the
 * main thread. The adapter holds the filtered list, and refreshes reuse that same list instead of
 * reading the cache again.
 */
package ltd.deepblue.eip.ui.activity.setting

import com.alibaba.android.arouter.facade.annotation.Route

import androidx.recyclerview.widget.LinearLayoutManager

import ltd.deepblue.eip.holder.general.CounterHolder
import ltd.deepblue.eip.event.sync.EventSync
import ltd.deepblue.eip.session.SessionCache
import ltd.deepblue.eip.databinding.ActivityAuthSettingBinding
import ltd.deepblue.eip.http.model.crawl.spider.SpiderProvider
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity
import ltd.deepblue.eip.ui.adapter.recyclerview.AuthSettingAdapter
import ltd.deepblue.eip.R

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/App/Setting/AuthSettingActivity")
class AuthSettingActivity: DataBindingActivity<ActivityAuthSettingBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_auth_setting;
    }

    override fun isApplyEventBus(): Boolean {
        return true;
    }

    override fun initView() {
        val list = SessionCache.getInstance().getSpiderProviders();
        val filterList = ArrayList<SpiderProvider>()
        // map is used only for its side effect and its result is dropped. Matches keep the cache
        // order, and if nothing matches, the adapter gets an empty list.
        list.map {
            if (it.code == "Didi") {
                filterList.add(it)
            }
        }
        val adapter = AuthSettingAdapter(filterList)
        binding.recyclerView.layoutManager = LinearLayoutManager(activityContext)
        binding.recyclerView.adapter = adapter
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(e: EventSync<*>) {
        // Only a CounterHolder value triggers a refresh and all other values are ignored; the safe
        // call skips the redraw when no adapter is set yet.
        when (e.value) {
            is CounterHolder -> {
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }
        }
    }
}
