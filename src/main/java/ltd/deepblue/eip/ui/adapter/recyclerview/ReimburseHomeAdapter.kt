/*
 * Binds a mixed home list in which native grid entries, section spacing labels and one embedded
 * WebView share one RecyclerView. convert picks the branch from item.itemType and casts the item
 * to the entity class that branch expects. The web branch keeps its view in mWebView, which
 * reloadWebView reloads later, and sets it up through configureWebView. That setup attaches a
 * JavaScript bridge and the two nested clients. The chrome client turns page alerts and confirms
 * into native dialogs whose listeners complete the pending JsResult.
 */
package ltd.deepblue.eip.ui.adapter.recyclerview


import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.http.SslError
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import ltd.deepblue.business.R
import ltd.deepblue.eip.App
import ltd.deepblue.eip.http.model.config.UIActionItem
import ltd.deepblue.eip.invoice.NetworkUtils
import ltd.deepblue.eip.jsbridge.AppJsInterface
import ltd.deepblue.eip.session.SessionCache
import ltd.deepblue.eip.invoice.SafeClickListener
import ltd.deepblue.eip.util.UrlUtils
import ltd.deepblue.eip.ui.activity.WebViewActivity
import ltd.deepblue.eip.ui.adapter.entity.home.HomeNativeEntity2
import ltd.deepblue.eip.ui.adapter.entity.home.HomeSpancingEntity
import ltd.deepblue.eip.ui.adapter.entity.home.TypedMultiItem
import ltd.deepblue.eip.utils.glide.ImageBindings

