/*
 * Drives the login screen: password or SMS-code login, WeChat, QQ and Alipay sign-in, and an
 * open-OAuth mode entered through a URL extra. On start-up, initView fetches the agreement URLs,
 * binds and wires the form, then clears any previous session and third-party login. Each login
 * path builds a request and runs it through an Rx chain whose observer goes to addSubscription. On
 * success it records analytics, usually posts LoginSuccessEvent, and routes on while finishing
 * this activity. The fields loginMode, userName and agreementChecked are shared by the text
 * watchers, click handlers and login(), so together they decide which fields are read and which
 * request fields are filled.
 */
package ltd.deepblue.eip.ui.activity;

import base.util.log.Logger;
import com.bytedance.applog.GameReportHelper;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaeger.library.StatusBarUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.AppConfig;
import ltd.deepblue.eip.event.login.LoginSuccessEvent;
import ltd.deepblue.eip.arouter.ARouterUtils;
import ltd.deepblue.eip.util.AppHelper;
import ltd.deepblue.eip.util.CountDownHelper;
import ltd.deepblue.eip.util.KeyboardUtils;
import ltd.deepblue.eip.util.PersonChargeTypeCache;
import ltd.deepblue.eip.util.RxTransformers;
import ltd.deepblue.eip.util.UrlUtils;
import ltd.deepblue.eip.util.DeviceTracker;
import ltd.deepblue.eip.invoice.config.SystemConfig;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.api.service.AccountApi;
import ltd.deepblue.eip.api.service.AccountApi2;
import ltd.deepblue.eip.api.service.ConfigApi;
import ltd.deepblue.eip.api.service.OpenAccountApi;
import ltd.deepblue.eip.api.service.TicketApi;
import ltd.deepblue.eip.apiimp.AlipayAuthHelper;
import ltd.deepblue.eip.apiimp.SmsApi;
import ltd.deepblue.eip.apiimp.UIActionConfigsTreeAsyncImp;
import ltd.deepblue.eip.http.callback.ApiObserver;
import ltd.deepblue.eip.http.callback.LoadingObserver;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.databinding.ActivityLoginBinding;
import ltd.deepblue.eip.http.model.config.ConfigModel;
import ltd.deepblue.eip.http.request.LoginRequest;
import ltd.deepblue.eip.http.request.SmsFm;
import ltd.deepblue.eip.http.request.account.OAuthLoginRequest;
import ltd.deepblue.eip.http.request.account.OpenOAuthLoginRequest;
import ltd.deepblue.eip.http.request.builder.SmsFmBuilder;
import ltd.deepblue.eip.http.request.config.GetConfigRequest;
import ltd.deepblue.eip.http.response.LoginResult;
import ltd.deepblue.eip.http.response.OpenOAuthLoginResponse;
import ltd.deepblue.eip.http.response.config.GetConfigResponse;
import ltd.deepblue.eip.push.ImManage;
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity;
import ltd.deepblue.eip.view.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered under the route /App/Login. It is also the UMAuthListener handed to getPlatformInfo
 * for WeChat, so onStart(SHARE_MEDIA), onComplete, onError and onCancel below are that flow's
 * callbacks.
 */
@Route(path = "/App/Login")
public class LoginActivity extends DataBindingActivity<ActivityLoginBinding> implements UMAuthListener {

    /**
     * Filled by the generated injector from the int extra "position", and stays -1 when that extra
     * is absent.
     */
    @Autowired
    int position = -1;
    /**
     * Prefills both the account and phone fields in setupListeners. The text watchers and
     * onSwitchLoginMode then rewrite it, so it carries the typed identifier from one login mode to
     * the other.
     */
    @Autowired
    String userName;
    /**
     * A non-empty value switches the screen into open-OAuth mode. onStart hides third-party login
     * and may lock the phone field, and login() hands this URL to openOAuthLogin instead of going
     * to the main screen.
     */
    @Autowired
    String mOpenOAuthLoginUrl;
    /**
     * Copied unchanged into OpenOAuthLoginRequest.ReLoginCode.
     */
    @Autowired
    String mReLoginCode;

    /**
     * These keys match the extra names the injector reads. KEY_OPEN_OAUTH_LOGIN_URL is also the
     * key used when forwarding the URL to the invoice manage screen.
     */
    public static final String KEY_USER_NAME = "userName";
    public static final String KEY_OPEN_OAUTH_LOGIN_URL = "mOpenOAuthLoginUrl";
    public static final String KEY_RE_LOGIN_CODE = "mReLoginCode";

    /**
     * Passed both to Tencent.createInstance and as the AppId of QQ OAuth login requests.
     */
    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    /**
     * onSwitchLoginMode only ever toggles between 0 and 1. login() copies this value into
     * LoginType, and a successful login stores it through setLoginType.
     */
    private int loginMode = 1;  // 登录方式，0：帐号密码方式登录，1：短信快捷登录

    /**
     * Created lazily by showLoading and then reused. The third-party flows use it, while the
     * password and SMS logins use LoadingObserver instead.
     */
    private LoadingDialog loadingDialog;
    private UserInfo userInfo;

    /**
     * Static, so one instance is shared across activity instances. setupListeners creates one only
     * when it is null, but logoutThirdParty, which runs after it in initView, always replaces it
     * with a fresh instance; loginWithQq uses that later one.
     */
    public static Tencent tencent;

