/*
 * Shows the home screen: a row of tabs and a ViewPager of TabFragment pages, both built from the
 * second child of a UI action config tree fetched together with moments. loadHomeData zips the two
 * requests through HomeDataCombiner. The combiner adds a locally queried invoice table and, when a
 * session token exists, starts a separate provider request that stores its result in SessionCache.
 * The JSON cached under the fragment's tag is shown first on subscribe, and each network result is
 * written back afterwards. setupTabs skips any response whose JSON matches what is already shown,
 * and the tab row, pager and XTabLayout stay in step through listeners registered only on the
 * first build.
 */
package ltd.deepblue.eip.ui.fragment.main.home

import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v7.widget.GridLayoutManager
import android.text.TextUtils
import android.view.View
import com.androidkun.xtablayout.XTabLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.umeng.analytics.MobclickAgent
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import kotlinx.android.synthetic.main.fragment_home2.*
import ltd.deepblue.business.R
import ltd.deepblue.eip.api.service.ConfigApi
import ltd.deepblue.eip.api.service.MomentsApi
import ltd.deepblue.eip.api.service.SpiderApi
import ltd.deepblue.eip.cache2.CacheStore
import ltd.deepblue.eip.cache2.InvoiceQueries
import ltd.deepblue.eip.data.flags.FeatureFlags
import ltd.deepblue.eip.data.subscriber.ApiSubscriber
import ltd.deepblue.eip.databinding.FragmentHome2Binding
import ltd.deepblue.eip.http.model.config.UIActionItem
import ltd.deepblue.eip.http.request.Spider.GetSpiderProvidersRequest
import ltd.deepblue.eip.http.request.config.GetUIActionConfigsRequest
import ltd.deepblue.eip.http.request.config.MomentsRequest
import ltd.deepblue.eip.http.request.invoice.GetInvoicesRequest
import ltd.deepblue.eip.http.response.Spider.GetSpiderProvidersResponse
import ltd.deepblue.eip.http.response.config.GetMomentsResponse
import ltd.deepblue.eip.http.response.config.GetUIActionConfigsTreeResponse
import ltd.deepblue.eip.http.response.config.HomeResponese1
import ltd.deepblue.eip.util.GsonUtils
import ltd.deepblue.eip.util.RxTransformers
import ltd.deepblue.eip.invoice.SafeClickListener
import ltd.deepblue.eip.session.SessionCache
import ltd.deepblue.eip.ui.activity.SearchActivity1
import ltd.deepblue.eip.ui.adapter.entry.HomeTabItem
import ltd.deepblue.eip.ui.adapter.RecyclerView.HomeTabAdapter1
import ltd.deepblue.eip.ui.fragment.base.DataBindingFragment
import ltd.deepblue.eip.ui.fragment.main.adapter.TabPagerAdapter
import ltd.deepblue.eip.view.popup.SearchPopup
import ltd.deepblue.eip.view.ViewPagerScroller

class HomeFragment2 : DataBindingFragment<FragmentHome2Binding>() {
    /**
     * The name doubles as the CacheStore key for the last home response.
     */
    private val tag = "HomeFragment2"
    private var searchPopup: SearchPopup? = null
    /**
     * Starts empty. setupTabRecycler swaps in a new adapter on each build, and the listeners read
     * this field when they fire, so they always act on the current adapter.
     */
    private var tabAdapter = HomeTabAdapter1(arrayListOf())
    /**
     * The response the tab row and the pages were last built from, as JSON.
     */
    private var shownResponse: String? = null

    /**
     * initTabRecyclerView runs before loadHomeData, so the recycler is configured before any tab
     * row is attached from cache or network.
     */
    override fun initViews() {
        bindClickListeners()
        initTabRecyclerView()
        loadHomeData()
    }

