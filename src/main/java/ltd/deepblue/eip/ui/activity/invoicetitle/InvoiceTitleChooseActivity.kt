/*
 * Lists the user's person and enterprise invoice titles and passes on the one selected when the
 * button is pressed. getData first shows the cached response, then fetches the titles and saves
 * the fresh reply to the cache. bindData rebuilds the shared list and selects the first item each
 * time. On confirm, three cases are checked in order: the static titleCallback set by
 * chooseInvoiceTitle gets the title as JSON; otherwise, if isByOpenInvoice is set, the title is
 * posted on EventBus; otherwise BrowserActivity opens with url, the title and inputModel. Any
 * EventSync that carries an EventMessage reloads the list.
 */
package ltd.deepblue.eip.ui.activity.invoicetitle

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import ltd.deepblue.eip.R
import ltd.deepblue.eip.databinding.ActivityInvoiceTitleChooseBinding
import ltd.deepblue.eip.api.service.InvoiceTitleApi
import ltd.deepblue.eip.cache2.CacheStore
import ltd.deepblue.eip.event.crawl.InvoiceTitleHolder
import ltd.deepblue.eip.holder.general.EventMessage
import ltd.deepblue.eip.event.sync.EventSync
import ltd.deepblue.eip.http.callback.BaseObserver
import ltd.deepblue.eip.http.model.invoice.MerchantFormModel
import ltd.deepblue.eip.http.request.GetInvoiceTitlesRequest
import ltd.deepblue.eip.http.response.invoicetitle.GetInvoiceTitlesResponse
import ltd.deepblue.eip.ui.activity.BrowserActivity
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity
import ltd.deepblue.eip.ui.adapter.entity.invoicetitle.InvoiceTitleItem2
import ltd.deepblue.eip.ui.adapter.itemdecoration.InvoiceTitleItemDecoration
import ltd.deepblue.eip.ui.adapter.recyclerview.invoicetitle.InvoiceTitleSelectAdapter
import ltd.deepblue.eip.util.ActivityUtils
import ltd.deepblue.eip.util.GsonUtils
import ltd.deepblue.eip.util.ResourceUtils
import ltd.deepblue.eip.util.RxTransformers

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/App/InvoiceTitle/InvoiceTitleChoose")
class InvoiceTitleChooseActivity : DataBindingActivity<ActivityInvoiceTitleChooseBinding>() {
    /**
     * 选中发票抬头后随 InvoiceTitleHolder 一起通过 EventBus 发出的标记
     */
    @JvmField
    @Autowired
    var isCsAir = false

    /**
     * Forwarded as the "url" extra to BrowserActivity.
     */
    @JvmField
    @Autowired
    var url: String? = null

    /**
     * 为 true 时，选中的发票抬头通过 EventBus 发出并关闭页面，不再跳转 BrowserActivity
     */
    @JvmField
    @Autowired
    var isByOpenInvoice = false

    /**
     * 携带的表单参数，随选中的发票抬头一起传给 BrowserActivity
     */
    @JvmField
    @Autowired
    var inputModel: MerchantFormModel? = null
    /**
     * Shared with the adapter: bindData clears and refills it, and onConfirmClick indexes it with
     * adapter.selectedPosition.
     */
    private val list = ArrayList<InvoiceTitleItem2>()
    private var adapter = InvoiceTitleSelectAdapter(list)
    override fun initData() {
        super.initData()
        // The @Autowired fields hold their launch values only after this call.
        ARouter.getInstance().inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_invoice_title_choose
    }

    override fun isApplyEventBus(): Boolean {
        return true
    }

    override fun initTopBar(title: String?) {
        super.initTopBar(title)
        topBar.addRightTextButton(ResourceUtils.getString(R.string.eip_new_add), com.qmuiteam.qmui.util.QMUIViewHelper.generateViewId())
            .setOnClickListener { v: View -> onAddClick(v) }
    }

