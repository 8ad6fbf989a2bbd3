/*
 * Builds one tab of the home screen as a list of section entries, driven by a server-side UI
 * config tree and a list of moments that are fetched together. loadHomeData zips both responses
 * and saves the merged result. On success it picks this tab's config node by index and hands it to
 * buildItems, which turns each child node into adapter entries and installs them in the recycler
 * view. When no network is available, the last saved result is rendered instead. Secondary
 * requests for the user card, invoice titles, email summary and user tasks later patch entries
 * already in the list, matched by item type, and a repeating timer polls the email summary while
 * the user has no invoice email.
 */
package ltd.deepblue.eip.ui.fragment.main.home

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer

import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

import ltd.deepblue.business.R
import ltd.deepblue.eip.App
import ltd.deepblue.eip.R as AppR
import ltd.deepblue.eip.listener.IntervalCallback
import ltd.deepblue.eip.event.home.IntervalEvent
import ltd.deepblue.eip.event.home.RefreshEvent2
import ltd.deepblue.eip.event.bus.BusEvent
import ltd.deepblue.eip.event.bus.EventPayload
import ltd.deepblue.eip.event.bus.LoginEvent
import ltd.deepblue.eip.event.bus.TaskSyncEvent
import ltd.deepblue.eip.event.email.RefreshEvent
import ltd.deepblue.eip.event.miniprogram.MiniProgramEvent
import ltd.deepblue.eip.event.user.LogoutEvent
import ltd.deepblue.eip.data.subscriber.ApiSubscriber
import ltd.deepblue.eip.api.service.ConfigApi
import ltd.deepblue.eip.data.api.EmailSummaryApi
import ltd.deepblue.eip.data.api.InvoiceTitleApi
import ltd.deepblue.eip.api.service.MomentsApi
import ltd.deepblue.eip.api.service.TaskApiProvider
import ltd.deepblue.eip.data.api.UserCardApi
import ltd.deepblue.eip.cache2.CacheStore
import ltd.deepblue.eip.cache2.InvoiceQueries
import ltd.deepblue.eip.cache2.MessageStore
import ltd.deepblue.eip.util.GsonUtils
import ltd.deepblue.eip.invoice.NetworkUtils
import ltd.deepblue.eip.util.RxTransformers
import ltd.deepblue.eip.util.DateUtils
import ltd.deepblue.eip.session.SessionCache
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
import ltd.deepblue.eip.http.response.InvoiceTitle.GetInvoiceTitlesResponse
import ltd.deepblue.eip.http.response.config.GetMomentsResponse
import ltd.deepblue.eip.http.response.config.GetUIActionConfigsTreeResponse
import ltd.deepblue.eip.http.response.config.HomeResponese1
import ltd.deepblue.eip.push.model.UIMessage
import ltd.deepblue.eip.ui.activity.MainActivity
import ltd.deepblue.eip.ui.adapter.entry.AdapterItem
import ltd.deepblue.eip.ui.adapter.entry.ActionItem
import ltd.deepblue.eip.ui.adapter.home.entry.ButtonChildItem
import ltd.deepblue.eip.ui.adapter.home.entry.ButtonGroupItem
import ltd.deepblue.eip.ui.adapter.home.entry.CardEmailItem
import ltd.deepblue.eip.ui.adapter.home.entry.CountItem
import ltd.deepblue.eip.ui.adapter.home.entry.EmailInvoiceItem
import ltd.deepblue.eip.ui.adapter.home.entry.HotVideoItem
import ltd.deepblue.eip.ui.adapter.home.entry.InvoiceGroupItem
import ltd.deepblue.eip.ui.adapter.home.entry.InvoiceItem
import ltd.deepblue.eip.ui.adapter.home.entry.InvoiceSummaryItem
import ltd.deepblue.eip.ui.adapter.home.entry.InvoiceSummaryV2Item
import ltd.deepblue.eip.ui.adapter.home.entry.MessageItem
import ltd.deepblue.eip.ui.adapter.home.entry.MessageSummaryItem
import ltd.deepblue.eip.ui.adapter.home.entry.MessageSummaryV23Item
import ltd.deepblue.eip.ui.adapter.home.entry.ReceiveInvoiceItem
import ltd.deepblue.eip.ui.adapter.home.entry.RecommendItem
import ltd.deepblue.eip.ui.adapter.home.entry.RecommendTitleItem
import ltd.deepblue.eip.ui.adapter.home.entry.SlideShowItem
import ltd.deepblue.eip.ui.adapter.home.entry.SpaceItem
import ltd.deepblue.eip.ui.adapter.entry.SpancingNameEntry
import ltd.deepblue.eip.ui.adapter.home.entry.TaskItem
import ltd.deepblue.eip.ui.adapter.home.entry.TitleItem
import ltd.deepblue.eip.ui.adapter.RecyclerView.HomeAdapter
import ltd.deepblue.eip.ui.fragment.base.BaseFragment
import ltd.deepblue.eip.view.LoadMoreDarkView
import ltd.deepblue.eip.view.LoadMoreLightView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Fragment created through newInstance; its arguments must carry the tab config, the background
 * flag and the tab index that onCreate reads.
 */
