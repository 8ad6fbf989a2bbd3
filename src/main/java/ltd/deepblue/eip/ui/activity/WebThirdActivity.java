/*
 * Hosts an embedded WebView where the user signs in to a third-party site, then turns the
 * session's cookies into an invoice fetch, a background crawl task or the next screen. Routed
 * extras pick one of three sources, checked in this order: a UI action item, a stored invoice
 * email account or a crawl platform description. initView2 restores any saved cookies for that
 * source and loads its start page. After each page finishes, a Timer runs every 800 ms and either
 * polls cookies and the URL for signs of login or runs the source's crawl script; script results
 * reach eventJsCallback as EventBus events. Shared volatile flags and claimLoginDetected make a
 * detected login be acted on once, and cookies are gathered into cookieStore before tasks,
 * accounts or later screens receive them.
 */
package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;

import base.util.log.Logger;

import app.crawl.TaskManager;
import app.crawl.io.CookieStore;
import app.entity.RequestParams;
import app.entity.UrlCookie;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.qmuiteam.qmui.util.QMUIViewHelper;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ltd.deepblue.eip.event.crawl.CrawlCommonHolder;
import ltd.deepblue.eip.event.crawl.DetailPlaceholder;
import ltd.deepblue.eip.event.crawl.InvoiceTitleHolder;
import ltd.deepblue.eip.invoice.data.NameHolder;
import ltd.deepblue.eip.invoice.data.TaskStatusInfo;
import ltd.deepblue.eip.util.FileDownloader;
import ltd.deepblue.eip.util.NetworkUtils2;
import ltd.deepblue.eip.util.GsonUtils;
import ltd.deepblue.eip.util.UrlUtils;
import ltd.deepblue.eip.util.AppHelper;
import ltd.deepblue.eip.util.WebViewUtils;
import ltd.deepblue.eip.arouter.ActivityFinisher;
import ltd.deepblue.eip.cache.CookieDbHelper;
import ltd.deepblue.eip.jsbridge.CrawlJsInterface;
import ltd.deepblue.eip.util.RxTransformers;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.api.service.SpiderApi;
import ltd.deepblue.eip.api.service.InvoiceApi;
import ltd.deepblue.eip.api.service.InvoiceEmailApi;
import ltd.deepblue.eip.cache2.CrawlAccountStore;
import ltd.deepblue.eip.cache2.InvoiceEmailAccountDao;
import ltd.deepblue.eip.http.callback.ApiObserver;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.databinding.ActivityWebThirdBinding;
import ltd.deepblue.eip.http.model.config.UIActionItem;
import ltd.deepblue.eip.http.model.crawl.invoiceemail.CrawlAccountParamModel;
import ltd.deepblue.eip.http.model.crawl.invoiceemail.InvoiceEmailAccount;
import ltd.deepblue.eip.http.model.crawl.invoiceemail.InvoiceEmailProvider;
import ltd.deepblue.eip.http.model.crawl.spider.CrawlAccount;
import ltd.deepblue.eip.http.model.crawl.spider.CrawlCommon;
import ltd.deepblue.eip.http.model.web.JavaScriptCrawlBean;
import ltd.deepblue.eip.http.request.GetThirdPartyInvoicesRequest;
import ltd.deepblue.eip.http.request.invoiceemail.CreateEmailAccountRequest;
import ltd.deepblue.eip.http.request.spider.BindCrawlAccountRequest;
import ltd.deepblue.eip.http.response.UserItem;
import ltd.deepblue.eip.http.response.invoice.GetInvoicesResponse;
import ltd.deepblue.eip.http.response.invoiceemail.CreateEmailAccountResponse;
import ltd.deepblue.eip.http.response.spider.BindCrawlAccountResponse;
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity;
import ltd.deepblue.eip.ui.activity.invoicetitle.InvoiceTitleChooseActivity;
import ltd.deepblue.eip.utils.glide.ImageBindings;

import okhttp3.Cookie;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered under a router path, so other screens open it through ARouter with the extra keys
 * below. Fields marked Autowired are filled by the generated injector during onPreInit.
 */
@Route(path = "/App/WebThrid")
public class WebThirdActivity extends DataBindingActivity<ActivityWebThirdBinding> {
    /**
     * Extra keys shared with other screens. EXTRA_EMAIL_ACCOUNT and EXTRA_CRAWL_COMMON are also
     * used here when this activity forwards objects to the next screen.
     */
    public static final String EXTRA_EMAIL_ACCOUNT = "emailAccount";
    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_CRAWL_COMMON = "mCrawlCommon";
    public static final String EXTRA_WAS_CHECKED_LOGIN_SUCCESS = "mWasCheckedLoginSuccess";
    public static final String EXTRA_IS_FROM_ONE_KEY_COLLECTION = "mIsFromOneKeyCollection";
    /**
     * Cookie JSON held in a static field so it outlives this activity. It is written when a
     * chained crawl login succeeds and read through getSavedCookies.
     */
    private static String sSavedCookies = "";
    ProgressBar progressBar;
    WebView webView;
    ImageView logoImage;
    TextView logoName;
    View loadingLayout, webLayout;
    @Autowired
    InvoiceEmailProvider invoiceEmailProvider;
    @Autowired
    InvoiceEmailAccount invoiceEmailAccount;
    @Autowired
    CrawlCommon crawlCommon;
    @Autowired
    boolean wasCheckedLoginSuccess;
    @Autowired
    boolean isFromOneKeyCollection;
    private Timer refreshTimer;
    /**
     * A one-element array so the anonymous TimerTask can change the count. It holds the number of
     * one-second ticks of the circular progress bar.
     */
    final int[] progressCounter = {0};
    private Timer circularProgressTimer;
    /**
     * First assigned in clearCookies, which initView2 calls before any cookie is restored, so the
     * restore loops can use it.
     */
    private CookieManager cookieManager;
    /**
     * Set in onPageStarted. The polling timer and eventJsCallback read cookies for this URL.
     */
    private String currentUrl;
    private String pendingUrl;
    /**
     * Every request URL is added here from shouldInterceptRequest, which the WebView calls off the
     * main thread. The copy-on-write list lets the main and timer threads iterate it while
     * requests keep arriving; cookies are later gathered per entry.
     */
    CopyOnWriteArrayList<String> visitedUrls = new CopyOnWriteArrayList<String>();
    /**
     * Result of the last cookie-group match in the polling timer. It is volatile because the timer
     * thread writes it.
     */
    private volatile boolean loginMatched = false;
    // Flag to prevent multiple executions
    private volatile boolean loginDetected = false;
    private volatile boolean jsExecuted = false;
    /**
     * Set after the first chained-crawl redirect, so later script results do not open the next
     * screen again.
     */
    private volatile boolean invoiceRedirected = false;
    /**
     * Set once the server bind call succeeds, so later successful logins skip bindCrawlAccount.
     */
    private volatile boolean accountBound = false;

