/*
 * Hosts a WebView that loads a URL passed in the launching Intent, shows a loading dialog while
 * pages load, and then auto-fills a merchant's invoice form with the user's invoice title.
 * initView2 reads the Intent extras into fields, configures the WebView and starts the load. After
 * each page finishes, the WebViewClient dismisses the dialog and, if a title model was supplied,
 * calls fillMerchantForm. That method either runs the merchant's own script with {Field}
 * placeholders filled in, or injects one formatted script per configured input, with each value
 * resolved against the model by reflection. onDestroy clears cookies, cache and form data before
 * destroying the WebView.
 */
package ltd.deepblue.eip.ui.activity;

import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import java.lang.reflect.Field;
import java.util.List;

import base.util.log.Logger;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.model.invoice.MerchantFormModel;
import ltd.deepblue.eip.http.model.invoice.TitleInputItem;
import ltd.deepblue.eip.http.model.invoicetitle.InvoiceTitleModel;
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity;
import ltd.deepblue.eip.view.LoadingDialog;

public class BrowserActivity extends DataBindingActivity  {
    private WebView webView;
    private String pageUrl = "";
    private String pageTitle = "";
    /**
     * Stays null when the Intent has no "model" extra, and autofill is then skipped entirely.
     */
    private InvoiceTitleModel invoiceTitle;
    private MerchantFormModel merchantForm;
    private LoadingDialog loadingDialog;

    private void configureWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAppCacheEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setDefaultTextEncodingName("utf-8");

        // The default user agent is kept unless the merchant form model supplies one.
        if(merchantForm!=null&&merchantForm.getUserAgent()!=null){
            webSettings.setUserAgentString(merchantForm.getUserAgent());
        }

//设置不用系统浏览器打开,直接显示在当前Webview
        webView.setWebViewClient(new WebViewClient() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onPageFinished(WebView view, String url) {
                Log.e("cookie", "url = " + url);
                super.onPageFinished(view, url);
                // loadingDialog is only created when a URL is present, so this check covers
                // callbacks that arrive without a dialog.
                if(loadingDialog!=null&&loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }
                // This runs on every page finish, including later navigations inside the site, so
                // the fill scripts can run more than once.
                if (invoiceTitle != null) {
                    fillMerchantForm();
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel(); // 拒绝无效证书
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A title reported by the page is shown only when no title came through the
                // Intent, and empty page titles are ignored.
                if(!TextUtils.isEmpty(title)&&TextUtils.isEmpty(pageTitle)) {
                    topBar.setTitle(title);
                }
            }
        });
//添加JS交互接口类，并起别名 local_obj
        webView.addJavascriptInterface(new JsBridge(), "local_obj");

        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void fillMerchantForm() {
        if (merchantForm != null) {
            // A null or empty merchant script selects per-field injection, which then needs Config
            // to be non-null.
            if (TextUtils.isEmpty(merchantForm.Javascript)) {
                List<TitleInputItem> titleInputItems = merchantForm.Config;
                for (int i = 0; i < titleInputItems.size(); i++) {
                    TitleInputItem item = titleInputItems.get(i);
                    injectFieldScript(item.HtmlType, item.HtmlId, replacePlaceholders(item.TitleValue, invoiceTitle));
                }
            }else{
                fillInvoiceFields(merchantForm.Javascript);
            }
        }
    }

