/*
 * Exposes app actions to page JavaScript in a WebView. Each @JavascriptInterface method does one
 * of three things: posts an EventBus event for other screens to handle, starts a screen from the
 * top activity, or posts work to a main-looper Handler when it touches views or needs a delay. One
 * lazily created instance holds the current WebView through a weak reference. setWebView must
 * therefore be called before any helper that reads getWebView: history clearing, feedback, group
 * links, the mail box and reimbursement printing. The print flows download a file behind a loading
 * dialog, then hand the saved path to a print helper or to the print preview route.
 */
package ltd.deepblue.eip.jsbridge;

import ltd.deepblue.eip.crash.TicketOfflineSync;
import com.alibaba.android.arouter.launcher.ARouter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.util.List;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.holder.general.ExtraHolder;
import ltd.deepblue.eip.holder.general.StatusSlot;
import ltd.deepblue.eip.invoice.data.LoginRecord;
import ltd.deepblue.eip.invoice.data.NameHolder;
import ltd.deepblue.eip.invoice.data.PageRange2;
import ltd.deepblue.eip.invoice.data.ReservedThree;
import ltd.deepblue.eip.invoice.data.TaskEvent;
import ltd.deepblue.eip.cache2.ContentDao;
import ltd.deepblue.eip.util.ClipboardHelper;
import ltd.deepblue.eip.util.FileDownloader;
import ltd.deepblue.eip.util.GsonUtils;
import ltd.deepblue.eip.util.PrintHelper;
import ltd.deepblue.eip.util.ToastUtil;
import ltd.deepblue.eip.util.UiUtils;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.alipay.AlipayAuthHelper;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;
import ltd.deepblue.eip.http.model.invoice.InvoiceLuPiao;
import ltd.deepblue.eip.http.model.invoice.PrintInvoicesModel;
import ltd.deepblue.eip.http.model.invoice.ReimbursePrintModel;
import ltd.deepblue.eip.http.response.UserInfoModel;
import ltd.deepblue.eip.ui.activity.ExternalWebViewActivity;
import ltd.deepblue.eip.ui.activity.FeedbackActivity;
import ltd.deepblue.eip.ui.activity.InvoiceDetailsActivity;
import ltd.deepblue.eip.ui.activity.InvoiceMailInstructionsActivity;
import ltd.deepblue.eip.ui.activity.InvoiceQRCodeScanActivity;
import ltd.deepblue.eip.ui.activity.QRCodeScanActivity;
import ltd.deepblue.eip.ui.activity.ReimbursementManufacturersListActivity;
import ltd.deepblue.eip.ui.activity.TakePhotoActivity;
import ltd.deepblue.eip.ui.activity.WebViewActivity;
import ltd.deepblue.eip.ui.activity.securemailbox.BindPhoneMailBoxActivity;
import ltd.deepblue.eip.view.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * js注入 App内支持的JS接口在此
 */
public class AppJsInterface {

    /**
     * The lint suppression sits on a static field whose only view reference is the weak webViewRef
     * and whose Handler is bound to the main looper rather than to an activity.
     */
    @SuppressLint("StaticFieldLeak")
    private static AppJsInterface instance;
    /**
     * Weak so the WebView and its activity can be collected while this static singleton lives;
     * once collected, getWebView returns null.
     */
    private WeakReference<WebView> webViewRef;
    /**
     * JavaScript interface calls arrive on a WebView background thread, so view, dialog and
     * delayed work is posted here to run on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AppJsInterface() {}

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static AppJsInterface getInstance() {
        if (instance == null) {
            instance = new AppJsInterface();
        }
        return instance;
    }

    /**
     * Returns null when no view was set or the referenced view has been collected;
     * clearWebHistory, openUri and openFeedbackPage dereference the result directly, so a live
     * view must be set first.
     */
    public WebView getWebView() {
        return (webViewRef != null && webViewRef.get() != null) ? webViewRef.get() : null;
    }

    /**
     * Replaces any previous reference and returns this so the call can be chained.
     */
    public AppJsInterface setWebView(WebView webView) {
        this.webViewRef = new WeakReference<>(webView);
        return this;
    }

