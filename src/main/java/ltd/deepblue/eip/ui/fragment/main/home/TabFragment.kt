/*
 * Shows one tab of the home screen as a list of typed items for HomeAdapter, built from a server
 * UI config tree. fetch zips the UI config and moments responses, adds local messages and the
 * invoice table, and caches the result as JSON. It then passes the config child picked by index to
 * initMainRecyclerview, which rebuilds listEntity from each child's Tag, Code and Style. Several
 * groups start their own requests (card, invoice titles, email summary, tasks), whose callbacks
 * change entries already in listEntity and then repaint the adapter. A repeating timer polls the
 * email summary while the user has no invoice email, and EventBus handlers refetch or repaint when
 * app events arrive.
 */
package ltd.deepblue.eip.ui.fragment.main.home

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

import ltd.deepblue.eip.App
import ltd.deepblue.eip.callback.RxTimeCallBack
import ltd.deepblue.eip.event.email.RegisterEmailEvent
import ltd.deepblue.eip.event.email.RegisterEmailIntervalEvent
import ltd.deepblue.eip.event.invoiceemail.EipEmailChangeEvent
import ltd.deepblue.eip.event.main.MiniBackEvent
import ltd.deepblue.eip.holder.general.CounterHolder
import ltd.deepblue.eip.event.sync.DataChangeEvent
import ltd.deepblue.eip.holder.general.EventMessage
import ltd.deepblue.eip.holder.general.ExtraHolder
import ltd.deepblue.eip.holder.general.SlotHolder
import ltd.deepblue.eip.holder.general.TagHolder
import ltd.deepblue.eip.invoice.misc.ReservedFive
import ltd.deepblue.eip.util.AppHelper
import ltd.deepblue.eip.util.DateUtils
import ltd.deepblue.eip.util.GsonUtils
import ltd.deepblue.eip.util.RxTransformers
import ltd.deepblue.eip.invoice.config.UserConfig
import ltd.deepblue.eip.session.SessionCache
import ltd.deepblue.eip.api.service.CardApi
import ltd.deepblue.eip.api.service.ConfigApi
import ltd.deepblue.eip.api.service.InvoiceEmailApi
import ltd.deepblue.eip.api.service.InvoiceTitleApi
import ltd.deepblue.eip.api.service.MomentApi
import ltd.deepblue.eip.api.service.TaskApi
import ltd.deepblue.eip.http.callback.BaseObserver
import ltd.deepblue.eip.cache2.CacheStore
import ltd.deepblue.eip.cache2.InvoiceQueries
import ltd.deepblue.eip.cache2.MessageStore
import ltd.deepblue.eip.databinding.FragmentHome3Binding
import ltd.deepblue.eip.databinding.FragmentHomeTabBinding
import ltd.deepblue.eip.http.model.config.MomentItem
import ltd.deepblue.eip.http.model.config.UIActionItem
import ltd.deepblue.eip.http.request.GetInvoiceTitlesRequest
import ltd.deepblue.eip.http.request.GetUserTasksRequest
import ltd.deepblue.eip.http.request.config.GetUIActionConfigsRequest
import ltd.deepblue.eip.http.request.config.MomentsRequest
import ltd.deepblue.eip.http.requestmodel.GetEmailSummaryRequest
import ltd.deepblue.eip.http.requestmodel.GetEmailSummaryResponse
import ltd.deepblue.eip.http.requestmodel.GetUserCardRequest
import ltd.deepblue.eip.http.requestmodel.GetUserCardResponse
import ltd.deepblue.eip.http.response.GetUserTasksResponse
import ltd.deepblue.eip.http.response.config.GetMomentsResponse
import ltd.deepblue.eip.http.response.config.GetUIActionConfigsTreeResponse
import ltd.deepblue.eip.http.response.config.HomeResponese1
import ltd.deepblue.eip.http.response.invoicetitle.GetInvoiceTitlesResponse
import ltd.deepblue.eip.ui.activity.MainActivity
import ltd.deepblue.eip.ui.adapter.entity.home.TypedMultiItem
import ltd.deepblue.eip.ui.adapter.entity.home.HomeInformationEntity
import ltd.deepblue.eip.ui.adapter.entity.home.HomeInvoiceGroup
import ltd.deepblue.eip.ui.adapter.entity.home.CardEmailGroupEntity
import ltd.deepblue.eip.ui.adapter.entity.home.ActivityTicketEntity
import ltd.deepblue.eip.ui.adapter.entity.home.InvoiceTitleItem
import ltd.deepblue.eip.ui.adapter.entity.home.MessageGroupEntity
import ltd.deepblue.eip.ui.adapter.entity.home.EmailStatsAdapter
import ltd.deepblue.eip.ui.adapter.entity.home.HomeTableEntity2
import ltd.deepblue.eip.ui.adapter.entity.home.HomeSpancingEntity1
import ltd.deepblue.eip.ui.adapter.entity.home.HomeReceiveInvoiceGroupEntity
import ltd.deepblue.eip.ui.adapter.entity.home.HomeSpancingEntity2
import ltd.deepblue.eip.ui.adapter.entity.home.HomeSpancingEntity
import ltd.deepblue.eip.ui.adapter.entity.home.HomeTableEntity
import ltd.deepblue.eip.ui.adapter.entity.home.NewHomeMessageSummaryGroupEntity
import ltd.deepblue.eip.ui.adapter.entity.home.HomeNativeEntity2
import ltd.deepblue.eip.ui.adapter.entity.home.HomeNativeFocusButtonGroupEntity
import ltd.deepblue.eip.ui.adapter.entity.home.HomeNativeFocusButtonGroupNoBackGroundEntity
import ltd.deepblue.eip.ui.adapter.entity.home.HomeNativeMessageSummaryGroupEntity
import ltd.deepblue.eip.ui.adapter.entity.home.SpacerItem
import ltd.deepblue.eip.ui.adapter.entity.home.HomeTaskGroupEntity
import ltd.deepblue.eip.ui.adapter.entity.home.RecommendGroupEntity
import ltd.deepblue.eip.ui.adapter.entity.home.RecommendGroupEntity2
import ltd.deepblue.eip.ui.adapter.entity.home.HotRecommendGroupEntity
import ltd.deepblue.eip.ui.adapter.entity.home.BannerEntity
import ltd.deepblue.eip.ui.adapter.recyclerview.HomeAdapter
import ltd.deepblue.eip.ui.fragment.base.BaseFragment
import ltd.deepblue.eip.view.LightLoadMoreView
import ltd.deepblue.eip.view.DarkLoadMoreView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TabFragment : BaseFragment() {
    /**
     * Created in onViewCreated over listEntity. Every refresh path ends in a notify call on it, so
     * it must exist before fetch or any timer callback runs.
     */
    private lateinit var mHomeMainAdapter: HomeAdapter
    /**
     * Subscription of the polling timer started by interval. openRxTimer disposes the old one
     * first, so at most one timer runs through this field.
     */
    private var mDisposable: Disposable? = null
    lateinit var mViewBinding: FragmentHomeTabBinding
    /**
     * Read from the arguments in onCreate. It is only used when the cached response is replayed on
     * subscribe; the network path uses the indexTab child instead.
     */
    lateinit var mUiActionItem: UIActionItem
    /**
     * The latest combined response, from the cache or the network. initMainRecyclerview reads its
     * message, moment and invoice-table fields, so it must be assigned before that call.
     */
    lateinit var data: HomeResponese1
    /**
     * Position of this tab among the children of the "indexTab" config node. An index past the end
     * falls back to child 0.
     */
    var index: Int = 0
    /**
     * Backing list handed to HomeAdapter. It is a CopyOnWriteArrayList, so the loops in the
     * response callbacks iterate a snapshot and do not fail when another callback appends an item,
     * such as the task group, at the same time.
     */
    private val listEntity: CopyOnWriteArrayList<TypedMultiItem> = CopyOnWriteArrayList()

    /**
     * Nullable, but initMainRecyclerview dereferences it with !!. onCreate sets it with
     * getBoolean, which gives false when the key is absent.
     */
    var isDarkBg: Boolean? = false
    /**
     * Set by the task response in initMainRecyclerview. refreshList re-requests tasks only while
     * it is true, and it starts true so the first refresh event is not skipped.
     */
    var hasTask: Boolean = true //是否有待办任务
    /**
     * Default counts shown by ActivityTicketEntity until an email summary response replaces them
     * in changeNumber.
     */
    var activityScrollNumber: Int = 20000
    var ticketScrollNumber: Int = 24000

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    //初始化数据，调用接口
    private fun fetch() {
        fetch(false)
    }

    /**
     * Loads the email summary and spreads its two counts into the list. The timer passes true for
     * Update, and list building passes false.
     */
    private fun changeNumber(isNeedUpdate: Boolean) {
        val request = GetEmailSummaryRequest()
        request.Update = isNeedUpdate
        addRequest(
                InvoiceEmailApi.getService().getEmailSummary(request)
                        .throttleFirst(2, TimeUnit.SECONDS)
                        .compose(RxTransformers.ioToMainTransformer())
                        .subscribeWith(object : BaseObserver<GetEmailSummaryResponse>() {
                            override fun onSuccess(response: GetEmailSummaryResponse?) {
                                if (null != response) {
                                    // Example: UserCount 1500 and InvoiceCount 9000 make every
                                    // type-33 and type-36 item, and the adapter itself, show 1500
                                    // and 9000.
                                    activityScrollNumber = response.UserCount.toInt()
                                    ticketScrollNumber = response.InvoiceCount.toInt()
                                    for (item in listEntity) {
                                        // The casts assume type 33 is always an
                                        // ActivityTicketEntity and type 36 a CardEmailGroupEntity.
                                        // Any other class with those types would throw
                                        // ClassCastException here.
                                        if (item.itemType == 33) {
                                            (item as ActivityTicketEntity)
                                                    .activityNumber = activityScrollNumber
                                            item.ticketNumber = ticketScrollNumber
                                        } else if (item.itemType == 36) {
                                            val cardGroup =
                                                    item as CardEmailGroupEntity
                                            cardGroup.activityScrollNumber = activityScrollNumber
                                            cardGroup.ticketScrollNumber = ticketScrollNumber
                                        }
                                    }
                                    mHomeMainAdapter.activityScrollNumber = activityScrollNumber
                                    mHomeMainAdapter.ticketScrollNumber = ticketScrollNumber
                                }
                            }

                            // Repaints even when the response was null, so the list is redrawn
                            // after every completed summary call.
                            override fun onComplete() {
                                super.onComplete()
                                AppHelper.runOnMainThread { mHomeMainAdapter.notifyDataSetChanged() }
                            }
                        })
        )
    }

    //调用主接口
    private fun fetch(needLoadCache: Boolean) {
        // Replays the cache first when needLoadCache is true, then rebuilds from the network. Only
        // onViewCreated passes true.
        val config = ConfigApi.getService()
        val requestConfig = GetUIActionConfigsRequest()
        requestConfig.uiTypes.add("Index")
        // zip emits only after both the config tree and the moments have arrived. If either fails,
        // no HomeResponese1 is built and onSuccess does not run.
        addRequest(
                Observable.zip(
                                config.getUIActionConfigsTree(requestConfig),
                                MomentApi.instance.getModuleName(MomentsRequest()),
                        ) { getUIActionConfigsTreeResponse: GetUIActionConfigsTreeResponse,
                            getMomentsResponse: GetMomentsResponse ->
                            val homeResponse = HomeResponese1()
                            // Takes the first config tree. An empty data list makes the zip
                            // function throw, so the stream errors instead of reaching onSuccess.
                            homeResponse.uIActionItem = getUIActionConfigsTreeResponse.data[0]
                            homeResponse.taxListMomentItem = ArrayList()
                            // A logged-out user gets an empty message list, so the message summary
                            // groups get no local messages.
                            if (!SessionCache.getInstance().isLoggedIn()) {
                                homeResponse.listUIMessage = ArrayList()
                            } else {
                                //本地消息
                                val messages = MessageStore.listAll()
                                homeResponse.listUIMessage = messages
                            }
                            // 顶层的 DataList
                            for (momentItem in getMomentsResponse.data.DataList) {
                                // Moments with an empty UIType, or a type other than tax,
                                // recommend or hot, are dropped.
                                if (!TextUtils.isEmpty(momentItem.UIType)) {

                                    // Each moment goes into at most one of the three lists, chosen
                                    // by UIType.
                                    if (momentItem.UIType == MomentItem.UITypeEnum.tax) {
                                        homeResponse.taxListMomentItem.add(momentItem)
                                    } else if (momentItem.UIType == MomentItem.UITypeEnum.recommend) {
                                        homeResponse.recommendListMomentItem.add(momentItem)
                                    } else if (momentItem.UIType == MomentItem.UITypeEnum.hot) {
                                        homeResponse.hotListMomentVideoItem.add(momentItem)
                                    }
                                }
                            }
                            // The invoice table comes from the local query, not from either
                            // response, so it reflects whatever is stored at the moment the zip
                            // runs.
                            val summary = InvoiceQueries.queryHomeInvoiceTable()
                            homeResponse.homeInvoiceTable = summary
                            homeResponse
                        }
                        .compose(RxTransformers.ioToMainTransformer())
                        .doAfterNext { CacheStore.putCache(KEY_UI_HOMERESPONSE, GsonUtils.toJson3(it)) }
                        .doOnSubscribe {
                            if (needLoadCache) {
                                val cache = CacheStore.getCache(KEY_UI_HOMERESPONSE)
                                // fromJson3 giving null, for example on first launch with no
                                // cache, leaves the list empty until the network reply arrives.
                                val cachedData = GsonUtils.fromJson3(cache, HomeResponese1::class.java)
                                if (cachedData != null) {
                                    data = cachedData
                                    initMainRecyclerview(mUiActionItem)
                                    mHomeMainAdapter.setEnableLoadMore(true)
                                }
                            }
                        }
                        .subscribeWith(object : BaseObserver<HomeResponese1>() {
                            // Stores the response, then walks the top-level config children.
                            // "indexTab" chooses this tab's layout and "indexTopBar" sets which
                            // search bar the home fragment shows.
                            override fun onSuccess(response: HomeResponese1) {
                                this@TabFragment.data = response

                                var hasTopBar = false
                                response.uIActionItem.Childs.forEach {
                                    if ("indexTab".equals(it.Code)) {
                                        try {
                                            var item: UIActionItem? = null
                                            // Example: index 3 with two children shows child 0. An
                                            // empty Childs list makes Childs[0] throw, which shows
                                            // the error toast and finishes the activity.
                                            if (index < it.Childs.size) {
                                                item = it.Childs[index]
                                            } else {
                                                item = it.Childs[0]
                                            }
                                            initMainRecyclerview(item!!)
                                        } catch (e: IndexOutOfBoundsException) {
                                            dataManager.showShort("数据异常,请退出程序重新进入")
                                            (activity as MainActivity).finish()
                                        }
                                    } else if ("indexTopBar".equals(it.Code)) {
                                        try {
                                            // Reaches the home fragment's binding through App's
                                            // mainActivity. Any exception in this block is
                                            // swallowed, so a missing activity or binding only
                                            // leaves the top bars as they were.
                                            val instance = App.getInstance()
                                            if (instance != null) {
                                                val mainActivity = instance.mainActivity
                                                if (mainActivity != null) {
                                                    if ("business" == "business") {
                                                        if ((mainActivity.mHomeFragment.binding).topbarSearch3 != null) {
                                                            (mainActivity.mHomeFragment.binding).topbarSearch3.root.visibility =
                                                                    View.VISIBLE
                                                            (mainActivity.mHomeFragment.binding).topbarSearch4.root.visibility =
                                                                    View.GONE
                                                            (mainActivity.mHomeFragment.binding).topbarSearch1.root.visibility =
                                                                    View.GONE
                                                            (mainActivity.mHomeFragment.binding).topbarSearch5.root.visibility =
                                                                    View.GONE
                                                        }
                                                    } else if ("business" == "cloudFolder") {
                                                        if ((mainActivity.mHomeFragment.binding).topbarSearch4 != null) {
                                                            (mainActivity.mHomeFragment.binding).topbarSearch3.root.visibility =
                                                                    View.GONE
                                                            (mainActivity.mHomeFragment.binding).topbarSearch4.root.visibility =
                                                                    View.VISIBLE
                                                            (mainActivity.mHomeFragment.binding).topbarSearch1.root.visibility =
                                                                    View.GONE
                                                            (mainActivity.mHomeFragment.binding).topbarSearch5.root.visibility =
                                                                    View.GONE
                                                        }
                                                    } else {
                                                        if ("psb0318TopBar" == it.Style) {
                                                            if ((mainActivity.mHomeFragment.binding).topbarSearch1 != null) {
                                                                (mainActivity.mHomeFragment.binding).topbarSearch5.root.visibility =
                                                                        View.VISIBLE
                                                                (mainActivity.mHomeFragment.binding).topbarSearch3.root.visibility =
                                                                        View.GONE
                                                                (mainActivity.mHomeFragment.binding).topbarSearch4.root.visibility =
                                                                        View.GONE
                                                                (mainActivity.mHomeFragment.binding).topbarSearch1.root.visibility =
                                                                        View.GONE
                                                            }
                                                        } else {
                                                            if ((mainActivity.mHomeFragment.binding).topbarSearch1 != null) {
                                                                (mainActivity.mHomeFragment.binding).topbarSearch1.root.visibility =
                                                                        View.VISIBLE
                                                                (mainActivity.mHomeFragment.binding).topbarSearch3.root.visibility =
                                                                        View.GONE
                                                                (mainActivity.mHomeFragment.binding).topbarSearch4.root.visibility =
                                                                        View.GONE
                                                                (mainActivity.mHomeFragment.binding).topbarSearch5.root.visibility =
                                                                        View.GONE
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        } catch (e: Exception) {
                                        }
                                        // Set even if the visibility update above threw, so the
                                        // hide-all step below is skipped whenever an indexTopBar
                                        // node exists.
                                        hasTopBar = true
                                    }
                                }
                                //没有顶部栏配置时隐藏全部顶部栏
                                if (!hasTopBar) {
                                    // Uses this fragment's own activity. The cast or binding
                                    // access can throw, and that is swallowed as well.
                                    try {
                                        val mainActivity = activity as MainActivity
                                        (mainActivity.mHomeFragment.binding).topbarSearch1.root.visibility =
                                                View.GONE
                                        (mainActivity.mHomeFragment.binding).topbarSearch3.root.visibility =
                                                View.GONE
                                        (mainActivity.mHomeFragment.binding).topbarSearch4.root.visibility =
                                                View.GONE
                                        (mainActivity.mHomeFragment.binding).topbarSearch5.root.visibility =
                                                View.GONE
                                    } catch (e: Exception) {
                                    }
                                }
                                mHomeMainAdapter.setEnableLoadMore(true)
                            }

                            // Clears the spinner that the pull-to-refresh listener turned on and
                            // re-enables load-more, posted to the main thread.
                            override fun onFinish() {
                                super.onFinish()
                                AppHelper.runOnMainThread {
                                    mViewBinding.swipeRefreshLayout.isRefreshing = false
                                    mHomeMainAdapter.setEnableLoadMore(true)
                                }
                            }
                        })
        )
    }

    /**
     * hasCard is true only when Data is non-null. A null Data sets hasCard false but leaves any
     * earlier card object on the entity.
     */
    private fun getHasCard() {
        val request = GetUserCardRequest()
        CardApi.getService().getUserCard(request)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribe(object : BaseObserver<GetUserCardResponse>() {
                    override fun onSuccess(response: GetUserCardResponse) {
                        val hasCard = response.Data != null
                        for (item in listEntity) {
                            if (item.itemType == 36) {
                                val cardGroup =
                                        (item as CardEmailGroupEntity)
                                cardGroup.hasCard = hasCard
                                val card = response.Data
                                if (card != null) {
                                    cardGroup.card = card
                                }
                            }
                        }
                    }

                    override fun onFinish() {
                        super.onFinish()
                        AppHelper.runOnMainThread { mHomeMainAdapter.notifyDataSetChanged() }
                    }
                })
    }

    /**
     * Loads personal and enterprise invoice titles. The raw response is cached under
     * "InvoiceTitleActivity", which initMainRecyclerview reads to prefill title groups before this
     * reply arrives.
     */
    private fun getInvoiceTitleData() {
        val request =
                GetInvoiceTitlesRequest.Builder()
                        .LoadPerson(true)
                        .LoadEnterprise(true)
                        .build()
        addRequest(
                InvoiceTitleApi.getInvoiceTitleService()
                        .getInvoiceTitles(request)
                        .compose(RxTransformers.ioToMainTransformer())
                        .doAfterNext { CacheStore.putCache("InvoiceTitleActivity", GsonUtils.toJson3(it)) }
                        .debounce(800, TimeUnit.MILLISECONDS)
                        .subscribeWith(object : BaseObserver<GetInvoiceTitlesResponse>() {
                            override fun onSuccess(response: GetInvoiceTitlesResponse) {
                                // The title groups are shown only for a non-null, non-empty Titles
                                // list.
                                var showIndex = response.Titles != null && response.Titles.size > 0
                                val lastCheckTime = UserConfig.getInstance()
                                        .getLastCheckInvoiceTitleTime()
                                val hadAdd =
                                        UserConfig.getInstance().getHadAddedInvoiceTitle()
                                // With no titles, a first check with nothing saved and no title
                                // ever added saves the current time. If a title was added before,
                                // the saved time is cleared. Otherwise the saved time is kept.
                                if (!showIndex) {
                                    //如果没有抬头并且没保存过时间，则保存时间
                                    if (TextUtils.isEmpty(lastCheckTime) && !hadAdd) {
                                        UserConfig.getInstance()
                                                .setLastCheckInvoiceTitleTime(
                                                        DateUtils.formatDateTime(
                                                                Date(System.currentTimeMillis())
                                                        )
                                                )
                                    } else if (hadAdd) {
                                        UserConfig.getInstance().setLastCheckInvoiceTitleTime("")
                                    }
                                }
                                for (item in listEntity) {
                                    // Types 43 and 46 are both InvoiceTitleItem; 46 is
                                    // the type set for the "invoiceTitleIndex0609Style" style.
                                    if (item.itemType == 43 ||
                                            item.itemType == 46
                                    ) {
                                        val indexGroup =
                                                item as InvoiceTitleItem
                                        indexGroup.showTitle = showIndex
                                        indexGroup.invoiceTitles = response.Titles
                                    }

                                    // The card group also receives the titles, so a screen holding
                                    // both kinds of item updates both from one reply.
                                    if (item.itemType == 36) {
                                        val cardGroup =
                                                item as CardEmailGroupEntity
                                        cardGroup.hasTitleItems = showIndex
                                        cardGroup.titleList = response.Titles
                                    }
                                }
                            }

                            override fun onFinish() {
                                super.onFinish()
                                AppHelper.runOnMainThread { mHomeMainAdapter.notifyDataSetChanged() }
                            }
                        })
        )
    }

    /**
     * Rebuilds listEntity in config order. A null Childs list leaves the list untouched and only
     * restarts the timer.
     */
    private fun initMainRecyclerview(uiActionItem: UIActionItem) {
        if (uiActionItem.Childs == null) {
            openRxTimer()
            return
        }
        // The list is emptied before rebuilding. A task reply from an earlier build can still
        // append its entity after this point.
        listEntity.clear()
        for (item in uiActionItem.Childs) {
            // Children tagged "ButtonGroup" are matched by Code. All other children are matched by
            // Code in the when block below.
            if (item.Tag == "ButtonGroup") {
                val code = item.Code
                if ("messageSummaryGroup" == code) {
                    // The "v23" style uses NewHomeMessageSummaryGroupEntity; any other style, including
                    // none, uses HomeNativeMessageSummaryGroupEntity.
                    if ("v23" != item.Style) {
                        val summaryGroup =
                                HomeNativeMessageSummaryGroupEntity(item)
                        summaryGroup.homeInvoiceTable = data.homeInvoiceTable
                        summaryGroup.listUIMessage = data.listUIMessage
                        listEntity.add(summaryGroup)
                    } else {
                        val infoGroup =
                                NewHomeMessageSummaryGroupEntity(item)
                        infoGroup.homeInvoiceTable = data.homeInvoiceTable
                        infoGroup.listUIMessage = data.listUIMessage
                        listEntity.add(infoGroup)
                    }
                } else if ("receiveInvoiceGroup" == code) {
                    // The 0318 style draws its own heading, so no HomeSpancingEntity1 is added before it.
                    if ("receiveInvoice0318Group" == item.Style) {
                        val receiveInvoiceGroupNew =
                                HomeReceiveInvoiceGroupEntity(item)
                        listEntity.add(receiveInvoiceGroupNew)
                    } else {
                        val receiveInvoiceGroupNew =
                                HomeReceiveInvoiceGroupEntity(item)
                        listEntity.add(HomeSpancingEntity1(item.Name))
                        listEntity.add(receiveInvoiceGroupNew)
                    }
                } else if ("invoiceButtonGroup" == code || "focusButtonGroup" == code) {
                    //按钮group
                    //判断样式
                    if ("noBackgroundGroup" != item.Style) {
                        val focusItem = HomeNativeFocusButtonGroupEntity(item)
                        // The item type is overridden to 24, so the adapter picks its view by this
                        // number, not by the entity's default.
                        focusItem.setItemType(24)
                        listEntity.add(focusItem)
                    } else {
                        val focusItem =
                                HomeNativeFocusButtonGroupNoBackGroundEntity(item)
                        listEntity.add(focusItem)
                    }
                } else {
                    // Any other button group code is flattened into one HomeNativeEntity2 per child.
                    for (groupChild in item.Childs) {
                        val nativeEntity = HomeNativeEntity2(groupChild)
                        listEntity.add(nativeEntity)
                    }
                }
            } else {
                when (item.Code) {
                    "messageGroup" -> {
                        // The message group is added only when the local store holds messages. The
                        // entity takes no data, and the store is read again at this point rather
                        // than taken from data.listUIMessage.
                        if (MessageStore.listAll().size != 0) {
                            listEntity.add(SpacerItem(8))
                            val messageEntity = MessageGroupEntity()
                            listEntity.add(messageEntity)
                        }
                    }
                    "invoiceSummaryGroup" -> {
                        // Most groups below are preceded by an 8-unit SpacerItem, while
                        // invoiceGroup and the text-headed groups are not.
                        listEntity.add(SpacerItem(8))
                        val sumGroup = HomeTableEntity(item, data.homeInvoiceTable)
                        listEntity.add(sumGroup)
                    }
                    "invoiceSummaryGroup2" -> {
                        listEntity.add(SpacerItem(8))
                        val sumGroup = HomeTableEntity2(item, data.homeInvoiceTable)
                        listEntity.add(sumGroup)
                    }
                    "invoiceGroup" -> {
                        val eipInvoiceGroup = HomeInvoiceGroup(item)
                        listEntity.add(eipInvoiceGroup)
                    }
                    "slideShowGroup" -> {
                        listEntity.add(SpacerItem(8))
                        val group = BannerEntity(item.Childs)
                        listEntity.add(group)
                    }
                    "invoiceInfoGroup" -> {
                        listEntity.add(SpacerItem(8))
                        val infoGroup =
                                HomeInformationEntity(item.Image, data.taxListMomentItem)
                        listEntity.add(infoGroup)
                    }
                    "recommendGroup" -> {
                        // An empty recommend list adds nothing at all, not even a heading.
                        if (data.recommendListMomentItem.size <= 0) {
                        } else if ("recommend0318Group" == item.Style) {
                            val recommendTitleItem =
                                    RecommendGroupEntity2(item.Name, data.recommendListMomentItem)
                            listEntity.add(recommendTitleItem)
                        } else {
                            listEntity.add(HomeSpancingEntity1(item.Name))
                            val recommendItem =
                                    RecommendGroupEntity(data.recommendListMomentItem)
                            listEntity.add(recommendItem)
                        }
                    }
                    "hotMomentGroup" -> {
                        if (data.hotListMomentVideoItem.size > 0) {
                            // The dark background uses HomeSpancingEntity2 as the heading and the
                            // light one uses HomeSpancingEntity. The list item that follows is the
                            // same in both cases.
                            if (isDarkBg!!) {
                                val hotTitleItem = HomeSpancingEntity2(item.Name)
                                listEntity.add(hotTitleItem)
                                val hotMomentVideoItem =
                                        HotRecommendGroupEntity(data.hotListMomentVideoItem)
                                listEntity.add(hotMomentVideoItem)
                            } else {
                                val hotTitleItem = HomeSpancingEntity(item.Name)
                                listEntity.add(hotTitleItem)
                                val hotMomentVideoItem =
                                        HotRecommendGroupEntity(data.hotListMomentVideoItem)
                                listEntity.add(hotMomentVideoItem)
                            }
                        }
                    }
                    "taskThumbnail" -> {
                        // The task request is asynchronous, so the HomeTaskGroupEntity is appended when
                        // the response arrives, at the end of listEntity as it is then, not at
                        // this group's place in the config.
                        val isLogin = SessionCache.getInstance().isLoggedIn()
                        // Logged-out users get no task group and no task request. hasTask keeps
                        // its previous value.
                        if (isLogin) {
                            val getUserTasksRequest = GetUserTasksRequest()
                            TaskApi.getInstance().getUserTasks(getUserTasksRequest)
                                    .compose(RxTransformers.ioToMainTransformer())
                                    .subscribeWith(object :
                                            BaseObserver<GetUserTasksResponse>() {
                                        override fun onSuccess(response: GetUserTasksResponse?) {
                                            // An empty task list sets hasTask false, which turns
                                            // off the re-requests in refreshList.
                                            if (response!!.Data.size > 0) {
                                                hasTask = true
                                                val taskEntity =
                                                        HomeTaskGroupEntity(response.data)
                                                listEntity.add(taskEntity)
                                            } else {
                                                hasTask = false
                                            }
                                        }

                                        override fun onFinish() {
                                            super.onFinish()
                                            AppHelper.runOnMainThread { mHomeMainAdapter.notifyDataSetChanged() }
                                        }
                                    }
                                    )
                        }
                    }
                    "emailInvoiceGroup" -> {
                        // Logged-out users, and logged-in users without an invoice email, get the
                        // ticket block with the current counts plus a summary request to refresh
                        // them. Users with an email get the stats item instead.
                        if (!SessionCache.getInstance().isLoggedIn()) {
                            changeNumber(false)
                            val emailBlockEntity =
                                    ActivityTicketEntity(activityScrollNumber, ticketScrollNumber)
                            listEntity.add(emailBlockEntity)
                        } else {
                            val infoModel = SessionCache.getInstance().getUserInfo()
                            val eipMailAccount = infoModel.InvoiceEmail
                            base.util.log.Logger.d("emailInvoiceGroup", "eipMailAccount = $eipMailAccount")
                            base.util.log.Logger.d("emailInvoiceGroup", "infoModel = " + GsonUtils.toJson3(infoModel))
                            if (!TextUtils.isEmpty(eipMailAccount)) {
                                val emailStats = EmailStatsAdapter(infoModel)
                                listEntity.add(emailStats)
                            } else {
                                changeNumber(false)
                                val emailBlockEntity =
                                        ActivityTicketEntity(activityScrollNumber, ticketScrollNumber)
                                listEntity.add(emailBlockEntity)
                            }
                        }
                    }
                    "cardEmailGroup" -> {
                        // Logged in: starts the card and title requests, prefills titles from the
                        // cache, and sets hasEmail from the invoice email. The summary counts are
                        // requested only when there is no email.
                        val isLogin = SessionCache.getInstance().isLoggedIn()
                        if (isLogin) {
                            getHasCard()
                            getInvoiceTitleData()
                            val infoModel = SessionCache.getInstance().getUserInfo()
                            val eipMailAccount = infoModel.InvoiceEmail
                            val cardGroup =
                                    CardEmailGroupEntity(item)
                            cardGroup.hasEmail = !TextUtils.isEmpty(eipMailAccount)
                            val cache = CacheStore.getCache("InvoiceTitleActivity")
                            val invoiceTitlesResponse = GsonUtils.fromJson3(cache, GetInvoiceTitlesResponse::class.java)
                            if (invoiceTitlesResponse != null) {
                                cardGroup.hasTitleItems = invoiceTitlesResponse.Titles != null && invoiceTitlesResponse.Titles.size > 0
                                cardGroup.titleList = invoiceTitlesResponse.Titles
                            }
                            if (TextUtils.isEmpty(eipMailAccount)) {
                                changeNumber(false)
                            }
                            listEntity.add(cardGroup)
                        } else {
                            // Logged out: the card group is added with no card, title or email
                            // data and no request is made.
                            val cardGroup =
                                    CardEmailGroupEntity(item)
                            listEntity.add(cardGroup)
                        }
                    }
                    "invoiceTitleIndexGroup" -> {
                        val isLogin = SessionCache.getInstance().isLoggedIn()
                        if (isLogin) {
                            getInvoiceTitleData()
                        }
                        val indexGroup =
                                InvoiceTitleItem(item)
                        // Only the "invoiceTitleIndex0609Style" style changes the type to 46. Both
                        // 43 and 46 are updated by getInvoiceTitleData.
                        if (TextUtils.equals(item.Style, "invoiceTitleIndex0609Style")) {
                            indexGroup.setItemType(
                                    46
                            )
                        }
                        // Without a cached title response, showTitle keeps the entity's default
                        // until getInvoiceTitleData replies.
                        var showIndex = false
                        val cache = CacheStore.getCache("InvoiceTitleActivity")
                        val invoiceTitlesResponse =
                                GsonUtils.fromJson3(cache, GetInvoiceTitlesResponse::class.java)
                        if (invoiceTitlesResponse != null) {
                            showIndex =
                                    invoiceTitlesResponse.Titles != null &&
                                            invoiceTitlesResponse.Titles.size > 0
                            indexGroup.showTitle = showIndex
                            indexGroup.invoiceTitles = invoiceTitlesResponse.Titles
                        }
                        listEntity.add(indexGroup)
                    }
                }
            }
        }
        // 类型 1、11 占一格，类型 8 占半行，其余占满一行
        mHomeMainAdapter.setSpanSizeLookup { gridLayoutManager: GridLayoutManager, i: Int ->
            val itemViewType = mHomeMainAdapter.getItemViewType(i)
            if (itemViewType == 1 || itemViewType == 11) {
                1
            } else if (itemViewType == 8) {
                gridLayoutManager.spanCount / 2
            } else gridLayoutManager.spanCount
        }
        // Only the light theme forces a white list background. The dark theme keeps the background
        // from the layout.
        if (isDarkBg!!) {
            mHomeMainAdapter.setLoadMoreView(DarkLoadMoreView())
        } else {
            mHomeMainAdapter.setLoadMoreView(LightLoadMoreView())
            mViewBinding.recyclerView.setBackgroundColor(Color.parseColor("#FFFFFF"))
        }
        mHomeMainAdapter.loadMoreEnd(false)
        mHomeMainAdapter.notifyDataSetChanged()
        // Restarts polling after every rebuild, so the interval is chosen again from the current
        // time and the email state.
        openRxTimer()
    }

    /**
     * Emits 0, 1, 2, … starting one full period after subscription, delivered on the main thread.
     * The subscription is saved in doOnSubscribe so stopRxTimer can cancel it, and an error ends
     * the ticks silently.
     */
    private fun interval(milliSeconds: Long, callBack: RxTimeCallBack) {
        Observable.interval(milliSeconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { disposable: Disposable ->
                    mDisposable = disposable
                }
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(number: Long) {
                        callBack.action(number)
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {
                    }
                })
    }

    /**
     * Can be called any number of times. With no running timer it does nothing.
     */
    private fun stopRxTimer() {
        if (null != mDisposable) {
            mDisposable?.dispose()
            mDisposable = null
        }
    }

    /**
     * Polls only while the user has no invoice email. Between 08:00–18:00 and 20:00–22:00 it polls
     * every 5 s, otherwise every 10 s. Example: started at 19:00 it polls every 10 s until
     * restarted, because the window is checked only once here.
     */
    private fun openRxTimer() {
        stopRxTimer()
        if (TextUtils.isEmpty(SessionCache.getInstance().getUserInfo().InvoiceEmail)) {
            if (DateUtils.isNowBetween("08:00", "18:00") ||
                    DateUtils.isNowBetween("20:00", "22:00")
            ) {
                interval(5000) { changeNumber(true) }
            } else {
                interval(10000) { changeNumber(true) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        // The arguments bundle is required. newInstance(data) puts only the config, so isDarkBg
        // becomes false and index becomes 0.
        mUiActionItem =
                bundle!!.getSerializable(KEY_NAME) as UIActionItem
        isDarkBg = bundle.getBoolean(KEY_UI_BG)
        index = arguments!!.getInt(KEY_UI_INDEX, 0)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        mViewBinding = FragmentHomeTabBinding.inflate(inflater, container, false)
        // Lets data-bound views in the layout follow this fragment's lifecycle.
        mViewBinding.lifecycleOwner = this
        return mViewBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is stopped only here and by onInterval. Nothing stops it on pause, so it keeps
        // polling while the tab is in the background.
        stopRxTimer()
    }

    override fun onResume() {
        super.onResume()
        // Restarts polling each time the tab returns, which also re-checks the time window and the
        // email state.
        openRxTimer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One span per row. The span lookup set in initMainRecyclerview works against this span
        // count.
        val gridLayoutManager = GridLayoutManager(activity, 1)
        mViewBinding.recyclerView.layoutManager = gridLayoutManager
        // The adapter holds the same listEntity instance, so every change the callbacks make to
        // the list appears after a notify call.
        mHomeMainAdapter = HomeAdapter(this.listEntity)
        mViewBinding.recyclerView.adapter = mHomeMainAdapter
        // The first load replays the cache and then fetches from the network.
        fetch(true)
        mViewBinding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner is cleared again in fetch's onFinish.
            mViewBinding.swipeRefreshLayout.isRefreshing = true
            fetch()
        }
        mHomeMainAdapter.pageName = "首页"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshList(event: ReservedFive) {
        if (hasTask) {
            val getUserTasksRequest = GetUserTasksRequest()
            TaskApi.getInstance().getUserTasks(getUserTasksRequest)
                    .compose(RxTransformers.ioToMainTransformer())
                    .subscribe(object : BaseObserver<GetUserTasksResponse>() {
                        override fun onSuccess(response: GetUserTasksResponse?) {
                            for (item in listEntity) {
                                if (item.itemType == 25) {
                                    (item as HomeTaskGroupEntity).data = response!!.data
                                }
                            }
                            mHomeMainAdapter.notifyDataSetChanged()
                        }
                    })
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RegisterEmailEvent) {
        fetch()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEmailChange(event: EipEmailChangeEvent) {
        mHomeMainAdapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ExtraHolder<*>) {
        // Dispatches on the type of the wrapped value. SlotHolder, CounterHolder and TagHolder
        // refetch, DataChangeEvent only repaints, and other values are ignored.
        when (event.value) {
            is SlotHolder -> {
                fetch()
            }
            is CounterHolder -> {
                //发票区域可能会变化刷新发票数据
                fetch()
            }
            is TagHolder -> {
                fetch()
            }
            is DataChangeEvent -> {
                mHomeMainAdapter.notifyDataSetChanged()
            }
            is EventMessage -> {
                // The refetch is posted 500 ms later through the refresh layout's handler, not run
                // at once.
                mViewBinding.swipeRefreshLayout.postDelayed({ fetch() }, 500)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMiniProgramEvent(event: MiniBackEvent) {
        //刷新主页
        mViewBinding.swipeRefreshLayout.postDelayed({ fetch() }, 500)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(item: MomentItem) {
        var i = -1
        for (entity in listEntity) {
            // i tracks the entity's position in listEntity and is passed to notifyItemChanged.
            // Each hot or recommend group is repainted whether or not a moment matched.
            i++
            if (entity is HotRecommendGroupEntity) {
                for (momentItem in entity.data) {
                    if (item == momentItem) {
                        momentItem.ReadCount = item.ReadCount
                        momentItem.likeCount = item.likeCount
                    }
                }
                mHomeMainAdapter.notifyItemChanged(i)
            }

            if (entity is RecommendGroupEntity) {
                for (momentItem in entity.data) {
                    if (item == momentItem) {
                        momentItem.ReadCount = item.ReadCount
                        momentItem.likeCount = item.likeCount
                        momentItem.isLiked = item.isLiked
                    }
                }
                mHomeMainAdapter.notifyItemChanged(i)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInterval(event: RegisterEmailIntervalEvent) {
        // Any interval event stops polling, and only a value of 0 starts it again.
        stopRxTimer()
        if (event.value == 0) {
            openRxTimer()
        }
    }

    companion object {
        const val KEY_NAME = "data"
        /**
         * Cache key for the combined home response that fetch writes and replays.
         */
        const val KEY_UI_HOMERESPONSE = "HomeResponese1"
        const val KEY_UI_BG = "isDarkBg"
        const val KEY_UI_INDEX = "Index"

        /**
         * Leaves isDarkBg and index unset, so onCreate falls back to false and 0.
         */
        fun newInstance(data: UIActionItem): TabFragment {
            val fragment = TabFragment()
            val bundle = Bundle()
            bundle.putSerializable(KEY_NAME, data)
            fragment.arguments = bundle
            return fragment
        }

        fun newInstance(data: UIActionItem, isDarkBg: Boolean): TabFragment {
            val fragment = TabFragment()
            val bundle = Bundle()
            bundle.putSerializable(KEY_NAME, data)
            bundle.putBoolean(KEY_UI_BG, isDarkBg)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Index picks which child of the "indexTab" config node this tab displays.
         */
        fun newInstance(
                data: UIActionItem,
                isDarkBg: Boolean,
                index: Int
        ): TabFragment {
            val fragment = TabFragment()
            val bundle = Bundle()
            bundle.putSerializable(KEY_NAME, data)
            bundle.putBoolean(KEY_UI_BG, isDarkBg)
            bundle.putInt(KEY_UI_INDEX, index)
            fragment.arguments = bundle
            return fragment
        }
    }
}