    private void fillInvoiceFields(String javascript){
        // Only these nine exact placeholder names are substituted. Any other {…} text is left in
        // the script unchanged.
        javascript=javascript.replace("{UseType}",""+invoiceTitle.getUseType())
                .replace("{Name}",""+invoiceTitle.getName())
                .replace("{TaxpayerCode}",""+invoiceTitle.getTaxpayerCode())
                .replace("{Address}",""+invoiceTitle.getAddress())
                .replace("{TelPhone}",""+invoiceTitle.getTelPhone())
                .replace("{BankName}",""+invoiceTitle.getBankName())
                .replace("{BankAccount}",""+invoiceTitle.getBankAccount())
                .replace("{MobilePhone}",""+invoiceTitle.getMobilePhone())
                .replace("{Barcode}",""+invoiceTitle.getBarcode());
        // The script's return value is ignored.
        webView.evaluateJavascript(javascript,new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {

            }
        });
    }

    // 将模板中的 {字段名} 替换为 model 中同名字段的值
    public static String replacePlaceholders(String template,InvoiceTitleModel model) {
        // The scan starts at the first '{' and counts brace depth until it returns to zero, which
        // marks the whole placeholder. Example: "{Name}-{TaxpayerCode}" gives v="{Name}", then
        // "Foo-{TaxpayerCode}", then "Foo-123". Every '{' needs a matching '}', otherwise charAt
        // runs past the end.
        int i=template.indexOf('{');
        if(i!=-1){
            int right=1;
            int j=i+1;
            do{
                if(template.charAt(j)=='{'){
                    right++;
                }else if(template.charAt(j)=='}'){
                    right--;
                }
                j++;

                if(right==0){
                    String v=template.substring(i,j);
                    // String.replace swaps every occurrence of the same placeholder at once. A
                    // name with no matching field becomes an empty string.
                    template = template.replace(v, getFieldValue(model, v.substring(1, v.length() - 1)));
                    Logger.log("=====",v,getFieldValue(model, v.substring(1, v.length() - 1)));
                    // The search restarts from the beginning because the replacement shifts later
                    // positions. A '{' inside a substituted value would itself be scanned as a
                    // placeholder.
                    i=template.indexOf('{');
                    j=i+1;
                    right=1;
                }
            }while(i!=-1);
        }
        return template;
    }

    /**
     * Only fields declared directly on the runtime class are searched, not inherited ones. The
     * name must match exactly, and both a null value and no match yield "".
     */
    public static String getFieldValue(Object obj, String fieldName) {
        Class<?> clazz = obj.getClass();
        Field[] fields = clazz.getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            // setAccessible lets private model fields be read.
            field.setAccessible(true);
            try {
                if (field.getName().equals(fieldName)) {
                    Object value = field.get(obj);
                    if(value==null){
                        return "";
                    }else {
                        return value.toString();
                    }
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return "";
    }


    @Override
    public void initView2() {
        //初始化布局
        webView = findViewById(R.id.webview);
        pageUrl = getIntent().getStringExtra("url");
        // Both models are optional extras. If either is missing, fillMerchantForm does nothing.
        invoiceTitle = (InvoiceTitleModel) getIntent().getSerializableExtra("model");
        merchantForm = (MerchantFormModel) getIntent().getSerializableExtra("input_model");
        pageTitle = getIntent().getStringExtra("title");

        // The WebView is configured before the URL check, so the clients are attached even when
        // the activity finishes straight away.
        configureWebView();
        // A missing or empty URL closes the activity without loading anything.
        if (TextUtils.isEmpty(pageUrl)) {
            finish();
        } else {

            //启动加载动画
            loadingDialog = new LoadingDialog(this, R.style.dialog_for_loading);
            loadingDialog.show();

            webView.loadUrl(pageUrl);
        }
    }

    public void clearBrowserData() {
        // CookieManager is process-wide, so this removes cookies for every WebView in the app, not
        // just this one.
        CookieManager.getInstance().removeAllCookie();
        webView.clearCache(true);
        webView.clearFormData();
        // Detaching the clients stops later callbacks such as onPageFinished from running autofill
        // during teardown.
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(false);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void injectFieldScript(String htmlType, String htmlId, String value) {
        // The string resource is used as a format string filled in order with type, id and value.
        // The value is inserted exactly as resolved.
        String jsFormat = getResources().getString(R.string.eip_js_text);
        String js = String.format(jsFormat, htmlType, htmlId, value);
        webView.evaluateJavascript(js, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing has to happen before destroy, because the WebView cannot be used after it is
        // destroyed.
        clearBrowserData();
        webView.destroy();
        // Any exception is swallowed, including the null dialog left when the activity finished
        // without a URL.
        try{
            loadingDialog.dismiss();
        }catch (Exception e){

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_browser;
    }

    /**
     * Registered under the name local_obj, so page scripts can pass HTML to showSource, which logs
     * it.
     */
    private final class JsBridge {
        @JavascriptInterface
        public void showSource(String html) {
            Log.e("HTML", html);
        }

    }

}