    /**
     * 关闭页面并同步数据
     * @param toast 提示信息
     */
    @JavascriptInterface
    public void closePageAndSyncData(String toast) {
        // A null or empty toast only skips the message; the page still closes.
        if (toast != null && !toast.isEmpty()) {
            ToastUtil.getInstance().showShort(toast);
        }
        // The 800 ms delay leaves the toast visible before closeAndSyncData starts the offline
        // sync and closes every web page.
        mainHandler.postDelayed(this::closeAndSyncData, 800);
    }

    /**
     * 未登录时执行的js
     */
    @JavascriptInterface
    public void noLogin() {
        App.getInstance().startTracking();
    }

    /**
     * 关闭网页页面
     */
    @JavascriptInterface
    public void closePage() {
        // Closes both the in-app and the external web view stacks, so a page opened in either kind
        // of activity is dismissed.
        WebViewActivity.closeAll();
        ExternalWebViewActivity.closeAll();
    }

    /**
     * 通知脚本执行成功
     */
    @JavascriptInterface
    public void executeJsSuccessCallback() {
        // Posts an empty NameHolder so subscribers learn that the injected script finished; the
        // four-argument overload below posts the same event and ignores its arguments.
        NameHolder mNameHolder = new NameHolder();
        EventBus.getDefault().post(mNameHolder);
    }

    /**
     * 通知脚本执行成功, 参数不使用
     */
    @JavascriptInterface
    public void executeJsSuccessCallback(String title, String content, String imageUrl, String url) {
        NameHolder mNameHolder = new NameHolder();
        EventBus.getDefault().post(mNameHolder);
    }

    /**
     * 分享链接
     *
     * @param title
     * @param content
     * @param url
     * @param imageUrl
     */
    @JavascriptInterface
    public void shareLink(String title, String content, String url, String imageUrl) {
        // Posted to the main thread because sharing shows UI; imageUrl is not used, and
        // shareInvoiceTitle receives url, title, content in that order.
        mainHandler.post(() -> UiUtils.shareInvoiceTitle(App.getInstance().getTopActivity(),
                url,
                title,
                content));
    }

    /**
     * 跳转到意见反馈页面
     */
    @JavascriptInterface
    public void openFeedback() {
        // openFeedbackPage starts the activity from the WebView's context, so a WebView must be
        // set.
        mainHandler.post(this::openFeedbackPage);
    }

    /**
     * 加入QQ群
     *
     * @param key 加群链接
     */
    @JavascriptInterface
    public void joinQqGroup(String key) {
        // The key is parsed as a URI and launched on the main thread; any failure becomes a toast
        // inside openUri.
        mainHandler.post(() -> openUri(key));
    }

    /**
     * 在应用内网页页面打开链接
     *
     * @param url 要打开的链接
     */
    @JavascriptInterface
    public void openWebBrowserWithUrl(final String url) {
        // Runs on the JavaScript thread and uses the top activity both as the intent's context and
        // as the launcher; the target page reads the link from the "url" extra.
        Intent intent = new Intent(App.getInstance().getTopActivity(), WebViewActivity.class);
        intent.putExtra("url", url);
        App.getInstance().getTopActivity().startActivity(intent);
    }

    /**
     * 打开选图页面
     */
    @JavascriptInterface
    public void openImagePicker(String key, boolean option) {
        // Forwards key and option to the photo screen started from the top activity, with fixed
        // values for the other two arguments.
        Activity activity = App.getInstance().getTopActivity();
        TakePhotoActivity.Companion.startForInvoice(activity, 1, -1, key, option);
    }