class TabFragment1 : BaseFragment() {
    /**
     * Replaced by a new one-column manager on every buildItems call.
     */
    lateinit var mGridLayoutManager: GridLayoutManager

    /**
     * Position of this tab among the children of the "indexTab" config node; an out-of-range value
     * falls back to child 0 in loadHomeData.
     */
    private var index = 0
    /**
     * Config node from the arguments; only the offline path renders it, while an online result
     * picks its node from the fresh config tree.
     */
    lateinit var mUiActionItem: UIActionItem
    /**
     * Root-view lookups keyed by resource id; created lazily by findCachedView and emptied in
     * onDestroyView.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Latest merged home response; buildItems reads its message list, invoice table and moment
     * lists from it, so it must be assigned before buildItems runs.
     */
    lateinit var data: HomeResponese1
    /**
     * Copy-on-write list: each loop iterates a snapshot, so entries appended while a loop runs
     * (for example a TaskItem added from a response callback) are not visited by that loop.
     */
    private val items = CopyOnWriteArrayList<AdapterItem>()
    /**
     * The adapter holds this same list instance, so edits to items appear only after a notify call
     * on the adapter.
     */
    private val adapter = HomeAdapter(items)

    /**
     * 首页是否是深色背景
     */
    private var isDarkBg: Boolean? = false


