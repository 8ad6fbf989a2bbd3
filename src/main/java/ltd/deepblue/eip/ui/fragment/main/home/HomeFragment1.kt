/*
 * Shows the home screen: a search bar, an add button that opens a popup, a grid of tabs, and a
 * ViewPager of pages built from the server's UI action configuration. initViews wires the top
 * actions, prepares the grid and calls requestHomeData, which zips the config and moments requests
 * through HomeResponseCombiner into one HomeResponese1. On subscribe, a cached copy is rendered
 * first, and each emitted response is written back to the cache. Every result goes through
 * bindResponse, which skips content already shown and otherwise rebuilds the grid and the pages. A
 * tap handler on the grid and a page listener on the pager keep the two on the same index.
 */
package ltd.deepblue.eip.ui.fragment.main.home

import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.androidkun.xtablayout.XTabLayout

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import ltd.deepblue.business.R
import ltd.deepblue.eip.presenter.FragmentPresenter
import ltd.deepblue.eip.api.subscriber.ApiSubscriber
import ltd.deepblue.eip.cache2.CacheStore
import ltd.deepblue.eip.cache2.InvoiceQueries
import ltd.deepblue.eip.api.service.ConfigApi
import ltd.deepblue.eip.api.service.MomentsApi
import ltd.deepblue.eip.api.service.SpiderApi
import ltd.deepblue.eip.util.GsonUtils
import ltd.deepblue.eip.util.RxTransformers
import ltd.deepblue.eip.invoice.SafeClickListener
import ltd.deepblue.eip.session.SessionCache
import ltd.deepblue.eip.http.model.config.UIActionItem
import ltd.deepblue.eip.http.request.Spider.GetSpiderProvidersRequest
import ltd.deepblue.eip.http.request.config.GetUIActionConfigsRequest
import ltd.deepblue.eip.http.request.config.MomentsRequest
import ltd.deepblue.eip.http.response.Spider.GetSpiderProvidersResponse
import ltd.deepblue.eip.http.response.config.GetMomentsResponse
import ltd.deepblue.eip.http.response.config.GetUIActionConfigsTreeResponse
import ltd.deepblue.eip.http.response.config.HomeResponese1
import ltd.deepblue.eip.ui.adapter.entry.HomeTabItem
import ltd.deepblue.eip.ui.adapter.RecyclerView.HomeTabAdapter
import ltd.deepblue.eip.ui.fragment.base.DataBindingFragment
import ltd.deepblue.eip.ui.fragment.main.adapter.TabPagerAdapter
import ltd.deepblue.eip.view.popup.SearchPopup

/**
 * 首页
 */
class HomeFragment1 : DataBindingFragment<FragmentPresenter>() {
    /**
     * This is also the CacheStore key for the cached home response, so renaming it drops
     * the existing cache.
     */
    private val tag: String = "HomeFragment1"
    /**
     * Created on the first tap of the add button and reused on later taps, anchored to the search
     * top bar.
     */
    private var searchPopup: SearchPopup? = null
    /**
     * bindTabs replaces this on each new response. The handlers read the field rather than a
     * captured local, so they act on the newest adapter.
     */
    private var tabAdapter: HomeTabAdapter = HomeTabAdapter(java.util.ArrayList())
    /**
     * Held so the previous listener can be removed before a rebind adds a new one.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null
    /**
     * The response the tab grid and the pages were last built from, as JSON.
     */
    private var shownResponse: String? = null

    companion object {}