    /**
     * <p>清理webView的历史记录
     */
    @JavascriptInterface
    public void appClearHistory() {
        // WebView methods must run on the main thread, hence the post.
        mainHandler.post(this::clearWebHistory);
    }
    /**
     * <p>关闭扫码页面
     */
    @JavascriptInterface
    public void closeQRScan() {
        InvoiceQRCodeScanActivity.finishInstance();
    }
    /**
     * 查看当前发票的详情
     *
     * @param data
     */
    @JavascriptInterface
    public void showInvoicesDetail(String data, boolean isJiaJian) {
        Activity activity = App.getInstance().getTopActivity();
        // Parses the JSON payload, then finds the first invoice equal to currentInvoice and stores
        // its index in position; if nothing matches, position keeps its parsed value. Example:
        // invoices [a, b, c] with currentInvoice equal to b gives position 1.
        InvoiceLuPiao invoiceLuPiao = GsonUtils.fromJson3(data, InvoiceLuPiao.class);
        for (int i=0; i<invoiceLuPiao.invoices.size(); i++) {
            if(invoiceLuPiao.invoices.get(i).equals(invoiceLuPiao.currentInvoice)){
                invoiceLuPiao.position = i;
                break;
            }
        }

        // The list is cached under the fixed key "temp", and the details screen is given that key;
        // each call overwrites the previous list stored under it.
        SessionCache.getInstance().putInvoiceItems("temp",invoiceLuPiao.invoices);

        //查看该条发票的详情
        InvoiceDetailsActivity.startWithAgency(activity,"temp",invoiceLuPiao.position, InvoiceDetailsActivity.SOURCE_ENTERPRISE,invoiceLuPiao.eid,isJiaJian);
    }

    /**
     * 统计当前企业发票的数量
     */
    @JavascriptInterface
    public void setScannedInvoiceCount(int count) {
        // Forwards the count as an INVOICE_COUNT TaskEvent.
        EventBus.getDefault().post(new TaskEvent(count,TaskEvent.TaskEventType.INVOICE_COUNT));
    }

    /**
     * 显示断开连接的弹窗, 1 电脑端断开, 2 手机端断开
     */
    @JavascriptInterface
    public void showDisconnectDialog(int type) {
        // Type 1 posts COMPUTER_DISCONNECT and type 2 posts PHONE_DISCONNECT; any other value
        // posts nothing.
        if (1 == type) {
            EventBus.getDefault().post(new TaskEvent(TaskEvent.TaskEventType.COMPUTER_DISCONNECT));
        } else if (2 == type) {
            EventBus.getDefault().post(new TaskEvent(TaskEvent.TaskEventType.PHONE_DISCONNECT));
        }
    }

    /**
     * 关闭断开连接的弹窗
     */
    @JavascriptInterface
    public void dismissDisconnectDialog() {
        EventBus.getDefault().post(new TaskEvent(TaskEvent.TaskEventType.DISMISS_DIALOG));
    }

    /**
     * 显示非发票二维码的弹窗
     */
    @JavascriptInterface
    public void showNotInvoiceDialog() {
        EventBus.getDefault().post(new TaskEvent(TaskEvent.TaskEventType.NOT_INVOICE_CODE));
    }

    /**
     * 刷新企业未读信息
     */
    @JavascriptInterface
    public void refreshEnterpriseUnread() {
        // Posts an ExtraHolder whose value is a new StatusSlot; no other data travels with it.
        ExtraHolder data = new ExtraHolder();
        data.value = new StatusSlot();
        EventBus.getDefault().post(data);
    }

    /**
     * 判断是否二维码
     */
    @JavascriptInterface
    public void isQRcodeUrl(boolean isQRcode) {
        // Wraps the flag in a LoginRecord event.
        EventBus.getDefault().post(new LoginRecord(isQRcode));
    }

    /**
     * 获取用户信息
     */
    @JavascriptInterface
    public String getUserInfo() {
        // Takes the session's user model, sets its ApiVersion to a fixed string and its client app
        // code from the session, then returns it serialized as JSON.
        UserInfoModel userInfo = SessionCache.getInstance().getUserInfo();
        userInfo.ApiVersion = "35";
        userInfo.setClientAppCode(SessionCache.getInstance().getClientAppCode());
        return GsonUtils.toJson3(userInfo);
    }

    /**
     * 设置右上角按钮事件的回调
     */
    @JavascriptInterface
    public void onRightButtonListener(String rightText, String JsFuncName) {
        // Runs on the main thread because it changes the current page's button; when no
        // WebViewActivity is current, the request is dropped.
        mainHandler.post(() -> {

            if (WebViewActivity.getCurrent() != null) {
                WebViewActivity.getCurrent().setRightButton(rightText, JsFuncName);
            }
        }
        );
    }

    /**
     * 打开扫码的界面 eid : 扫码企业ID
     */
    @JavascriptInterface
    public void openQrScanner(String eid, int type, boolean nFPToView) {
        // A null or empty eid is normalised to an empty string before the scanner starts.
        if (TextUtils.isEmpty(eid)) {
            eid = "";
        }
        QRCodeScanActivity.startScanForVerify(App.getInstance().getTopActivity(), eid, type, nFPToView);
    }

