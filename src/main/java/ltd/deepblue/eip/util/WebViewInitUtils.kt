/*
 * Configures a WebView in place and returns the same instance so calls can be chained. Both
 * variants enable JavaScript, expose AppJsInterface to page scripts as "eip", append "
 * Piaoshuibao" to the user agent, and choose the cache mode from connectivity at call time. The
 * email variant also forces very large text with autosizing. The general variant can replace the
 * base user agent and turns on DOM storage and app cache.
 */
package ltd.deepblue.eip.util

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import ltd.deepblue.eip.App
import ltd.deepblue.eip.jsbridge.AppJsInterface

object WebViewInitUtils {
    @SuppressLint("SetJavaScriptEnabled")
    fun initEipEmailWebViewSettings(mWebView: WebView): WebView {
        // A scale of 0 leaves the initial zoom at the WebView's default.
        mWebView.setInitialScale(0)
        mWebView.isVerticalScrollBarEnabled = false
        mWebView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        // Page scripts reach the object returned by setWebView through the global name eip.
        mWebView.addJavascriptInterface(
            AppJsInterface.getInstance().setWebView(mWebView),
            "eip"
        )
        val settings = mWebView.settings
        //设置缩放
        settings.builtInZoomControls = true
        settings.javaScriptEnabled = true //设置网页可以执行js脚本
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.setSupportMultipleWindows(false)
        //允许访问本地文件
        settings.allowFileAccess = true
        //隐藏拉伸的
        settings.displayZoomControls = false

        // The suffix is added to whatever agent the view already has, so initializing the same
        // view twice adds it twice.
        settings.userAgentString = settings.userAgentString + " Piaoshuibao"

        // 设置缓存模式
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        // Connectivity is checked only here, so a view set up while offline keeps preferring
        // cached pages, even stale ones, after the network returns.
        if (!NetworkUtils2.isNetworkStateConnected(App.getAppContext())) {
            settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        }
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // Although allowFileAccess is on, pages loaded from file URLs cannot read other files or
        // cross-origin content.
        settings.setAllowUniversalAccessFromFileURLs(false)
        settings.setAllowFileAccessFromFileURLs(false)
        settings.mediaPlaybackRequiresUserGesture = false
        // The later assignment replaces the NARROW_COLUMNS layout set above. A textZoom of 1000
        // renders text at ten times normal size.
        settings.textZoom = 1000 //是个百分比，传进去的原始数组，即字体乘以10
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING

        return mWebView
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initWebViewSettings(mWebView: WebView): WebView {
        // An empty string makes the overload keep the settings' existing agent as the base.
        return initWebViewSettings(mWebView, "")
    }

    /**
     * 普通的，不用特殊处理
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun initWebViewSettings(mWebView: WebView, userAgentStr: String): WebView {

        mWebView.setInitialScale(0)
        mWebView.isVerticalScrollBarEnabled = false
        mWebView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        mWebView.addJavascriptInterface(
            AppJsInterface.getInstance().setWebView(mWebView),
            "eip"
        )
        val settings = mWebView.settings
        //设置缩放
        settings.builtInZoomControls = true
        settings.javaScriptEnabled = true //设置网页可以执行js脚本
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.setSupportMultipleWindows(false)
        //允许访问本地文件
        settings.allowFileAccess = true
        //隐藏拉伸的
        settings.displayZoomControls = false

        val finalStr: String
        // For example, "Foo/1" becomes "Foo/1 Piaoshuibao", while an empty argument gives the
        // current default agent plus the suffix.
        if (!TextUtils.isEmpty(userAgentStr)) {
            finalStr = userAgentStr + " Piaoshuibao"
        } else {
            finalStr = settings.userAgentString + " Piaoshuibao"
        }
        settings.userAgentString = finalStr

        // 设置缓存模式
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        if (!NetworkUtils2.isNetworkStateConnected(App.getAppContext())) {
            settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        }
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        settings.setAllowUniversalAccessFromFileURLs(false)
        settings.setAllowFileAccessFromFileURLs(false)
        settings.mediaPlaybackRequiresUserGesture = false

        // The app cache is stored in the context's cache directory, and DOM storage stays on while
        // the database API is off.
        val path = mWebView.context.cacheDir.absolutePath
        settings.databaseEnabled = false
        settings.domStorageEnabled = true
        settings.setAppCachePath(path)
        settings.setAppCacheEnabled(true)


        return mWebView
    }

}