    /**
     * The bundle keys written here must match the ones onCreate reads.
     */
    companion object Factory {
        fun newInstance(data: UIActionItem, isDarkBg: Boolean, index: Int): TabFragment1 {
            val fragment = TabFragment1()
            val bundle = Bundle()
            bundle.putSerializable("data", data)
            bundle.putBoolean("isDarkBg", isDarkBg)
            bundle.putInt("Index", index)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "as" cast throws if the "data" argument is missing or of another type.
        mUiActionItem = arguments?.getSerializable("data") as UIActionItem
        isDarkBg = arguments?.getBoolean("isDarkBg")
        // Requires arguments to be set; the index is 0 when the key is absent.
        index = arguments!!.getInt("Index", 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so no container is used to resolve the root layout's
        // parameters; the fragment framework attaches the returned view itself.
        return LayoutInflater.from(activity)
            .inflate(R.layout.fragment_home_tab, null, false)
    }

    /**
     * Starts email-summary polling only for a user with no invoice email; a user who has one gets
     * no timer. The period is 5 s between 08:00–18:00 or 20:00–22:00 and 10 s otherwise. For
     * example, at 19:30 neither window matches, so the summary is requested every 10 s. Each tick
     * calls loadEmailSummary(true).
     */
    private fun scheduleEmailCheck() {
        val userInfo = SessionCache.getInstance().getUserInfo()
        if (TextUtils.isEmpty(userInfo.InvoiceEmail)) {
            if (DateUtils.isNowBetween("08:00", "18:00") || DateUtils.isNowBetween(
                    "20:00",
                    "22:00"
                )
            ) {
                scheduleTask(
                    (5 * 1000).toLong(),
                    object : IntervalCallback {
                        override fun onTick(l: Long) {
                            loadEmailSummary(true)
                        }
                    })
            } else {
                scheduleTask(
                    (10 * 1000).toLong(),
                    object : IntervalCallback {
                        override fun onTick(l: Long) {
                            loadEmailSummary(true)
                        }
                    })
            }
        }
    }

    /**
     * Subscription of the current polling timer, captured in scheduleTask's observer; it stays
     * null until the first timer is scheduled.
     */
    private var disposable: Disposable? = null

    /**
     * Restarts polling on resume only when a timer was scheduled before. While disposable is still
     * null nothing starts here, and polling first begins from buildItems.
     */
    override fun onResume() {
        super.onResume()
        if (disposable != null) {
            disposable?.dispose()
            if (disposable?.isDisposed!!) {
                scheduleEmailCheck()
            }
        }
    }

    /**
     * Stops polling while the fragment is stopped; onResume schedules it again.
     */
    override fun onStop() {
        super.onStop()
        if (disposable != null) {
            disposable?.dispose()
        }
    }

    /**
     * Every interval event stops the current polling. A count of zero also starts it again through
     * scheduleEmailCheck, which picks the period for the current time; any other count leaves
     * polling off.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInterval(event: IntervalEvent) {
        if (disposable != null) {
            disposable?.dispose()
        }
        if (event.count == 0 && disposable != null && disposable!!.isDisposed) {
            scheduleEmailCheck()
        }
    }

    /**
     * Calls the callback on the main thread every delayMillis, first after one full period,
     * passing the tick number 0, 1, 2 and so on. Any earlier timer is disposed first, so only one
     * polling timer runs at a time. Errors and completion are ignored.
     */
    private fun scheduleTask(delayMillis: Long, callback: IntervalCallback) {
        disposable?.dispose()
        val onNext = object : Observer<Any> {
            override fun onSubscribe(disposable: Disposable) {
                // Stores the subscription so later scheduleTask calls, lifecycle methods and
                // interval events can stop this timer.
                this@TabFragment1.disposable = disposable
            }

            override fun onNext(o: Any) {
                callback.onTick((o as Number).toLong())
            }

            override fun onError(e: Throwable) {}
            override fun onComplete() {}
        }
        Observable.interval(delayMillis, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onNext)
    }

    /**
     * Shows the refresh spinner, loads the home config together with the moments, and rebuilds the
     * list from the merged result.
     */
    private fun loadHomeData() {
        (findCachedView(AppR.id.mSwipeRefreshLayout) as SwipeRefreshLayout?)
            ?.setRefreshing(true)
        val request = GetUIActionConfigsRequest()
        // Only the "Index" UI type is requested; HomeResponseZipper then takes the first node of
        // the returned tree as the root.
        request.uiTypes.add("Index")
        // zip pairs the first result of each request and emits only when both have arrived. An
        // error in either request ends the stream, so nothing is rebuilt from the network.
        addDisposable(Observable.zip(
            ConfigApi.getInstance().getUIActionConfigsTree(request),
            MomentsApi.getInstance().getMoments(MomentsRequest()),
            HomeResponseZipper()
        )
            .compose(RxTransformers.ioToMainTransformer<HomeResponese1>())
            .doAfterNext(HomeResponseSaver())
            .doOnSubscribe(object : Consumer<Disposable?> {
                // Offline fallback, run when the request is subscribed. If no network is
                // available, the last response saved by HomeResponseSaver is rendered using the
                // node from the arguments. Without a saved copy nothing is built, and the request
                // goes ahead either way.
                override fun accept(o: Disposable?) {
                    val isNetworkAvailable: Boolean = NetworkUtils.isNetworkAvailable(activity)
                    if (!isNetworkAvailable) {
                        val homeResponese1: HomeResponese1? = GsonUtils.fromJson3(
                            CacheStore.getCache("HomeResponese1"),
                            HomeResponese1::class.java
                        )
                        if (homeResponese1 != null) {
                            data = homeResponese1
                            buildItems(mUiActionItem)
                            adapter.setEnableLoadMore(true)
                        }
                    }
                }
            })
            .subscribeWith(object : ApiSubscriber<HomeResponese1>() {
                // Walks the top-level config children. "indexTopBar" shows the search top bar of
                // the main activity's home fragment, and "indexTab" selects this tab's node; any
                // other code is ignored.
                override fun onSuccess(response: HomeResponese1) {
                    data = response
                    var hasToolBar = false
                    for (uiActionItem in response.uIActionItem.Childs) {
                        if (uiActionItem.Code != null) {
                            when (uiActionItem.Code) {
                                "indexTopBar" -> {
                                    hasToolBar = true
                                    // Shows the business search top bar when the home fragment has
                                    // that view; any exception while reaching the activity or view
                                    // is swallowed.
                                    try {
                                        val app: App = App.getInstance()
                                        val activity = app.mainActivity

                                        if ("business" == "business") {
                                            if (activity != null) {
                                                if (activity.mHomeFragment.findCachedView(AppR.id.mBusinessSearchTopBar) != null) {
                                                    val viewById =
                                                        activity.mHomeFragment.findCachedView(AppR.id.mBusinessSearchTopBar)
                                                    viewById!!.visibility = View.VISIBLE
                                                }
                                            }
                                        } else {
                                            if (activity != null) {
                                                if (activity.mHomeFragment.findCachedView(AppR.id.mSarchTopbar) != null) {
                                                    val viewById =
                                                        activity.mHomeFragment.findCachedView(AppR.id.mSarchTopbar)
                                                    viewById!!.visibility = View.VISIBLE
                                                }
                                            }
                                        }
                                    } catch (ignored: Exception) {
                                    }
                                }
                                "indexTab" -> {
                                    try {
                                        // Example: with 3 tab nodes and index 5 the first node is
                                        // built, while index 1 builds the second. An empty child
                                        // list makes Childs[0] throw, which the catch below
                                        // handles.
                                        if (index >= uiActionItem.Childs.size) {
                                            buildItems(uiActionItem.Childs[0])
                                        } else {
                                            buildItems(uiActionItem.Childs[index])
                                        }
                                    } catch (e: IndexOutOfBoundsException) {
                                        // Reached when the tab list is empty: the user is told the
                                        // data is abnormal and the main activity is closed.
                                        messageToaster.showMessage("数据异常,请退出程序重新进入")
                                        (activity as MainActivity).finish()
                                    }
                                }
                                else -> {
                                }
                            }
                        }
                    }
                    // With no "indexTopBar" child the business search top bar is hidden, so the
                    // bar shows only when the config asks for it.
                    if (!hasToolBar) {
                        val activity = activity as MainActivity
                        if (activity.mHomeFragment.findCachedView(AppR.id.mBusinessSearchTopBar) != null) {
                            val viewById =
                                activity.mHomeFragment.findCachedView(AppR.id.mBusinessSearchTopBar)
                            viewById!!.visibility = View.GONE
                        }
                    }
                    adapter.setEnableLoadMore(true)
                }

                // Runs after both success and failure: stops the spinner and re-enables load-more.
                override fun onFinish() {
                    super.onFinish()
                    (findCachedView(AppR.id.mSwipeRefreshLayout) as SwipeRefreshLayout?)
                        ?.setRefreshing(false)
                    adapter.setEnableLoadMore(true)
                }
            }))
    }

    /**
     * Counts shown until an email summary response replaces them; a CountItem built before that
     * response starts with these values.
     */
    private var userCount = 20000
    private var invoiceCount = 24000

    /**
     * Copies a changed moment back into the hot and recommend rows. Moments equal to the event's
     * item get its read and like counts, and in the recommend row its liked flag as well. Every
     * hot or recommend row is redrawn whether or not any moment matched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(data: MomentItem) {
        for ((position, item) in items.withIndex()) {
            if (item is HotVideoItem) {
                for (moment in item.getMoments()) {
                    if (data == moment) {
                        moment.readCount = data.readCount
                        moment.likeCount = data.likeCount
                    }
                }
                adapter.notifyItemChanged(position)
            }
            if (item is RecommendItem) {
                for (moment in item.getMoments()) {
                    if (data == moment) {
                        moment.readCount = data.readCount
                        moment.likeCount = data.likeCount
                        moment.isLiked = data.isLiked
                    }
                }
                adapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * 加载用户名片信息
     */
    private fun loadUserCard() {
        // Updates every CardEmailItem (type 36) with the card, or marks it as having none when
        // Data is null. buildItems starts this request just before it adds the entry, so the
        // response finds the entry already in the list.
        UserCardApi.getInstance().getUserCard(GetUserCardRequest())
            .compose(RxTransformers.ioToMainTransformer<GetUserCardResponse>())
            .subscribe(object : ApiSubscriber<GetUserCardResponse>() {
                override fun onSuccess(response: GetUserCardResponse) {
                    var hasCard = false
                    if (response.Data != null) {
                        hasCard = true
                    }
                    for (adapterItem in items) {
                        if (adapterItem.getItemType() == 36) {
                            val cardEmailItem = adapterItem as CardEmailItem
                            cardEmailItem.setHasCard(hasCard)
                            if (response.Data != null) {
                                cardEmailItem.setCard(response.Data)
                            }
                        }
                    }
                }

                // Redraws after both success and failure.
                override fun onFinish() {
                    adapter!!.notifyDataSetChanged()
                    super.onFinish()
                }
            })
    }

    /**
     * 加载用户发票抬头信息
     */
    private fun loadInvoiceTitles() {
        //发票抬头信息
        val titlesRequest =
            GetInvoiceTitlesRequest.Builder().LoadPerson(true).LoadEnterprise(true).build()
        // hasTitles is true only for a non-empty list; setTitles receives the list as returned,
        // even when it is null or empty.
        InvoiceTitleApi.getInstance().getInvoiceTitles(titlesRequest)
            .compose(RxTransformers.ioToMainTransformer<GetInvoiceTitlesResponse?>())
            .subscribe(object : ApiSubscriber<GetInvoiceTitlesResponse?>() {
                override fun onSuccess(response: GetInvoiceTitlesResponse?) {
                    var hasTitles = false
                    if (response!!.Titles != null && response.Titles.size > 0) {
                        hasTitles = true
                    }
                    for (adapterItem in items) {
                        if (adapterItem.getItemType() == 36) {
                            val cardEmailItem = adapterItem as CardEmailItem
                            cardEmailItem.setHasTitles(hasTitles)
                            cardEmailItem.setTitles(response.Titles)
                        }
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    adapter!!.notifyDataSetChanged()
                }
            })
    }

    fun getIndex(): Int {
        return index
    }

    fun getInvoiceCount(): Int {
        return invoiceCount
    }

    /**
     * 判断是否要刷新,当任务清空时,禁止刷新
     */
    private var canRefresh = true

    /**
     * Set by the task thumbnail load: false when the user has no tasks, which turns refreshList
     * into a no-op.
     */
    fun setCanRefresh(canRefresh: Boolean) {
        this.canRefresh = canRefresh
    }

    /**
     * On a logout event, fetches the tasks again and replaces the task list in every TaskItem
     * (type 25). It is skipped while canRefresh is false, that is, after the last task load
     * returned no tasks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshList(event: LogoutEvent) {
        if (canRefresh) {
            val userTasksRequest = GetUserTasksRequest()
            val allTasksResponse =
                TaskApiProvider.getApi().getUserTasks(userTasksRequest)
            allTasksResponse.compose(RxTransformers.ioToMainTransformer<GetUserTasksResponse?>())
                .subscribe(object : ApiSubscriber<GetUserTasksResponse?>() {
                    override fun onSuccess(responese1: GetUserTasksResponse?) {
                        for (adapterItem in items) {
                            if (adapterItem.getItemType() == 25) {
                                val taskItem = adapterItem as TaskItem
                                taskItem.setTasks(responese1!!.data)
                            }
                        }
                        adapter!!.notifyDataSetChanged()
                    }
                })
        }
    }

    /**
     * update is true for timer ticks and false for the first request made from buildItems. On a
     * non-null response the user and invoice counts are stored on the fragment. They are then
     * copied into every CountItem (type 33) and CardEmailItem (type 36), and the list is redrawn.
     */
    private fun loadEmailSummary(update: Boolean) {
        val r = GetEmailSummaryRequest()
        r.Update = update
        addDisposable(
            EmailSummaryApi.getInstance().getEmailSummary(r)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(RxTransformers.ioToMainTransformer<GetEmailSummaryResponse?>())
                .subscribeWith(object : ApiSubscriber<GetEmailSummaryResponse?>() {
                    override fun onSuccess(response: GetEmailSummaryResponse?) {
                        if (response != null) {
                            // Stored on the fragment first so that entries built later, such as a
                            // new CountItem in buildItems, start from the latest counts.
                            this@TabFragment1.setUserCount(response.UserCount.toInt())
                            this@TabFragment1.setInvoiceCount(response.InvoiceCount.toInt())
                            for (adapterItem in items) {
                                if (adapterItem.getItemType() == 33) {
                                    val countItem = adapterItem as CountItem
                                    countItem.setUserCount(this@TabFragment1.getUserCount())
                                    countItem.setInvoiceCount(this@TabFragment1.getInvoiceCount())
                                } else if (adapterItem.getItemType() == 36) {
                                    val cardEmailItem = adapterItem as CardEmailItem
                                    cardEmailItem.setUserCount(getUserCount())
                                    cardEmailItem.setInvoiceCount(getInvoiceCount())
                                }
                            }
                            adapter!!.notifyDataSetChanged()
                        }
                    }

                    // Redraws once more when the request completes.
                    override fun onComplete() {
                        adapter!!.notifyDataSetChanged()
                    }
                })
        )
    }

    fun setUserCount(userCount: Int) {
        this.userCount = userCount
    }

    fun getUserCount(): Int {
        return userCount
    }

    fun setInvoiceCount(invoiceCount: Int) {
        this.invoiceCount = invoiceCount
    }

    /**
     * Rebuilds the whole entry list from one tab node, handling its children in order.
     * "ButtonGroup" tags map by code to receive-invoice, button-group or message-summary entries;
     * other tags map by code to the remaining sections, and unknown codes add nothing. The list is
     * left untouched when the node has no children, but email polling is still scheduled at the
     * end.
     */
    private fun buildItems(item: UIActionItem) {
        if (item.Childs != null) {
            items.clear()
            // One-column grid; the span lookup set below decides how wide each entry is.
            mGridLayoutManager = GridLayoutManager(activity, 1)
            (findCachedView(AppR.id.mMainRecyclerView) as RecyclerView)
                .setLayoutManager(mGridLayoutManager)
            for (action in item.Childs) {
                when (action.Tag) {
                    "ButtonGroup" -> {
                        when (action.Code) {
                            "receiveInvoiceGroup" -> {
                                // The receive-invoice entry is preceded by its own title entry.
                                val receiveInvoiceItem = ReceiveInvoiceItem(action)
                                items.add(RecommendTitleItem("收发票"))
                                items.add(receiveInvoiceItem)
                            }
                            "focusButtonGroup", "invoiceButtonGroup" -> {
                                // The "noBackgroundGroup" style renders as a plain action entry;
                                // any other style renders as a button group with a span of 24.
                                when (action.Style) {
                                    "noBackgroundGroup" -> {
                                        val item1 = ActionItem(action)
                                        items.add(item1)
                                    }
                                    else -> {
                                        val newstimeItem = ButtonGroupItem(action)
                                        newstimeItem.setSpan(24)
                                        items.add(newstimeItem)
                                    }
                                }
                            }
                            "messageSummaryGroup" -> {
                                // Style "v23" selects the newer summary entry. Both variants get
                                // the same invoice table and message list from data.
                                if ("v23" != action.Style) {
                                    val messageSummaryItem = MessageSummaryItem(action)
                                    messageSummaryItem.setInvoiceTable(data.homeInvoiceTable)
                                    messageSummaryItem.setMessages(data.listUIMessage)
                                    items.add(messageSummaryItem)
                                } else {
                                    val messageSummaryItem = MessageSummaryV23Item(action)
                                    messageSummaryItem.setInvoiceTable(data.homeInvoiceTable)
                                    messageSummaryItem.setMessages(data.listUIMessage)
                                    items.add(messageSummaryItem)
                                }
                            }
                            else -> {
                                // unknown or missing group code: one entry per child button
                                for (child in action.Childs) {
                                    items.add(ButtonChildItem(child))
                                }
                            }
                        }
                    }
                    else -> {
                        when (action.Code) {
                            "messageGroup" -> if (MessageStore.listAll().size != 0) {
                                items.add(SpaceItem(8))
                                val messageItem = MessageItem()
                                items.add(messageItem)
                            }
                            "slideShowGroup" -> {
                                // Each of these sections starts with an 8-unit spacer entry.
                                items.add(SpaceItem(8))
                                val slideShowItem = SlideShowItem(action.Childs)
                                items.add(slideShowItem)
                            }
                            "invoiceInfoGroup" -> {
                                items.add(SpaceItem(8))
                                val invoiceGroupItem = InvoiceGroupItem(
                                    action.Image,
                                    data.taxListMomentItem
                                )
                                items.add(invoiceGroupItem)
                            }
                            "invoiceSummaryGroup" -> {
                                items.add(SpaceItem(8))
                                items.add(InvoiceSummaryItem(action, data.homeInvoiceTable))
                            }
                            "invoiceSummaryGroup2" -> {
                                items.add(SpaceItem(8))
                                items.add(InvoiceSummaryV2Item(action, data.homeInvoiceTable))
                            }
                            "cardEmailGroup" -> {
                                // A logged-in user triggers the card and invoice-title requests,
                                // which fill this entry when they return. The email summary is
                                // requested only when no invoice email is set. A logged-out user
                                // gets a bare entry.
                                if (SessionCache.getInstance().isLoggedIn()) {
                                    loadUserCard()
                                    loadInvoiceTitles()
                                    val email = SessionCache.getInstance()
                                        .getUserInfo().InvoiceEmail
                                    val cardEmailItem = CardEmailItem(action)
                                    cardEmailItem.setHasEmail(!TextUtils.isEmpty(email))
                                    if (TextUtils.isEmpty(email)) {
                                        loadEmailSummary(false)
                                    }
                                    items.add(cardEmailItem)
                                } else {
                                    val cardEmailItem = CardEmailItem(action)
                                    items.add(cardEmailItem)
                                }
                            }
                            "invoiceGroup" -> {
                                val invoiceItem = InvoiceItem(action)
                                items.add(invoiceItem)
                            }
                            "emailInvoiceGroup" -> {
                                val userInfoModel = SessionCache.getInstance()
                                    .getUserInfo()
                                // With an invoice email the entry shows the user's email details.
                                // Without one, a count entry is added with the current counts, and
                                // a summary request updates it later.
                                if (!TextUtils.isEmpty(userInfoModel.InvoiceEmail)) {
                                    items.add(EmailInvoiceItem(userInfoModel))
                                } else {
                                    loadEmailSummary(false)
                                    items.add(CountItem(userCount, invoiceCount))
                                }
                            }
                            "taskThumbnail" -> if (SessionCache.getInstance().isLoggedIn()) {
                                val userTasksRequest = GetUserTasksRequest()
                                val allTasksResponse: Observable<GetUserTasksResponse> =
                                    TaskApiProvider.getApi().getUserTasks(userTasksRequest)
                                allTasksResponse.compose(RxTransformers.ioToMainTransformer<GetUserTasksResponse?>())
                                    .subscribe(object : ApiSubscriber<GetUserTasksResponse?>() {
                                        override fun onSuccess(response: GetUserTasksResponse?) {
                                            if (response!!.Data.size > 0) {
                                                setCanRefresh(true)
                                                items.add(TaskItem(response.data))
                                            } else {
                                                setCanRefresh(false)
                                            }
                                        }

                                        override fun onFinish() {
                                            super.onFinish()
                                            adapter!!.notifyDataSetChanged()
                                        }
                                    })
                            }
                            "recommendGroup" -> {
                                // The recommend section is shown only when the recommend moment
                                // list is non-empty.
                                if (data.recommendListMomentItem.size > 0) {
                                    val recommendItem = RecommendTitleItem(action.Name)
                                    items.add(recommendItem)
                                    val recommendItem1 = RecommendItem(
                                        data.recommendListMomentItem
                                    )
                                    items.add(recommendItem1)
                                }
                            }
                            "hotMomentGroup" -> {
                                // The hot section is gated on the hot video list. Dark and
                                // light backgrounds differ only in the title entry type.
                                if (data.hotListMomentVideoItem.size > 0) {
                                    if (isDarkBg!!) {
                                        val spancingNameEntry = SpancingNameEntry(action.Name)
                                        items.add(spancingNameEntry)
                                        val hotVideoItem = HotVideoItem(
                                            data.hotListMomentVideoItem
                                        )
                                        items.add(hotVideoItem)
                                    } else {
                                        val titleItem = TitleItem(action.Name)
                                        items.add(titleItem)
                                        val hotVideoItem = HotVideoItem(
                                            data.hotListMomentVideoItem
                                        )
                                        items.add(hotVideoItem)
                                    }
                                }
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
            (findCachedView(AppR.id.mMainRecyclerView) as RecyclerView)
                .setAdapter(adapter)
            // Span per view type: types 1 and 11 take one column, type 8 takes half the span
            // count, and every other type takes the full span.
            adapter.setSpanSizeLookup(object : BaseQuickAdapter.SpanSizeLookup {
                override fun getSpanSize(gridLayoutManager: GridLayoutManager?, position: Int): Int {
                    when (adapter.getItemViewType(position)) {
                        1 ->
                            return 1
                        11 ->
                            return 1
                        8 ->
                            return gridLayoutManager!!.spanCount / 2
                        else -> return gridLayoutManager!!.spanCount
                    }
                }
            })
            // The load-more footer matches the background; isDarkBg must be non-null here.
            if (isDarkBg!!) {
                adapter.setLoadMoreView(LoadMoreDarkView())
            } else {
                adapter.setLoadMoreView(LoadMoreLightView())
            }

            // The load-more listener does nothing. loadMoreEnd(false) below marks the list as
            // fully loaded, with the end view kept visible.
            adapter.setOnLoadMoreListener(
                BaseQuickAdapter.RequestLoadMoreListener {

                }
            )


            adapter.loadMoreEnd(false)
            adapter.notifyDataSetChanged()
        }
        // Runs on every build, so polling restarts with the period chosen for the current time.
        scheduleEmailCheck()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (findCachedView(AppR.id.mSwipeRefreshLayout) as SwipeRefreshLayout?)?.post {
            loadHomeData()
        }
        //刷新控件
        (findCachedView(AppR.id.mSwipeRefreshLayout) as SwipeRefreshLayout?)?.setOnRefreshListener {
            // Pull-to-refresh reloads both the config and the moments.
            loadHomeData()
        }
        adapter.setModuleName("首页")
    }

    /**
     * Merges the config tree and the moments into one HomeResponese1. The first config node
     * becomes the root, and moments are sorted into tax, recommend and hot lists by UIType, with
     * empty or other types dropped. Messages come from the local store only for a logged-in user,
     * and the invoice table is queried locally. It runs inside zip, so the local queries run on
     * whichever thread delivers the second response.
     */
    private class HomeResponseZipper :
        BiFunction<GetUIActionConfigsTreeResponse, GetMomentsResponse, HomeResponese1> {
        override fun apply(
            r1: GetUIActionConfigsTreeResponse,
            r2: GetMomentsResponse
        ): HomeResponese1 {
            val homeResponese1 = HomeResponese1()
            // Throws if the config response holds no nodes; zip turns that into an error and
            // nothing is built.
            homeResponese1.uIActionItem = r1.data[0]
            homeResponese1.taxListMomentItem = ArrayList<MomentItem>()
            if (!SessionCache.getInstance().isLoggedIn()) {
                homeResponese1.listUIMessage = ArrayList<UIMessage>()
            } else {
                val allMessages: List<UIMessage> = MessageStore.listAll()
                homeResponese1.listUIMessage = allMessages
            }
            val momentItems: List<MomentItem> = r2.data.DataList
            for (momentItem in momentItems) {
                if (!TextUtils.isEmpty(momentItem.UIType)) {
                    when (momentItem.UIType) {
                        MomentItem.UITypeEnum.tax -> homeResponese1.taxListMomentItem.add(momentItem)
                        MomentItem.UITypeEnum.recommend -> homeResponese1.recommendListMomentItem.add(momentItem)
                        MomentItem.UITypeEnum.hot -> homeResponese1.hotListMomentVideoItem.add(
                            momentItem
                        )
                        else -> {
                        }
                    }
                }
            }
            val table = InvoiceQueries.queryHomeInvoiceTable()
            homeResponese1.homeInvoiceTable = table
            return homeResponese1
        }
    }

    /**
     * 实现事件监听方法
     *
     * @param messageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEmailChange(messageEvent: RefreshEvent) {
        // Only redraws the list; no data is reloaded.
        adapter!!.notifyDataSetChanged()
    }

    /**
     * 实现事件监听方法
     *
     * @param messageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: RefreshEvent2) {
        // Reloads the config and the moments immediately.
        loadHomeData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMiniProgramEvent(event: MiniProgramEvent) {
        (findCachedView(AppR.id.mSwipeRefreshLayout) as SwipeRefreshLayout?)?.postDelayed({
            // Reloads after a 500 ms delay posted on the refresh layout; nothing happens if that
            // view is not found.
            loadHomeData()
        }, 500)
    }

    /**
     * 实现事件监听方法
     *
     * @param messageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: BusEvent<*>) {
        // Login and task-sync payloads reload at once, other EventPayload values reload after 500
        // ms, and any other payload is ignored.
        val messageEvent1 = messageEvent.payload
        if (messageEvent1 is LoginEvent) {
            loadHomeData()
        } else if (messageEvent1 is TaskSyncEvent) {
            loadHomeData()
        } else if (messageEvent1 is EventPayload) {
            (findCachedView(AppR.id.mSwipeRefreshLayout) as SwipeRefreshLayout?)?.postDelayed(
                {
                    loadHomeData()
                },
                500
            )
        }
    }

    /**
     * fragment常用方法，根据id查找view，避免多次findViewById()操作
     *
     * @param resId
     * @return
     */
    fun findCachedView(resId: Int): View? {
        // On a miss the id is looked up in the current root view and the result is stored. A null
        // result is stored too, but because null counts as a miss it is looked up again on the
        // next call. Returns null while the fragment has no view.
        if (viewCache == null) {
            viewCache = HashMap<Int, View?>()
        }
        var v: View? = viewCache!![resId]
        if (v == null) {
            v = view
            if (v == null) return null
            v = v.findViewById<View>(resId)
            viewCache!![resId] = v
        }
        return v
    }

    override fun isLazyLoad(): Boolean {
        return true
    }

    /**
     * 清除已经缓存的view
     */
    fun clearViewCache() {
        // Emptied when the view is destroyed, so a new view tree is never served views from the
        // old one.
        if (viewCache != null) {
            viewCache!!.clear()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the polling timer for good.
        if (disposable != null) {
            disposable!!.dispose()
        }
    }

    /**
     * Saves each successful merged response as JSON under "HomeResponese1", the key the offline
     * path in loadHomeData reads back. It runs after the subscriber has received the item.
     */
    private class HomeResponseSaver : Consumer<HomeResponese1?> {
        override fun accept(r: HomeResponese1?) {
            CacheStore.putCache("HomeResponese1", GsonUtils.toJson(r))
        }
    }
}