    private fun initTopActions() {
        requireView().findViewById<LinearLayout>(R.id.mLLSearch).setOnClickListener(SearchClickListener())
        requireView().findViewById<ImageView>(R.id.mBtnAdd).setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(view: View) {
                if (searchPopup == null) {
                    searchPopup = SearchPopup(hostActivity, requireView().findViewById(R.id.mSarchTopbar))
                }
                searchPopup?.show()
            }
        })
    }

    private fun initTabRecycler() {
        // Only sizing and scrolling are set here. The layout manager and adapter come later from
        // bindTabs, once a response gives the tab count.
        requireView().findViewById<RecyclerView>(R.id.mTabRecyclerView).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.mTabRecyclerView).isNestedScrollingEnabled = false

    }

    /**
     * The tab grid is configured before requestHomeData, because subscribing can bind cached data
     * into it straight away.
     */
    override fun initViews() {
        initTopActions()
        initTabRecycler()
        requestHomeData()
    }


    /**
     * Zips two network calls, so one combined HomeResponese1 is produced only after both reply. If
     * either errors, the zipped stream errors and no combined response is emitted.
     */
    fun requestHomeData() {
        val request = GetUIActionConfigsRequest()
        request.uiTypes.add("Index")
        val source = Observable.zip(ConfigApi.getInstance().getUiActionConfigs(request),
                MomentsApi.getInstance().getMoments(MomentsRequest()),
                HomeResponseCombiner)
        addDisposable(source.compose(RxTransformers.ioToMainTransformer())
                .doOnSubscribe {
                    // 订阅时先用缓存数据渲染
                    val str = CacheStore.getCache(tag)
                    val cacheData = GsonUtils.fromJson3(str, HomeResponese1::class.java)
                    // A cached response is rendered only if it parses to non-null and its child at
                    // index 1 has exactly 4 children; anything else waits for the network result.
                    if (cacheData != null) {
                        if (cacheData.uiActionItem.Childs.get(1) != null) {
                            if (cacheData.uiActionItem.Childs.get(1).Childs != null && cacheData.uiActionItem.Childs.get(1).Childs.size == 4) {
                                bindResponse(cacheData)
                            }
                        }
                    }
                }
                // 缓存最新数据
                .doAfterNext { t: HomeResponese1? -> t?.apply { CacheStore.putCache(tag, GsonUtils.toJson(this)) } }
                .subscribeWith(object : ApiSubscriber<HomeResponese1>() {
                    // Network data needs only a non-empty child list at index 1, a looser check
                    // than the cached render's count of 4. doAfterNext runs after this subscriber
                    // has received the item, so the JSON is stored after binding.
                    override fun onSuccess(response: HomeResponese1) {
                        if (response.uiActionItem.Childs.get(1)?.Childs?.isNotEmpty() == true) {
                            bindResponse(response)
                        }
                    }
                })
        )
    }

    /**
     * Rebuilds the tab grid first and then a fresh set of pages, both taken from the child at
     * index 1 of the response's action tree.
     */
    private fun bindResponse(it: HomeResponese1) {
        // A response the same as the one shown (the network result after the same cached data)
        // leaves the tab grid and the pages as they are.
        val json = GsonUtils.toJson(it)
        // The comparison is by serialized content, so two distinct objects with the same field
        // values count as the same response.
        if (json == shownResponse) return
        shownResponse = json
        bindTabs(it.uiActionItem)
        val homeActionItem = it.uiActionItem.Childs.get(1)
        val pages: MutableList<Fragment> = ArrayList()
        val tabs: MutableList<String> = ArrayList()

        // One page per child at index 1. Each TabFragment gets the whole response plus its index,
        // and the child's Name is collected as a title for TabPagerAdapter. For example, children
        // A, B and C give pages 0 to 2 with titles A, B and C.
        for ((i, p) in homeActionItem.Childs.withIndex()) {
            pages.add(TabFragment.newInstance(it, i))
            tabs.add(p.Name)
        }
        // Each new response gets new pages along with the rebuilt tab grid: a network result that
        // differs from the cached render replaces the pages created from the cache.
        requireView().findViewById<ViewPager>(R.id.mViewPager).adapter = TabPagerAdapter(childFragmentManager, pages, tabs)
        // Called after the new adapter is set, so the tab strip is linked to the pages just
        // created.
        requireView().findViewById<XTabLayout>(R.id.xTablayout).setupWithViewPager(requireView().findViewById<ViewPager>(R.id.mViewPager))

    }

    /**
     * Builds the tab grid from the child at index 1 and keeps the grid and the pager on the same
     * position in both directions. Nothing is changed when that child is null.
     */
    private fun bindTabs(uiActionItem: UIActionItem) {
        if (uiActionItem.Childs.get(1) != null) {
            val uiActionItem: UIActionItem = uiActionItem.Childs.get(1)
            // One column per child puts all tabs in a single row; for example, 4 children give a
            // 4-column grid.
            val spanCount = (uiActionItem.Childs.size)
            requireView().findViewById<RecyclerView>(R.id.mTabRecyclerView).layoutManager = GridLayoutManager(getActivity(), spanCount)
            val data: MutableList<HomeTabItem> = ArrayList()
            for (item in uiActionItem.Childs) {
                data.add(HomeTabItem(item))
            }
            tabAdapter = HomeTabAdapter(data)

            requireView().findViewById<RecyclerView>(R.id.mTabRecyclerView).adapter = tabAdapter

            // A tap marks that tab selected, redraws the grid and moves the pager to the page with
            // the same index.
            tabAdapter.setOnItemClickListener { _, _, position ->
                tabAdapter.selectedPosition = position
                tabAdapter.notifyDataSetChanged()
                requireView().findViewById<ViewPager>(R.id.mViewPager).setCurrentItem(position)

            }
            // The offscreen limit equals the tab count, so every page stays alive while switching.
            requireView().findViewById<ViewPager>(R.id.mViewPager).offscreenPageLimit = (tabAdapter.itemCount)
            // Removes the listener from an earlier bind; without this, each response would add
            // another listener to the same pager.
            pageChangeListener?.let { requireView().findViewById<ViewPager>(R.id.mViewPager).removeOnPageChangeListener(it) }
            pageChangeListener = object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                // Swiping the pager selects the matching tab in the grid, the reverse of the tap
                // handler.
                override fun onPageSelected(position: Int) {
                    tabAdapter.selectedPosition = position
                    tabAdapter.notifyDataSetChanged()
                }

            }
            requireView().findViewById<ViewPager>(R.id.mViewPager).addOnPageChangeListener(pageChangeListener!!)
        }
    }

    override fun isLazyLoadEnabled(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home1
    }

    class SearchClickListener : SafeClickListener() {
        override fun onSafeClick(view: View) {
            // Opens the screen registered under the ARouter path /App/Search.
            ARouter.getInstance().build("/App/Search").navigation()
        }
    }

    /**
     * Combiner for the zip: it runs once both network responses are in and builds the single
     * HomeResponese1 that the fragment binds and caches.
     */
    object HomeResponseCombiner : BiFunction<GetUIActionConfigsTreeResponse, GetMomentsResponse, HomeResponese1> {
        class SpiderProvidersObserver : ApiSubscriber<GetSpiderProvidersResponse>() {
            override fun onSuccess(response: GetSpiderProvidersResponse) {
                response.apply {
                    // The provider list only updates SessionCache and does not become part of the
                    // home response.
                    SessionCache.getInstance().setSpiderProviders(data)
                }
            }

        }

        override fun apply(getUIActionConfigsTreeResponse: GetUIActionConfigsTreeResponse, getMomentsResponse: GetMomentsResponse): HomeResponese1 {
            val homeResponese = HomeResponese1()
            // Only the first element of the config data is kept, cast to UIActionItem. It becomes
            // the tree that bindResponse and bindTabs read.
            homeResponese.uiActionItem = getUIActionConfigsTreeResponse.data.get(0) as UIActionItem
            // The invoice table comes from a local query, run inside the combiner each time both
            // network calls finish.
            homeResponese.homeInvoiceTable = InvoiceQueries.queryHomeInvoiceTable()
            val localData = SessionCache.getInstance()
            // The provider fetch is a side request started only when a session token is present.
            // It is subscribed here apart from the zip, so the combined response is returned
            // without waiting for it.
            if (!TextUtils.isEmpty(localData.getToken())) {
                val providerReq = GetSpiderProvidersRequest()
                SpiderApi.getInstance().getSpiderProviders(providerReq).subscribe(SpiderProvidersObserver())
            }
            return homeResponese
        }

    }
}
