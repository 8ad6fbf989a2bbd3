/*
 * Shows the insurance page in an in-app WebView under a coloured top bar, with a progress bar that
 * tracks page loading. initView2 binds the views, colours the status bar and top bar, reads the
 * page address from ContentDao and calls loadPage. loadPage installs the progress and navigation
 * clients, applies the settings through configureWebSettings, and only then loads the page. Link
 * taps inside the page are never followed in this WebView: web-style links open in WebViewActivity
 * and all others go to the system. The back key steps back through the page history before it
 * leaves the screen.
 */
package ltd.deepblue.eip.ui.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.jaeger.library.StatusBarUtil;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ltd.deepblue.eip.jsbridge.AppJsInterface;
import ltd.deepblue.eip.cache2.ContentDao;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity;

/**
 * 安全保障页
 */

public class SafetyGuaranteeActivity extends DataBindingActivity {


    /**
     * These views are looked up in initViews, so they stay null until initView2 has run it.
     */
    ProgressBar progressBar;
    WebView webView;
    QMUITopBar topBar7;
    View webContainer;


    private void initViews() {
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        webView = (WebView) findViewById(R.id.webView);
        topBar7 = (QMUITopBar) findViewById(R.id.topbar);
        webContainer = findViewById(R.id.llWeb);
    }

    private void loadPage(String url) {

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden. Any lower value updates the bar and makes it visible
                // again, so a load that follows a finished one shows the bar once more.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    progressBar.setProgress(newProgress);//设置进度值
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
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap bitmap) {
                super.onPageStarted(view, url, bitmap);
            }

            // Cancelling the handler stops the load on any certificate error rather than letting
            // the page proceed.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书校验失败时中止加载
                handler.cancel();
            }


            // Every path returns true, so this WebView only ever shows the page loaded in
            // loadPage; each tapped link is handed off instead of being opened here.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {


                Pattern p = Pattern.compile("^(((file|gopher|news|nntp|telnet|http|ftp|https|ftps|sftp)://)|(www\\.))");
                Matcher m = p.matcher(url);
                if (!m.find()) {
                    try {
                        // Since the pattern found no prefix, replaceAll has nothing to strip, and
                        // the address goes on unchanged to an ACTION_VIEW intent. If no app can
                        // handle it, the exception is only printed.
                        String newUrl = m.replaceAll("");
                        Uri uri = Uri.parse(newUrl);
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Web links open in WebViewActivity, which receives the address under the
                    // "url" extra.
                    Intent intent = new Intent(view.getContext(), WebViewActivity.class);
                    intent.putExtra("url", url);
                    view.getContext().startActivity(intent);
                }
                return true;


            }
        });
        // The settings and the JavaScript bridge are in place before loadUrl, so the first load
        // already runs with them.
        configureWebSettings();
        webView.loadUrl(url);
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebSettings() {
        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);//支持js
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //支持内容重新布局
        mWebSettings.setDisplayZoomControls(false);
        mWebSettings.setAllowFileAccess(true); // 允许访问文件

        mWebSettings.setBuiltInZoomControls(true); // 设置显示缩放按钮
        mWebSettings.setSupportZoom(true); // 支持缩放

        // This replaces the whole user agent rather than appending to the default, so the server
        // sees only this fixed string.
        mWebSettings.setUserAgentString("Piaoshuibao");//设置 userAgent

        //绑定js接口
        final AppJsInterface appInterface = AppJsInterface.getInstance().setWebView(webView);
        // Page scripts reach the shared AppJsInterface instance as the global object "eip". The
        // instance is pointed at this WebView before it is registered.
        webView.addJavascriptInterface(appInterface, "eip");

        //自适应屏幕
        mWebSettings.setLoadWithOverviewMode(true);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // This second layout call overrides the SINGLE_COLUMN set above, so NARROW_COLUMNS is the
        // algorithm that takes effect.
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

    }


    @Override
    protected void onPreInit() {
        super.onPreInit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }


    @Override
    public void initView2() {

        // The status bar and the top bar share the bgSafetyGuarantee colour, so the header reads
        // as one block.
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.bgSafetyGuarantee), 0);
        // initViews must run before topBar7 and webView are used below, or they would still be
        // null.
        initViews();
        topBar7.setBackgroundColor(this.getResources().getColor(R.color.bgSafetyGuarantee));
        String url = ContentDao.getInsuranceUrl();
        topBar7.setTitle(getResources().getString(R.string.eip_safe_guarantee));
        loadPage(url);
    }

    @Override
    protected void onDestroy() {
        // The chrome client, whose callbacks touch progressBar, is detached before the WebView is
        // destroyed. Both steps happen before super.onDestroy.
        webView.setWebChromeClient(null);
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the page history. Only when there is no earlier page does the key fall
        // through to the default handling, which leaves the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