    /**
     * Holds the CountDownHelper returned by SmsApi for the get-code button. It stays null until a
     * code is requested, and onDestroy cancels it when set.
     */
    private CountDownHelper smsTimer;

    /**
     * Looked up by id in bindThirdPartyButtons rather than through binding. setupListeners
     * attaches their click handlers, so it has to run after bindThirdPartyButtons.
     */
    private ImageView wechatButton;
    private ImageView qqButton;
    private ImageView alipayButton;

    private TextView agreementLabel;

    /**
     * The status bar colour and light mode are set in initView instead.
     */
    @Override
    protected boolean isStatusBarTinted() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        ARouter.getInstance().inject(this);
    }

    /**
     * The config request starts first and completes asynchronously. The buttons must be bound
     * before setupListeners attaches handlers to them. logoutThirdParty then clears the local
     * session and any third-party login before the IM check below.
     */
    @Override
    public void initView() {
        loadAgreementUrls();
        bindThirdPartyButtons();
        setupListeners();
        logoutThirdParty();
        // Connects the IM service only when the session still reports a token and IM is not
        // already logged on.
        if (SessionCache.getInstance().getToken() != null) {
            if (!ImManage.Instance().isLogon()) {
                ImManage.Instance().connectServer();
            }
        }
        // Paints the status bar eipWhite with alpha 0, then asks both helper libraries for dark
        // status-bar icons.
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.eipWhite), 0);
        StatusBarUtil.setLightMode(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    /**
     * Does nothing when the dialog was never created or is not showing. It is called from onPause,
     * the third-party error and cancel callbacks, and the login observers' hideLoading.
     */
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Dismissing first means repeated calls reuse one dialog rather than stacking shows. The show
     * is skipped while the activity is finishing or destroyed, because a dialog window can no
     * longer be attached then.
     */
    public void showLoading() {
        dismissLoading();

        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.dialog_for_loading);
        }

        if (!(this.isFinishing() || this.isDestroyed()))
            loadingDialog.show();
    }

    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        // 11101 / 10102: QQ SDK login results go to the Tencent listener, the rest to UMShare
        if (i == 11101 || i == 10102) {
            Tencent.onActivityResultData(i, i2, intent, tencentListener);
        }

        // The super call sits between the two dispatches, so the base class sees every result.
        // UMShare only sees request codes other than the two QQ codes.
        super.onActivityResult(i, i2, intent);

        if (!(i == 11101 || i == 10102)) {
            UMShareAPI.get(this).onActivityResult(i, i2, intent);
        }
    }

    /**
     * UMAuthListener cancel callback: it only hides the loading dialog shown by
     * onStart(SHARE_MEDIA), and the user stays on this screen.
     */
    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        Logger.d("====", "onCancel");
        Logger.d("====", Thread.currentThread().getName());
        dismissLoading();
    }

    /**
     * WeChat authorization has succeeded. loginWithThirdParty reads only the map's access_token
     * and unionid entries for WeChat.
     */
    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        loginWithThirdParty(share_media, map);
    }

    @Override
    protected void onDestroy() {
        if (smsTimer != null)
            smsTimer.cancel();

        super.onDestroy();
    }

    /**
     * Each failure hides the dialog. WEIXIN and QQ get a generic failure toast, ALIPAY gets the
     * not-installed message whatever the throwable says, and other platforms get no toast.
     */
    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable th) {
        Logger.d("====", th.getMessage());
        Logger.d("====", Thread.currentThread().getName());
        dismissLoading();

        switch (share_media) {
            case WEIXIN:
            case QQ:
                toaster.show("登录失败");
                break;
            case ALIPAY:
                toaster.show("你还未安装支付宝");
                break;
        }
    }

    /**
     * The dialog is dropped whenever the activity pauses, for example when a third-party app comes
     * to the front. loginWithThirdParty shows it again once the authorization result arrives.
     */
    @Override
    protected void onPause() {
        super.onPause();
        dismissLoading();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] strArr, @NonNull int[] iArr) {
        // For request code 2, it asks again for READ_EXTERNAL_STORAGE under code 3 if that
        // permission is still not granted. Results for code 3, and for any other code, take no
        // action.
        if (requestCode == 2) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        3
                );
            }
        }
    }

    @Override
    protected void onStart() {
        // Runs on every start, so returning to the screen applies open-OAuth mode again.
        super.onStart();

        if (!TextUtils.isEmpty(mOpenOAuthLoginUrl)) {
            findViewById(R.id.ll_third_login_tips_line).setVisibility(View.GONE);
            findViewById(R.id.ll_third_login).setVisibility(View.GONE);

            Uri uri = Uri.parse(mOpenOAuthLoginUrl);

            // Query keys are looked up in lower case, so the URL must carry "mobilephone". The
            // value is URL-decoded by UrlUtils again after Uri's own decoding.
            String mobilePhone = UrlUtils.urlDecode(uri.getQueryParameter("MobilePhone".toLowerCase()));
            if (!TextUtils.isEmpty(mobilePhone)) {
                // The phone field is disabled so the number cannot be edited. setText still fires
                // the phone watcher, which updates userName and the get-code button.
                binding.phoneNumberEdit.setText(mobilePhone);
                binding.phoneNumberEdit.setEnabled(false);
            }
        }
    }

    /**
     * UMAuthListener start callback, raised when authorization begins. It shows the dialog that
     * onError or onCancel later hide; on success, loginWithThirdParty shows it again itself.
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {
        Logger.d("====", "onStart");
        Logger.d("====", Thread.currentThread().getName());
        showLoading();
    }

    /**
     * Receives the QQ SDK results that onActivityResult routes here. onComplete expects a
     * JSONObject holding access_token, expires_in and openid. getString throws JSONException when
     * any of them is missing, and that message is shown as a toast.
     */
    IUiListener tencentListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            //把授权返回的json对象转成map对象
            Map<String, String> map = new HashMap<>();
            try {
                Logger.d("BaseUiListener", "-------------onComplete");
                JSONObject m = (JSONObject) o;
                String access_token = m.getString("access_token");
                String expires_in = m.getString("expires_in");
                String openid = m.getString("openid");
                //给app授权
                if (!TextUtils.isEmpty(access_token) && !TextUtils.isEmpty(expires_in) && !TextUtils.isEmpty(openid)) {
                    tencent.setAccessToken(access_token, expires_in);
                    tencent.setOpenId(openid);
                }
                // This map has no unionid entry, so loginWithThirdParty's data.get("unionid")
                // yields null for the QQ RefAuthId.
                map.put("access_token", access_token);
                map.put("openid", openid);
                loginWithThirdParty(SHARE_MEDIA.QQ, map);
                Logger.d("BaseUiListener", "-------------" + openid);
            } catch (JSONException e) {
                toaster.show(e.getMessage());
            }
        }

        @Override
        public void onError(UiError uiError) {
            // Only toasts the SDK's error message. onCancel and onWarning take no action.
            toaster.show(uiError.errorMessage);
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onWarning(int i) {
        }
    };

    //退出第三方平台
    private void logoutThirdParty() {
        //从session中获取别名
        if (SessionCache.getInstance().getUserId() != null)
        {
            // Removes the push alias bound to the user id under USER_ID_KEY. It has to run before
            // clearSession below, because the id is read from SessionCache; the result callback
            // ignores success or failure.
            PushAgent.getInstance(App.getInstance()).deleteAlias(
                    SessionCache.getInstance().getUserId(),
                    AppConfig.USER_ID_KEY,
                    (isSuccess, message) -> {
                        // isSuccess告诉你删除别名是否成功， message是服务器返回的描述
                    }
            );
        }

        // Then drops notifications, tokens and the session, so every creation of this screen logs
        // the user out locally.
        AppHelper.cancelAllNotifications(this);

        SessionCache.getInstance().clearTokens();

        SessionCache.getInstance().clearSession();

        //单独处理第三方
        UMShareConfig config = new UMShareConfig();
        // Makes UMShare authorize again when fetching user info, so getPlatformInfo for WeChat
        // goes through authorization rather than reusing cached info.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);

        //qq注销
        tencent = Tencent.createInstance(QQ_APP_ID, this);
        tencent.logout(this);
        tencent.releaseResource();
    }

    private void bindThirdPartyButtons() {
        wechatButton = findViewById(R.id.btn_wechat);
        qqButton = findViewById(R.id.btn_qq);
        alipayButton = findViewById(R.id.btn_alipay);
        // The Alipay row is hidden when the UI config has no alipayLoginFeature entry;
        // alipayButton still gets its click listener.
        if (UIActionConfigsTreeAsyncImp.INSTANCE.getFeatures("alipayLoginFeature") == null) {
            View alipayLayout = findViewById(R.id.llAlipay);
            alipayLayout.setVisibility(View.GONE);
        }

    }

    private void setupListeners() {
        // Sets the initial get-code state from the current phone text; the phone watcher keeps it
        // in sync afterwards.
        binding.getCodeButton.setEnabled(AppHelper.isValidPhone(binding.phoneNumberEdit.getText().toString().trim()));

        binding.backButton.setOnClickListener(v -> onBackClick(v));
        binding.changeLoginLayoutText.setOnClickListener(v -> onSwitchLoginMode(v));
        binding.loginButton.setOnClickListener(v -> onLoginClick(v));
        binding.forgetPasswordText.setOnClickListener(v -> onForgetPasswordClick(v));
        // Account watcher for password mode. Login is enabled only when both the account and the
        // password have text, and it is disabled as soon as the account is emptied.
        // afterTextChanged mirrors the trimmed account into userName.
        binding.accountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    if (binding.passwordEdit.getText().length() > 0) {
                        binding.loginButton.setEnabled(true);
                    }
                } else {
                    binding.loginButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                userName = binding.accountEdit.getText().toString().trim();
            }
        });
        // Phone watcher for SMS mode. Get-code is enabled only for a valid phone, and login once
        // both phone and code have text; userName follows the phone text. afterTextChanged repeats
        // the phone check, so the final text decides the button state.
        binding.phoneNumberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    if (binding.verificationCodeEdit.getText().length() > 0) {
                        binding.loginButton.setEnabled(true);
                    }
                    if (!AppHelper.isValidPhone(binding.phoneNumberEdit.getText().toString().trim())) {
                        binding.getCodeButton.setEnabled(false);
                    } else {
                        binding.getCodeButton.setEnabled(true);
                        userName = binding.phoneNumberEdit.getText().toString().trim();
                    }
                } else {
                    binding.loginButton.setEnabled(false);
                    binding.getCodeButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.getCodeButton.setEnabled(AppHelper.isValidPhone(binding.phoneNumberEdit.getText().toString().trim()));
                userName = binding.phoneNumberEdit.getText().toString().trim();
            }
        });
        // Mirrors the account watcher. Example: with account "x", typing "a" into an empty
        // password enables login, and deleting it disables login again.
        binding.passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    if (binding.accountEdit.getText().length() > 0) {
                        binding.loginButton.setEnabled(true);
                    }
                } else {
                    binding.loginButton.setEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Mirrors the phone watcher for the code field: login is enabled when the phone also has
        // text, and disabled when the code is emptied.
        binding.verificationCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    if (binding.phoneNumberEdit.getText().length() > 0) {
                        binding.loginButton.setEnabled(true);
                    }
                } else {
                    binding.loginButton.setEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.getCodeButton.setOnClickListener(v -> onSmsCodeClick(v));
        wechatButton.setOnClickListener(v -> onWechatLoginClick(v));
        qqButton.setOnClickListener(v -> onQqLoginClick(v));
        // Alipay login runs through AlipayAuthHelper's Rx chain rather than UMShare, so its
        // success handling lives here. hideLoading also closes this activity's own dialog.
        alipayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!agreementChecked) {
                    toaster.show("请同意用户协议");
                    return;
                }

                MobclickAgent.onEvent(getActivityContext(), "click", getString(R.string.eip_mobclickEvent_AliLogin));
                ApiObserver apiObserver = AlipayAuthHelper.loginWithAlipay(getActivityContext())

                        .compose(RxTransformers.loginResultTransformer())
                        .subscribeWith(
                                new LoadingObserver<LoginResult>(getActivityContext()) {
                                    @Override
                                    public void onSuccess(LoginResult loginResult) {
                                        MobclickAgent.onProfileSignIn("alipay", loginResult.UserId);
                                        // For the "toutiao" client app code, a login event and
                                        // reportClientDevice(2) are sent. The code is then set to
                                        // empty, so later logins in this process skip the block.
                                        if (SystemConfig.getInstance().getClientAppCode().equals("toutiao")) {
                                            GameReportHelper.onEventLogin("alipay", true);

                                            DeviceTracker.reportClientDevice(2);

                                            SystemConfig.getInstance().setClientAppCode("");
                                        }

                                        // Other screens learn of the login through EventBus. Then
                                        // /App/Main opens and this activity is finished.
                                        EventBus.getDefault().post(new LoginSuccessEvent());
                                        ARouterUtils.INSTANCE.goToOtherByFinishCurrent("/App/Main", getActivityContext());
                                    }

                                    @Override
                                    protected void hideLoading() {
                                        super.hideLoading();
                                        dismissLoading();
                                    }
                                }
                        );

                addSubscription(apiObserver);
            }
        });
        binding.devButton.setOnClickListener(v -> onDevClick(v));
        // The developer entry starts hidden; its click handler still opens DevActivity.
        binding.devButton.setVisibility(View.GONE);

        // When a username came in through the Intent, both fields are prefilled with the cursor at
        // the end. The watchers were attached above, so these setText calls also run them.
        if (!TextUtils.isEmpty(userName)) {
            binding.accountEdit.setText(userName);
            binding.accountEdit.setSelection(userName.length());
            binding.phoneNumberEdit.setText(userName);
            binding.phoneNumberEdit.setSelection(userName.length());
            binding.getCodeButton.setEnabled(AppHelper.isValidPhone(binding.phoneNumberEdit.getText().toString().trim()));
        }

        // Expands the third-party login panel and hides the arrow. Nothing here collapses the
        // panel again.
        binding.thirdLoginTipsLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!binding.thirdLoginLayout.isExpanded()) {
                    binding.arrowImage.setVisibility(View.INVISIBLE);
                    binding.thirdLoginLayout.expand();
                }
            }
        });

        // The usage-protocol text goes to onPrivacyPolicyClick, which opens the user-use agreement
        // URL. The privacy-clause text goes to onUserAgreementClick, which opens the
        // privacy-policy URL.
        binding.usageProtocolText.setOnClickListener(v -> onPrivacyPolicyClick(v));
        binding.privacyClauseText.setOnClickListener(v -> onUserAgreementClick(v));
        // decorImage acts as the agreement checkbox that every login button handler checks.
        binding.decorImage.setOnClickListener(v -> onAgreementToggle(v));

        if (tencent == null)
            tencent = Tencent.createInstance(QQ_APP_ID, this);
    }

    /**
     * Second-stage login, issued when login() gets a non-empty IspServer. It calls
     * TicketApi.loginByPassword and handles the result like login(), except that there is no
     * open-OAuth branch.
     */
    private void loginWithIspServer() {
        LoginRequest loginRequest = new LoginRequest();
        ApiObserver<LoginResult> apiObserver = TicketApi.getTicketService()
                        .loginByPassword(loginRequest)
                        .compose(RxTransformers.loginResultTransformer())
                        .doOnSubscribe(disposable -> {
                            PersonChargeTypeCache.loadPersonChargeTypes();
                            UIActionConfigsTreeAsyncImp.INSTANCE.updateConfigs(response -> null);
                        })
                        .subscribeWith(new LoadingObserver<LoginResult>(this) {
                            @Override
                            public void onSuccess(LoginResult loginResult) {
                                SystemConfig.getInstance().setLoginType(loginMode);

                                // Among new users, only those without a password are sent to
                                // /App/SetPassword. New users do not get LoginSuccessEvent in this
                                // branch.
                                if (loginResult.IsNewUser == 1) {
                                    if (SystemConfig.getInstance().getClientAppCode().equals("toutiao")) {
                                        GameReportHelper.onEventRegister("mobile", true);

                                        DeviceTracker.reportClientDevice(2);

                                        SystemConfig.getInstance().setClientAppCode("");
                                    }

                                    if (!loginResult.User.HadSetPassword) {
                                        ARouterUtils.INSTANCE.goToOtherByFinishCurrent("/App/SetPassword", getActivityContext());
                                    }
                                } else {
                                    if (SystemConfig.getInstance().getClientAppCode().equals("toutiao")) {
                                        GameReportHelper.onEventLogin("mobile", true);

                                        DeviceTracker.reportClientDevice(2);

                                        SystemConfig.getInstance().setClientAppCode("");
                                    }

                                    EventBus.getDefault().post(new LoginSuccessEvent());
                                    ARouterUtils.INSTANCE.goToOtherByFinishCurrent("/App/Main", getActivityContext());
                                }

                                // Analytics sign-in is recorded on every success, whichever branch
                                // ran.
                                MobclickAgent.onProfileSignIn(loginResult.UserId);
                            }

                            @Override
                            protected void showMessage(String message) {
                                super.showMessage(message);
                            }
                        });
        addSubscription(apiObserver);
    }

    /**
     * The order of checks decides which toast appears: agreement, empty field, format, then the
     * secret. Password mode accepts a phone or email account and needs at least 6 characters. SMS
     * mode also accepts an email in the phone field and only needs a non-empty code. Example:
     * password "12345" (5 characters) stops at eip_pwd_tips.
     */
    private void onLoginClick(View v) {
        KeyboardUtils.hideSoftInput(binding.loginButton);
        if (!agreementChecked) {
            toaster.show("请同意用户协议");
            return;
        }

        String phoneNumber = binding.phoneNumberEdit.getText().toString().trim();
        String account = binding.accountEdit.getText().toString().trim();
        // Every field is trimmed, so surrounding spaces in a password neither reach the server nor
        // count toward the 6-character minimum.
        String password = binding.passwordEdit.getText().toString().trim();
        String verificationCode = binding.verificationCodeEdit.getText().toString().trim();
        //输入判断
        switch (loginMode) {
            case 0: {
                MobclickAgent.onEvent(getActivityContext(), "click", getString(R.string.eip_mobclickEvent_PSWLogin));

                if (TextUtils.isEmpty(account)) {
                    Toast.makeText(this, R.string.eip_username_null, Toast.LENGTH_SHORT).show();
                    return;
                }

                if (!AppHelper.isValidPhone(account.trim()) && !AppHelper.isValidEmail(account.trim())) {
                    Toast.makeText(this, R.string.eip_right_username, Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(password)) {
                    Toast.makeText(this, R.string.eip_pwd_null, Toast.LENGTH_SHORT).show();
                    return;
                }

                if (password.length() < 6) {
                    Toast.makeText(this, R.string.eip_pwd_tips, Toast.LENGTH_SHORT).show();
                    return;
                }

                login(account, password);
                break;
            }

            case 1: {
                MobclickAgent.onEvent(getActivityContext(), "click", getString(R.string.eip_mobclickEvent_SmsLogin));

                if (TextUtils.isEmpty(phoneNumber)) {
                    Toast.makeText(this, R.string.eip_username_null, Toast.LENGTH_SHORT).show();
                    return;
                }

                if (!AppHelper.isValidPhone(phoneNumber.trim()) && !AppHelper.isValidEmail(phoneNumber.trim())) {
                    Toast.makeText(this, R.string.eip_right_username, Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(verificationCode)) {
                    Toast.makeText(this, R.string.eip_code_null, Toast.LENGTH_SHORT).show();
                    return;
                }

                login(phoneNumber, verificationCode);
                break;
            }
        }
    }

    /**
     * Starts unchecked for each new activity. The login handlers return with a toast until
     * onAgreementToggle sets it.
     */
    private boolean agreementChecked = false;

    /**
     * Flips the flag and swaps the checkbox drawable to match, so two taps return to unchecked.
     */
    private void onAgreementToggle(View v) {
        agreementChecked = !agreementChecked;
        Drawable drawable = getResources().getDrawable(R.drawable.checkbox_off);
        if (agreementChecked)
            drawable = getResources().getDrawable(R.drawable.checkbox_on);
        binding.decorImage.setImageDrawable(drawable);
    }

    private void onUserAgreementClick(View v) {
        // Opens WebViewActivity on the privacy-policy URL held in SystemConfig, as
        // loadAgreementUrls last set it.
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", SystemConfig.getInstance().getPrivacyPolicyUrl());
        startActivity(intent);
    }

    /**
     * Toggles the two layouts and carries userName across. It writes userName into the newly shown
     * field and re-evaluates the login and get-code buttons from it. Going to password mode also
     * hides the third-party line and panel. Going to SMS mode shows the panel again only if it was
     * already expanded.
     */
    private void onSwitchLoginMode(View v) {
        if (loginMode == 0) {  //密码登录 切换到短信登录
            loginMode = 1;
            binding.checkCodeLoginLayout.setVisibility(View.VISIBLE);
            binding.accountLoginLayout.setVisibility(View.GONE);
            binding.changeLoginLayoutText.setText("账号密码登录");
            binding.thirdLoginTipsLine.setVisibility(View.VISIBLE);

            if (binding.thirdLoginLayout.isExpanded())
                binding.thirdLoginLayout.setVisibility(View.VISIBLE);

            binding.phoneNumberEdit.setText(userName);
            String verificationCode = binding.verificationCodeEdit.getText().toString().trim();
            // Example: a valid phone in userName with an empty code field leaves login disabled
            // but enables get-code.
            binding.loginButton.setEnabled(!(TextUtils.isEmpty(userName) || TextUtils.isEmpty(verificationCode)));

            binding.phoneNumberEdit.setSelection(binding.phoneNumberEdit.getText().length());
            binding.getCodeButton.setEnabled(AppHelper.isValidPhone(userName));
        } else if (loginMode == 1) { //短信登录 切换到密码登录
            loginMode = 0;
            binding.accountLoginLayout.setVisibility(View.VISIBLE);
            binding.checkCodeLoginLayout.setVisibility(View.GONE);
            binding.changeLoginLayoutText.setText("短信快捷登录");
            binding.thirdLoginTipsLine.setVisibility(View.GONE);
            binding.thirdLoginLayout.setVisibility(View.GONE);

            binding.accountEdit.setText(userName);
            binding.accountEdit.setSelection(binding.accountEdit.getText().length());
            // Read back after setText, so userName becomes the trimmed field text, or an empty
            // string when userName was null.
            userName = binding.accountEdit.getText().toString().trim();
            String password = binding.passwordEdit.getText().toString().trim();
            binding.loginButton.setEnabled(!(TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)));
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Classifies the field as phone (1) or email (2) and rejects anything else. The get-code
     * button is disabled before sending, and SmsApi receives that button.
     */
    private void onSmsCodeClick(View v) {
        int accountType;
        String phoneNumber = binding.phoneNumberEdit.getText().toString().trim();

        if (TextUtils.isEmpty(phoneNumber)) {
            Toast.makeText(this, R.string.eip_username_null, Toast.LENGTH_SHORT).show();
            return;
        }

        if (!AppHelper.isValidPhone(phoneNumber.trim())) {
            if (!AppHelper.isValidEmail(phoneNumber.trim())) {
                Toast.makeText(this, R.string.eip_right_username, Toast.LENGTH_SHORT).show();
                return;
            } else {
                accountType = 2;
            }
        } else {
            accountType = 1;
        }

        binding.getCodeButton.setEnabled(false);
        sendSmsCode(phoneNumber, accountType);
    }

    /**
     * WeChat login goes through UMShare getPlatformInfo with this activity as listener, so results
     * arrive in the UMAuthListener callbacks above. QQ instead calls the Tencent SDK directly
     * through loginWithQq.
     */
    private void onWechatLoginClick(View v) {
        if (!agreementChecked) {
            toaster.show("请同意用户协议");
            return;
        }

        MobclickAgent.onEvent(getActivityContext(), "click", getString(R.string.eip_mobclickEvent_WXLogin));
        if (AppHelper.isWeChatInstalled(this)) {
            UMShareAPI.get(getActivityContext()).getPlatformInfo(getActivityContext(), SHARE_MEDIA.WEIXIN, this);
        } else {
            toaster.show("你还未安装微信");
        }
    }

    private void onQqLoginClick(View v) {
        if (!agreementChecked) {
            toaster.show("请同意用户协议");
            return;
        }

        MobclickAgent.onEvent(getActivityContext(), "click", getString(R.string.eip_mobclickEvent_QQLogin));
        if (AppHelper.isQqInstalled(this)) {
            loginWithQq();
        } else {
            toaster.show("你还未安装QQ");
        }
    }

    /**
     * Passes the account field's text as "username" to the password-recovery route; the phone
     * field is not read, even in SMS mode.
     */
    private void onForgetPasswordClick(View v) {
        MobclickAgent.onEvent(getActivityContext(), "click", getString(R.string.eip_mobclickEvent_ForgetPasswordLogin));
        ARouter.getInstance()
                .build("/App/FindPossword")
                .withString("username", binding.accountEdit.getText().toString().trim())
                .navigation();
    }

    private void onDevClick(View v) {
        Intent intent = new Intent(getActivityContext(), DevActivity.class);
        startActivity(intent);
    }

    /**
     * Shows the dialog before the QQ SDK takes over. The "all" scope is requested, and the result
     * comes back through onActivityResult to tencentListener.
     */
    private void loginWithQq() {
        showLoading();
        tencent.login(this, "all", tencentListener);
    }

    private void onPrivacyPolicyClick(View v) {
        // Opens WebViewActivity on the user-use agreement URL held in SystemConfig.
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", SystemConfig.getInstance().getUserUseAgreementUrl());
        startActivity(intent);
    }

    /**
     * code is the password in mode 0 and the SMS code in mode 1, and LoginType mirrors loginMode.
     * On success, a non-empty IspServer hands over to loginWithIspServer. A set mOpenOAuthLoginUrl
     * goes to openOAuthLogin with no LoginSuccessEvent or analytics sign-in. Otherwise new and
     * existing users are routed as in loginWithIspServer.
     */
    private void login(String username, String code) {
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.UserName = username;
        if (loginMode == 0) {
            loginRequest.Password = code;
            loginRequest.LoginType = 0;
        } else if (loginMode == 1) {
            loginRequest.ValidCode = code;
            loginRequest.LoginType = 1;
        }

        ApiObserver<LoginResult> apiObserver = AccountApi2.getInstance()
            .login(loginRequest)
            .compose(RxTransformers.loginResultTransformer())
            .doOnSubscribe(disposable -> {
                PersonChargeTypeCache.loadPersonChargeTypes();
                UIActionConfigsTreeAsyncImp.INSTANCE.updateConfigs(response -> null);
            })
            .subscribeWith(new LoadingObserver<LoginResult>(this) {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    SystemConfig.getInstance().setLoginType(loginMode);

                    if (!TextUtils.isEmpty(loginResult.IspServer)) {
                        loginWithIspServer();
                    } else {
                        if (!TextUtils.isEmpty(mOpenOAuthLoginUrl)) {
                            openOAuthLogin(Uri.parse(mOpenOAuthLoginUrl));
                        } else {
                            if (loginResult.IsNewUser == 1) {
                                if (SystemConfig.getInstance().getClientAppCode().equals("toutiao")) {
                                    GameReportHelper.onEventRegister("mobile", true);

                                    DeviceTracker.reportClientDevice(2);

                                    SystemConfig.getInstance().setClientAppCode("");
                                }
                                if (!loginResult.User.HadSetPassword) {
                                    ARouterUtils.INSTANCE.goToOtherByFinishCurrent("/App/SetPassword", getActivityContext());
                                }
                            } else {
                                if (SystemConfig.getInstance().getClientAppCode().equals("toutiao")) {
                                    GameReportHelper.onEventLogin("mobile", true);

                                    DeviceTracker.reportClientDevice(2);

                                    SystemConfig.getInstance().setClientAppCode("");
                                }
                                EventBus.getDefault().post(new LoginSuccessEvent());
                                ARouterUtils.INSTANCE.goToOtherByFinishCurrent("/App/Main", getActivityContext());
                            }
                            MobclickAgent.onProfileSignIn(loginResult.UserId);
                        }
                    }
                }

                @Override
                protected void showMessage(String message) {
                    super.showMessage(message);
                }
            });
        addSubscription(apiObserver);
    }

    private void openOAuthLogin(Uri uri) {
        OpenOAuthLoginRequest request = new OpenOAuthLoginRequest();
        // Every parameter is read from its lower-cased query key and URL-decoded, and a missing
        // parameter gives null.
        String feature = UrlUtils.urlDecode(uri.getQueryParameter("Feature".toLowerCase()));
        String callbackUrl = UrlUtils.urlDecode(uri.getQueryParameter("CallbackUrl".toLowerCase()));
        String title = UrlUtils.urlDecode(uri.getQueryParameter("Title".toLowerCase()));

        request.VendorId = UrlUtils.urlDecode(uri.getQueryParameter("VendorId".toLowerCase()));
        request.Timestamp = UrlUtils.urlDecode(uri.getQueryParameter("Timestamp".toLowerCase()));
        request.Random = UrlUtils.urlDecode(uri.getQueryParameter("Random".toLowerCase()));
        request.Signature = UrlUtils.urlDecode(uri.getQueryParameter("Signature".toLowerCase()));
        request.EnterpriseId = UrlUtils.urlDecode(uri.getQueryParameter("EnterpriseId".toLowerCase()));
        request.UserId = UrlUtils.urlDecode(uri.getQueryParameter("UserId".toLowerCase()));
        request.MobilePhone = UrlUtils.urlDecode(uri.getQueryParameter("MobilePhone".toLowerCase()));

        request.ReLoginCode = mReLoginCode;

        ApiObserver<OpenOAuthLoginResponse> apiObserver = OpenAccountApi.getOpenAccountService()
            .openOAuthLogin(request)
            .compose(RxTransformers.loginResultTransformer())
            .subscribeWith(new ApiObserver<OpenOAuthLoginResponse>() {
                @Override
                public void onSuccess(OpenOAuthLoginResponse openOAuthLoginResponse) {
                    // Navigation happens only when the server reports NeedReLogin false and
                    // feature is set. An unknown feature, or NeedReLogin true, leaves the user on
                    // this screen.
                    if (!openOAuthLoginResponse.NeedReLogin && feature != null) {
                        // collectInvoice forwards the whole URL under
                        // FuntionsMoreActivity.OA_URI_EXTRA. The two invoice cases use
                        // KEY_OPEN_OAUTH_LOGIN_URL, and the title list receives only the decoded
                        // Title.
                        switch (feature) {
                            case "collectInvoice": {
                                ARouter.getInstance().build("/App/FuntionsMore")
                                    .withString(FuntionsMoreActivity.OA_URI_EXTRA, uri.toString())
                                    .navigation(LoginActivity.this, new NavCallback() {
                                        @Override
                                        public void onArrival(Postcard postcard) {
                                            // finish runs in onArrival, so this screen closes only
                                            // after ARouter has found and started the target.
                                            finish();
                                        }
                                    });

                                break;
                            }

                            case "invoiceList":
                            case "selectInvoice": {
                                ARouter.getInstance().build("/App/Invoice/InvoiceManageActivity")
                                    .withString(KEY_OPEN_OAUTH_LOGIN_URL, uri.toString())
                                    .navigation(LoginActivity.this, new NavCallback() {
                                        @Override
                                        public void onArrival(Postcard postcard) {
                                            finish();
                                        }
                                    });

                                break;
                            }

                            case "invoiceTitleList": {
                                ARouter.getInstance().build("/App/InvoiceTitle/ListActivity")
                                    .withString("mTitle", title)
                                    .navigation(LoginActivity.this, new NavCallback() {
                                        @Override
                                        public void onArrival(Postcard postcard) {
                                            finish();
                                        }
                                    });

                                break;
                            }
                        }
                    }
                }
            });

        addSubscription(apiObserver);
    }

    /**
     * Sends the account with FlagType 0. SmsApi gets the get-code button and returns a
     * CountDownHelper, which is kept in smsTimer so that onDestroy can cancel it.
     */
    private void sendSmsCode(String phone, int accountType) {
        SmsFm data = new SmsFmBuilder()
            .Account(phone)
            .FlagType(0)
            .build();

        smsTimer = SmsApi.INSTANCE
            .postSendSMSJson(data, binding.getCodeButton);
    }

    /**
     * Stores only the PRIVACY_POLICY_URL and USER_USE_AGREEMENT_URL values in SystemConfig, where
     * the agreement links read them at click time. A null response is ignored, and until the
     * response arrives the links use whatever SystemConfig already holds.
     */
    private void loadAgreementUrls() {
        GetConfigRequest data = new GetConfigRequest();

        ApiObserver<GetConfigResponse> apiObserver = ConfigApi.getService()
            .getConfig(data)
            .compose(RxTransformers.ioToMainTransformer())
            .subscribeWith(new ApiObserver<GetConfigResponse>() {
                @Override
                public void onSuccess(GetConfigResponse o) {
                    if (o != null) {
                        for (ConfigModel config : o.Data) {
                            if (config.Key.equals("PRIVACY_POLICY_URL")) {
                                SystemConfig.getInstance().setPrivacyPolicyUrl(config.Value);
                            }
                            if (config.Key.equals("USER_USE_AGREEMENT_URL")) {
                                SystemConfig.getInstance().setUserUseAgreementUrl(config.Value);
                            }
                        }
                    }
                }
            });

        addSubscription(apiObserver);
    }

    /**
     * WeChat is recognised by the platform name "wxsession" and uses unionid as OAuthId with type
     * 0. QQ uses openid as OAuthId, unionid as RefAuthId and QQ_APP_ID, with type 1. Any other
     * platform keeps type 0 with only the access token set.
     */
    private void loginWithThirdParty(final SHARE_MEDIA platform, Map<String, String> data) {
        showLoading();
        OAuthLoginRequest request = new OAuthLoginRequest();
        request.setOAuthAccessToken(data.get("access_token"));
        int oauthType = 0;

        if (platform.getName().equals("wxsession")) {
            request.setOAuthId(data.get("unionid"));
            oauthType = 0;
        } else if (platform.getName().equals("qq")) {
            request.setRefAuthId(data.get("unionid"));
            request.setOAuthId(data.get("openid"));
            request.setAppId(QQ_APP_ID);
            oauthType = 1;
        }

        request.setOAuthType(oauthType);

        ApiObserver<LoginResult> apiObserver = AccountApi.getService()
                .oAuthLogin(request)
                .compose(RxTransformers.loginResultTransformer())
                .doOnSubscribe(disposable -> {
                    PersonChargeTypeCache.loadPersonChargeTypes();
                    UIActionConfigsTreeAsyncImp.INSTANCE.updateConfigs(response -> null);
                })
                .subscribeWith(new ApiObserver<LoginResult>() {
                    @Override
                    protected void hideLoading() {
                        super.hideLoading();
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        dismissLoading();

                        // Putting the constant first also handles a null client app code. The
                        // event is reported as "weixin" for wxsession and as "qq" for every other
                        // platform.
                        if ("toutiao".equals(SystemConfig.getInstance().getClientAppCode())) {
                            if ("wxsession".equals(platform.getName())) {

                                GameReportHelper.onEventLogin("weixin", true);

                            } else {

                                GameReportHelper.onEventLogin("qq", true);

                            }

                            DeviceTracker.reportClientDevice(2);

                            SystemConfig.getInstance().setClientAppCode("");
                        }

                        // The analytics sign-in provider follows the same rule: "weixin" for
                        // wxsession, "qq" otherwise.
                        if ("wxsession".equals(platform.getName())) {
                            MobclickAgent.onProfileSignIn("weixin", loginResult.UserId);
                        } else {
                            MobclickAgent.onProfileSignIn("qq", loginResult.UserId);
                        }

                        EventBus.getDefault().post(new LoginSuccessEvent());
                        ARouterUtils.INSTANCE.goToOtherByFinishCurrent("/App/Main", getActivityContext());
                    }
                });

        // Logs the platform name and only the map's key names, never its values, then registers
        // the request.
        Logger.d("====", platform.getName());
        Logger.d("====", data.keySet().toString());
        Logger.d("====", Thread.currentThread().getName());

        addSubscription(apiObserver);
    }
}
