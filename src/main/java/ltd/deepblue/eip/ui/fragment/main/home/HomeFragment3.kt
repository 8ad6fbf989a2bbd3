package ltd.deepblue.eip.ui.fragment.main.home

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.androidkun.xtablayout.XTabLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.umeng.analytics.MobclickAgent
import ltd.deepblue.eip.R
import ltd.deepblue.eip.api.service.ConfigApi
import ltd.deepblue.eip.cache2.CacheStore
import ltd.deepblue.eip.databinding.FragmentHome3Binding
import ltd.deepblue.eip.http.callback.BaseObserver
import ltd.deepblue.eip.http.model.config.UIActionItem
import ltd.deepblue.eip.http.request.config.GetUIActionConfigsRequest
import ltd.deepblue.eip.http.response.config.GetUIActionConfigsTreeResponse
import ltd.deepblue.eip.ui.adapter.entity.home.HomeTabEntity
import ltd.deepblue.eip.ui.adapter.entity.home.TypedMultiItem
import ltd.deepblue.eip.ui.adapter.recyclerview.HomeTabAdapter1
import ltd.deepblue.eip.ui.fragment.base.DataBindingFragment
import ltd.deepblue.eip.ui.fragment.main.adapter.TabPagerAdapter
import ltd.deepblue.eip.util.GsonUtils
import ltd.deepblue.eip.view.popupWindow.HomeMenuPopupWindow
import ltd.deepblue.eip.util.RxTransformers

/**
 * 首页: the tabs of the "Index" config's indexTab child, one TabFragment page each, over the top bars
 * that TabFragment shows or hides.
 */
class HomeFragment3 : DataBindingFragment<FragmentHome3Binding>() {
    private val tag = "HomeFragment3"

    /**
     * This empty adapter is replaced once the tab data arrives.
     */
    private var tabAdapter = HomeTabAdapter1(arrayListOf())

    /**
     * The indexTab item the tab row and the pages were last built from, as JSON.
     */
    private var shownTabs: String? = null

    override fun initViews() {
        binding.tabRecyclerView.setHasFixedSize(true)
        binding.tabRecyclerView.isNestedScrollingEnabled = false
        // each top bar's search box opens the search, its "+" the home menu
        for (bar in listOf(binding.topbarSearch1.root, binding.topbarSearch3.root, binding.topbarSearch4.root, binding.topbarSearch5.root)) {
            bar.findViewById<View>(R.id.mLLSearch).setOnClickListener {
                MobclickAgent.onEvent(activity, "click", "首页-搜索")
                ARouter.getInstance().build("/App/Search").navigation()
            }
            bar.findViewById<View>(R.id.mBtnAdd).setOnClickListener {
                MobclickAgent.onEvent(activity, "click", "首页-加号")
                HomeMenuPopupWindow(requireActivity(), bar).showAsDropDown()
            }
        }
        loadHomeData()
    }

    fun loadHomeData() {
        val request = GetUIActionConfigsRequest()
        request.uiTypes.add("Index")
        addRequest(
            ConfigApi.getService().getUIActionConfigsTree(request)
                .compose(RxTransformers.ioToMainTransformer())
                .doOnSubscribe {
                    // Show the cached home config while the request is running
                    val cache = GsonUtils.fromJson3(CacheStore.getCache(tag), GetUIActionConfigsTreeResponse::class.java)
                    if (cache?.Data != null && cache.Data.isNotEmpty()) {
                        setupTabs(cache.Data[0])
                    }
                }
                .doAfterNext { CacheStore.putCache(tag, GsonUtils.toJson(it)) }
                .subscribeWith(object : BaseObserver<GetUIActionConfigsTreeResponse>() {
                    override fun onSuccess(response: GetUIActionConfigsTreeResponse) {
                        if (response.Data != null && response.Data.isNotEmpty()) {
                            setupTabs(response.Data[0])
                        }
                    }
                })
        )
    }

    private fun indexTab(root: UIActionItem): UIActionItem? {
        return root.Childs?.firstOrNull { it.Code == "indexTab" }
    }

    private fun setupTabs(root: UIActionItem) {
        val tabItem = indexTab(root)?.takeIf { !it.Childs.isNullOrEmpty() } ?: return
        // An answer with the same tabs as those shown (the network result after the same cached
        // data) leaves the tab row and the pages as they are.
        val json = GsonUtils.toJson(tabItem)
        if (json == shownTabs) return
        shownTabs = json
        setupTabRecycler(tabItem)
        val fragmentList: MutableList<Fragment> = ArrayList()
        val titleList: MutableList<String> = ArrayList()
        for ((index, actionItem) in tabItem.Childs.withIndex()) {
            fragmentList.add(TabFragment.newInstance(actionItem, false, index))
            titleList.add(actionItem.Name)
        }
        // New tabs get new pages: a network result that differs from the cached data shown first
        // replaces the cached pages. The tab listener is added on the first call only.
        val firstSetup = binding.viewPager.adapter == null
        binding.viewPager.adapter = TabPagerAdapter(childFragmentManager, fragmentList, titleList)
        binding.xTablayout.setupWithViewPager(binding.viewPager)
        // Page 1 is the default tab, as the rebuilt tab row marks it
        binding.viewPager.setCurrentItem(1, false)
        if (firstSetup) {
            binding.xTablayout.addOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: XTabLayout.Tab) {
                    MobclickAgent.onEvent(activity, "click", "首页-${tab.text}tab")
                }

                override fun onTabUnselected(tab: XTabLayout.Tab) {}

                override fun onTabReselected(tab: XTabLayout.Tab) {}
            })
        }
    }

    private fun setupTabRecycler(tabActionItem: UIActionItem) {
        val tabCount = tabActionItem.Childs.size
        // The span count equals the tab count, so all tabs sit in one row.
        binding.tabRecyclerView.layoutManager = GridLayoutManager(activity, tabCount)
        val tabData = ArrayList<TypedMultiItem>()
        for (actionItem in tabActionItem.Childs) {
            tabData.add(HomeTabEntity(actionItem))
        }
        tabAdapter = HomeTabAdapter1(tabData)
        binding.tabRecyclerView.adapter = tabAdapter
        tabAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Every row is redrawn so that only the selected tab shows as highlighted.
                tabAdapter.selectedPosition = position
                tabAdapter.notifyDataSetChanged()
                binding.viewPager.currentItem = position
            }
        })
        binding.viewPager.offscreenPageLimit = tabAdapter.itemCount
        if (binding.viewPager.adapter == null) binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(i: Int) {
                tabAdapter.selectedPosition = i
                tabAdapter.notifyDataSetChanged()
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home3
    }

    companion object {
        fun newInstance(): HomeFragment3 {
            return HomeFragment3()
        }
    }
}
