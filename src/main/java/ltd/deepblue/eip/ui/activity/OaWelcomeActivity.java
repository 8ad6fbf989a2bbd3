/*
 * Acts as the launch screen. It first makes sure storage write permission is granted and only then
 * decides where to send the user. A link whose host is "open" has its signed query parameters
 * exchanged for a login through OpenAccountApi, and the app then opens the screen named by the
 * link's Feature. Without such a link, the guide is shown on first run or when the stored guide
 * version differs from VERSION_NAME. Otherwise the main screen opens when a token exists, and
 * tracking starts when none does. postDelay can be reached from several permission callbacks, so
 * the postDelayDone flag limits the routing to one run per activity instance.
 */
package ltd.deepblue.eip.ui.activity;

import base.util.log.Logger;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.umeng.message.PushAgent;

import java.util.List;
import java.util.Objects;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.AppConfig;
import ltd.deepblue.eip.util.ToastUtil;
import ltd.deepblue.eip.util.UrlUtils;
import ltd.deepblue.eip.arouter.ARouterUtils;
import ltd.deepblue.eip.invoice.config.SystemConfig;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.util.RxTransformers;
import ltd.deepblue.eip.api.service.OpenAccountApi;
import ltd.deepblue.eip.apiimp.UIActionConfigsTreeAsyncImp;
import ltd.deepblue.eip.http.callback.LoadingObserver;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.request.account.OpenOAuthLoginRequest;
import ltd.deepblue.eip.http.response.OpenOAuthLoginResponse;
import ltd.deepblue.eip.push.ImManage;
import ltd.deepblue.eip.view.dialog.BaseDialog;
import ltd.deepblue.eip.view.dialog.DialogBuilder;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class OaWelcomeActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Recorded as the guide version once the guide screen is reached; any different stored value
     * sends the user through the guide again.
     */
    private static final String VERSION_NAME = "1.6.0";
    /**
     * Storage write is the only permission this screen checks and requests.
     */
    private static final String[] STORAGE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static final int REQUEST_CODE_SETTINGS = 2000;

    /**
     * Rationale text that EasyPermissions shows to the user when it asks for the permission again.
     */
    private final String permissionRationale = "为了软件的良好运行，需获取存储等权限";
    private final int requestCode = 1;
    /**
     * Set on the first run of postDelay so later permission callbacks cannot route or navigate a
     * second time.
     */
    private boolean postDelayDone = false;

    /**
     * With the permission held, routing runs at once; otherwise the system prompt is shown and its
     * answer returns through onRequestPermissionsResult to onPermissionsGranted or
     * onPermissionsDenied.
     */
    private void requestStoragePermissions(String[] permissions) {
        if (hasStoragePermissions(permissions)) {
            postDelay();
            Logger.debug("====", "有权限");

        } else {
            EasyPermissions.requestPermissions(this, permissionRationale, requestCode, permissions);
            Logger.debug("====", "没权限");
        }

    }

    private boolean hasStoragePermissions(String[] permissions) {
        return EasyPermissions.hasPermissions(this, permissions);
    }

    /**
     * Click handler for the single button of the error dialog; it closes the whole screen, not
     * just the dialog.
     */
    private void finishOnClick(View v) {
        finish();
    }

    /**
     * EasyPermissions calls this method itself once request code 1 is fully granted, and
     * onPermissionsGranted reaches it too, so the guard below is what keeps it to one run.
     */
    @AfterPermissionGranted(1)
    private void postDelay() {
        if (postDelayDone) {
            return;
        }
        postDelayDone = true;

        Uri uri = getIntent().getData();

        // A host of "open" marks an OA login link, for example one carrying Feature and Signature
        // parameters; it skips the guide and main routing and the transition below.
        if ( null != uri && Objects.equals(uri.getHost(), "open")){
            Logger.debug("mOaUri", uri.toString());
            handleOpenOAuthUri(uri);
            return;
        }

        // On first run the guide opens; only when it actually arrives are the first-run flag
        // cleared and the version stored, and this screen finished so back does not return here.
        if (SystemConfig.getInstance().isFirstRun()) {
            Logger.debug("WelcomeActivity", "getIsFirstRun");
            ARouter.getInstance()
                    .build("/App/Gudie")
                    .navigation(this, new NavCallback() {
                        @Override
                        public void onArrival(Postcard arg0) {
                            SystemConfig.getInstance().setFirstRun(false);
                            SystemConfig.getInstance().setGuideVersion(VERSION_NAME);
                            finish();
                        }
                    });
        } else {
            // Guide already seen for this version: without a saved token only tracking starts and
            // no screen is opened here; with a token the main screen opens and this one finishes.
            if (SystemConfig.getInstance().getGuideVersion().equals(VERSION_NAME)) {
                if (TextUtils.isEmpty(SessionCache.getInstance().getToken())){
                    App.getInstance().startTracking();
                }else {
                    ARouterUtils.INSTANCE.goToOtherByFinishCurrent("/App/Main",this);
                }
            } else {
                // The guide was seen for an older version, so it is shown again and the new
                // version is recorded on arrival.
                ARouter.getInstance()
                        .build("/App/Gudie")
                        .navigation(this, new NavCallback() {
                            @Override
                            public void onArrival(Postcard arg0) {
                                SystemConfig.getInstance().setFirstRun(false);
                                SystemConfig.getInstance().setGuideVersion(VERSION_NAME);
                                finish();
                            }
                        });
            }
        }
        // Reached on every path except the OA link branch, including the branch that only starts
        // tracking.
        overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
    }

    /**
     * Left empty so back cannot close the launch screen while permission or routing is still
     * pending.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
        Logger.debug("=====Granted", list.toArray());
        // Re-entering the check now finds the permission held and calls postDelay; if the
        // annotated call already ran, the flag makes this a no-op.
        requestStoragePermissions(STORAGE_PERMISSIONS);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {
        Logger.debug("=====Denied", list.toArray());

        // Permanently denied: a dialog offers cancel, which finishes, or settings, which opens the
        // app details page with request code 1. A denial that can still be asked again just
        // finishes.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {

            new QMUIDialog.MessageDialogBuilder(this)
                    .setTitle("提示")
                    .setMessage("为了软件的良好运行，需获取存储等权限")
                    .addAction("取消", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            finish();
                        }
                    })
                    .addAction("设置", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                            startActivityForResult(
                                    new Intent(
                                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                    ).setData(Uri.fromParts("package", getPackageName(), null)), 1);
                        }
                    }).show();
        } else {
            finish();
        }
    }

    /**
     * Error dialog with only a confirm button, which finishes the activity; pressing back
     * dismisses only the dialog and leaves this screen open.
     */
    public void showErrorDialog(String title, String content) {
        BaseDialog dialog = new DialogBuilder(OaWelcomeActivity.this)
                .setTitle(title)
                .setMessage(content)
                .hideLeftButton()
                .setRightButtonText(
                        "确定",
                        (View v) -> finishOnClick(v))
                .createDialogWithStyle(R.style.Base_Dialog2);

        dialog.show();

        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss();
            }
            // Returning false lets the dialog carry on with its own key handling after the
            // dismiss.
            return false;
        });
    }

    /**
     * Logs in from an OA link and then routes by Feature. Parameter names are made
     * case-insensitive first, and the rewritten URI is what gets passed on to the next screens.
     */
    private void handleOpenOAuthUri(Uri uri) {

        String originalUri = uri.toString();

        Logger.debug("====", "originalUri = "+originalUri);

        // lower-case the query keys (not their values) so the lookups below ignore their case
        for (String key : uri.getQueryParameterNames()) {
            // Example: "?VendorId=v&MobilePhone=p" becomes "?vendorid=v&mobilephone=p"; only the
            // first match of each key is rewritten and the values stay as they were.
            originalUri = originalUri.replaceFirst("([?&])" + key + "=", "$1" + key.toLowerCase() + "=");
        }

        Uri parsedUri = Uri.parse(originalUri);

        Logger.debug("====", "Uri = "+parsedUri.toString());


        OpenOAuthLoginRequest request = new OpenOAuthLoginRequest();
        // Phone of the user logged in before this link, kept so the arrival callbacks can tell
        // when the account has changed.
        String sessionPhone = SessionCache.getInstance().getUserInfo().MobilePhone;

        // Lookups use lower-cased names to match the rewritten keys, and each value is passed
        // through UrlUtils.urlDecode.
        String feature = UrlUtils.urlDecode(parsedUri.getQueryParameter("Feature".toLowerCase()));
        String callbackurl = UrlUtils.urlDecode(parsedUri.getQueryParameter("CallbackUrl".toLowerCase()));
        String title = UrlUtils.urlDecode(parsedUri.getQueryParameter("Title".toLowerCase()));

        String mobilePhone = UrlUtils.urlDecode(parsedUri.getQueryParameter("MobilePhone".toLowerCase()));
        String vendorId = UrlUtils.urlDecode(parsedUri.getQueryParameter("VendorId".toLowerCase()));
        String timestamp = UrlUtils.urlDecode(parsedUri.getQueryParameter("Timestamp".toLowerCase()));
        String random = UrlUtils.urlDecode(parsedUri.getQueryParameter("Random".toLowerCase()));
        String signature = UrlUtils.urlDecode(parsedUri.getQueryParameter("Signature".toLowerCase()));
        String enterpriseId = UrlUtils.urlDecode(parsedUri.getQueryParameter("EnterpriseId".toLowerCase()));
        String userId = UrlUtils.urlDecode(parsedUri.getQueryParameter("UserId".toLowerCase()));

        // Only the signing fields and identity go into the request; Feature and Title are used
        // later to pick and fill the target screen.
        request.VendorId = vendorId;
        request.Timestamp = timestamp;
        request.Random = random;
        request.Signature = signature;
        request.EnterpriseId = enterpriseId;
        request.UserId = userId;
        request.MobilePhone = mobilePhone;

        // LoadingObserver is bound to this activity; on failure the overridden showMessage also
        // opens the error dialog, which shows the message and the rewritten URI.
        OpenAccountApi
                .getOpenAccountService()
                .openOAuthLogin(request)
                .compose(RxTransformers.loginResultTransformer())
                .subscribeWith(new LoadingObserver<OpenOAuthLoginResponse>(this) {
                    @Override
                    protected void showMessage(String msg) {
                        super.showMessage(msg);
                        String status = String.format("错误信息：%s\n\r调用uri：\n\r%s", msg, parsedUri.toString());
                        showErrorDialog("调用失败,请检查参数",status);
                    }

                    @Override
                    public void onSuccess(OpenOAuthLoginResponse openOAuthLoginResponse) {
                        // When the server asks for a fresh login, the login screen gets the link's
                        // phone, the re-login code and the whole URI so it can take the OA flow up
                        // again.
                        if (openOAuthLoginResponse.NeedReLogin) {
                            App.getInstance().stopTracking();
                            ARouter.getInstance()
                                    .build("/App/Login")
                                    .withString(
                                            "userName",
                                            mobilePhone)
                                    .withString(
                                            "mReLoginCode",
                                            openOAuthLoginResponse.ReLoginCode)
                                    .withString("mOpenOAuthLoginUrl",parsedUri.toString())
                                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .navigation(OaWelcomeActivity.this, new NavCallback() {
                                        @Override
                                        public void onArrival(Postcard response) {
                                        }
                                    });
                        }else {
                            // The existing session is logged out first. New tokens, the user id,
                            // the push alias and the IM connection are set up only when the result
                            // code is 1000.
                            App.getInstance().logout();
                            if (openOAuthLoginResponse.getResCode() == 1000) {
                                String userId = openOAuthLoginResponse.getUser().UserId;
                                SessionCache sessionCache = SessionCache.getInstance();
                                // The same token is stored for both arguments.
                                sessionCache.saveTokens(openOAuthLoginResponse.getToken(), openOAuthLoginResponse.getToken());
                                sessionCache.setUserId(userId);

                                App.getInstance().initPushAlias();
                                if (SessionCache.getInstance().getToken() != null) {
                                    if (!ImManage.Instance().isLogon()) {
                                        ImManage.Instance().connectServer();
                                    }
                                }
                                if (openOAuthLoginResponse.getUser() != null) {
                                    if (openOAuthLoginResponse.getUser().getUserId() != null) {
                                        // The Umeng alias is keyed by the returned user id, and
                                        // the result callback ignores the outcome.
                                        PushAgent.getInstance(App.getAppContext()).setAlias(openOAuthLoginResponse.getUser().getUserId(), AppConfig.USER_ID_KEY, (isSuccess, message) -> {
                                        });
                                    }
                                }
                            }

                            // Each known feature opens its screen. On arrival a toast names the
                            // new account if its phone differs from sessionPhone, and tracking
                            // stops. An unknown feature opens nothing and this screen stays.
                            switch (feature) {
                                case "collectInvoice":
                                    ARouter.getInstance()
                                            .build("/App/FuntionsMore")
                                            .withString(FuntionsMoreActivity.OA_URI_EXTRA,parsedUri.toString())
                                            .navigation(OaWelcomeActivity.this, new NavCallback() {
                                                @Override
                                                public void onArrival(Postcard arg0) {
                                                    if (!Objects.equals(openOAuthLoginResponse.User.MobilePhone,sessionPhone)){
                                                        ToastUtil.getInstance().showShort(String.format("已自动登录票税宝账号：%s",openOAuthLoginResponse.User.MobilePhone));
                                                    }
                                                    App.getInstance().stopTracking();
                                                }
                                            });
                                    break;
                                case "selectInvoice":
                                // Both features share the invoice manage screen, which receives
                                // the full rewritten URI.
                                case "invoiceList":
                                    ARouter.getInstance()
                                            .build("/App/Invoice/InvoiceManageActivity")
                                            .withString("mOpenOAuthLoginUrl",parsedUri.toString())
                                            .navigation(OaWelcomeActivity.this, new NavCallback() {
                                                @Override
                                                public void onArrival(Postcard arg0) {
                                                    if (!Objects.equals(openOAuthLoginResponse.User.MobilePhone,sessionPhone)){
                                                        ToastUtil.getInstance().showShort(String.format("已自动登录票税宝账号：%s",openOAuthLoginResponse.User.MobilePhone));
                                                    }
                                                    App.getInstance().stopTracking();
                                                }
                                            });
                                    break;
                                case "invoiceTitleList":
                                    // Only the link's Title goes to the invoice title list; the
                                    // URI itself is not forwarded.
                                    ARouter.getInstance()
                                            .build("/App/InvoiceTitle/ListActivity")
                                            .withString("mTitle",title)
                                            .navigation(OaWelcomeActivity.this, new NavCallback() {
                                                @Override
                                                public void onArrival(Postcard arg0) {
                                                    if (!Objects.equals(openOAuthLoginResponse.User.MobilePhone,sessionPhone)){
                                                        ToastUtil.getInstance().showShort(String.format("已自动登录票税宝账号：%s",openOAuthLoginResponse.User.MobilePhone));
                                                    }
                                                    App.getInstance().stopTracking();
                                                }
                                            });
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * Uses the same Feature routing as after login but without logging in, comparing accounts or
     * showing the toast; its arrival callbacks only stop tracking.
     */
    private void dispatchOpenUri(Uri parsedUri){
        String feature = UrlUtils.urlDecode(parsedUri.getQueryParameter("Feature".toLowerCase()));
        String callbackurl = UrlUtils.urlDecode(parsedUri.getQueryParameter("CallbackUrl".toLowerCase()));
        String title = UrlUtils.urlDecode(parsedUri.getQueryParameter("Title".toLowerCase()));
        String mobilePhone = UrlUtils.urlDecode(parsedUri.getQueryParameter("MobilePhone".toLowerCase()));


        switch (feature) {
            case "collectInvoice":
                ARouter.getInstance()
                        .build("/App/FuntionsMore")
                        .withString(FuntionsMoreActivity.OA_URI_EXTRA,parsedUri.toString())
                        .navigation(OaWelcomeActivity.this, new NavCallback() {
                            @Override
                            public void onArrival(Postcard arg0) {
                                App.getInstance().stopTracking();
                            }
                        });
                break;
            case "selectInvoice":
            case "invoiceList":
                ARouter.getInstance()
                        .build("/App/Invoice/InvoiceManageActivity")
                        .withString("mOpenOAuthLoginUrl",parsedUri.toString())
                        .navigation(OaWelcomeActivity.this, new NavCallback() {
                            @Override
                            public void onArrival(Postcard arg0) {
                                App.getInstance().stopTracking();
                            }
                        });
                break;
            case "invoiceTitleList":
                ARouter.getInstance()
                        .build("/App/InvoiceTitle/ListActivity")
                        .withString("mTitle",title)
                        .navigation(OaWelcomeActivity.this, new NavCallback() {
                            @Override
                            public void onArrival(Postcard arg0) {
                                App.getInstance().stopTracking();
                            }
                        });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug("====onActivityResult",requestCode,resultCode);
        // Coming back from the settings page, the permission check runs again: routing goes ahead
        // if it is now granted, otherwise the system prompt is shown once more.
        if (requestCode == this.requestCode){
            requestStoragePermissions(STORAGE_PERMISSIONS);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        Logger.debug("====", "当前进程 = " + Process.myPid());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // Starts a refresh of the UI action configs and discards its result, then begins the
        // permission flow that leads to routing.
        UIActionConfigsTreeAsyncImp.INSTANCE.updateConfigs(getUIActionConfigsTreeResponse -> null);
        requestStoragePermissions(STORAGE_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result to EasyPermissions is what fires onPermissionsGranted or
        // onPermissionsDenied and the annotated postDelay.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


}
