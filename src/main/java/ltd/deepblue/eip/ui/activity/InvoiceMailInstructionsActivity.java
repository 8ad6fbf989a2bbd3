/*
 * Shows the user's invoice mailbox page in a WebView. initView2 builds the page URL from the
 * stored mail URL and the user's phone number. loadPage then attaches progress and title handling,
 * same-host link filtering, an SSL error policy and the "eip" JavaScript bridge, applies the
 * settings and loads the page. An EventBus subscription reloads the page when a user update
 * reports a verified phone, and onDestroy releases the WebView.
 */
package ltd.deepblue.eip.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.util.NetworkUtils2;
import ltd.deepblue.eip.util.WebViewUtils;
import ltd.deepblue.eip.jsbridge.AppJsInterface;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.cache2.ContentDao;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.databinding.ActivityWebBinding;
import ltd.deepblue.eip.http.response.UserInfoModel;
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InvoiceMailInstructionsActivity extends DataBindingActivity<ActivityWebBinding> {

    private static final String EXTRA_URL = "URL";
    ProgressBar progressBar;
    WebView webView;
    QMUITopBar topBar4;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initView2() {
        progressBar = findViewById(R.id.progressBar);
        webView = findViewById(R.id.webView);
        topBar4 = findViewById(R.id.topbar);

        String mobilePhone = SessionCache.getInstance().getUserInfo().getMobilePhone();

        // The phone number is appended as-is, with no separator or encoding added.
        String url = ContentDao.getMailUrl() + mobilePhone;
        loadPage(url);
        // This starting title is replaced by the page's own title once onReceivedTitle fires.
        initTopBar("发票邮箱");
    }

    private void loadPage(String url) {

        // Host taken once from the starting URL; every later link is compared with it.
        final String pageHost = Uri.parse(url).getHost();

        this.webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Any value below 100 shows the bar again, so later page loads also display
                // progress.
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
                topBar4.setTitle(title);
            }
        });


        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri target = Uri.parse(url);
                // Same host, compared without case, returns false so the WebView loads the link
                // itself. A null starting host sends every link outward.
                if (pageHost != null && pageHost.equalsIgnoreCase(target.getHost())) {
                    return false;
                }
                try {
                    // If no app can handle the link, the error is only printed, and the link is
                    // still consumed by returning true.
                    startActivity(new Intent(Intent.ACTION_VIEW, target));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load on any certificate error.
                handler.cancel();
            }


        });
        // Binds this WebView into the AppJsInterface singleton and exposes it to page scripts
        // under the name "eip".
        this.webView.addJavascriptInterface(AppJsInterface.getInstance().setWebView(this.webView), "eip");

        // Settings are applied before loadUrl so the first load uses them.
        configureWebSettings();

        this.webView.loadUrl(url);

    }

    private void configureWebSettings() {
        WebSettings webSettings = this.webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setDisplayZoomControls(false);
        // Replaces the whole user agent with a fixed string rather than appending to it.
        webSettings.setUserAgentString("Piaoshuibao");
        this.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // When offline, cached content is used even if stale, falling back to the network only
        // when there is no cached copy.
        if (!NetworkUtils2.isNetworkStateConnected(this)) {
            this.webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content blocking is set only on API 21 and later, where the setting exists.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }


    @Override
    protected void onDestroy() {
        WebViewUtils.destroy(this.webView);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoModel modify) {
        // Only a verified-phone update reloads, and the phone number is re-read from SessionCache,
        // not taken from the event.
        if (modify.VerifiedPhone) {
            String mobilePhone = SessionCache.getInstance().getUserInfo().getMobilePhone();

            String url = ContentDao.getMailUrl() + mobilePhone;
            if (this.webView != null) {
                this.webView.loadUrl(url);
            }

        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Needed for onEvent to receive UserInfoModel updates.
        return true;
    }

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, InvoiceMailInstructionsActivity.class);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }
}
