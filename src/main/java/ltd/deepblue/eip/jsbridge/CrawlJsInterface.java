/*
 * Gives pages loaded for crawling a JavaScript bridge for several actions: choosing an invoice
 * title, copying text, reading the session user and saved web cookies, and signalling progress
 * through EventBus events. Like AppJsInterface, it is a lazily created singleton that holds its
 * WebView weakly. A title choice is pushed back into that WebView by calling the page's
 * getTitleInfo function.
 */
package ltd.deepblue.eip.jsbridge;

import base.util.log.Logger;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

import ltd.deepblue.eip.event.crawl.DetailPlaceholder;
import ltd.deepblue.eip.invoice.data.NameHolder;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.util.AppHelper;
import ltd.deepblue.eip.util.ClipboardHelper;
import ltd.deepblue.eip.util.GsonUtils;
import ltd.deepblue.eip.util.ToastUtil;
import ltd.deepblue.eip.http.response.UserInfoModel;
import ltd.deepblue.eip.ui.activity.WebThirdActivity;
import ltd.deepblue.eip.ui.activity.invoicetitle.InvoiceTitleChooseActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class CrawlJsInterface {
    @SuppressLint("StaticFieldLeak")
    private static CrawlJsInterface instance;
    /**
     * Weak so a finished page can be collected; chooseInvoiceTitle checks for null before calling
     * back into it.
     */
    private WeakReference<WebView> webViewRef;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private CrawlJsInterface() {}

    public static CrawlJsInterface getInstance() {
        if (instance == null) {
            instance = new CrawlJsInterface();
        }
        return instance;
    }

    public WebView getWebView() {
        return (webViewRef != null && webViewRef.get() != null) ? webViewRef.get() : null;
    }

    public CrawlJsInterface setWebView(WebView webView) {
        this.webViewRef = new WeakReference<>(webView);
        return this;
    }

    @JavascriptInterface
    public void chooseInvoiceTitle() {
        // The chooser returns the title JSON through a callback. The result is delivered on the
        // main thread because evaluateJavascript must run there. JSONObject.quote turns it into a
        // JavaScript string literal, so {"a":1} becomes getTitleInfo("{\"a\":1}").
        InvoiceTitleChooseActivity.Companion.chooseInvoiceTitle(titleJson -> {
            AppHelper.runOnMainThread(()->{
                Logger.d("CrawlJsInterface", "titleJson = " + titleJson);
                WebView webView = getWebView();
                // If the page has been collected while the chooser was open, the result is
                // dropped.
                if (webView == null) return;
                webView.evaluateJavascript(
                        String.format("getTitleInfo(%s)",
                                JSONObject.quote(titleJson)),
                        value->{}
                );
            });
        });
    }

    @JavascriptInterface
    public void copyToClipboard(String text) {
        ClipboardHelper.setTextClip(text);
        ToastUtil.getInstance().showShort("复制成功");
    }

    @JavascriptInterface
    public void executeJsSuccessCallback() {
        // This form posts an empty NameHolder; the String overload at the end posts one carrying
        // the name.
        NameHolder mNameHolder = new NameHolder();
        EventBus.getDefault().post(mNameHolder);
    }

    @JavascriptInterface
    public void getCookie() {
        // Returns nothing to the page; the request travels only as the event.
        DetailPlaceholder detailPlaceholder = new DetailPlaceholder();
        EventBus.getDefault().post(detailPlaceholder);
    }

    @JavascriptInterface
    public String getUserInfo() {
        UserInfoModel userInfo = SessionCache.getInstance().getUserInfo();
        // Serializes the user model once for the log and again for the return value.
        Logger.d("CrawlJsInterface", "getUserInfo = " + GsonUtils.toJson3(userInfo));
        return GsonUtils.toJson3(userInfo);
    }

    @JavascriptInterface
    public String getWebCookies() {
        Logger.d("CrawlJsInterface", "getWebCookies = " + WebThirdActivity.getSavedCookies());
        return WebThirdActivity.getSavedCookies();
    }

    @JavascriptInterface
    public void executeJsSuccessCallback(String name) {
        NameHolder mNameHolder = new NameHolder(name);
        EventBus.getDefault().post(mNameHolder);
    }
}