    /**
     * 更新未读数量和总数
     */
    @JavascriptInterface
    public void updateUnread(int unRead, int total) {
        // Carries unRead and total together in a PageRange2 event.
        PageRange2 mEnterpriseTotal = new PageRange2(unRead, total);
        EventBus.getDefault().post(mEnterpriseTotal);
    }

    /**
     * 显示提示
     */
    @JavascriptInterface
    public void showToast(String msg) {
        ToastUtil.getInstance().showShort(msg);
    }


    /**
     * 打开发票扫码页面 参数 EID 企业ID
     */
    @JavascriptInterface
    public void startQRScan(long EID) {
        // Starts the scanner from the current WebViewActivity rather than from the top activity.
        InvoiceQRCodeScanActivity.startScan(WebViewActivity.getCurrent(), EID);
    }

    /**
     * 刷新首页webview
     */
    @JavascriptInterface
    public void refreshHomePageWebview() {
        // An empty ReservedThree event is the whole signal; it carries no data.
        EventBus.getDefault().post(new ReservedThree());
    }

    /**
     * 打开发票邮箱说明页面
     */
    @JavascriptInterface
    public void openInvoiceMailBox() {
        // Proceeds only while a WebView is alive and uses its context; the URL is the mail base
        // URL with the user's mobile number appended.
        if (webViewRef != null && webViewRef.get() != null) {
            InvoiceMailInstructionsActivity.start(
                    getWebView().getContext(),
                    ContentDao.getMailUrl() + SessionCache.getInstance().getUserInfo().getMobilePhone()
            );
        }
    }

    /**
     * 打开安全邮箱页面
     */
    @JavascriptInterface
    public void openSecurityMailBox() {
        BindPhoneMailBoxActivity.Companion.gotoOpenMailBox(App.getInstance().getTopActivity());
    }

    /**
     * 去绑定手机界面
     */
    @JavascriptInterface
    public void bindPhone() {
        // Navigation goes through the ARouter path /App/BindPhone rather than a class reference.
        ARouter.getInstance().build("/App/BindPhone").navigation();
    }

    // 同步数据
    @JavascriptInterface
    public void synchronDB() {
        // Starts the same offline sync that closeAndSyncData runs, but leaves the page open.
        TicketOfflineSync.startSync();
    }
    /**
     * 关闭报销厂商列表页面
     */
    @JavascriptInterface
    public void closeManufacturersListPage() {
        ReimbursementManufacturersListActivity.finishInstance();
    }

    /**
     * 清除webView的历史记录
     */
    private void clearWebHistory() {
        // Needs a live WebView; it is reached only through the main-thread post in
        // appClearHistory.
        getWebView().clearHistory();
    }

    /**
     * 关闭界面并且同步数据
     */
    private void closeAndSyncData() {
        // Runs on the main thread after the delay set in closePageAndSyncData; the sync is started
        // first, then every web page is closed.
        TicketOfflineSync.startSync();
        closePage();
    }

    /**
     * 打开加群链接
     *
     * @param childKey
     */
    private void openUri(String childKey) {
        // The intent has data but no action or component, so the system resolves it from the URI;
        // any exception, such as no matching activity, shows a toast instead of reaching the
        // bridge.
        try {
            Intent intent = new Intent();
            intent.setData(Uri.parse(childKey));
            getWebView().getContext().startActivity(intent);
        } catch (Exception e1) {
            ToastUtil.getInstance().showShort("未安装手Q或安装的版本不支持");
        }
    }

    /**
     * 打开用户反馈页面
     */
    private void openFeedbackPage() {
        // Uses the WebView's context to start FeedbackActivity, so a WebView must be set.
        Intent intent = new Intent(getWebView().getContext(), FeedbackActivity.class);
        getWebView().getContext().startActivity(intent);
    }

    /**
     * Appends the current millisecond time to prefix, or returns the time alone for a null prefix;
     * for example, prefix "a" at 1000 ms gives "a1000".
     */
    private String makeUniqueName(String prefix) {
        return prefix == null ? String.valueOf(System.currentTimeMillis()) : prefix + System.currentTimeMillis();
    }

