/*
 * Shows the user's Alipay invoices as a list, or a web page when there are none. initView sets up
 * the list and the WebView and then calls getData. getData first shows how many invoices arrived
 * since the cached last-read time, then runs the Alipay invoice query off the main thread and
 * handles the result on the main thread. onSuccess refills mList in place and calls initHeader,
 * which shows either the list with a mailbox header or the WebView. User-info events, and sync
 * events that carry a SlotHolder, run getData again.
 */
package ltd.deepblue.eip.ui.activity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.util.QMUIViewHelper

import java.util.Date

import ltd.deepblue.eip.R
import ltd.deepblue.eip.databinding.ActivityAlipayInvoiceBinding
import ltd.deepblue.eip.event.sync.EventSync
import ltd.deepblue.eip.holder.general.SlotHolder
import ltd.deepblue.eip.cache2.CacheStore
import ltd.deepblue.eip.cache2.InvoiceQueries
import ltd.deepblue.eip.http.callback.BaseObserver
import ltd.deepblue.eip.http.model.config.UIActionItem
import ltd.deepblue.eip.http.response.UserInfoModel
import ltd.deepblue.eip.http.response.invoice.GetInvoicesResponse
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity
import ltd.deepblue.eip.ui.activity.securemailbox.BindPhoneMailBoxActivity
import ltd.deepblue.eip.ui.adapter.entity.invoice.ExpandableItemBase
import ltd.deepblue.eip.ui.adapter.entity.invoice.InvoiceItemWithIndex
import ltd.deepblue.eip.ui.adapter.itemdecoration.InvoicesPinnedSectionDecoration
import ltd.deepblue.eip.ui.adapter.recyclerview.InvoiceAdapter
import ltd.deepblue.eip.util.DateUtils
import ltd.deepblue.eip.util.NetworkUtils2
import ltd.deepblue.eip.util.OnClickCheckLogin
import ltd.deepblue.eip.util.ResourceUtils
import ltd.deepblue.eip.util.RxTransformers
import ltd.deepblue.eip.util.UrlUtils
import ltd.deepblue.eip.invoice.config.SystemConfig
import ltd.deepblue.eip.jsbridge.AppJsInterface
import ltd.deepblue.eip.session.SessionCache

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/App/Invoice/AlipayInvoice")
class AlipayInvoiceActivity : DataBindingActivity<ActivityAlipayInvoiceBinding>() {
    /**
     * ARouter fills this field when initData calls inject; its name matches UIACTION_ITEM, the key
     * used for injection.
     */
    @Autowired
    @JvmField
    var mUIActionItem: UIActionItem? = UIActionItem()
    private var mRightButton: QMUIAlphaImageButton? = null
    private var mList: MutableList<ExpandableItemBase> = ArrayList()
    /**
     * The adapter is built with the same mList object that onSuccess clears and refills, so mList
     * is never reassigned.
     */
    private var mAdapter: InvoiceAdapter = InvoiceAdapter(mList, tag)
    private var mMailDecoration: InvoicesPinnedSectionDecoration? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_alipay_invoice
    }

    override fun initData() {
        ARouter.getInstance().inject(this)
    }

    override fun initTopBar(title: String?) {
        super.initTopBar(title)
        // The button is created here, but initHeader later shows or hides it by whether the list
        // has items, so those calls use ?. in case it is null.
        mRightButton = topBar.addRightImageButton(R.drawable.ic_invoice_explain, QMUIViewHelper.generateViewId())
        mRightButton?.setOnClickListener(object : OnClickCheckLogin() {
            override fun onLoggedInClick(view: View) {
                // Opens the configured Alipay page in WebViewActivity, passing it under the "url"
                // extra.
                val intent = Intent(view.context, WebViewActivity::class.java)
                intent.putExtra("url", SystemConfig.getInstance().alipayUrl)
                startActivity(intent)
            }
        })
    }

    override fun initView() {
        mViewBinding.recyclerView.setAdapter(mAdapter)
        mAdapter.enableLongClick = false
        mViewBinding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        // The decoration receives the same mList. setHeaderCount(1) matches the single header view
        // that initHeader gives the adapter.
        mMailDecoration = InvoicesPinnedSectionDecoration(this, mList)
        mMailDecoration!!.setHeaderCount(1)
        mViewBinding.recyclerView.addItemDecoration(mMailDecoration!!)
        // The WebView is configured before getData because initHeader may load a URL into it when
        // the result is empty.
        initWebViewSettings()
        getData()
    }

    override fun onDestroy() {
        // The read time is saved only when invoices were shown, so leaving an empty screen keeps
        // the older mark and the next count still includes those invoices.
        if (mList.size > 0) {
            CacheStore.putCache(LAST_READED_TIME, DateUtils.formatDateTime(Date()))
        }
        super.onDestroy()
    }

    private fun initHeader() {
        // An empty or null query result takes the else branch: the list and right button are
        // hidden and the explanatory web page is shown instead.
        if (mList.size > 0) {
            mRightButton?.visibility = View.VISIBLE
            val header = View.inflate(this, R.layout.view_item_recyclerview_alipay_invoice_mail_head, null)
            val invoice = header as FrameLayout
            val tvMail = invoice.findViewById<TextView>(R.id.tvMail)!!
            val ivNoAccountOpen = invoice.findViewById<ImageView>(R.id.iv_not_account_open)!!
            val btnCopyMail = invoice.findViewById<TextView>(R.id.btnCopy)!!
            val tvExplain = invoice.findViewById<TextView>(R.id.tvExplain)!!
            val mLinearLayout = invoice.findViewById<View>(R.id.mLinearLayout)!!
            val model = SessionCache.getInstance().userInfo
            // The mail value is captured when the header is built; a later user-info event runs
            // getData again, which rebuilds the header with fresh values.
            val mail = model.InvoiceEmail
            // When the mailbox is not opened, the row and the button both lead to mailbox setup
            // rather than copying an address.
            if (!model.isOpenedEipMail) {
                ivNoAccountOpen.visibility = View.VISIBLE
                btnCopyMail.text = "开通"
                tvMail.text = "未开通"
                mLinearLayout.setOnClickListener(View.OnClickListener { view: View ->
                    BindPhoneMailBoxActivity.gotoOpenMailBox(activityContext)
                })
                btnCopyMail.setOnClickListener(View.OnClickListener { view: View ->
                    BindPhoneMailBoxActivity.gotoOpenMailBox(activityContext)
                })
            } else {
                tvMail.text = mail
                mLinearLayout.setOnClickListener(View.OnClickListener { view: View ->
                    val cmb = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    cmb.setPrimaryClip(ClipData.newPlainText(null, mail))
                    toaster.showShort(ResourceUtils.getString(R.string.eip_tips_copy_mail))
                })
                btnCopyMail.setOnClickListener(View.OnClickListener { view: View ->
                    val cmb = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    cmb.setPrimaryClip(ClipData.newPlainText(null, mail))
                    toaster.showShort(ResourceUtils.getString(R.string.eip_tips_copy_mail))
                })
            }
            mViewBinding.recyclerView.visibility = View.VISIBLE
            mViewBinding.webView.visibility = View.GONE
            tvExplain.text = "请将支付宝发票发送到此邮箱"
            mAdapter.setHeaderView(invoice)
        } else {
            mRightButton?.visibility = View.GONE
            mViewBinding.recyclerView.visibility = View.GONE
            mViewBinding.webView.visibility = View.VISIBLE
            // "&noInv=1" is joined with "&", so the configured URL must already contain a query
            // string. Placeholders are then replaced, with false as the second argument.
            var url = SystemConfig.getInstance().alipayUrl
            url += "&noInv=1"
            val response = UrlUtils.replacePlaceholders(url, false)
            mViewBinding.webView.loadUrl(response)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebViewSettings() {
        // A scale of 0 leaves the initial zoom to the WebView's default.
        mViewBinding.webView.setInitialScale(0)
        mViewBinding.webView.isVerticalScrollBarEnabled = false
        mViewBinding.webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        val webSettings = mViewBinding.webView.settings //获取webview 设置
        //设置WebView属性，能够执行Javascript脚本
        webSettings.builtInZoomControls = true
        webSettings.javaScriptEnabled = true //允许使用js脚本
        webSettings.javaScriptCanOpenWindowsAutomatically = true //设置js可以直线开窗
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSettings.useWideViewPort = true //将图片调整到适合webView的大小
        webSettings.loadWithOverviewMode = true // 缩放至屏幕的大小
        webSettings.setSupportMultipleWindows(false)
        webSettings.allowFileAccess = true
        webSettings.displayZoomControls = false
        webSettings.userAgentString = webSettings.userAgentString + " Piaoshuibao"
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT //缓存
        // The cache mode is chosen once, at setup. Offline, cached pages are preferred; a
        // connection that comes back later does not switch it back to LOAD_DEFAULT.
        if (!NetworkUtils2.isNetworkStateConnected(this)) {
            mViewBinding.webView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK //无网络时优先读取本地缓存
        }
        webSettings.domStorageEnabled = true //  开启DOM storage
        // Exposes the app bridge to page scripts under the name "eip", bound to this WebView.
        mViewBinding.webView.addJavascriptInterface(
                AppJsInterface.getInstance().setWebView(mViewBinding.webView), "eip")
        // An empty WebViewClient makes links load inside this WebView instead of being handed to
        // an external browser.
        mViewBinding.webView.webViewClient = object : WebViewClient() {}
    }

    private fun getData() {
        // Counts invoices since the cached last-read time. For example, a count of 3 shows the tip
        // with 3 filled in; after 3000 ms the tip hides and the current time is saved, so the next
        // visit counts from then.
        val newInvoicesCount = InvoiceQueries.countInvoicesForPeriod(CacheStore.getCache(LAST_READED_TIME))
        if (newInvoicesCount > 0) {
            mViewBinding.updateTipsLayout.visibility = View.VISIBLE
            mViewBinding.updateCountText.text = String.format(getString(R.string.eip_str_new_alipay_invoice_count_tips), newInvoicesCount)
            // 3 秒后隐藏提示并记录阅读时间
            mViewBinding.updateTipsLayout.postDelayed({
                CacheStore.putCache(LAST_READED_TIME, DateUtils.formatDateTime(Date()))
                mViewBinding.updateTipsLayout.visibility = View.GONE
            }, 3000)
        } else {
            mViewBinding.updateTipsLayout.visibility = View.GONE
        }
        // The query result is delivered on the main thread through the transformer. The disposable
        // goes to addSubscription.
        val dis = InvoiceQueries.queryAlipayInvoices()
                .compose(RxTransformers.ioToMainTransformer())
                .subscribeWith(object : BaseObserver<GetInvoicesResponse>() {
                    override fun onSuccess(response: GetInvoicesResponse?) {
                        mList.clear()
                        // Each item is wrapped with its zero-based position in the response order.
                        // A null response, Data or DataList leaves mList empty.
                        response?.Data?.DataList?.forEachIndexed { index, item ->
                            mList.add(InvoiceItemWithIndex(item, index))
                        }
                        // initHeader must run after mList is refilled, because it chooses between
                        // list and web page from mList.size.
                        initHeader()
                        mAdapter.notifyDataSetChanged()
                    }
                })
        addSubscription(dis)
    }

    /**
     * Any user-info event reloads everything, including the new-invoice tip, so mailbox state
     * changes show up in the header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(userInfoModel: UserInfoModel?) {
        getData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(eventSync: EventSync<*>) {
        // Sync events are ignored unless their value is a SlotHolder.
        if (eventSync.value is SlotHolder) {
            getData()
        }
    }

    override fun isApplyEventBus(): Boolean {
        return true
    }

    companion object {
        /**
         * CacheStore key for the last-read time, written in onDestroy and by the tip timer, and
         * read by getData.
         */
        const val LAST_READED_TIME = "lastReadedTime"
        const val UIACTION_ITEM = "mUIActionItem"
    }
}
