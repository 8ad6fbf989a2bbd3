package ltd.deepblue.eip.ui.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.databinding.ActivityWebBinding;
import ltd.deepblue.eip.jsbridge.AppJsInterface;
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity;

/**
 * Shows an outside web page (extra "url") with the app's JS bridge as "eip". Extra "jsString" is run
 * on every finished page. Links with other schemes than http(s) go to the app that handles them.
 * closeAll() finishes every open page (JS closePage).
 */
public class ExternalWebViewActivity extends DataBindingActivity<ActivityWebBinding> {

    private static final List<WeakReference<ExternalWebViewActivity>> openPages = new ArrayList<>();

    public static void closeAll() {
        for (WeakReference<ExternalWebViewActivity> ref : new ArrayList<>(openPages)) {
            ExternalWebViewActivity page = ref.get();
            if (page != null) {
                page.finish();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        openPages.add(new WeakReference<>(this));
        WebView webView = binding.webView;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.addJavascriptInterface(AppJsInterface.getInstance().setWebView(webView), "eip");
        String jsString = getIntent().getStringExtra("jsString");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progressBar.setProgress(newProgress);
                binding.progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (topBar != null) {
                    topBar.setTitle(title);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                String scheme = uri.getScheme();
                if ("http".equals(scheme) || "https".equals(scheme)) {
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException ignored) {
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!TextUtils.isEmpty(jsString)) {
                    view.evaluateJavascript(jsString, null);
                }
            }
        });
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        for (int i = openPages.size() - 1; i >= 0; i--) {
            ExternalWebViewActivity page = openPages.get(i).get();
            if (page == null || page == this) {
                openPages.remove(i);
            }
        }
        super.onDestroy();
    }
}