    /**
     * The start page. It is replaced by the invoice-making URL when a chained crawl was already
     * logged in, or when an invoice title is chosen.
     */
    private String loginUrl = "";
    private String crawlJs;
    /**
     * JSON passed as the third argument to the page's login function. It starts as the platform's
     * extra parameters and is overwritten by each script result, or by the title-filled crawlBean.
     */
    private String jsonStr = "";
    /**
     * Status from the last script result. executeCrawlJs stops calling the email login function
     * once this is 1.
     */
    private int loginStatus = 0;
    /**
     * Cookies of currentUrl taken at the last script callback. onEventInvoiceTitleCallback fills
     * URL placeholders from them.
     */
    private String cookieString;
    private JavaScriptCrawlBean crawlBean;
    private String webLoginAccount = "";
    private String webLoginPassword = "";
    /**
     * Collects the session cookies, exports them as JSON and serves as the settings of submitted
     * crawl tasks. saveCookiesToStore fills it.
     */
    private final CookieStore cookieStore = new CookieStore();
    @Autowired
    UIActionItem uiActionItem;

    public static String getSavedCookies() {
        return sSavedCookies;
    }

    /**
     * Values of crawlCommon.CrawlType. After login, default submits a crawl task, single step
     * posts the platform back and closes, and chained goes on to an invoice-making page.
     */
    public static class CrawlTypes {
        public static final int TYPE_DEFAULT = 0;
        public static final int TYPE_SINGLE_STEP = 1;
        public static final int TYPE_CHAINED = 2;
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        // Injection happens here, before initView2 reads the routed fields to pick the source.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initTopBarWithTitle() {
        topBar = findViewById(R.id.topbar);
        // Back steps through web history before closing the activity. The close button finishes at
        // once.
        topBar.addLeftBackImageButton().setOnClickListener(this::goBackOrFinish);
        topBar.addRightImageButton(R.drawable.ic_close_black_24dp, QMUIViewHelper.generateViewId())
                .setOnClickListener(this::closeActivity);
    }

