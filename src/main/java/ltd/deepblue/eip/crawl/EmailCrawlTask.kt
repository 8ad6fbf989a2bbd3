/*
 * Runs an automated login to an invoice email account in an off-screen WebView. Once the page
 * script reports success, it hands the session cookies to the crawl task manager. start() clears
 * the browser state, replays cookies saved on the account, loads the provider's login URL and arms
 * a 30-second timeout. Each finished page load restarts a repeating timer that injects the
 * provider script and calls its login function, and the script answers through the "eip" bridge
 * with status 1, -1 or 0. The isTimeOut flag, read through claimTimeOut, decides whether the
 * success path or the timeout path completes the task, and both end by removing the task and
 * destroying the WebView.
 */
package ltd.deepblue.eip.crawl

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.text.TextUtils
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.CopyOnWriteArrayList

import base.util.log.Logger

import org.greenrobot.eventbus.EventBus

import com.alibaba.android.arouter.launcher.ARouter

import app.crawl.TaskManager
import app.crawl.io.CookieStore
import app.entity.CrawlStateInfo
import app.entity.RequestParams
import flow.types.CrawlAction

import ltd.deepblue.eip.App
import ltd.deepblue.eip.cache.CookieDbHelper
import ltd.deepblue.eip.cache2.CookieStore as WebViewCookies
import ltd.deepblue.eip.cache2.CrawlAccountStore
import ltd.deepblue.eip.http.model.crawl.invoiceemail.InvoiceEmailAccount
import ltd.deepblue.eip.http.model.crawl.invoiceemail.InvoiceEmailProvider
import ltd.deepblue.eip.http.model.web.JavaScriptCrawlBean
import ltd.deepblue.eip.invoice.data.TaskStatusInfo
import ltd.deepblue.eip.session.SessionCache
import ltd.deepblue.eip.util.AppHelper
import ltd.deepblue.eip.util.GsonUtils
import ltd.deepblue.eip.util.WebViewInitUtils

/**
 * The arguments are the account with its provider and saved parameters, whether the run is an
 * automatic import, and whether the crawl is a single task, which is passed on as
 * RequestParams.isEnabled and CrawlStateInfo.singleTask.
 */
