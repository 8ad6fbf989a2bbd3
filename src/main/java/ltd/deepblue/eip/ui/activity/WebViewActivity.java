package ltd.deepblue.eip.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.invoice.data.TextHolder;
import ltd.deepblue.eip.jsbridge.AppJsInterface;
import ltd.deepblue.eip.ui.activity.base.BasicAnimActivity;

/**
 * Shows the web page given as the "url" extra, titled with the page's title. Pages call back into the app
 * through the JS bridge ("eip"), which finds the open page with getCurrent() and closes all of them with closeAll().
 */
public class WebViewActivity extends BasicAnimActivity {

    private static final List<WeakReference<WebViewActivity>> openPages = new ArrayList<>();

    private QMUITopBar topBar;
    private WebView webView;

    /**
     * The newest open page, or null when none is open.
     */
    public static WebViewActivity getCurrent() {
        for (int i = openPages.size() - 1; i >= 0; i--) {
            WebViewActivity page = openPages.get(i).get();
            if (page != null && !page.isFinishing()) {
                return page;
            }
        }
        return null;
    }

    public static void closeAll() {
        for (WeakReference<WebViewActivity> ref : new ArrayList<>(openPages)) {
            WebViewActivity page = ref.get();
            if (page != null) {
                page.finish();
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        openPages.add(new WeakReference<>(this));
        topBar = findViewById(R.id.topbar);
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackPressed());
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.addJavascriptInterface(AppJsInterface.getInstance().setWebView(webView), "eip");
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                topBar.setTitle(title);
            }
        });
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /**
     * A text button at the top right that runs the page's function jsFuncName when tapped.
     */
    public void setRightButton(String text, String jsFuncName) {
        topBar.removeAllRightViews();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        topBar.addRightTextButton(text, QMUIViewHelper.generateViewId())
                .setOnClickListener(v -> webView.evaluateJavascript("javascript:" + jsFuncName + "()", null));
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * The scanners the bridge opens (startQRScan, openQrScanner) post their result as a script for the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanScript(TextHolder script) {
        if (this == getCurrent()) {
            webView.evaluateJavascript(script.getText(), null);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        for (int i = openPages.size() - 1; i >= 0; i--) {
            WebViewActivity page = openPages.get(i).get();
            if (page == null || page == this) {
                openPages.remove(i);
            }
        }
        super.onDestroy();
    }
}
