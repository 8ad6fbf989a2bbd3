/*
 * Builds a personal-tax screen as a grid list from a server UI configuration tree and the moments
 * whose type is tax. fetch zips the two requests into one HomeResponese1. When the request is
 * subscribed, any cached copy from CacheStore is bound first. The fresh result is then cached and
 * bound. initMainRecyclerview turns each child node's Code into entities in the shared listEntity,
 * which HomeAdapter displays. initViews must run before fetch, because it creates the layout
 * manager and adapter that binding uses. Two EventBus handlers either refetch everything or patch
 * read and like counts in place.
 */
package ltd.deepblue.eip.ui.fragment.main

import base.util.log.Logger
import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.Observable

import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.umeng.analytics.MobclickAgent

import ltd.deepblue.eip.R
import ltd.deepblue.eip.api.service.ConfigApi
import ltd.deepblue.eip.api.service.FamilyApi
import ltd.deepblue.eip.api.service.MomentApi
import ltd.deepblue.eip.apiimp.UIActionConfigsTreeAsyncImp
import ltd.deepblue.eip.cache2.CacheStore
import ltd.deepblue.eip.databinding.FragmentPersonalIncomeTaxBinding
import ltd.deepblue.eip.holder.general.CounterHolder
import ltd.deepblue.eip.event.sync.EventSync
import ltd.deepblue.eip.http.callback.BaseObserver
import ltd.deepblue.eip.http.model.config.MomentItem
import ltd.deepblue.eip.http.request.config.GetUIActionConfigsRequest
import ltd.deepblue.eip.http.request.config.MomentsRequest
import ltd.deepblue.eip.http.requestmodel.GetFamilyRequest
import ltd.deepblue.eip.http.requestmodel.GetFamilyResponse
import ltd.deepblue.eip.http.response.config.GetMomentsResponse
import ltd.deepblue.eip.http.response.config.GetUIActionConfigsTreeResponse
import ltd.deepblue.eip.http.response.config.HomeResponese1
import ltd.deepblue.eip.ui.adapter.entity.home.TypedMultiItem
import ltd.deepblue.eip.ui.adapter.entity.home.HomeRobotGroupEntity
import ltd.deepblue.eip.ui.adapter.entity.home.HomeSpancingEntity2
import ltd.deepblue.eip.ui.adapter.entity.home.HomeSpancingEntity3
import ltd.deepblue.eip.ui.adapter.entity.home.HomeTaxGroup2Entity
import ltd.deepblue.eip.ui.adapter.entity.home.HomeTaxGroupEntity
import ltd.deepblue.eip.ui.adapter.entity.home.HotRecommendGroupEntity
import ltd.deepblue.eip.ui.adapter.entity.home.TextTypeItem
import ltd.deepblue.eip.ui.adapter.recyclerview.HomeAdapter
import ltd.deepblue.eip.ui.fragment.base.DataBindingFragment
import ltd.deepblue.eip.util.ClickThrottle
import ltd.deepblue.eip.util.GsonUtils
import ltd.deepblue.eip.util.OnClickCheckLogin
import ltd.deepblue.eip.util.RxTransformers

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PersonalIncomeTaxFragment : DataBindingFragment<FragmentPersonalIncomeTaxBinding>() {
    companion object{
        /**
         * Attaches an empty arguments Bundle, so the fragment is built the same way whether or not
         * anything is passed later.
         */
        fun newInstance():PersonalIncomeTaxFragment{
            val args = Bundle()
            val fragment = PersonalIncomeTaxFragment()
            fragment.arguments = args
            return fragment
        }
    }
    /**
     * Both lateinit fields are set only in initViews, so binding or handling events before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mGridLayoutManager: GridLayoutManager
    private lateinit var mHomeMainAdapter: HomeAdapter
    /**
     * The same list instance is handed to HomeAdapter and is never reassigned, so clearing and
     * refilling it and then notifying the adapter is how the screen changes.
     */
    private val listEntity = ArrayList<TypedMultiItem>()

    /**
     * Cache key for the last successful combined response: fetch reads it on subscribe and
     * overwrites it after each new result.
     */
    private val cacheName = "PersonalIncomeTaxFragment"

    /**
     * 绑定数据
     */
    private fun bindRefreshData(responese: HomeResponese1) {
        initMainRecyclerview(responese)
    }

    fun fetch() {
        // Only the "Tax" UI type is requested, so the tree holds just this screen's layout.
        val request1 = GetUIActionConfigsRequest().apply {
            uiTypes.add("Tax")
        }

        // zip emits only after both requests have produced a value, and it pairs their first
        // items. An error from either request ends the stream with no combined result.
        Observable.zip(
            ConfigApi.getService().getUIActionConfigsTree(request1),
            MomentApi.instance.getModuleName(MomentsRequest()),
            { r1: GetUIActionConfigsTreeResponse, r2: GetMomentsResponse ->
                val uiactionyRes = r1.Data[0]
                // The root node is Data[0]. An empty Data list throws inside the zipper, and that
                // reaches the observer as a stream error.
                val response1 = HomeResponese1()
                response1.uIActionItem = uiactionyRes
                response1.taxListMomentItem = arrayListOf()
                for (item in r2.data.DataList) {
                    // A moment is kept only if its UIType is non-empty and equals
                    // MomentItem.UITypeEnum.tax. Items with an empty UIType or another type are
                    // dropped, and the surviving items keep their server order.
                    if (!TextUtils.isEmpty(item.UIType) && item.UIType == MomentItem.UITypeEnum.tax) {
                        response1.taxListMomentItem.add(item)
                    }
                }
                response1
            }
        )
            .compose(RxTransformers.ioToMainTransformer())
            .doOnSubscribe {
                // The declared type is nullable, and a null result skips the cached render
                // entirely, so the first launch shows nothing until the network returns.
                val responese: HomeResponese1? =
                    GsonUtils.fromJson3(
                        CacheStore.getCache(cacheName),

                        HomeResponese1::class.java
                    )
                // The cached bind is queued on the RecyclerView's message queue instead of running
                // inside the subscribe callback.
                binding.mainRecyclerView.post {
                    if (responese != null) {
                        bindRefreshData(responese)
                    }
                }
            }.doAfterNext { r ->
                val s: String =
                    GsonUtils.toJson3(r)
                // doAfterNext writes the cache only after the observer has received the value, so
                // the next fetch starts from this response.
                CacheStore.putCache(cacheName, s)
            }
            .subscribeWith(object : BaseObserver<HomeResponese1>() {
                override fun onFinish() {
                    super.onFinish()
                    // Ends the pull-to-refresh spinner for both the initial load and user
                    // refreshes.
                    binding.swipeRefreshLayout.isRefreshing = false
                }

                override fun onSuccess(response: HomeResponese1) {
                    bindRefreshData(response)
                }
            }).also {
                addRequest(it)
            }
    }

    /**
     * 绑定主列表
     */
    private fun initMainRecyclerview(responese: HomeResponese1) {
        val uiActionTreeItemResult = responese.uIActionItem

        //初始显示：
        if (uiActionTreeItemResult.Childs != null) {
            // Clearing first keeps a cache bind followed by a network bind, or repeated refreshes,
            // from duplicating rows. When Childs is null this whole block is skipped and the
            // previous rows stay.
            listEntity.clear()
            for (uiActionTreeItem in uiActionTreeItemResult.Childs) {
                Logger.d("initMainRecyclerview", uiActionTreeItem.Code)

                // Rows follow the order of Childs, and unknown codes add nothing. For example,
                // codes [robotGroup, taxGroup] give [HomeRobotGroupEntity, HomeSpancingEntity2,
                // HomeTaxGroup2Entity].
                when (uiActionTreeItem.Code) {
                    //个税操作机器人组件
                    "robotGroup" -> {
                        val robotGroup = HomeRobotGroupEntity(uiActionTreeItem)

                        listEntity.add(robotGroup)
                    }
                    "taxMomentGroup" -> {
                        // Unlike tax2Group below, this section adds its header and group only when
                        // at least one tax moment exists.
                        if (responese.taxListMomentItem.size > 0) {
                            listEntity.add(HomeSpancingEntity2(uiActionTreeItem.Name))
                            listEntity.add(HotRecommendGroupEntity(responese.taxListMomentItem))
                        }
                    }
                    "tax2Group" -> {
                        val momentListGroup =
                            HomeTaxGroupEntity(uiActionTreeItem, responese.taxListMomentItem)
                        listEntity.add(HomeSpancingEntity3(uiActionTreeItem.Name))
                        listEntity.add(momentListGroup)
                    }
                    "taxGroup" -> {
                        val homeTaxGroup2Entity = HomeTaxGroup2Entity(uiActionTreeItem)
                        listEntity.add(HomeSpancingEntity2(uiActionTreeItem.Name))
                        listEntity.add(homeTaxGroup2Entity)
                    }
                    "familyBottomGroup" -> {
                        // Only the node's Image is passed; its Name and children are not used for
                        // this row.
                        val homeIMAdventEntity = TextTypeItem(uiActionTreeItem.Image)
                        listEntity.add(homeIMAdventEntity)
                    }
                    else -> {
                    }
                }
            }
            // 按条目类型决定所占列数
            mHomeMainAdapter.setSpanSizeLookup(
                BaseQuickAdapter.SpanSizeLookup { gridLayoutManager: GridLayoutManager, i: Int ->
                    when (mHomeMainAdapter.getItemViewType(i)) {
                        // View types 1 and 11 take one column and type 8 takes half the span
                        // count, using integer division. Every other type fills the row. The
                        // lookup is set again on each bind.
                        1, 11 -> return@SpanSizeLookup 1
                        8 -> return@SpanSizeLookup gridLayoutManager.spanCount / 2
                        else -> return@SpanSizeLookup gridLayoutManager.spanCount
                    }
                })
            // A full refresh is used because the whole list was rebuilt rather than edited.
            mHomeMainAdapter.notifyDataSetChanged()
        }
    }

    override fun initViews() {
        super.initViews()
        // The grid starts with one column, and the span sizes from the lookup are measured against
        // this count.
        mGridLayoutManager =
            GridLayoutManager(activity, 1)
        binding.mainRecyclerView.layoutManager=mGridLayoutManager
        mHomeMainAdapter = HomeAdapter(listEntity)
        binding.mainRecyclerView.adapter = mHomeMainAdapter
        binding.topBar.setTitle(R.string.eip_title_personal_tax)
        // fetch is queued with post rather than called directly, so it runs after initViews
        // returns. Pull-to-refresh reruns the same path, including the cached bind.
        binding.swipeRefreshLayout.post(this::fetch)
        mHomeMainAdapter.pageName = "个税"
        binding.swipeRefreshLayout.setOnRefreshListener { fetch() }

        //顶栏右侧增加“家庭成员”按钮
        val button = binding.topBar.addRightTextButton("家庭成员", R.id.RIGHT)
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        button.setOnClickListener(object : OnClickCheckLogin() {
            override fun onLoggedInClick(view: View) {
                // Clicks are acted on only when ClickThrottle.isClickAllowed returns true.
                if (ClickThrottle.isClickAllowed()) {
                    //友盟事件统计
                    MobclickAgent.onEvent(activity, "click", "家庭成员")

                    //请求是否有家庭，如果有，跳转到家庭详情，否则跳转到创建家庭页
                    FamilyApi.getService().getFamily(GetFamilyRequest())
                        .compose(RxTransformers.loginResultTransformer())
                        .subscribe(object : BaseObserver<GetFamilyResponse>() {
                            override fun onSuccess(response: GetFamilyResponse) {
                                // Routing has three outcomes. An existing family opens the member
                                // list. Otherwise, a non-empty Confirms list opens the invitation
                                // page with mOperationType 2. Only when both are absent does the
                                // create page open.
                                if (response.Data != null) {
                                    ARouter.getInstance()
                                        .build("/App/Family/FamilyMemberListActivity")
                                        .withObject("mFamilyModel", response.Data)
                                        .navigation()
                                } else {
                                    if (response.Confirms != null && response.Confirms.size > 0) {
                                        ARouter.getInstance()
                                            .build(
                                                "/App/Family/FamilyInvitationActivity"
                                            )
                                            .withInt("mOperationType", 2)
                                            .withObject("mConfirms", response.Confirms)
                                            .navigation()
                                    } else {
                                        ARouter.getInstance()
                                            .build("/App/Family/CreateFamilyActivity")
                                            .navigation()
                                    }
                                }
                            }
                        })
                }
            }
        })
        // The feature lookup is evaluated once, in initViews, so a later change to the feature
        // does not show or hide the button.
        if (UIActionConfigsTreeAsyncImp.getFeatures("familyFeature") != null) {
            button.visibility = View.VISIBLE
        } else {
            button.visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventSync<*>) {
        // Only an EventSync whose value is a CounterHolder triggers a full refetch; any other
        // payload is ignored.
        val value = event.value
        if (value is CounterHolder) {
            fetch()
        }
    }

    /**
     * 刷新 主页的阅读数量和喜欢数量
     *
     * @param item MomentItem
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(item: MomentItem) {
        // position counts every entity so that realPosition matches its index in listEntity.
        // Matching uses MomentItem equality, and on a match ReadCount and likeCount are copied
        // from the event onto the list's own instance.
        var position = 0
        for (multiItem in listEntity) {
            val realPosition = position
            position++
            if (multiItem is HotRecommendGroupEntity) {
                for (momentItem in multiItem.data) {
                    if (item == momentItem) {
                        momentItem.ReadCount = item.ReadCount
                        momentItem.likeCount = item.likeCount
                    }
                }
                // This is notified for every HotRecommendGroupEntity, matched or not. With
                // entities [robot, spacing, hotRecommend], index 2 is refreshed.
                mHomeMainAdapter.notifyItemChanged(realPosition)
            }
            if (multiItem is HomeTaxGroupEntity) {
                for (momentItem in multiItem.momentList) {
                    if (item == momentItem) {
                        momentItem.ReadCount = item.ReadCount
                        momentItem.likeCount = item.likeCount
                    }
                }
                // HomeTaxGroupEntity rows are handled the same way, and a moment appearing in both
                // group types is updated in both.
                mHomeMainAdapter.notifyItemChanged(realPosition)
            }
        }
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_personal_income_tax
    }
}
