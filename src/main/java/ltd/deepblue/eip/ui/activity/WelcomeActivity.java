/*
 * Runs the launch screen: it starts background config loading, asks for privacy consent when
 * needed, and then sends the user on to the main screen. In onCreate, the consent dialog appears
 * only while the SystemConfig consent flag is set and no session is logged in; otherwise, or once
 * the user agrees, postDelay initialises app components and routes onward. A separate one-key
 * phone login path uses PhoneNumberAuthHelper. A token result with code "8000" is passed to
 * loginWithToken, which exchanges it with the server and routes to password setup or the main
 * screen. The authHelper field is shared by the token listener, the login observer and onDestroy.
 */
package ltd.deepblue.eip.ui.activity;

import base.util.log.Logger;
import app.analytics.events.StandardEvents;
import com.alibaba.android.arouter.launcher.ARouter;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.alibaba.fastjson.JSON;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Objects;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.util.PersonChargeTypeCache;
import ltd.deepblue.eip.util.AppHelper;
import ltd.deepblue.eip.arouter.ARouterUtils;
import ltd.deepblue.eip.invoice.config.SystemConfig;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.util.DeviceTracker;
import ltd.deepblue.eip.util.RxTransformers;
import ltd.deepblue.eip.api.service.ConfigApi;
import ltd.deepblue.eip.api.service.AccountApi2;
import ltd.deepblue.eip.apiimp.UIActionConfigsTreeAsyncImp;
import ltd.deepblue.eip.http.callback.ApiObserver;
import ltd.deepblue.eip.http.callback.LoadingObserver;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.model.config.ConfigModel;
import ltd.deepblue.eip.http.request.LoginRequest;
import ltd.deepblue.eip.http.request.config.GetConfigRequest;
import ltd.deepblue.eip.http.response.LoginResult;
import ltd.deepblue.eip.http.response.config.GetConfigResponse;
import ltd.deepblue.eip.view.dialog.PrivacyPolicyStatementDialog;
import ltd.deepblue.eip.view.dialog.PrivacyPolicyStatementSimpleDialog;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class WelcomeActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Assigned only in initOneKeyLogin, so onDestroy must null-check it before releasing the
     * helper.
     */
    private PhoneNumberAuthHelper authHelper;
    /**
     * Built by createMoreLoginView and registered as a custom view on the one-key login page.
     */
    private TextView moreLoginView;
    /**
     * Kept so showPrivacyDialog can dismiss a visible consent dialog before building a new one,
     * which prevents stacked copies.
     */
    private PrivacyPolicyStatementDialog privacyDialog;

    private static final String VERSION_NAME = "1.6.1";

    /**
     * Phone-state and storage permissions, in the varargs form that requestPermissions accepts.
     */
    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Reached from the short tip dialog, so declining consent loops back to the full dialog until
     * the user agrees.
     */
    private void onRetryPrivacyClick(View view) {
        showPrivacyDialog();
    }

    private void onDisagreeClick(View view) {
        showLoginTip();
    }

    /**
     * The flag is cleared before moving on, so the onCreate check skips the consent dialog on
     * later launches.
     */
    private void onAgreeClick(View view) {
        SystemConfig.getInstance().setPrivacyPolicyStatement(false);
        postDelay();
    }

    /**
     * Runs the request on an IO thread and delivers the result on the main thread. Every returned
     * entry is scanned; only the two policy-URL keys are stored in SystemConfig, and all other
     * keys are ignored.
     */
    private void fetchPolicyUrls() {
        ConfigApi.getService().getConfig(new GetConfigRequest()).compose(RxTransformers.ioToMainTransformer()).subscribeWith(new ApiObserver<GetConfigResponse>() {
            @Override
            public void onSuccess(GetConfigResponse data) {
                // A null response stores nothing, so the privacy URL stays empty and the next
                // onCreate fetches again.
                if (data != null) {
                    for (ConfigModel configModel : data.Data) {
                        if (configModel.Key.equals("PRIVACY_POLICY_URL")) {
                            SystemConfig.getInstance().setPrivacyPolicyUrl(configModel.Value);
                        }
                        if (configModel.Key.equals("USER_USE_AGREEMENT_URL")) {
                            SystemConfig.getInstance().setUserUseAgreementUrl(configModel.Value);
                        }
                    }
                }
            }
        });
    }

    private void showPrivacyDialog() {
        if (privacyDialog != null && privacyDialog.isShowing()) {
            privacyDialog.dismiss();
            privacyDialog = null;
        }
        // Disagree opens the short tip dialog, and agree records consent and continues the launch.
        privacyDialog = new PrivacyPolicyStatementDialog(WelcomeActivity.this,
                v -> onDisagreeClick(v),
                v -> onAgreeClick(v));
        // Showing a dialog for a finishing or destroyed activity would fail for lack of a live
        // window, so the guard skips it.
        if (!isActivityGone()) {
            privacyDialog.show();
        }
    }

    private void showLoginTip() {
        // Not kept in a field, so showPrivacyDialog cannot dismiss it; its only button reopens the
        // full consent dialog.
        Dialog privacyPolicyStatementSimpleDialog = new PrivacyPolicyStatementSimpleDialog(WelcomeActivity.this,
                v -> onRetryPrivacyClick(v));

        if (!isActivityGone()) {
            privacyPolicyStatementSimpleDialog.show();
        }
    }

    /**
     * Applies the default insets first and then zeroes only the top one, so content draws beneath
     * a transparent status bar. For example, insets (0, 24, 0, 48) become (0, 0, 0, 48).
     */
    private void setTransparentStatusBar() {
        Window window = getWindow();
        View decorView = window.getDecorView();
        decorView.setOnApplyWindowInsetsListener((view, windowInsets) -> {
            WindowInsets defaultInsets = view.onApplyWindowInsets(windowInsets);
            return defaultInsets.replaceSystemWindowInsets(
                    defaultInsets.getSystemWindowInsetLeft(),
                    0,
                    defaultInsets.getSystemWindowInsetRight(),
                    defaultInsets.getSystemWindowInsetBottom());
        });
        // Forces a new insets pass so the listener takes effect right away.
        ViewCompat.requestApplyInsets(decorView);
        window.setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
    }

    private boolean hasStoragePermission() {
        return EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void createMoreLoginView() {
        // Uses the application context, so the view is not tied to this activity instance while
        // the auth SDK holds it.
        moreLoginView = new TextView(getApplicationContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The view is centred horizontally and pinned to the parent bottom, 80dp above the edge.
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        layoutParams.setMargins(0, 0, 0, AppHelper.dpToPx(this, 80f));
        moreLoginView.setText("更多登录");
        moreLoginView.setTextColor(getResources().getColor(R.color.black));
        moreLoginView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        moreLoginView.setLayoutParams(layoutParams);
    }

    private final String permissionRationale = "为了软件的良好运行，需获取IMEI、IMSI、存储等权限";
    private final int requestCode = 1;

    /**
     * If all permissions are already held, the launch continues at once; otherwise the system
     * prompt is shown, and continuing depends on the annotation above.
     */
    private void requestPermissions(String... perms) {
        if (hasPermissions(perms)) {
            Logger.debug("====", "有权限");
            postDelay();
        } else {
            EasyPermissions.requestPermissions(this, permissionRationale, requestCode, perms);
            Logger.debug("====", "没权限");
        }
    }

    private boolean hasPermissions(String... perms) {
        return EasyPermissions.hasPermissions(this, perms);
    }

    private boolean hasPhonePermission() {
        return EasyPermissions.hasPermissions(this, Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * Runs immediately, with no delay. Components are initialised first in both branches. A deep
     * link whose host is "open" is only logged and leaves the user on this screen; any other
     * launch reports the device with 1 and replaces this screen with /App/Main.
     */
    @AfterPermissionGranted(1)
    private void postDelay() {
        App.getInstance().initAllComponents();
        Uri mOaUri = this.getIntent().getData();
        // Objects.equals tolerates a null host, so a URI without a host takes the normal route.
        if (mOaUri != null && Objects.equals(mOaUri.getHost(), "open")) {
            Logger.debug("mOaUri", mOaUri.toString());
        } else {
            DeviceTracker.reportClientDevice(1);
            ARouterUtils.INSTANCE.goToOtherByFinishCurrent("/App/Main", this);
            // Must follow the navigation call so the zoom animation applies to that transition.
            this.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
        }
    }

    /**
     * Only logs, so a denial leaves the user on this screen with nothing further triggered.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        Logger.debug("=====Denied", perms.toArray());
    }

    /**
     * Only logs; continuing after a grant is handled by the annotated postDelay.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        Logger.debug("=====Granted", perms.toArray());
    }

    /**
     * Builds the auth helper with its result listener, checks the environment, and requests a
     * login token with a 3000 ms timeout. It then styles the auth page and adds the custom view.
     * Results are moved to the UI thread because they touch dialogs, navigation and finish().
     */
    public void initOneKeyLogin() {
        authHelper = PhoneNumberAuthHelper.getInstance(this, new TokenResultListener() {
            @Override
            public void onTokenFailed(String s) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TokenRet tokenRet = JSON.parseObject(s, TokenRet.class);
                        // On code "700000", the SDK spinner and page are closed and this activity
                        // finishes; every other failure code starts tracking instead.
                        if ("700000".equals(tokenRet.getCode())) {
                            authHelper.hideLoginLoading();
                            authHelper.quitLoginPage();
                            finish();
                        } else {
                            App.getInstance().startTracking();
                        }
                    }
                });
            }

            @Override
            public void onTokenSuccess(String s) {
                // Parsed before switching threads; the null check inside the Runnable drops an
                // unparseable result.
                TokenRet tokenRet = JSON.parseObject(s, TokenRet.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (tokenRet == null) {
                            return;
                        }
                        // "6000" does nothing, "8000" carries the token into loginWithToken, and
                        // "-10001" or any other code starts tracking.
                        switch (tokenRet.getCode()) {
                            case "6000":
                                break;
                            case "8000":
                                loginWithToken(tokenRet.getToken());
                                break;
                            case "-10001":
                                App.getInstance().startTracking();
                                break;
                            default:
                                App.getInstance().startTracking();
                        }
                    }
                });
            }
        });
        authHelper.setDebugMode(true);
        authHelper.checkAuthEnvEnable();
        authHelper.getLoginToken(3000);

        // The privacy link URLs are read from SystemConfig now, so if fetchPolicyUrls has not
        // finished they hold whatever was stored before, which may be empty.
        AuthUIConfig.Builder builder = new AuthUIConfig.Builder()
                .setSwitchAccHidden(true)//隐藏的
                .setLogoHidden(true)//隐藏
                .setNavReturnHidden(true)//隐藏
                .setNavColor(getResources().getColor(R.color.eipWhite))
                .setNavText("")
                .setNumberColor(getResources().getColor(R.color.black))
                .setNumberSize(30)
                // 号码上移
                .setNumFieldOffsetY(140)
                .setSloganOffsetY(180)
                .setSloganTextColor(getResources().getColor(R.color.eip_edit_gray))
                .setSloganTextSize(12)
                .setLogBtnText("登录")
                .setLogBtnTextColor(getResources().getColor(R.color.eip_trans))
                .setLogBtnBackgroundPath("@drawable/eip_sq_bg")
                .setLogoHeight(44)
                .setLogBtnMarginLeftAndRight(30)
                .setLogBtnTextSize(18)
                .setLogBtnOffsetY(220)
                .setStatusBarColor(getResources().getColor(R.color.eipWhite))
                .setLightColor(true)
                .setAppPrivacyColor(getResources().getColor(R.color.eip_edit_gray), getResources().getColor(R.color.black))
                .setAppPrivacyOne("\"用户协议\"", SystemConfig.getInstance().getUserUseAgreementUrl())
                //隐私政策的url
                .setAppPrivacyTwo("\"隐私政策\"", SystemConfig.getInstance().getPrivacyPolicyUrl())
                .setPrivacyMargin(80)
                .setPrivacyOffsetY_B(23)
                .setPrivacyBefore("登录即同意")
                .setPrivacyState(true)
                .setCheckboxHidden(true);
        authHelper.setAuthUIConfig(builder.create());

        createMoreLoginView();
        // The click opens /App/Login without finishing this activity or quitting the auth page.
        authHelper.addAuthRegistViewConfig("my_tv", new AuthRegisterViewConfig.Builder()
                .setView(moreLoginView)
                .setRootViewId(0)
                .setCustomInterface(new CustomInterface() {
                    @Override
                    public void onClick(Context context) {
                        ARouter.getInstance()
                                .build("/App/Login")
                                .navigation();
                    }
                })
                .build());
    }

    /**
     * Sends the token as login type 1. The UI action configs refresh when the request is
     * subscribed, running alongside the login call.
     */
    public void loginWithToken(String token) {
        LoginRequest request = new LoginRequest();
        request.NativePhoneToken = token;
        request.LoginType = 1;
        AccountApi2.getInstance()
                .login(request)
                .compose(RxTransformers.loginResultTransformer())
                .doOnSubscribe(disposable -> UIActionConfigsTreeAsyncImp.INSTANCE.updateConfigs(response -> null))
                .subscribe(new LoadingObserver<LoginResult>(this) {
                    @Override
                    protected void showMessage(String msg) {
                        super.showMessage(msg);
                    }

                    @Override
                    protected void hideLoading() {
                        // Closes the SDK's own spinner together with the observer's loading
                        // indicator.
                        super.hideLoading();
                        authHelper.hideLoginLoading();
                    }

                    @Override
                    public void onSuccess(LoginResult data) {
                        SystemConfig.getInstance().setLoginType(1);
                        if (data.IsNewUser == 1) {
                            // For the "toutiao" client code, a register event and device report 2
                            // are sent, and the code is then cleared so they fire once.
                            if (SystemConfig.getInstance().getClientAppCode().equals("toutiao")) {
                                StandardEvents.logRegister("mobile", true);
                                DeviceTracker.reportClientDevice(2);
                                SystemConfig.getInstance().setClientAppCode("");
                            }
                            if (!data.User.HadSetPassword) {
                                ARouterUtils.INSTANCE.goToOtherByFinishCurrent("/App/SetPassword", WelcomeActivity.this);
                            } else {
                                authHelper.hideLoginLoading();
                                authHelper.quitAuthActivity();
                                ARouterUtils.INSTANCE.goToOtherByFinishCurrent("/App/Main", WelcomeActivity.this);
                            }
                        } else {
                            // Same one-time channel reporting as for new users, but logged as a
                            // login event.
                            if (SystemConfig.getInstance().getClientAppCode().equals("toutiao")) {
                                StandardEvents.logLogin("mobile", true);
                                DeviceTracker.reportClientDevice(2);
                                SystemConfig.getInstance().setClientAppCode("");
                            }
                            authHelper.hideLoginLoading();
                            authHelper.quitAuthActivity();
                            ARouterUtils.INSTANCE.goToOtherByFinishCurrent("/App/Main", WelcomeActivity.this);
                        }
                        MobclickAgent.onProfileSignIn(data.UserId);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only logs; no request code is handled here.
        Logger.debug("====onActivityResult", requestCode, resultCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate, so the insets listener is in place before the content view
        // is attached.
        setTransparentStatusBar();
        Logger.debug("====", "当前进程 = " + Process.myPid());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // Config refresh and charge-type loading start on each launch, whichever branch follows.
        UIActionConfigsTreeAsyncImp.INSTANCE.updateConfigs(response -> null);
        PersonChargeTypeCache.loadPersonChargeTypes();
        // 请求隐私政策和用户协议
        if (TextUtils.isEmpty(SystemConfig.getInstance().getPrivacyPolicyUrl())) {
            fetchPolicyUrls();
        }
        // Both conditions must hold. On a fresh install the flag is set and no one is logged in,
        // so the dialog shows. A logged-in user skips it even while the flag is still set.
        if (SystemConfig.getInstance().isPrivacyPolicyStatement() && !SessionCache.getInstance().isLoggedIn()) {
            Logger.debug("WelcomeActivity", "getIsFirstRun");
            showPrivacyDialog();
        } else {
            postDelay();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (authHelper != null) {
            // Releases the SDK helper only if one-key login was started.
            authHelper.onDestroy();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which dispatches the callbacks above and the
        // @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, WelcomeActivity.this);
    }

    @Override
    public void onBackPressed() {
        return;//don't do anything on this activity
    }

    /**
     * True once the activity is finishing or destroyed; the dialog methods use it to avoid showing
     * windows too late.
     */
    public boolean isActivityGone() {
        return isFinishing() || isDestroyed();
    }
}