    private fun bindClickListeners() {
        mLLSearch.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(v: View) {
                MobclickAgent.onEvent(activity, "click", "首页-搜索")
                SearchActivity1.start(hostActivity, GetInvoicesRequest())
                FeatureFlags.markSearchOpened()
            }
        })

        mBtnAdd.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(v: View) {
                MobclickAgent.onEvent(activity, "click", "首页-加号")
                // The popup is created on the first tap, anchored to mSarchTopbar, and reused on
                // later taps.
                if (searchPopup == null) {
                    searchPopup = SearchPopup(hostActivity, mSarchTopbar)
                }
                searchPopup?.show()
            }
        })
    }

    private fun initTabRecyclerView() {
        mTabRecyclerView.setHasFixedSize(true)
        mTabRecyclerView.isNestedScrollingEnabled = false
    }

    /**
     * The config request asks only for the "Index" UI type. doOnSubscribe draws the cached
     * response, and doAfterNext stores each fresh response as JSON under tag for the next load.
     * onSuccess rebuilds only when the tree's second child holds tab items; with an empty tab list
     * the screen keeps whatever it already shows.
     */
    fun loadHomeData() {
        val request1 = GetUIActionConfigsRequest()
        request1.uiTypes.add("Index")
        val request2 = MomentsRequest()
        addDisposable(
            Observable.zip(
                ConfigApi.getInstance().getUIActionConfigsTree(request1),
                MomentsApi.ApiClient.getInstance().getMoments(request2),
                HomeDataCombiner
            )
                .compose(RxTransformers.ioToMainTransformer())
                .doOnSubscribe { _ ->
                    // Show the cached home data while the request is running
                    val cache = GsonUtils.fromJson3(CacheStore.getCache(tag), HomeResponese1::class.java)
                    // When fromJson3 gives null, nothing is drawn from cache and the screen waits
                    // for the network.
                    cache?.let {
                        val store = cache.uiActionItem.Childs[1]
                        if (store != null && store.Childs != null && !store.Childs.isEmpty()) {
                            setupTabs(cache)
                        }
                    }
                }
                .doAfterNext { homeResponse -> CacheStore.putCache(tag, GsonUtils.toJson(homeResponse)) }
                .subscribeWith(object : ApiSubscriber<HomeResponese1>() {
                    override fun onSuccess(homeResponse: HomeResponese1) {
                        val store = homeResponse.uiActionItem.Childs[1]
                        if (store != null && store.Childs != null && !store.Childs.isEmpty()) {
                            setupTabs(homeResponse)
                        }
                    }
                })
        )
    }

    /**
     * Take a tree whose second child has three items as an example. The method builds three
     * TabFragments, each given the whole response and its own index, titles them by item Name, and
     * replaces the pager adapter.
     */
    private fun setupTabs(homeResponse: HomeResponese1) {
        // A response the same as the one shown (the network result after the same cached data)
        // leaves the tab row and the pages as they are.
        val json = GsonUtils.toJson(homeResponse)
        if (json == shownResponse) return
        shownResponse = json
        setupTabRecycler(homeResponse.uiActionItem)
        val actionItems = homeResponse.uiActionItem.Childs[1]
        val fragmentList: MutableList<Fragment> = ArrayList()
        val titleList: MutableList<String> = ArrayList()
        for ((index, actionItem) in actionItems.Childs.withIndex()) {
            fragmentList.add(TabFragment.newInstance(homeResponse, index))
            titleList.add(actionItem.Name)
        }
        // Each new response gets new pages along with the rebuilt tab row: a network result that
        // differs from the cached data shown first replaces the cached pages.
        mViewPager.adapter = TabPagerAdapter(childFragmentManager, fragmentList, titleList)

        // Links XTabLayout to the pager so its tabs follow the pages and the titles passed to
        // TabPagerAdapter.
        xTablayout.setupWithViewPager(mViewPager)
    }

    private fun setupTabRecycler(uiActionItem: UIActionItem) {
        if (uiActionItem.Childs[1] != null) {
            val tabActionItem = uiActionItem.Childs[1]
            val tabCount = tabActionItem.Childs.size
            // The span count equals the tab count, so all tabs sit in one row: four items give
            // four columns.
            mTabRecyclerView.layoutManager = GridLayoutManager(activity, tabCount)
            val tabData = ArrayList<HomeTabItem>()
            for (actionItem in tabActionItem.Childs) {
                tabData.add(HomeTabItem(actionItem))
            }
            tabAdapter = HomeTabAdapter1(tabData)
            mTabRecyclerView.adapter = tabAdapter
            tabAdapter.setOnItemClickListener(object :
                BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    tabAdapter.setSelectedPosition(position)
                    tabAdapter.notifyDataSetChanged()
                    mViewPager.currentItem = position
                }
            })
            // Keeps up to that many pages alive on each side of the current one. With four tabs,
            // no page is torn down when the user switches tabs.
            mViewPager.offscreenPageLimit = tabAdapter.itemCount
            // setupTabs assigns the pager adapter only after this method returns, so the adapter
            // is null only on the first build. This check keeps later rebuilds from stacking
            // duplicate listeners, and the listener mirrors swipes into the tab row's selection.
            if (mViewPager.adapter == null) mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(i: Int, v: Float, i1: Int) {}
                override fun onPageSelected(i: Int) {
                    tabAdapter.setSelectedPosition(i)
                    tabAdapter.notifyDataSetChanged()
                }
                override fun onPageScrollStateChanged(i: Int) {}
            })

            // Jump to the second page without animation, then restore the scroll duration
            mViewPager.post {
                val scroller = ViewPagerScroller(hostActivity)
                scroller.setScrollDuration(0)
                scroller.initViewPagerScroll(mViewPager)
                // Index 1 is the second tab. The page change listener then marks it selected in
                // the tab row.
                mViewPager.currentItem = 1
                scroller.setScrollDuration(300)
            }

            // Uses the same first-build check. After 300 ms it registers a listener that reports
            // each selected tab's text as a click event; the safe call skips registration if the
            // view is gone by then.
            if (mViewPager.adapter == null) xTablayout.postDelayed({
                xTablayout?.addOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: XTabLayout.Tab) {
                        //选中了tab的逻辑
                        MobclickAgent.onEvent(activity, "click", "首页-${tab.text}tab")
                    }

                    override fun onTabUnselected(tab: XTabLayout.Tab) {}

                    override fun onTabReselected(tab: XTabLayout.Tab) {}
                })
            }, 300)
        }
    }

    override fun isFeatureEnabled(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home2
    }

    /**
     * Runs once both responses arrive. It takes the first config tree and attaches the local
     * invoice table. When a token exists it also fires the provider request without waiting, so
     * that result never reaches the returned response and lands only in SessionCache.
     */
    object HomeDataCombiner : BiFunction<GetUIActionConfigsTreeResponse, GetMomentsResponse, HomeResponese1> {
        override fun apply(
            uiActionConfigResponse: GetUIActionConfigsTreeResponse,
            momentsResponse: GetMomentsResponse
        ): HomeResponese1 {
            val homeResponse = HomeResponese1()
            homeResponse.uiActionItem = uiActionConfigResponse.data[0]

            val table = InvoiceQueries.queryHomeInvoiceTable()
            homeResponse.homeInvoiceTable = table

            val localDataManager = SessionCache.getInstance()
            val token = localDataManager.getToken()
            if (!TextUtils.isEmpty(token)) {
                // 请求 支持的Providers
                val request3 = GetSpiderProvidersRequest()
                SpiderApi.getInstance().getSpiderProviders(request3)
                    .subscribe(SpiderProviderSubscriber())
            }

            return homeResponse
        }

        /**
         * Saves the provider list from each successful response to SessionCache.
         */
        class SpiderProviderSubscriber : ApiSubscriber<GetSpiderProvidersResponse>() {
            override fun onSuccess(response: GetSpiderProvidersResponse) {
                val list = response.data

                val localDataManager = SessionCache.getInstance()
                localDataManager.setSpiderProviders(list)
            }
        }
    }

    companion object
}