class ReimburseHomeAdapter(data: List<TypedMultiItem>) :
    BaseMultiItemQuickAdapter<TypedMultiItem, BaseViewHolder>(data) {
    /**
     * Set only in the type 4 branch of convert. Each bind of a type 4 row overwrites it, so it
     * points at the most recently bound web item view.
     */
    lateinit var mWebView: WebView
    /**
     * 进行一些初始化操作
     */
    init {
        // These ids must match the itemType values the entities report. The library inflates the
        // paired layout, and convert then casts the item by the same id.
        addItemType(5, R.layout.item_fragment_home_recyclerview_native_spacing)
        addItemType(1, R.layout.item_fragment_home_recyclerview_native_grid)
        addItemType(-1, R.layout.item_fragment_home_recyclerview_native_grid_padding)
        addItemType(4, R.layout.activity_eip_webview)
    }

    override fun convert(helper: BaseViewHolder, item: TypedMultiItem) {
        when (item.itemType) {
            1 -> {
                // Unchecked cast: an item reporting type 1 that is not a HomeNativeEntity2 throws
                // ClassCastException here. Type 5 works the same way with HomeSpancingEntity.
                val itemHolder = item as HomeNativeEntity2
                val actionItem = itemHolder.data
                /**设置文字*/
                helper.setText(R.id.text, actionItem.Name)
                /**图片加载*/
                ImageBindings.loadImage(helper.getView(R.id.iv), actionItem.Image)
                // A new listener is installed on every bind, replacing the old one. A recycled row
                // therefore always acts on the item it currently shows.
                helper.itemView.setOnClickListener(ActionItemClickListener(actionItem))
            }
            4 -> {
                mWebView=helper.getView(R.id.web_view)
                // Runs on every bind of a type 4 row, so settings, the JavaScript interface and
                // both clients are applied again to the same view each time it is rebound.
                configureWebView(mWebView)
                val localDataManager = SessionCache.getInstance()
                // The page is requested only while the session token is non-empty. Otherwise
                // nothing is loaded, and a recycled view keeps whatever it showed before. The
                // placeholders in the address are filled by UrlUtils before loading.
                if (!TextUtils.isEmpty(localDataManager.token)) mWebView.loadUrl(
                    UrlUtils.replacePlaceholders(
                        "https://portal.example/api//H5/dist/index.html#/approvalIndex?token={[token]}&userId={[userId]}",
                        false
                    )
                )
                mWebView.isFocusable = false
            }
            5 -> {
                val spacing=item as HomeSpancingEntity
                helper.getView<TextView>(R.id.tv_spacing).text=spacing.spancingName
            }
        }
    }

    fun reloadWebView(){
        // Guards against UninitializedPropertyAccessException when this is called before any type
        // 4 row has been bound. In that case the call does nothing.
        if (::mWebView.isInitialized) {
            mWebView.reload()
        }
    }
    /**
     * 配置 WebView
     */
    @SuppressLint("SetJavaScriptEnabled", "ObsoleteSdkInt", "JavascriptInterface")
    private fun configureWebView(webView: WebView) {
        // Scale 0 leaves the initial zoom to the WebView. Together with useWideViewPort and
        // loadWithOverviewMode below, pages are fitted to the view width.
        webView.setInitialScale(0)
        webView.isVerticalScrollBarEnabled = false
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        val webSettings = webView.settings
        webSettings.builtInZoomControls = true
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.setSupportMultipleWindows(false)
        webSettings.allowFileAccess = true
        webSettings.displayZoomControls = false
        // Connectivity is checked once per configuration. Online uses normal caching, offline
        // prefers cached copies. The chosen mode stays in place until the next bind, even if the
        // network changes.
        webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        if (!NetworkUtils.isConnected(App.getContext())) webView.settings.cacheMode =
            WebSettings.LOAD_CACHE_ELSE_NETWORK
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        webSettings.saveFormData = false
        webSettings.savePassword = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.allowUniversalAccessFromFileURLs = false
            webSettings.allowFileAccessFromFileURLs = false
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSettings.mediaPlaybackRequiresUserGesture = false
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        // One directory, the app cache directory, serves as the path for the database, geolocation
        // data and the app cache.
        val dir: String = webView.context.cacheDir.absolutePath
        webSettings.setDatabaseEnabled(false)
        webSettings.databasePath = dir
        webSettings.setGeolocationDatabasePath(dir)
        webSettings.domStorageEnabled = true
        webSettings.setGeolocationEnabled(true)
        // 8 * 1024 * 1024 = 8,388,608 bytes is the starting app cache cap. When a page needs more,
        // ReimburseWebChromeClient raises it on request.
        webSettings.setAppCacheMaxSize((8 * 1024 * 1024).toLong())
        webSettings.setAppCachePath(dir)
        webSettings.setAppCacheEnabled(true)
        // Whatever setWebView returns is exposed to page scripts as the global object named eip.
        webView.addJavascriptInterface(AppJsInterface.getInstance().setWebView(webView), "eip")
        webView.webChromeClient = ReimburseWebChromeClient()
        webView.webViewClient = ReimburseWebViewClient()

    }

    /**
     * webviewClient 客户端
     */
    internal class ReimburseWebViewClient : WebViewClient() {
        /**
         * Image loading is switched on after each page finishes if it is off. Nothing in this code
         * switches it off.
         */
        override fun onPageFinished(view: WebView, url: String) {
            if (!view.settings.loadsImagesAutomatically) {
                view.settings.loadsImagesAutomatically = true
            }
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            // Any certificate error aborts that load, so a page with a bad certificate is not
            // shown in this view.
            handler.cancel()
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
        }

        /**
         * Every navigation the page starts is handed to WebViewActivity under the url extra.
         * Returning true stops the embedded view from following it, so the home view stays on its
         * first page. Programmatic loadUrl calls do not pass through here.
         */
        override fun shouldOverrideUrlLoading(view: WebView, s: String): Boolean {
            val intent = Intent(view.context, WebViewActivity::class.java)
            intent.putExtra("url",s)
            view.context.startActivity(intent)
            return true
        }
    }

    /**
     * webViewChromeClient 客户端
     */
    internal class ReimburseWebChromeClient : WebChromeClient() {
        override fun onReachedMaxAppCacheSize(requiredStorage: Long, quota: Long, quotaUpdater: WebStorage.QuotaUpdater) {
            // The new quota is twice the size requested. For example, a request of 10 MB is
            // granted a quota of 20 MB.
            quotaUpdater.updateQuota(requiredStorage * 2)
        }

        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            // Custom views are not shown
        }

        override fun onGeolocationPermissionsShowPrompt(
            origin: String,
            callback: GeolocationPermissions.Callback
        ) {
            callback.invoke(origin, true, false)
            super.onGeolocationPermissionsShowPrompt(origin, callback)
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }

        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
        }

        /**
         * Returning true tells the WebView the app shows the dialog itself. The script stays
         * blocked until the JsResult is completed. Here the button confirms it and cancelling the
         * dialog cancels it, so every way out completes it.
         */
        override fun onJsAlert(
            view: WebView,
            url: String,
            message: String,
            jsResult: JsResult
        ): Boolean {
            val alertDialog = AlertDialog.Builder(view.context)
            alertDialog.setTitle("")
            alertDialog.setMessage(message)
            alertDialog.setPositiveButton("确定", JsAlertClickListener(jsResult))
            alertDialog.setOnCancelListener { jsResult.cancel() }
            alertDialog.create()
            alertDialog.show()
            return true
        }

        /**
         * The positive button makes the script's confirm() return true. The negative button or
         * cancelling the dialog make it return false.
         */
        override fun onJsConfirm(
            view: WebView, url: String, message: String,
            result: JsResult
        ): Boolean {
            val alertDialog = AlertDialog.Builder(view.context)
            alertDialog.setTitle("")
            alertDialog.setMessage(message)
            alertDialog.setPositiveButton("确定", JsConfirmPositiveListener(result))
            alertDialog.setNegativeButton("取消", JsConfirmNegativeListener(result))
            alertDialog.setOnCancelListener { result.cancel() }
            alertDialog.create()
            alertDialog.show()
            return true
        }
        /**
         * Completes the result before dismissing. The dialog's cancel listener fires only when the
         * dialog is cancelled, not on this dismiss, so the result is completed exactly once.
         */
        internal class JsAlertClickListener(
            private val result: JsResult
        ) :
            DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                result.confirm()
                dialog.dismiss()
            }
        }
        internal class JsConfirmPositiveListener(
            private val result: JsResult
        ) :
            DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                result.confirm()
                dialog.dismiss()
            }
        }
        /**
         * Cancelling the result is what makes the page's confirm() call return false.
         */
        internal class JsConfirmNegativeListener(
            private val result: JsResult
        ) :
            DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                result.cancel()
                dialog.dismiss()
            }
        }
    }

    companion object {
        /**
         * ActionItem 的点击事件
         */
        private class ActionItemClickListener(
            private val actionItem: UIActionItem
        ) : SafeClickListener() {
            /**
             * Passes the action item captured at bind time and the clicked view to
             * InvoiceUtils.setNativeClickList.
             */
            override fun onSafeClick(view: View) {
                InvoiceUtils.setNativeClickList(actionItem, view)
            }
        }

    }
}