    private void downloadAndPrintInvoice(String url) {
        // Runs on the main thread because it shows a dialog; the dialog is dismissed on both
        // success and failure.
        LoadingDialog loadingDialog = new LoadingDialog(App.getInstance().getTopActivity(), R.style.dialog_for_loading);
        loadingDialog.show();
        FileDownloader.getInstance().downloadNamedFile(url, "发票打印单", new FileDownloader.DownloadCallback() {
            @Override
            public void onDownloadSuccess(String path) {
                loadingDialog.dismiss();
                // Printing and the failure toast are posted to mainHandler so they run on the main
                // thread whichever thread reports completion.
                mainHandler.post(() -> PrintHelper.printPdf(App.getInstance().getTopActivity(), path));
            }

            @Override
            public void onDownloadFailed() {
                loadingDialog.dismiss();
                mainHandler.post(() -> ToastUtil.getInstance().showShort("下载失败"));
            }

            @Override
            public void onDownloadProgress(int progress) {

            }
        });
    }

    /**
     * 发票打印
     */
    @JavascriptInterface
    public void doPrint(String url) {
        mainHandler.post(() -> downloadAndPrintInvoice(url));
    }

    /**
     * 复制到剪贴板
     */
    @JavascriptInterface
    public void copyToClipboard(String content) {
        // The toast uses the application context, so it does not depend on a WebView or an
        // activity.
        ClipboardHelper.setTextClip(content);
        Toast.makeText(App.getAppContext(), "复制成功", Toast.LENGTH_LONG).show();
    }


    /**
     * 打开支付宝发票
     */
    @JavascriptInterface
    public void openAiliInvoice() {
        AlipayAuthHelper.openInvoice(App.getInstance().getTopActivity());
    }

    /**
     * 发票页面选择打印时调用该方法
     */
    @JavascriptInterface
    public void printInvoices(String data) {

        mainHandler.post(()-> {
            try{
                // Parsing happens inside the post, so any parse or null error is caught and shown
                // as a toast. More than 50 invoices are rejected; otherwise the list goes to the
                // print preview route as mSelectedList. Example: 51 invoices show the limit toast
                // and nothing opens.
                PrintInvoicesModel model = GsonUtils.fromJson3(data, PrintInvoicesModel.class);
                List<InvoiceItemModel> selectedList = model.getInvoices();
                if(selectedList.size() > 50) {
                    ToastUtil.getInstance().showShort("最多选择50张");
                }else{
                    ARouter.getInstance().build("/App/Invoice/PreviewPrintingActivity")
                            .withObject("mSelectedList", selectedList)
                            .navigation();
                }
            }catch (Exception e){
                e.printStackTrace();
                ToastUtil.getInstance().showShort("数据解析错误");
            }

        });
    }

    /**
     * 下载报销打印单并打开打印预览页面
     */
    @JavascriptInterface
    public void printReimburse(String reimburseTitle,String printUrl,String reimburseId) {
        // The argument order changes here: printReimburseDocument takes url, id, then title.
        mainHandler.post(() -> printReimburseDocument(printUrl, reimburseId, reimburseTitle)
        );
    }

    private void printReimburseDocument(String url, String id, String name) {
        try {
            // The dialog uses the WebView's context; any exception while setting up the dialog or
            // the download is only logged.
            LoadingDialog loadingDialog = new LoadingDialog(getWebView().getContext(), R.style.dialog_for_loading);
            loadingDialog.show();
            FileDownloader.getInstance().downloadNamedFile(url, "报销单打印单", new FileDownloader.DownloadCallback() {
                @Override
                public void onDownloadSuccess(String path) {
                    loadingDialog.dismiss();
                    // On success the preview receives the original URL, the id and the downloaded
                    // file path together.
                    ReimbursePrintModel mReimbursePrintModel = new ReimbursePrintModel(url, id, path);
                    ARouter.getInstance().build("/App/Invoice/PreviewPrintingActivity")
                            .withObject("mReimbursePrintModel", mReimbursePrintModel)
                            .navigation();
                }

                @Override
                public void onDownloadFailed() {
                    // Failure only dismisses the dialog and shows a toast; nothing is navigated.
                    loadingDialog.dismiss();
                    ToastUtil.getInstance().showShort("加载失败");
                }

                @Override
                public void onDownloadProgress(int progress) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