    @Override
    public void initView2() {
        bindViews();
        // Clearing runs before the saved cookies are restored, so the restored ones survive. It
        // also assigns cookieManager, which the code below uses.
        clearCookies();
        // Only the first non-null source is used: UI action item, then email account, then crawl
        // platform.
        if (uiActionItem != null) {
            logoName.setText(uiActionItem.Name);
            ImageBindings.setImageUrl(logoImage, uiActionItem.Image);

            loginUrl = uiActionItem.ActionParameter;
            topBar.setTitle(uiActionItem.Name);
        } else if (invoiceEmailAccount != null) {
            // The provider nested in the account replaces any routed provider. Its login page and
            // script drive this session.
            invoiceEmailProvider = invoiceEmailAccount.InvoiceEmailProvider;
            webLoginAccount = invoiceEmailAccount.Account;
            if (invoiceEmailProvider != null) {
                loginUrl = invoiceEmailProvider.getLoginUrl();
                topBar.setTitle(invoiceEmailProvider.getName());
                logoName.setText(invoiceEmailProvider.getName());
                ImageBindings.setImageUrl(logoImage, invoiceEmailProvider.getSmallLogo());
                crawlJs = invoiceEmailProvider.JavaScript;
            }

        } else if (crawlCommon != null) {
            loginUrl = crawlCommon.LoginUrl;
            topBar.setTitle(crawlCommon.Name);
            logoName.setText(crawlCommon.Name);
            ImageBindings.setImageUrl(logoImage, crawlCommon.SmallLogo);
            crawlJs = crawlCommon.JavaScript;
            webLoginAccount = crawlCommon.Account;
            webLoginPassword = crawlCommon.AccountPassWord;
            jsonStr = crawlCommon.otherParam;
            // Shows the overlay only for the two platform codes that startCircularProgress
            // handles. Passing false keeps the first status text unless a chained login was
            // already checked.
            startCircularProgress(false);
            // Saved parameters for this platform code. Their cookies are put back into the
            // WebView, so the site can see the earlier session.
            CrawlAccountParamModel accountParamModel = CrawlAccountStore.loadAccountParam(crawlCommon.Code);
            switch (crawlCommon.CrawlType) {
                case CrawlTypes.TYPE_DEFAULT:
                    if (accountParamModel != null && !TextUtils.isEmpty(accountParamModel.getCookies())) {
                        try {
                            String cookiesJson = accountParamModel.getCookies();
                            // The saved value is tried first as cookieStore JSON. If that fails,
                            // it is read as a map from URL to a semicolon-separated cookie string;
                            // an entry whose value is a=1;b=2 sets a=1 and b=2 on that URL's host.
                            if (cookieStore.loadFromJson(cookiesJson)) {
                                for (UrlCookie u : cookieStore.exportRecords()) {
                                    cookieManager.setCookie(u.url, u.cookie);
                                }
                                cookieManager.flush();
                            } else {
                                // fallback: map of url to cookie string
                                for (Map.Entry<String, String> entry : GsonUtils.fromJsonMap(accountParamModel.getCookies()).entrySet()) {
                                    String cookieUrl = entry.getKey();
                                    Logger.d("CrawlUILoginTask", "setCookies  url= " + cookieUrl + " \n cookies= " + entry.getValue());
                                    List<String> coolist = Arrays.asList(entry.getValue().split(";"));
                                    setCookies(cookieUrl, coolist);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    break;
                // Single-step platforms start from the cleared session with no cookies restored.
                case CrawlTypes.TYPE_SINGLE_STEP:

                    break;
                case CrawlTypes.TYPE_CHAINED:
                    if (accountParamModel != null && !TextUtils.isEmpty(accountParamModel.getCookies())) {
                        try {
                            String cookiesJson = accountParamModel.getCookies();
                            if (cookieStore.loadFromJson(cookiesJson)) {
                                for (UrlCookie u : cookieStore.exportRecords()) {
                                    cookieManager.setCookie(u.url, u.cookie);
                                }
                                cookieManager.flush();
                            } else {
                                for (Map.Entry<String, String> entry : GsonUtils.fromJsonMap(accountParamModel.getCookies()).entrySet()) {
                                    String cookieUrl = entry.getKey();
                                    Logger.d("CrawlUILoginTask", "setCookies  url= " + cookieUrl + " \n cookies= " + entry.getValue());
                                    List<String> coolist = Arrays.asList(entry.getValue().split(";"));
                                    setCookies(cookieUrl, coolist);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // An already checked login skips the login page and opens the invoice-making
                    // URL directly. eventJsCallback then returns early for this case.
                    if (wasCheckedLoginSuccess) {
                        loginUrl = crawlCommon.MakeInvoiceUrl;
                    }
                    break;

            }
        }
        // Installs the WebView clients and settings, then loads whichever loginUrl the branches
        // chose.
        loadUrlWithClients(loginUrl);
    }

    private void bindViews() {
        progressBar = findViewById(R.id.progressBar);
        webView = findViewById(R.id.webView);
        logoImage = findViewById(R.id.iv_logo);
        logoName = findViewById(R.id.tv_logo_name);
        loadingLayout = findViewById(R.id.ll_loading);
        webLayout = findViewById(R.id.llWeb);
    }

    /**
     * Used by the top bar's back button: steps back through WebView history while there is any,
     * otherwise closes.
     */
    private void goBackOrFinish(View view) {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    private void closeActivity(View view) {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_third;
    }

    /**
     * Basic WebView setup.
     */
    private void setupWebSettings() {
        // A scale of 0 leaves the initial zoom to the WebView's default behaviour.
        webView.setInitialScale(0);
        webView.setVerticalScrollBarEnabled(false);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // Remote debugging of page content is on only when the app build is debuggable.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        WebSettings settings = webView.getSettings();
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        settings.setGeolocationEnabled(false);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportMultipleWindows(false);
        settings.setAllowFileAccess(true);
        settings.setDisplayZoomControls(false);
        // A fixed token is appended to the stock user agent, so sites see the normal browser
        // string plus the app marker.
        settings.setUserAgentString(settings.getUserAgentString() + " Piaoshuibao");
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // Page scripts reach the app through the JavaScript object named eip, which is bound to
        // this WebView.
        webView.addJavascriptInterface(CrawlJsInterface.getInstance().setWebView(webView), "eip");

        // With no connection, cached pages are used even when stale before the network is tried.
        if (!NetworkUtils2.isNetworkStateConnected(this)) {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        settings.setSaveFormData(false);
        settings.setSavePassword(false);

        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        // Database, geolocation and app-cache paths all point to the app's cache directory. Of
        // these, only DOM storage and the 8 MB app cache are enabled.
        String appCacheDir = getCacheDir().getAbsolutePath();
        settings.setDatabaseEnabled(false);
        settings.setDatabasePath(appCacheDir);
        settings.setGeolocationDatabasePath(appCacheDir);

        settings.setDomStorageEnabled(true);
        settings.setAppCacheMaxSize(8 * 1024 * 1024);  // 8M
        settings.setAppCachePath(appCacheDir);
        settings.setAppCacheEnabled(true);
    }

    private void loadUrlWithClients(String loginUrl) {
        // Clients are installed before the settings and the load, so the first page's start,
        // progress and finish are all seen.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The thin bar hides at 100 and reappears as soon as a new load reports less.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setProgress(newProgress);
                    if (progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Flushing first persists cookies set by this page before the timer reads them.
                cookieManager.flush();
                if (uiActionItem != null) {
                    // The action's script, if there is one, runs once per finished page while
                    // polling watches for the login.
                    if (!TextUtils.isEmpty(uiActionItem.ExtendData.getJavaScript())) {
                        evaluateCrawlJsDelayed();
                    }
                    startLoginPolling();
                }
                if (invoiceEmailProvider != null) {
                    startRefreshTimer();
                }

                if (crawlCommon != null) {
                    startCrawlTimer();
                }
                Logger.d("CrawlUILoginTask", "onPageFinished  url  = " + s);
                Logger.d("CrawlUILoginTask", "onPageFinished  Cookies = " + cookieManager.getCookie(s));

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Recorded at load start, so the polling timer reads cookies of the newest page,
                // even during a redirect.
                currentUrl = url;

                Logger.d("CrawlUILoginTask", "onPageStarted  url = " + url);
                Logger.d("CrawlUILoginTask", "onPageStarted  Cookies = " + cookieManager.getCookie(url));
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Every request passes through here, so its URL is recorded before anything else.
                // For crawl platforms with a CacheConfig, some static files can be answered from a
                // local cache.
                if (request != null && !TextUtils.isEmpty(request.getUrl().toString())) {
                    String url = request.getUrl().toString();
                    visitedUrls.add(url);
                    // 2. 缓存处理
                    if (crawlCommon != null && !TextUtils.isEmpty(crawlCommon.CacheConfig)) {

                        try {
                            // Only GET requests whose URL contains .js, .css, .png or .ico are
                            // served from cache. All other requests go to the network.
                            if ("GET".equals(request.getMethod())) {
                                if (url.contains(".js") || url.contains(".css") || url.contains(".png") || url.contains(".ico")) {
                                    // 1.获取文件位置
                                    String cacheFileUrl = crawlCommon.CacheConfig;
                                    // The folder name is the last path segment of CacheConfig
                                    // without its extension, so a CacheConfig ending in /pack.zip
                                    // gives pack. Files sit under the web cache directory, then
                                    // the platform code, then that name.
                                    String cacheFolderName = cacheFileUrl.substring(cacheFileUrl.lastIndexOf("/") + 1, crawlCommon.CacheConfig.lastIndexOf("."));
                                    Logger.d("CrawlUILoginTask", "CacheConfig cacheFolderName = " + cacheFolderName);
                                    // 2.检查目录下是否有文件
                                    String cacheFolder = FileDownloader.getWebCacheDir() + crawlCommon.Code + File.separator + cacheFolderName + File.separator;
                                    File folder = new File(FileDownloader.getWebCacheDir() + crawlCommon.Code + File.separator + cacheFolderName);
                                    Logger.d("CrawlUILoginTask", "CacheConfig folder IsExists = " + folder.exists());
                                    // 3.获取引用文件名称
                                    String path = request.getUrl().getPath();
                                    Logger.d("CrawlUILoginTask", "CacheConfig path = " + path);
                                    // Takes everything after the first character of the path's
                                    // last occurrence in the URL. The leading slash is dropped and
                                    // the query stays, so path /static/app.js with query v=1 gives
                                    // static/app.js?v=1.
                                    String fileName = url.substring(url.lastIndexOf(path) + 1);
                                    Logger.d("CrawlUILoginTask", "CacheConfig urlFilePath = " + fileName);

                                    // 4.拼接文件路径，检查路径下是否有文件
                                    File resourceFile = new File(cacheFolder + fileName);
                                    Logger.d("CrawlUILoginTask", "CacheConfig resourceFile path = " + resourceFile.getAbsolutePath());

                                    Logger.d("CrawlUILoginTask", "CacheConfig resourceFile IsExists = " + resourceFile.exists());
                                    if (resourceFile.exists()) {
                                        // The type defaults to JavaScript, and the checks below
                                        // override it for CSS, PNG and icon files. .js is tested
                                        // first.
                                        String mimeTypeString = "application/x-javascript";
                                        if (fileName.contains(".js")) {
                                            Logger.d("CrawlUILoginTask", "CacheConfig WebResourceResponse JS = " + resourceFile.getName());
                                        } else if (fileName.contains(".css")) {
                                            mimeTypeString = "text/css";
                                        } else if (fileName.contains(".png")) {
                                            mimeTypeString = "image/png";
                                        } else if (fileName.contains(".ico")) {
                                            mimeTypeString = "image/x-icon";
                                        }

                                        Logger.d("CrawlUILoginTask", "CacheConfig WebResourceResponse = " + resourceFile.getAbsolutePath());
                                        // The cached file becomes the response body. If the file
                                        // is missing or any step throws, the request falls through
                                        // to the network.
                                        return new WebResourceResponse(mimeTypeString, "utf-8", new FileInputStream(resourceFile));
                                    }

                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger.d("CrawlUILoginTask", "CacheConfig Exception = " + e.getMessage());
                        }
                    }
                }

                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load every navigation itself, so redirects stay
                // in this view and keep passing through the callbacks above.
                return false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Pages with certificate errors are refused, not loaded.
                handler.cancel();
            }

        });
        // Settings, including the eip bridge, are applied just before the first load.
        setupWebSettings();
        webView.loadUrl(loginUrl);
    }

    private void executeCrawlJsOnUiThread() {
        // Timer callbacks run on a background thread, and the WebView may only be used on the main
        // thread.
        runOnUiThread(this::executeCrawlJs);
    }

    private void showLoadingLayout() {
        binding.rootLayout.setVisibility(View.VISIBLE);
    }

    private void hideCircularProgress() {
        // The bar shows full for a moment, the overlay hides, then the value resets so the next
        // show starts from zero.
        binding.circularProgressBar.setValue(100.0f);
        binding.rootLayout.setVisibility(View.GONE);
        binding.circularProgressBar.setValue(0.0f);
    }

    private void clearCookies() {
        if (cookieManager == null) cookieManager = CookieManager.getInstance();
        // Web storage, session cookies and all cookies are wiped so no earlier session data is
        // present when the page loads. Cookies are then accepted again, including for file URLs.
        WebStorage.getInstance().deleteAllData();
        cookieManager.removeSessionCookies(null);
        cookieManager.removeAllCookies(aBoolean -> {
        });
        cookieManager.flush();
        CookieManager.setAcceptFileSchemeCookies(true);
        cookieManager.setAcceptCookie(true);
    }

    /**
     * Runs the UI action's login script on the page and ignores its return value. Detecting the
     * login is left to polling or to the script's own callback.
     */
    private void evaluateLoginJs() {
        // Set flag to indicate JS is being executed
        jsExecuted = true;

        // Execute the login JavaScript
        webView.evaluateJavascript(uiActionItem.ExtendData.getJavaScript(), value -> {
        });
    }

    private void showLoadingSpinner() {
        webLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        // Swaps the web view for the rotating loading view while invoices are fetched.
        AppHelper.startRotateAnimation((ImageView) findViewById(R.id.iv_loading)); // 加载中动画显示
    }

    /**
     * Only the two hard-coded platform codes get the overlay; any other code returns with no
     * change. Restarting cancels a running timer and zeroes the counter, so two timers never drive
     * the same bar.
     */
    private void startCircularProgress(boolean wasCheckedLoginSuccess) {
        String msg = crawlCommon.Code;
        if (msg.equals("Didi") || msg.equals("Csair")) {
            binding.circularProgressBar.setValue(0.0f);
            progressCounter[0] = 0;
            if (circularProgressTimer != null) {
                circularProgressTimer.cancel();
                circularProgressTimer = null;
            }
            String title, desc;
            if ("Csair".equals(msg)) {
                title = "正在申请南方航空授权，请稍后...";
                desc = "正在获取南方航空订单，请稍后...";
            } else {
                title = "正在申请滴滴授权，请稍后...";
                desc = "正在获取滴滴订单，请稍后...";
            }
            binding.textViewPrimary.setText(title);
            // The second status text is used for chained crawls once login was checked, either
            // through the routed flag or because the caller passes true after a title is chosen.
            if (crawlCommon.CrawlType == CrawlTypes.TYPE_CHAINED && (this.wasCheckedLoginSuccess || wasCheckedLoginSuccess)) {
                binding.textViewPrimary.setText(desc);
            }
            // Initialize and start the timer for updating the progress bar
            Logger.d("stopRefreshTimer", "startCircularProgressBarTimer");
            circularProgressTimer = new Timer();
            circularProgressTimer.schedule(new TimerTask() {

                @Override
                public void run() {

                    runOnUiThread(this::advanceCircularProgress);
                }

                private void advanceCircularProgress() {
                    // Each tick sets the bar to ten times the count, then increments the count.
                    // Ticks one to ten show 0, 10, up to 90. After the tenth tick the count
                    // exceeds 9, so the timer stops and the count resets; only
                    // hideCircularProgress shows 100.
                    binding.circularProgressBar.setValue(progressCounter[0] * 10); // Increase the progress
                    progressCounter[0]++;

                    if (progressCounter[0] > 9) { // When the progress reaches 100%
                        circularProgressTimer.cancel(); // Stop the timer
                        progressCounter[0] = 0; // Reset the counter for future use
                    }
                }
            }, 0, 1000); // Trigger the update every 1 second
            binding.rootLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Posts evaluateLoginJs to the main thread with no added delay. Polling calls it from the
     * timer thread.
     */
    private void evaluateCrawlJsDelayed() {
        runOnUiThread(this::evaluateLoginJs);
    }

    /**
     * Used for the email-provider source. Starting 800 ms after the call and every 800 ms after
     * that, it runs the crawl script and login call on the page until the timer is stopped.
     */
    private void startRefreshTimer() {
        stopRefreshTimer();
        refreshTimer = new Timer();
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                executeCrawlJsOnUiThread();
            }
        }, 800, 800);
    }

    /**
     * Same 800 ms schedule as startRefreshTimer, used for crawl platforms. It is started again
     * after an invoice title is chosen.
     */
    private void startCrawlTimer() {
        stopRefreshTimer();
        Logger.d("stopRefreshTimer", "startCrawlTimer");
        refreshTimer = new Timer();
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                executeCrawlJsOnUiThread();
            }
        }, 800, 800);
    }

    /**
     * Checks for login in UI-action mode every 800 ms on the timer thread. Once loginDetected is
     * set, each tick returns at once.
     */
    private void startLoginPolling() {
        stopRefreshTimer();
        refreshTimer = new Timer();
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    if (loginDetected) return;
                    if (cookieManager == null) cookieManager = CookieManager.getInstance();
                    // Reads cookies of the URL whose load started last, so a redirect to another
                    // domain changes which cookies are checked.
                    String cookies = cookieManager.getCookie(currentUrl);
                    // ExtendType picks the test. 0 and any value other than 1 or 2 match cookie
                    // groups, 1 matches a regex against the current URL, and 2 reruns the action
                    // script on each tick.
                    switch (uiActionItem.ExtendData.ExtendType) {
                        case 0:
                            Logger.d("cookies", cookies);
                            if (!TextUtils.isEmpty(cookies)) {
                                Logger.d("====", cookies);
                                // A group matches when every one of its strings occurs in the
                                // cookie text, and the first matching group ends the search. With
                                // groups [a, b] and [c] and cookies containing only c, the first
                                // group fails at a and the second sets loginMatched.
                                for (List<String> listscookie : uiActionItem.ExtendData.LoginCookie) {
                                    for (String str : listscookie) {
                                        if (cookies.contains(str)) {
                                            loginMatched = true;
                                        } else {
                                            loginMatched = false;
                                            break;
                                        }
                                    }
                                    if (loginMatched) break;
                                }
                                if (loginMatched) {
                                    // The timer thread and eventJsCallback may detect a login at
                                    // the same time. Only the caller that wins claimLoginDetected
                                    // fetches invoices.
                                    if (!claimLoginDetected()) return;
                                    // Show loading UI on main thread
                                    runOnUiThread(WebThirdActivity.this::showLoadingSpinner);
                                    // Trigger invoice fetching
                                    fetchInvoices(cookies);
                                }
                            }
                            break;
                        case 1:
                            // The pattern is compiled on every tick. find succeeds on a match
                            // anywhere in the URL, not only on the whole URL.
                            Pattern r = Pattern.compile(uiActionItem.ExtendData.getRegex());
                            Matcher m = r.matcher(currentUrl);
                            if (m.find()) {
                                if (!claimLoginDetected()) return;
                                runOnUiThread(WebThirdActivity.this::showLoadingSpinner);
                                fetchInvoices(cookies);
                            }
                            break;
                        case 2:
                            // Detection in this mode is left to the script's own callback into
                            // eventJsCallback.
                            evaluateCrawlJsDelayed();
                            break;
                        default:
                            if (!TextUtils.isEmpty(cookies)) {
                                Logger.d("====", cookies);
                                for (List<String> listscookie : uiActionItem.ExtendData.LoginCookie) {
                                    for (String str : listscookie) {
                                        if (cookies.contains(str)) {
                                            loginMatched = true;
                                        } else {
                                            loginMatched = false;
                                            break;
                                        }
                                    }
                                    if (loginMatched) break;
                                }
                                if (loginMatched) {
                                    if (!claimLoginDetected()) return;
                                    // Show loading UI on main thread
                                    runOnUiThread(WebThirdActivity.this::showLoadingSpinner);
                                    // Trigger invoice fetching
                                    fetchInvoices(cookies);
                                }
                            }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 800, 800);
    }

    /**
     * Requests the first page of up to 500 third-party invoices using the page's cookies. On
     * success polling stops and the result screen receives the list with an ActivityFinisher
     * callback. On an error message the text is shown and this activity closes.
     */
    public void fetchInvoices(String cookies) {
        GetThirdPartyInvoicesRequest thirdPartyInvoiceRequest = new GetThirdPartyInvoicesRequest
                .Builder()
                .ThirdPartyName(uiActionItem.ExtendData.ThirdPartyName)
                .isNew(true)
                .CookieAppend(cookies)
                .PageIndex(1)
                .PageSize(500).build();

        InvoiceApi.getInstance().getThirdPartyInvoices(thirdPartyInvoiceRequest)
                .compose(RxTransformers.loginResultTransformer())
                .subscribe(new ApiObserver<GetInvoicesResponse>() {
                    @Override
                    protected void showMessage(String message) {
                        toaster.show(message);
                        finish();
                    }

                    @Override
                    public void onSuccess(GetInvoicesResponse getInvoicesResponse) {
                        stopRefreshTimer();
                        ARouter.getInstance().build("/App/ResultForCollection")
                                .withObject("DataList", getInvoicesResponse.Data.DataList)
                                .withBoolean("IsEmailReceive", getInvoicesResponse.IsEmailReceive)
                                .navigation(getActivityContext(), new ActivityFinisher(getActivityContext()));
                    }
                });
    }

    /**
     * Synchronized test-and-set. The first caller gets true and sets loginDetected, and every
     * later caller gets false, so invoices are fetched once.
     */
    private synchronized boolean claimLoginDetected() {
        if (loginDetected) return false;
        loginDetected = true;
        return true;
    }

    /**
     * The cancelled timer stays in the field. Each start method replaces it with a new Timer,
     * because a cancelled Timer accepts no new tasks.
     */
    private void stopRefreshTimer() {
        if (refreshTimer != null) {
            Logger.d("stopRefreshTimer", "stopRefreshTimer");
            refreshTimer.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        // Tears down the WebView and cancels both timers, so no TimerTask posts work to a
        // destroyed activity.
        WebViewUtils.destroy(webView);
        stopRefreshTimer();
        if (circularProgressTimer != null) circularProgressTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Each cookie string is set on the URL's host, not on the full URL. The cookie store is
     * flushed once at the end, even when the list is null or empty.
     */
    private void setCookies(String url, List<String> cookies) {
        if (cookies != null && cookies.size() > 0) {
            for (String cookie : cookies) {
                Uri uri = Uri.parse(url);
                cookieManager.setCookie(uri.getHost(), cookie);
            }
        }
        cookieManager.flush();
    }

    private void applyEmailAccountCookies() {
        // Same two-format restore as in initView2, applied to the email account's saved
        // parameters. It does nothing when there are no saved cookies.
        CrawlAccountParamModel accountParamModel = invoiceEmailAccount.AccountParam;
        if (accountParamModel != null && !TextUtils.isEmpty(accountParamModel.getCookies())) {
            try {
                String cookiesJson = accountParamModel.getCookies();
                if (cookieStore.loadFromJson(cookiesJson)) {
                    for (UrlCookie u : cookieStore.exportRecords()) {
                        cookieManager.setCookie(u.url, u.cookie);
                    }
                    cookieManager.flush();
                } else {
                    for (Map.Entry<String, String> entry : GsonUtils.fromJsonMap(accountParamModel.getCookies()).entrySet()) {
                        String cookieUrl = entry.getKey();
                        Logger.d("CrawlUILoginTask", "setCookies  url= " + cookieUrl + " \n cookies= " + entry.getValue());
                        List<String> coolist = Arrays.asList(entry.getValue().split(";"));
                        setCookies(cookieUrl, coolist);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts a successful TaskStatusInfo with code 1 that carries the login account, then closes.
     */
    private void finishWithResult() {
        TaskStatusInfo taskStatus = new TaskStatusInfo();
        taskStatus.setMessage(webLoginAccount);
        taskStatus.setSuccess(true);
        taskStatus.setCode(1);
        EventBus.getDefault().post(taskStatus);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("CheckResult")
    public void eventGetCookiesCallback(DetailPlaceholder detailPlaceholder) {
        // Hands the exported cookie JSON to the page's getCookie function. Escaping keeps quotes
        // inside the JSON from ending the single-quoted argument.
        webView.loadUrl(String.format("javascript:getCookie('%s')", escapeJsString(cookieStore.exportJson())));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("CheckResult")
    public void eventJsCallback(NameHolder nameHolder) {
        Logger.d("eventJsCallback", jsonStr);
        // Once a login has been acted on, later script results are ignored.
        if (loginDetected) return;
        if (cookieManager == null) {
            cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
        }
        // Taken before parsing, so every branch and the later placeholder filling use the cookies
        // of the page that reported.
        cookieString = cookieManager.getCookie(currentUrl);

        if (uiActionItem != null) {
            // In UI-action mode the callback itself is the login signal, and its content is not
            // read.
            if (!claimLoginDetected()) return;
            showLoadingSpinner();
            fetchInvoices(cookieString);
            return;
        }
        final String result = nameHolder.getName();
        jsonStr = result;
        Logger.d("eventJsCallback", result);
        crawlBean = GsonUtils.fromJson3(result, JavaScriptCrawlBean.class);
        // Status 1 also replaces the stored credentials with any non-empty account or password the
        // page returns.
        loginStatus = crawlBean.status;
        if (loginStatus == 1) {
            cookieManager.flush();
            if (!TextUtils.isEmpty(crawlBean.password)) {
                webLoginPassword = crawlBean.password;
            }
            if (!TextUtils.isEmpty(crawlBean.account)) {
                webLoginAccount = crawlBean.account;
            }
        }
        if (uiActionItem != null) {
            loginDetected = true;
            showLoadingSpinner();
            fetchInvoices(cookieString);
        } else if (invoiceEmailProvider != null) {
            if (loginStatus == 1) {
                // Cookies are saved into cookieStore before it is exported to the session cache
                // and handed to the crawl task.
                saveCookiesToStore();
                String accountId = InvoiceEmailAccountDao.getIdByAccount(webLoginAccount);
                // An empty local id means the account is new: it is created on the server first,
                // and the task is submitted from the response. Otherwise the known id is reused at
                // once.
                if (TextUtils.isEmpty(accountId)) {
                    CreateEmailAccountRequest req = new CreateEmailAccountRequest();
                    req.setAccount(webLoginAccount);
                    req.setAccountType(invoiceEmailProvider.AccountType);
                    this.addSubscription(InvoiceEmailApi.getService().createEmailAccount(req)
                            .compose(RxTransformers.loginResultTransformer())
                            .subscribeWith(new ApiObserver<CreateEmailAccountResponse>() {
                                @Override
                                public void onSuccess(CreateEmailAccountResponse createEmailAccountResponse) {
                                    if (createEmailAccountResponse.getData() != null) {
                                        InvoiceEmailAccount account = createEmailAccountResponse.Data;

                                        if (!TextUtils.isEmpty(webLoginPassword)) {
                                            // The password and script JSON are stored only when a
                                            // password is known.
                                            CrawlAccountStore.saveAccount(account.Id, webLoginPassword, "InvoiceEmail", jsonStr);
                                        }
                                        Logger.d("CrawlUILoginTask", "eventJsCallback  addTask = " + result);
                                        SessionCache.getInstance().putCacheValue(account.Account, cookieStore.exportJson());
                                        RequestParams crawlParams = new RequestParams();
                                        crawlParams.url = invoiceEmailProvider.getCrawlConfig();
                                        crawlParams.name = invoiceEmailProvider.Name;
                                        crawlParams.path = account.Account;
                                        // In one-key collection, the user's day range is added to
                                        // the crawl parameters as GetDays.
                                        if (isFromOneKeyCollection && invoiceEmailAccount.CrawlType == 0) {
                                            UserItem user = SessionCache.getInstance().getUserInfo();
                                            crawlBean.otherParam.put("GetDays", user.LastDays);
                                        }
                                        crawlParams.extras = crawlBean.otherParam;
                                        crawlParams.settings = cookieStore;
                                        crawlParams.timeout = 1;
                                        crawlParams.enabled = true;
                                        crawlParams.title = invoiceEmailProvider.Code;
                                        // Only CrawlType 0 submits a crawl task here. Other types
                                        // just finish with the result event.
                                        if (invoiceEmailAccount != null && invoiceEmailAccount.CrawlType == 0) {
                                            TaskManager.getInstance().submit(crawlParams);
                                            account.InvoiceEmailProvider = invoiceEmailProvider;
                                            account.AccountParam = new CrawlAccountParamModel(webLoginPassword, jsonStr);
                                            // Outside one-key collection, the grabbing screen
                                            // opens with the new account, including its provider
                                            // and saved parameters.
                                            if (!isFromOneKeyCollection) {
                                                ARouter.getInstance().build("/App/Invoice/InvoiceGrabing").withObject(EXTRA_EMAIL_ACCOUNT, account).navigation();
                                            }
                                        }
                                        finishWithResult();
                                    }
                                }
                            }));
                } else {
                    if (!TextUtils.isEmpty(webLoginPassword)) {
                        CrawlAccountStore.saveAccount(accountId, webLoginPassword, "InvoiceEmail", jsonStr);
                    }
                    Logger.d("CrawlUILoginTask", "eventJsCallback  addTask = " + result);
                    SessionCache.getInstance().putCacheValue(webLoginAccount, cookieStore.exportJson());
                    RequestParams crawlParams = new RequestParams();
                    crawlParams.url = invoiceEmailProvider.getCrawlConfig();
                    crawlParams.name = invoiceEmailProvider.Name;
                    crawlParams.path = webLoginAccount;
                    if (isFromOneKeyCollection && invoiceEmailAccount.CrawlType == 0) {
                        UserItem user = SessionCache.getInstance().getUserInfo();
                        crawlBean.otherParam.put("GetDays", user.LastDays);
                    }
                    crawlParams.extras = crawlBean.otherParam;
                    crawlParams.settings = cookieStore;
                    crawlParams.timeout = 1;
                    crawlParams.enabled = true;
                    crawlParams.title = invoiceEmailProvider.Code;
                    if (invoiceEmailAccount.CrawlType == 0) {
                        TaskManager.getInstance().submit(crawlParams);
                    }
                    if (!isFromOneKeyCollection && invoiceEmailAccount.CrawlType == 0) {
                        ARouter.getInstance().build("/App/Invoice/InvoiceGrabing").withObject(EXTRA_EMAIL_ACCOUNT, InvoiceEmailAccountDao.findByAccount(webLoginAccount)).navigation();
                    }
                    finishWithResult();
                }

            }
        } else if (crawlCommon != null) {
            // Any status other than 2 hides the crawl overlay. Status 2 is handled below and shows
            // the overlay if it is hidden.
            if (loginStatus != 2 && binding.rootLayout.getVisibility() == View.VISIBLE) {
                runOnUiThread(this::hideCircularProgress);
            }
            // For an already checked chained login the page is the invoice page, so results are
            // not acted on again.
            if (wasCheckedLoginSuccess) return;//短路判断
            switch (loginStatus) {
                case -1:
                    // A status of -1 deletes the saved account for this platform.
                    CrawlAccountStore.deleteByPlatform(crawlCommon.Code);
                    break;
                case 1:
                    cookieManager.flush();
                    saveCookiesToStore();
                    Logger.d("CrawlUILoginTask", "eventJsCallback  mJsonStr = " + result);
                    Logger.d("CrawlUILoginTask", "eventJsCallback  mCookieStoreJar = " + cookieStore.exportJson());
                    Logger.d("CrawlUILoginTask", "eventJsCallback  CookieStr = " + cookieString);
                    // If either flag equals 1 and an account name is known, the account is bound
                    // on the server, and only until a bind succeeds.
                    double rememberAccount = (double) crawlBean.otherParam.get("rememberAccount");
                    double needSimplify = (double) crawlBean.otherParam.get("needSimplify");
                    Logger.d("======", rememberAccount, needSimplify);
                    if ((rememberAccount == 1.0 || needSimplify == 1.0) && !TextUtils.isEmpty(webLoginAccount)) {
                        try {
                            if (!accountBound) {
                                bindCrawlAccount(crawlBean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    switch (crawlCommon.CrawlType) {

                        case CrawlTypes.TYPE_CHAINED:
                            // Chained crawls redirect once. The shared cookie JSON is saved first
                            // so the next screen can read it through getSavedCookies.
                            if (invoiceRedirected) return;
                            WebThirdActivity.sSavedCookies = cookieStore.exportJson();
                            // One platform code opens its own invoice screen with the session
                            // cookies and updated credentials, and closes on arrival. Other codes
                            // open the title chooser in a new task and stay open to receive the
                            // chosen title.
                            if ("Csair".equals(crawlCommon.Code)) {
                                stopRefreshTimer();
                                crawlCommon.Account = webLoginAccount;
                                crawlCommon.AccountPassWord = webLoginPassword;
                                crawlCommon.otherParam = jsonStr;
                                ARouter.getInstance().build("/App/Invoice/CrawlOpenInvoiceActivity")
                                        .withString("mCookies", cookieStore.exportJson())
                                        .withObject(EXTRA_CRAWL_COMMON, crawlCommon)
                                        .navigation(this, new NavCallback() {
                                            @Override
                                            public void onArrival(Postcard postcard) {
                                                finish();
                                            }
                                        });
                            } else {
                                stopRefreshTimer();
                                ARouter.getInstance().build("/App/InvoiceTitle/InvoiceTitleChoose")
                                        .withBoolean(InvoiceTitleChooseActivity.Companion.getIsOpenInvoiceKey(), true)
                                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        .navigation(this);
                            }
                            invoiceRedirected = true;
                            break;
                        case CrawlTypes.TYPE_SINGLE_STEP:
                            // Single-step crawls hand the platform back to the listener and close.
                            EventBus.getDefault().post(new CrawlCommonHolder(crawlCommon));
                            finish();
                            break;
                        case CrawlTypes.TYPE_DEFAULT:
                            stopRefreshTimer();
                            UserItem user = SessionCache.getInstance().getUserInfo();
                            crawlBean.otherParam.put("GetDays", user.LastDays);
                            RequestParams params = new RequestParams();
                            params.url = crawlCommon.CrawlConfig;
                            params.name = crawlCommon.Name;
                            params.path = webLoginAccount;
                            params.extras = crawlBean.otherParam;
                            params.enabled = true;
                            params.title = crawlCommon.Code;

                            // Merges the cookies of all visited URLs by name, keeping the last
                            // value seen. A value is everything after the first =, so k=a=b gives
                            // a=b;. For a=1; ticket=xyz the map gets a as 1; and " ticket" as
                            // xyz;, and token becomes xyz. A part without = maps to ;.
                            Map<String, String> map = new HashMap<>();
                            String cookies = cookieString;
                            String token = "";
                            for (String s : visitedUrls) {
                                String cook = cookieManager.getCookie(s);
                                if (!TextUtils.isEmpty(cook)) {
                                    String[] cookie1 = cook.split(";");
                                    for (String c : cookie1) {
                                        String[] cookie2 = c.split("=");
                                        if (cookie2.length > 1) {
                                            map.put(cookie2[0], c.substring(cookie2[0].length() + 1) + ";");
                                            if ("ticket".equals(cookie2[0].trim())) {
                                                token = c.substring(cookie2[0].length() + 1);
                                            }
                                        } else {
                                            map.put(cookie2[0], ";");
                                        }
                                    }
                                }
                            }
                            for (Map.Entry<String, String> entry : map.entrySet()) {
                                cookies += entry.getKey() + "=" + entry.getValue();
                            }
                            params.settings = cookieStore;
                            Logger.d("CrawlUILoginTask", "eventJsCallback  mWebLoginAccount = " + webLoginAccount);
                            Logger.d("CrawlUILoginTask", "eventJsCallback  mWebLoginPsw isEmpty = " + TextUtils.isEmpty(webLoginPassword));
                            Logger.d("CrawlUILoginTask", "eventJsCallback  resultCookies = " + cookies);
                            params.timeout = 1;
                            // For one platform code, the ticket cookie goes into the extras as sid
                            // and the timeout is raised from 1 to 2.
                            if (crawlCommon.Code.equals("Didi")) {
                                params.extras.put("sid", token);
                                Logger.d("CrawlUILoginTask", "eventJsCallback  didiToken isEmpty = " + TextUtils.isEmpty(token));
                                params.timeout = 2;
                            }
                            final RequestParams crawlParams = params;
                            // In one-key collection the task is submitted at once and the screen
                            // closes without showing progress.
                            if (isFromOneKeyCollection) {
                                TaskManager.getInstance().submit(crawlParams);
                                finish();
                                return;
                            }
                            ARouter.getInstance().build("/App/Invoice/CrawlThirdPlatformProcessActivity")
                                    .withObject(WebThirdActivity.EXTRA_CRAWL_COMMON, crawlCommon)
                                    .navigation(getActivityContext(), new NavCallback() {
                                        @Override
                                        public void onArrival(Postcard postcard) {
                                            // After the progress screen arrives, the task is
                                            // submitted 300 ms later on a separate thread, while
                                            // this activity finishes at once.
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        Thread.sleep(300);
                                                        TaskManager.getInstance().submit(crawlParams);
                                                    } catch (InterruptedException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }).start();
                                            finish();
                                        }
                                    });
                            break;
                    }

                    break;
                case 2:
                    // Status 2 shows the overlay again if it was hidden.
                    if (binding.rootLayout.getVisibility() == View.GONE) {
                        runOnUiThread(this::showLoadingLayout);
                    }
                    break;
            }

        }
    }

    /**
     * Registers the logged-in account for this platform on the server. On success it sets
     * accountBound, saves the session cookies, and stores the password, script JSON, token and
     * cookie JSON under the server's account id.
     */
    private void bindCrawlAccount(JavaScriptCrawlBean crawlBean) {
        BindCrawlAccountRequest request = new BindCrawlAccountRequest();
        request.Account = crawlBean.account;
        request.Code = crawlCommon.Code;
        Logger.d("CrawlUILoginTask", "bindCrawlAccount request Account = " + crawlBean.account + " Code = " + crawlCommon.Code);
        this.addSubscription(SpiderApi.getInstance().bindCrawlAccount(request)
                .compose(RxTransformers.loginResultTransformer())
                .subscribeWith(new ApiObserver<BindCrawlAccountResponse>() {
                    @Override
                    public void onSuccess(BindCrawlAccountResponse resp) {
                        CrawlAccount account = resp.Data;
                        if (account != null) {
                            Logger.d("CrawlUILoginTask", "bindCrawlAccount onSuccess Account = " + account.Account + " Code = " + account.Code);
                            accountBound = true;
                            Map<String, String> cookiesMap = new HashMap<>();
                            String token = null;
                            for (String s : visitedUrls) {
                                String cook = cookieManager.getCookie(s);
                                if (!TextUtils.isEmpty(cook)) {
                                    cookiesMap.put(s, cook);
                                    // Only for this platform code is the ticket cookie taken as
                                    // the token. For other codes the token stays null.
                                    if ("Didi".equals(account.Code)) {
                                        String[] cookie1 = cook.split(";");
                                        for (String c : cookie1) {
                                            String[] cookie2 = c.split("=");
                                            if (cookie2.length > 1 && "ticket".equals(cookie2[0].trim())) {
                                                token = c.substring(cookie2[0].length() + 1);
                                            }
                                        }
                                    }
                                }
                            }
                            saveCookiesToStore();
                            CrawlAccountStore.saveAccountWithToken(account.Id, crawlBean.password, account.Code, jsonStr, token, cookieStore.exportJson());
                        }
                    }
                }));
    }

    /**
     * Runs on the main thread from the 800 ms timers. The crawl script is evaluated first, then
     * the page's login function is called with account, password and JSON parameters. The email
     * source stops calling login once status is 1; crawl platforms call it on every tick, and one
     * code uses eipLogin instead.
     */
    private void executeCrawlJs() {
        if (!TextUtils.isEmpty(crawlJs)) {
            Logger.d("CrawlUILoginTask", "executingCrawlJs  JavaScript = " + crawlJs);
            webView.evaluateJavascript(crawlJs, value -> {
            });
        }
        if (invoiceEmailProvider != null && loginStatus != 1) {
            // A null account becomes an empty string, and each value is escaped for a
            // single-quoted literal.
            webView.loadUrl(String.format("javascript:login('%s','%s','%s')", escapeJsString(TextUtils.isEmpty(webLoginAccount) ? "" : webLoginAccount), escapeJsString(webLoginPassword), escapeJsString(jsonStr)));
            Logger.d("CrawlUILoginTask", "executingCrawlJs  mJsonStr = " + jsonStr);
        }
        if (crawlCommon != null) {
            if ("Didi".equals(crawlCommon.Code)) {
                webView.loadUrl(String.format("javascript:eipLogin('%s','%s','%s')", escapeJsString(TextUtils.isEmpty(webLoginAccount) ? "" : webLoginAccount), escapeJsString(webLoginPassword), escapeJsString(jsonStr)));
            } else {
                webView.loadUrl(String.format("javascript:login('%s','%s','%s')", escapeJsString(TextUtils.isEmpty(webLoginAccount) ? "" : webLoginAccount), escapeJsString(webLoginPassword), escapeJsString(jsonStr)));
            }
            Logger.d("CrawlUILoginTask", "executingCrawlJs  mJsonStr = " + jsonStr);
        }
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal
    private static String escapeJsString(String value) {
        // Null stays null, which String.format then writes as the text null.
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first, so the backslashes added before quotes are not doubled
        // again: a\b' becomes a\\b\'.
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }

    /**
     * Fills cookieStore from the persisted HTTP cookie store when it holds any cookies. Otherwise,
     * or if loading throws, it takes the WebView cookies of each visited URL, keyed by scheme and
     * authority.
     */
    private void saveCookiesToStore() {
        try {
            CookieDbHelper.reset();
            List<Cookie> cookies = ltd.deepblue.eip.cache2.CookieStore.loadCookies();
            if (!cookies.isEmpty()) {
                cookieStore.saveCookies(cookies);
            } else {
                for (String s : visitedUrls) {
                    String cook = cookieManager.getCookie(s);
                    if (!TextUtils.isEmpty(cook)) {
                        Uri uri = Uri.parse(s);
                        String base = uri.getScheme() + "://" + uri.getAuthority();
                        cookieStore.addCookies(base, cook);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            for (String s : visitedUrls) {
                String cook = cookieManager.getCookie(s);
                if (!TextUtils.isEmpty(cook)) {
                    Uri uri = Uri.parse(s);
                    String base = uri.getScheme() + "://" + uri.getAuthority();
                    cookieStore.addCookies(base, cook);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventInvoiceTitleCallback(InvoiceTitleHolder event) {
        crawlBean.otherParam.put("rememberAccount", 1);
        crawlBean.otherParam.put("useType", event.getTitle().UseType);
        crawlBean.otherParam.put("name", event.getTitle().Name);
        crawlBean.otherParam.put("taxpayerCode", event.getTitle().TaxpayerCode);
        crawlBean.otherParam.put("bankName", event.getTitle().BankName);
        crawlBean.otherParam.put("bankAccount", event.getTitle().BankAccount);
        crawlBean.otherParam.put("mobilePhone", event.getTitle().MobilePhone);
        crawlBean.otherParam.put("telPhone", event.getTitle().TelPhone);
        crawlBean.otherParam.put("address", event.getTitle().Address);
        crawlBean.otherParam.put("needSimplify", 0);
        crawlBean.otherParam.put("receiveEmail", event.getTitle().ReceiveEmail);
        // The serialized bean becomes the JSON passed to the page's login call on the next timer
        // ticks.
        jsonStr = GsonUtils.toJson3(crawlBean);
        String regexp = crawlCommon.MakeInvoiceUrl;
        loginUrl = regexp;
        try {

            // Placeholders in the invoice URL take the form {[name]}. Each is replaced by the
            // cookie of that name, and {[account]} by the login account when no cookie has that
            // name; {[uid]} with cookie uid=42 becomes 42. With no cookies, nothing is replaced.
            List<String> du = UrlUtils.extractPlaceholderNames(regexp);
            Logger.d("CrawlUILoginTask", "eventJsCallback  extractMessageByRegularkeys = " + du.toString());
            if (!TextUtils.isEmpty(cookieString)) {
                String[] cookie1 = cookieString.split(";");
                for (String c : cookie1) {
                    String[] cookie2 = c.split("=");
                    for (String key : du) {
                        String str = String.format("\\{\\[%s\\]\\}", key);

                        if (key.equals(cookie2[0].trim())) {
                            // quoteReplacement keeps a $ or \ in a cookie value from being read as
                            // a group reference.
                            loginUrl = loginUrl.replaceAll(str, Matcher.quoteReplacement(c.substring(cookie2[0].length() + 1)));
                            Logger.d("CrawlUILoginTask", "eventJsCallback   key = " + cookie2[0] + "  value = " + c.substring(cookie2[0].length() + 1));
                        } else if (key.equals("account") && !TextUtils.isEmpty(webLoginAccount)) {
                            loginUrl = loginUrl.replaceAll(str, Matcher.quoteReplacement(webLoginAccount));
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Loads the filled URL, restarts the overlay with the second status text and resumes the
        // crawl timer, so the page script runs on the invoice page.
        webView.loadUrl(loginUrl);
        startCircularProgress(true);
        startCrawlTimer();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows web history first and is always consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