class EmailCrawlTask(
    var invoiceEmailAccount: InvoiceEmailAccount?,
    var isAutoImport: Boolean?,
    override var isSingleTask: Boolean,
) : CrawlLoginTask {
    private var cookieManager: CookieManager = CookieManager.getInstance()
    private var emailProvider: InvoiceEmailProvider? = null
    private lateinit var webView: WebView
    private var timeOutTimer: Timer? = null
    private var refreshTimer: Timer? = null
    /**
     * Last status from the page script: 1 logged in, -1 failed, 0 still needs a password. It
     * starts at 0, and runLoginScript calls login() only while it is 0.
     */
    private var webLoginStatus = 0
    /**
     * Taken from the account on each tick and overwritten by any non-empty password the script
     * reports; this is the value saved with the account on success.
     */
    private var webLoginPsw: String? = null
    /**
     * Starts true and stays true until the success callback or the timeout claims it, so whichever
     * comes first completes the task.
     */
    private var isTimeOut = true
    private var cookiesUrl: String? = null
    /**
     * Script state JSON. It starts as the account's saved otherParam, is replaced by each callback
     * payload, is passed as the third login() argument and is saved with the account on success.
     */
    private var jsonStr: String? = null
    var isOneKeyCollectionTask = false

    /**
     * Every non-empty URL the WebView requests, added from the WebView's network thread, hence the
     * copy-on-write list. Duplicates are kept. After login, each entry is queried for cookies when
     * no stored WebView cookies exist.
     */
    internal var mAllUrls: CopyOnWriteArrayList<String> = CopyOnWriteArrayList<String>()
    /**
     * The cookie set handed to the crawl task as params.settings, and exported as JSON to the
     * session cache and to the page's getCookie().
     */
    val cookieStore: CookieStore = CookieStore()


    //清除当前webView所有的cookies
    private fun clearCookie() {
        if (cookieManager == null) {
            cookieManager = CookieManager.getInstance()
        }
        // Session cookies, web storage and persistent cookies are all dropped so the login starts
        // from an empty browser state. flush writes the removal to disk before cookie acceptance,
        // including file-scheme cookies, is switched back on.
        cookieManager.removeSessionCookies(null)
        WebStorage.getInstance().deleteAllData()
        cookieManager.removeAllCookies(ValueCallback {})
        cookieManager.flush()
        cookieManager.setAcceptCookie(true)
        CookieManager.setAcceptFileSchemeCookies(true)
    }

    private fun executingCrawlJs() {
        // WebView calls must run on the main thread, but this is reached from the refresh timer's
        // background thread.
        AppHelper.runOnMainThread(Runnable {
            runLoginScript()
        })
    }

    private fun runLoginScript() {
        // The provider script is injected again on every tick, so it is present on whatever page
        // is loaded at that moment before login() is called.
        webView.evaluateJavascript(emailProvider!!.JavaScript, ValueCallback {})
        if (webLoginStatus == 0) {
                webLoginPsw = invoiceEmailAccount!!.AccountParam.password
                if (!TextUtils.isEmpty(webLoginPsw)) {
                    // Each argument is escaped for a single-quoted literal. For example, a
                    // password it's becomes it\'s, which keeps the generated call well formed.
                    webView.loadUrl(
                        String.format(
                            "javascript:login('%s','%s','%s')",
                            escapeJs(invoiceEmailAccount!!.account),
                            escapeJs(webLoginPsw),
                            escapeJs(jsonStr)
                        )
                    )
                }
                // A code-0 status is posted on every tick while waiting, even when no password is
                // available to submit.
                val statusInfo = TaskStatusInfo()
                statusInfo.message = invoiceEmailAccount!!.account
                statusInfo.isSuccess = false
                statusInfo.code = 0
                EventBus.getDefault().post(statusInfo)

                Logger.d( "EmailCrawlUILoginTask",
                    "executingCrawlJs() account= " + invoiceEmailAccount!!.account
                            + "\n jsonstr = " + jsonStr
                )
            }
    }

    /**
     * Escapes a value for use inside a single-quoted JavaScript string literal.
     */
    private fun escapeJs(value: String?): String? {
        // Backslashes are doubled first so the backslashes added later are not doubled again. For
        // example, a\'b becomes a\\\'b. A null value stays null, which String.format then prints
        // as the text null.
        return value?.replace("\\", "\\\\")
            ?.replace("'", "\\'")
            ?.replace("\n", "\\n")
            ?.replace("\r", "\\r")
    }

    private fun initWebView(url: String?) {
        // The client is installed before the settings and the bridge, and the first URL is loaded
        // only after both are in place.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Every finished load, including each page reached during the login flow, restarts
                // the login timer.
                if (emailProvider != null) {
                    startCrawlTimer()
                }
            }

            override fun onPageStarted(view: WebView?, s: String?, bitmap: Bitmap?) {
                super.onPageStarted(view, s, bitmap)
                Logger.d("EmailCrawlUILoginTask", "onPageStarted url = $s")
                cookiesUrl = s
            }

            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                // Certificate errors cancel the load instead of proceeding.
                handler.cancel()
            }

            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                // Runs off the main thread. It only records the URL and keeps the default loading
                // behaviour, since super returns null.
                request?.let {
                    if (!TextUtils.isEmpty(request.url.toString())) {
                        val s = request.url.toString()
                        mAllUrls.add(s)
                    }
                }

                return super.shouldInterceptRequest(view, request)
            }

        }
        // Providers whose code contains this marker get settings with a fixed user-agent string,
        // and all other providers get the default settings.
        if (emailProvider!!.getCode().contains("QQ")) {
            webView = WebViewInitUtils.initWebViewSettings(
                webView,
                "user-agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.149 Safari/537.36"
            )
        } else {
            webView = WebViewInitUtils.initWebViewSettings(webView)
        }
       
        // Exposes executeJsSuccessCallback and getCookie to page scripts as window.eip.
        webView.addJavascriptInterface(this, "eip")
       
        url?.let { webView.loadUrl(it) }
        // The timeout starts with the first load and does not depend on any page events.
        startTimeOutTimer()
    }

    /**
     * 停止登陆定时器
     */
    private fun stopTimeOutTimer() {
        if (null != timeOutTimer) {
            timeOutTimer?.cancel()
            timeOutTimer = null
        }
    }

    /**
     * The first tick comes 800 ms after the page finishes, then every 800 ms, until success,
     * failure, timeout or cancel stops the timer.
     */
    private fun startCrawlTimer() {
        stopRefreshTimer()
        refreshTimer = Timer()
        refreshTimer!!.schedule(object : TimerTask() {
            override fun run() {
                executingCrawlJs()
            }
        }, 800, (600 + 200).toLong())
    }

    /**
     * If nothing claims isTimeOut within 30000 ms, the login counts as failed. The saved password
     * and cached session are blanked, and a failure status with code 1 is posted (success uses
     * code 1 with isSuccess true). A loginFailure state at progress 100 is posted and recorded for
     * the platform. The account's crawl task is cancelled and this task is removed.
     */
    private fun startTimeOutTimer() {
        stopTimeOutTimer()
        timeOutTimer = Timer()
        timeOutTimer!!.schedule(object : TimerTask() {
            override fun run() {
                if (claimTimeOut()) {
                    stopRefreshTimer()
                    CrawlAccountStore.saveAccount(invoiceEmailAccount!!.Id, "", "InvoiceEmail", "")
                    SessionCache.getInstance().putCacheValue(invoiceEmailAccount!!.Account, "")
                    val statusInfo = TaskStatusInfo()
                    statusInfo.message = invoiceEmailAccount!!.account
                    statusInfo.isSuccess = false
                    statusInfo.code = 1
                    EventBus.getDefault().post(statusInfo)

                    TaskManager.getInstance().cancelTask(
                        invoiceEmailAccount!!.InvoiceEmailProvider.name,
                        invoiceEmailAccount!!.Account
                    )
                    val crawlStateInfo = CrawlStateInfo()
                    crawlStateInfo.crawlState = CrawlAction.loginFailure
                    crawlStateInfo.platform = getPlatform()
                    crawlStateInfo.singleTask = isSingleTask
                    crawlStateInfo.platformCode = getPlatformCode()
                    crawlStateInfo.progress = 100
                    Logger.info("====", "自动登录失败${getPlatform()}")
                    EventBus.getDefault().post(crawlStateInfo)
                    OneKeyCollectionCrawlTaskManager.instance.taskCrawlStateMap[getPlatformCode()] =
                        crawlStateInfo
                    removeCurrentLoginTask()
                    stopTimeOutTimer()
                }
            }
        }, 30000)
    }

    /**
     * Atomic test-and-clear: it returns true only to the first caller after isTimeOut was last
     * set, so of the timer thread and the bridge thread only one wins each claim.
     */
    @Synchronized
    private fun claimTimeOut(): Boolean {
        val claimed = isTimeOut
        isTimeOut = false
        return claimed
    }

    private fun releaseWebView() {
        // There is nothing to release if start() never created the view.
        if (!::webView.isInitialized) return
        // The view is captured before posting so the runnable destroys this exact view.
        val view = webView
        AppHelper.runOnMainThread(Runnable {
            view.stopLoading()
            view.destroy()
        })
    }

    /**
     * 停止刷新定时器
     */
    private fun stopRefreshTimer() {
        if (null != refreshTimer) {
            refreshTimer?.cancel()
            refreshTimer = null
        }
    }

    private fun syncCookie(url:String,cookies:List<String>?) {
        if (null != cookies && cookies.isNotEmpty()) {
            for(cookie in cookies) {
                val host = Uri.parse(url).host
                cookieManager!!.setCookie(host, cookie)
            }
        }
        cookieManager!!.flush()
    }


    private fun syncOldCookie() {
        val account = invoiceEmailAccount!!
        val model = account!!.AccountParam
        if (model != null && !TextUtils.isEmpty(model!!.getCookies())) {
            try {
                val cookies = model!!.getCookies()
                if (cookieStore.loadFromJson(cookies)) {
                    val records = cookieStore.exportRecords()
                    for (record in records) {
                        this.cookieManager!!.setCookie(record.url, record.cookie)
                    }
                    cookieManager!!.flush()
                } else {
                    val map: Map<String, String> =
                        GsonUtils.fromJsonMap(model!!.getCookies())!!
                    for ((key, value) in map) {
                        Logger.d(
                            "EmailCrawlUILoginTask",
                            "setCookies  url= $key \n cookies= $value"
                        )
                        val split = value.split(";".toRegex()).dropLastWhile { it.isEmpty() }
                        syncCookie(key, split)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun getPlatform(): String {
        return invoiceEmailAccount!!.InvoiceEmailProvider!!.Name
    }

    override fun getPlatformCode(): String {
        return invoiceEmailAccount!!.InvoiceEmailProvider!!.getCode()
    }

    override fun isOneKeyCollection(): Boolean {
        return isOneKeyCollectionTask
    }

    /**
     * Both completion paths call this. It unregisters the task from the login task manager and
     * destroys the WebView on the main thread.
     */
    override fun removeCurrentLoginTask() {
        CrawlLoginTaskManager.getInstance().removeTask(this)
        releaseWebView()
    }

    /**
     * Stops both timers and the view, but neither unregisters the task nor posts any status.
     */
    override fun cancel(mayInterruptIfRunning: Boolean) {
        stopRefreshTimer()
        stopTimeOutTimer()
        releaseWebView()
    }


    /**
     * Called by the page script on a bridge thread, not the main thread. Status 1 finishes the
     * login and submits the crawl, -1 reports failure, and 0 reports that a password is needed and
     * re-arms isTimeOut. Any other status only updates jsonStr, webLoginStatus and the password.
     */
    @JavascriptInterface
    fun executeJsSuccessCallback(jsonData: String) {
        Logger.d("EmailCrawlUILoginTask","executeJsSuccessCallback() jsonData = $jsonData")
        if (emailProvider != null) {
            this.jsonStr = jsonData
            val bean =
                GsonUtils.fromJson3<JavaScriptCrawlBean>(jsonData, JavaScriptCrawlBean::class.java)!!
            webLoginStatus = bean.status
            if (!TextUtils.isEmpty(bean.password)) {
                webLoginPsw = bean.password
            }
            Logger.d("EmailCrawlUILoginTask", "executeJsSuccessCallback() mWebLoginStatus = $webLoginStatus")
            if (webLoginStatus == 1) { //登录成功
                // The timeout got here first, has already reported failure and has removed the
                // task.
                if (!claimTimeOut()) return
                cookieManager!!.flush()
                stopRefreshTimer()
                stopTimeOutTimer()
                isTimeOut = false
                //开始采集
                try {
                    val cookies = WebViewCookies.loadCookies()
                    if (cookies.isEmpty()) {
                        for (aUrl in mAllUrls) {
                            val cookie = cookieManager!!.getCookie(aUrl)
                            if (!TextUtils.isEmpty(cookie)) {
                                val uri = Uri.parse(aUrl)
                                val url = uri.scheme + "://" + uri.authority
                                cookieStore.addCookies(url, cookie)
                            }
                        }
                    } else {
                        cookieStore.saveCookies(cookies)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    for (aUrl in mAllUrls) {
                        val cookie = cookieManager!!.getCookie(aUrl)
                        if (!TextUtils.isEmpty(cookie)) {
                            val uri = Uri.parse(aUrl)
                            val url = uri.scheme + "://" + uri.authority
                            cookieStore.addCookies(url, cookie)
                        }
                    }
                }
                val statusInfo = TaskStatusInfo()
                statusInfo.message = invoiceEmailAccount!!.account
                statusInfo.isSuccess = true
                statusInfo.code = 1
                EventBus.getDefault().post(statusInfo)

                val session = SessionCache.getInstance().getUserInfo()
                val map = bean.otherParam
                // GetDays from the user session is added to the script's otherParam map, and that
                // same map becomes the crawl request extras.
                map.put("GetDays", session.LastDays)

                // The password is saved only when it is non-empty, together with the script JSON.
                if (!TextUtils.isEmpty(webLoginPsw)) CrawlAccountStore.saveAccount(
                    invoiceEmailAccount!!.id,
                    webLoginPsw,
                    "InvoiceEmail",
                    jsonStr
                )
                SessionCache.getInstance()
                    .putCacheValue(invoiceEmailAccount!!.Account, cookieStore.exportJson())
                invoiceEmailAccount!!.AccountParam.otherParam = jsonStr
                val params = RequestParams()
                params.url = emailProvider!!.getCrawlConfig()
                params.name = emailProvider!!.Name
                params.path = invoiceEmailAccount!!.Account
                params.extras = bean.otherParam
                params.settings = cookieStore
                params.timeout = 1
                params.isEnabled = isSingleTask
                params.title = emailProvider!!.getCode()
                // The crawl is submitted before this login task is removed and its view destroyed.
                TaskManager.getInstance().submit(params)
                removeCurrentLoginTask()
                Logger.d("EmailCrawlUILoginTask", "executeJsSuccessCallback() addTask mJsonStr = $jsonStr")
                // Only manual runs outside one-key collection open the grabbing screen.
                // isAutoImport must be non-null here.
                if (!isAutoImport!! && !isOneKeyCollectionTask) {
                    ARouter.getInstance().build("/App/Invoice/InvoiceGrabing")
                        .withObject("emailAccount", invoiceEmailAccount).navigation()
                }
            } else if (webLoginStatus == -1) { //登录失败
                // Failure does not claim isTimeOut. It stops both timers, blanks the saved
                // password and cached session, posts a code -1 status and records the same
                // loginFailure state as the timeout.
                stopRefreshTimer()
                stopTimeOutTimer()
                SessionCache.getInstance().putCacheValue(invoiceEmailAccount!!.Account, "")
                CrawlAccountStore.saveAccount(invoiceEmailAccount!!.Id, "", "InvoiceEmail", "")
                val statusInfo = TaskStatusInfo()
                statusInfo.message = invoiceEmailAccount!!.account
                statusInfo.isSuccess = false
                statusInfo.code = -1
                EventBus.getDefault().post(statusInfo)

                val crawlStateInfo = CrawlStateInfo()
                crawlStateInfo.crawlState = CrawlAction.loginFailure
                crawlStateInfo.platform = getPlatform()
                crawlStateInfo.singleTask = isSingleTask
                crawlStateInfo.platformCode = getPlatformCode()
                crawlStateInfo.progress = 100
                Logger.info("====", "自动登录失败${getPlatform()}")
                EventBus.getDefault().post(crawlStateInfo)
                OneKeyCollectionCrawlTaskManager.instance.taskCrawlStateMap[getPlatformCode()] =
                    crawlStateInfo
                removeCurrentLoginTask()
            } else if (webLoginStatus == 0) {  // 输入密码
                // Re-arms the flag so that the timeout or a later success can claim it again.
                isTimeOut = true
                val statusInfo = TaskStatusInfo()
                statusInfo.message = invoiceEmailAccount!!.account
                statusInfo.isSuccess = false
                statusInfo.code = 0
                EventBus.getDefault().post(statusInfo)

            }
        }
    }

    @JavascriptInterface
    fun getCookie() {
        AppHelper.runOnMainThread(Runnable {
            webView.loadUrl("javascript:getCookie('" + escapeJs(cookieStore.exportJson()) + "')")
        })
    }

    /**
     * The provider and view are set before the cookies are cleared and the old ones replayed, and
     * initWebView loads the login URL last so the page sees the restored cookies. The WebView is
     * created and configured directly here.
     */
    override fun start() {
        CookieDbHelper.reset()
        emailProvider = invoiceEmailAccount!!.InvoiceEmailProvider
        webView = WebView(App.getAppContext())
        // Seeds jsonStr with the account's saved script state, or null when the account has no
        // parameters.
        jsonStr = if (invoiceEmailAccount!!.AccountParam === null) null else invoiceEmailAccount!!.AccountParam.otherParam
        clearCookie()  //清除cookies
        syncOldCookie()
        initWebView(if (emailProvider == null) null else emailProvider!!.LoginUrl)
        Logger.d("EmailCrawlUILoginTask", "start() LoginUrl =" + (if (emailProvider != null) emailProvider!!.LoginUrl else null) + " mJsonStr = " + jsonStr)
    }


}