    override fun initView() {
        initRecyclerView()
        // Hidden until bindData finds at least one title, so onConfirmClick never indexes an empty
        // list.
        binding.btnNext.visibility = View.INVISIBLE
        // titleCallback is companion state, so a pending chooseInvoiceTitle call changes the
        // button text for this screen.
        if (null != titleCallback) {
            binding.btnNext.text = "确定开票"
        }
        binding.btnNext.setOnClickListener { v -> onConfirmClick(v) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(eventSync: EventSync<*>) {
        // EventSync values of any other type are ignored.
        if (eventSync.value is EventMessage) {
            getData()
        }
    }

    private fun initRecyclerView() {
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(activityContext)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(InvoiceTitleItemDecoration())
        binding.swipeRefreshLayout.setOnRefreshListener { refreshData() }
        // Deferred with post so the spinner is set on the prepared layout; the first load starts
        // here.
        binding.swipeRefreshLayout.post {
            binding.swipeRefreshLayout.isRefreshing = true
            getData()
        }
        initViewNoData()
    }

    private fun initViewNoData() {
        val view = View.inflate(this, R.layout.view_no_invoice_title, null)
        view.setOnClickListener(NoDataClickListener())
        // The adapter shows this placeholder while the list is empty.
        adapter.emptyView = view
        adapter.notifyDataSetChanged()
    }

    private fun refreshData() {
        getData()
    }

    private fun getData() {
        val request = GetInvoiceTitlesRequest.Builder()
            .LoadPerson(true)
            .LoadEnterprise(true)
            .build()
        // The cache key "InvoiceTitleActivity" is read at subscribe and written after each reply
        // is emitted, so the next load starts from the latest list.
        addSubscription(
            InvoiceTitleApi.getInvoiceTitleService().getInvoiceTitles(request)
                .compose(RxTransformers.ioToMainTransformer())
                .doOnSubscribe {
                    // 先用缓存的抬头列表填充页面
                    val response = GsonUtils.fromJson(
                        CacheStore.getCache("InvoiceTitleActivity"),
                        GetInvoiceTitlesResponse::class.java
                    )
                    // With no cached entry, nothing is bound until the network reply arrives.
                    if (response != null) {
                        bindData(response)
                    }
                }
                .doAfterNext { response: GetInvoiceTitlesResponse ->
                    CacheStore.putCache(
                        "InvoiceTitleActivity",
                        GsonUtils.GsonString(response)
                    )
                }
                .subscribeWith(object : BaseObserver<GetInvoiceTitlesResponse>() {
                    override fun onFinish() {
                        super.onFinish()
                        // Stops the spinner for both the first load and pull-to-refresh.
                        binding.swipeRefreshLayout.isRefreshing = false
                    }

                    override fun onSuccess(response: GetInvoiceTitlesResponse) {
                        // The network reply replaces whatever the cache showed.
                        bindData(response)
                    }
                })
        )
    }

    /**
     * bindData runs for both the cached and the network response, and the lock keeps the two from
     * interleaving.
     */
    @Synchronized
    private fun bindData(response: GetInvoiceTitlesResponse) {
        // The list is cleared even when Titles is null, so a null reply empties the page.
        list.clear()
        val titles = response.Titles
        if (titles != null) {
            var i = 0
            val size = titles.size
            while (i < size) {
                val item = InvoiceTitleItem2(titles[i])
                list.add(item)
                i++
            }
            // Selection resets to the first item on each bind. For example, 3 titles give position
            // 0 with the button visible, and 0 titles hide the button.
            adapter.selectedPosition = 0
            adapter.setNewData(list)
            if (titles.size == 0) {
                binding.btnNext.visibility = View.INVISIBLE
            } else {
                binding.btnNext.visibility = View.VISIBLE
            }
        } else {
            adapter.setNewData(list)
            binding.btnNext.visibility = View.INVISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // isFinishing is false when the activity is destroyed for a configuration change, so the
        // callback survives into the recreated screen.
        if (isFinishing) {
            titleCallback = null
        }
    }

    private fun onAddClick(view: View) {
        ARouter.getInstance()
            .build("/App/InvoiceTitle/AddOrEdit").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
    }

    private fun onConfirmClick(view: View) {
        // The callback is not cleared here; onDestroy clears it after finish.
        if (null != titleCallback) {
            titleCallback!!.selected(
                GsonUtils.GsonString(
                    list[adapter.selectedPosition].invoiceTitleModel
                )
            )
            finish()
            return
        }
        if (isByOpenInvoice) {
            // isCsAir travels with the title so receivers can tell the cases apart.
            EventBus.getDefault().post(InvoiceTitleHolder(list[adapter.selectedPosition].invoiceTitleModel, isCsAir))
            finish()
            return
        }
        val intent = Intent(this, BrowserActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("model",list[adapter.selectedPosition].invoiceTitleModel)
        intent.putExtra("input_model",inputModel)
        // Unlike the two branches above, this screen stays open.
        ActivityUtils.startActivityWithLogin(this, intent)
    }

    /**
     * Receives the selected title serialized to JSON.
     */
    interface ITitleCallBack {
        fun selected(titleJson: String)
    }

    companion object {
        /**
         * These match the extra names read during injection; the getters let callers build the
         * route extras.
         */
        private const val URL_KEY = "mUrl"
        private const val INPUT_MODEL_KEY = "mInputModel"
        private const val IS_CSAIR = "mIsCsAir"
        private const val IS_OPEN_INVOICE = "mIsByOpenInvoice"
        fun getUrlKey(): String {
            return URL_KEY
        }

        fun getInputModelKey(): String {
            return INPUT_MODEL_KEY
        }

        fun getIsCsAirKey(): String {
            return IS_CSAIR
        }

        fun getIsOpenInvoiceKey(): String {
            return IS_OPEN_INVOICE
        }

        /**
         * Only one callback is held, so a second chooseInvoiceTitle call replaces the first.
         */
        private var titleCallback: ITitleCallBack? = null
        fun chooseInvoiceTitle(callback: ITitleCallBack) {
            ARouter.getInstance().build("/App/InvoiceTitle/InvoiceTitleChoose")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
            // Set right after navigation() starts the launch; the new screen reads it in initView
            // and onConfirmClick.
            titleCallback = callback
        }
    }
}
