/*
 * Runs the settings screen: account rows for mobile, email and password, a list of third-party
 * account bindings, links to about, privacy, rating and update checks, and log-out. Phone binding
 * and signing back in both go through one OneClickLoginManager: a click or a log-out rebuilds the
 * custom page views, registers a view config, applies a page config and requests a token, and the
 * listener built in setupTokenListener sends that token to bindPhone or to loginByPhoneToken
 * depending on needsLogin. Binding toggles in the list call onBindItem, which records the item and
 * switch that the Umeng callbacks onStart, onComplete, onError and onCancel later read. onResume
 * refreshes the account rows and the binding list each time, or starts a log-out instead when
 * launched with the log_off extra.
 */
package ltd.deepblue.eip.ui.activity.setting;

import app.analytics.events.StandardEvents;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.callback.OAuthItemCallback;
import ltd.deepblue.eip.event.account.PhoneBoundEvent;
import ltd.deepblue.eip.event.login.ClosePageEvent;
import ltd.deepblue.eip.event.login.FinishLoginPageEvent;
import ltd.deepblue.eip.event.task.TaskCompletedEvent;
import ltd.deepblue.eip.util.AppHelper;
import ltd.deepblue.eip.util.DeviceTracker;
import ltd.deepblue.eip.util.MarketUtil;
import ltd.deepblue.eip.util.NetworkUtils2;
import ltd.deepblue.eip.util.OneClickLoginManager;
import ltd.deepblue.eip.util.ResourceUtils;
import ltd.deepblue.eip.util.RxTransformers;
import ltd.deepblue.eip.invoice.config.SystemConfig;
import ltd.deepblue.eip.arouter.ActivityFinisher;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.api.service.AccountApi;
import ltd.deepblue.eip.api.service.AccountApi2;
import ltd.deepblue.eip.api.service.TaskApi;
import ltd.deepblue.eip.apiimp.AlipayAuthHelper;
import ltd.deepblue.eip.apiimp.UIActionConfigsTreeAsyncImp;
import ltd.deepblue.eip.cache2.ContentDao;
import ltd.deepblue.eip.http.callback.ApiObserver;
import ltd.deepblue.eip.http.callback.LoadingObserver;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.databinding.ActivitySettingBinding;
import ltd.deepblue.eip.http.model.account.OAuthItem;
import ltd.deepblue.eip.http.model.crawl.spider.SpiderProvider;
import ltd.deepblue.eip.http.request.CompleteTaskRequest;
import ltd.deepblue.eip.http.request.LoginRequest;
import ltd.deepblue.eip.http.request.account.BindAuthRequest;
import ltd.deepblue.eip.http.request.account.GetAuthsRequest;
import ltd.deepblue.eip.http.request.account.PhoneBindRequest;
import ltd.deepblue.eip.http.response.CompleteTaskResponse;
import ltd.deepblue.eip.http.response.LoginResult;
import ltd.deepblue.eip.http.response.UserInfoModel;
import ltd.deepblue.eip.http.response.UserItem;
import ltd.deepblue.eip.http.response.account.BindAuthResponse;
import ltd.deepblue.eip.http.response.account.GetAuthsResponse;
import ltd.deepblue.eip.ui.activity.ChangeMobileEmailActivity;
import ltd.deepblue.eip.ui.activity.ChangePasswordActivity;
import ltd.deepblue.eip.ui.activity.MobileEmailBindingActivity;
import ltd.deepblue.eip.ui.activity.WebViewActivity;
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity;
import ltd.deepblue.eip.ui.adapter.entity.setting.OAuthItemEntity;
import ltd.deepblue.eip.ui.adapter.entity.setting.TextItemEntity;
import ltd.deepblue.eip.ui.adapter.recyclerview.ThirdPartyBindListAdapter;
import ltd.deepblue.eip.view.dialog.DialogBuilder;
import ltd.deepblue.eip.view.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import base.util.log.Logger;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 设置
 */
public class SettingActivity extends DataBindingActivity<ActivitySettingBinding> implements UMAuthListener, OAuthItemCallback {

    private RelativeLayout aboutLayout;
    private RelativeLayout privacyLayout;
    private RelativeLayout scoreLayout;
    private RelativeLayout mobileLayout;
    private RelativeLayout emailLayout;
    private RelativeLayout logoutLayout;
    private RelativeLayout changePasswordLayout;
    private RelativeLayout checkUpdateLayout;
    private LinearLayout receiveInvoiceLayout;
    private TextView mobileText;
    private TextView emailText;
    private TextView versionText;
    private TextView passwordLabel;
    /**
     * Bound to the password divider in initViews; onResume shows it only while the phone is
     * verified.
     */
    private View mobileStatusView;
    /**
     * Made visible by showUpgradeInfo and onCheckUpdateClick when Bugly holds upgrade info, and
     * hidden when it holds none.
     */
    private View progressView;
    /**
     * Boxed and refreshed in onResume; null is treated the same as false by every check in this
     * class.
     */
    private Boolean verifiedPhone;
    /**
     * Read in onResume, and only on the verified-phone branch, to choose whether the password row
     * opens the change page or the set page.
     */
    private Boolean hadSetPassword;
    /**
     * Replaced by a new adapter on every successful loadThirdPartyAuths call.
     */
    ThirdPartyBindListAdapter bindListAdapter;
    /**
     * Set together with currentAuthItem in onBindItem; onCancel and onError reset the switch to
     * currentAuthItem.IsBind, and the bind failure handlers uncheck it.
     */
    Switch authSwitch;
    OAuthItem currentAuthItem;

    private AuthRegisterViewConfig bindPhoneConfig;
    private AuthRegisterViewConfig loginConfig;
    private TokenResultListener tokenListener;
    /**
     * The single one-click login controller: setupTokenListener initializes it with tokenListener,
     * the bind and login paths drive it, and onDestroy releases it.
     */
    private final OneClickLoginManager stateController = new OneClickLoginManager();


    /**
     * Custom views for the one-click page; initBindPhoneViews creates fresh ones and both token
     * callbacks set them to null, so every new flow has to rebuild them before building a config.
     */
    private TextView bindPhoneText;
    private TextView loginMoreText;

    /**
     * Created on first use by showLoadingDialog and reused afterwards.
     */
    private LoadingDialog loadingDialog;

    /**
     * Chooses where a successful token goes: false sends it to bindPhone, true to
     * loginByPhoneToken. onMobileClick sets it false and logout sets it true.
     */
    private boolean needsLogin = false;
    /**
     * Static, so the next token callback sees it whichever instance receives it; that callback
     * clears it and forces needsLogin to true.
     */
    private static boolean logOffRequested;


    /**
     * Sends the one-click phone token to the phone-bind endpoint; the subscription is registered
     * through addSubscription.
     */
    private void bindPhone(String token) {
        PhoneBindRequest request = new PhoneBindRequest();
        request.NativePhoneToken = token;//登录token

        ApiObserver<LoginResult> subscription = AccountApi.getService().phoneBind(request)
                .compose(RxTransformers.loginResultTransformer())
                .subscribeWith(new ApiObserver<LoginResult>() {

                    // Adds a call that also hides the one-click manager's loading state, alongside
                    // the observer's own teardown.
                    @Override
                    protected void hideLoading() {
                        super.hideLoading();
                        stateController.hideLoading();
                    }

                    @Override
                    public void onSuccess(LoginResult response) {
                        // A user who has no password yet is sent to the password page with its
                        // guide shown, before the bound events are posted.
                        if (!response.User.HadSetPassword) {
                            ARouter.getInstance().build("/App/User/PassWord").withBoolean("isShowGuide", true)
                                    .withBoolean("mIsJoiningEnterprise", false).navigation();
                        }
                        EventBus.getDefault().post(response.User);
                        PhoneBoundEvent phoneBoundEvent = new PhoneBoundEvent();
                        EventBus.getDefault().post(phoneBoundEvent);
                        // Closes the one-click page only after the user and PhoneBoundEvent events
                        // have been posted.
                        stateController.quitLoginPage();
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Looks up the views used by the listeners and by onResume, so it must run before
     * setupListeners; the remaining rows are reached through the data binding.
     */
    private void initViews() {
        receiveInvoiceLayout = findViewById(R.id.ll_rl_receive);

        mobileText = findViewById(R.id.tv_mobile);
        emailText = findViewById(R.id.tv_email);
        versionText = findViewById(R.id.tv_version);
        passwordLabel = findViewById(R.id.tvLablePassWord);


        logoutLayout = findViewById(R.id.btn_logout);
        aboutLayout = findViewById(R.id.rl_about);
        privacyLayout = findViewById(R.id.rl_privacy_clause);
        scoreLayout = findViewById(R.id.rl_score);
        mobileLayout = findViewById(R.id.rl_mobile);
        emailLayout = findViewById(R.id.rl_email);
        changePasswordLayout = findViewById(R.id.rl_change_pwd);
        checkUpdateLayout = findViewById(R.id.rl_check_update);
        progressView = findViewById(R.id.circular);

        mobileStatusView = binding.viewLinePassword;

        // The manager reports that it cannot scroll vertically, so the binding list never scrolls
        // on its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivityContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.mThirdPartyBindList.setLayoutManager(layoutManager);

        // The about and receive-invoice rows start hidden even though setupListeners still
        // attaches click handlers to them.
        aboutLayout.setVisibility(View.GONE);
        receiveInvoiceLayout.setVisibility(View.GONE);
    }

    /**
     * Reads the upgrade info Bugly has already cached; when there is none it returns without
     * touching the progress view, otherwise it shows the progress view and logs every field.
     */
    private void showUpgradeInfo() {
        UpgradeInfo upgradeInfo = Beta.getUpgradeInfo();
        if (upgradeInfo == null) return;
        progressView.setVisibility(View.VISIBLE);
        Logger.d("====",
                "id: " + upgradeInfo.id + "\n"
                        + "标题: " + upgradeInfo.title + "\n"
                        + "升级说明: " + upgradeInfo.newFeature + "\n"
                        + "versionCode: " + upgradeInfo.versionCode + "\n"
                        + "versionName: " + upgradeInfo.versionName + "\n"
                        + "发布时间: " + upgradeInfo.publishTime + "\n"
                        + "安装包Md5: " + upgradeInfo.apkMd5 + "\n"
                        + "安装包下载地址: " + upgradeInfo.apkUrl + "\n"
                        + "安装包大小: " + upgradeInfo.fileSize + "\n"
                        + "弹窗间隔（ms）: " + upgradeInfo.popInterval + "\n"
                        + "弹窗次数: " + upgradeInfo.popTimes + "\n"
                        + "发布类型（0:测试 1:正式）: " + upgradeInfo.publishType + "\n"
                        + "弹窗类型（1:建议 2:强制 3:手工）: " + upgradeInfo.upgradeType
        );
    }

    /**
     * Reports task type 13 as complete after a rating, and posts TaskCompletedEvent only when
     * ResCode is 1000; any other code is ignored.
     */
    private void completeTask() {
        CompleteTaskRequest request = new CompleteTaskRequest();
        request.TaskType = 13;
        TaskApi.getInstance().completeTask(request)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribe(new ApiObserver<CompleteTaskResponse>() {

                    @Override
                    public void onSuccess(CompleteTaskResponse response) {
                        if (response.ResCode == 1000) {
                            TaskCompletedEvent taskCompletedEvent = new TaskCompletedEvent();
                            EventBus.getDefault().post(taskCompletedEvent);
                        }
                    }
                });
    }

    /**
     * Reloads the binding list from the server; with no network it returns at once and the current
     * list stays as it is.
     */
    private void loadThirdPartyAuths() {
        if (!NetworkUtils2.isAnyNetworkConnected(App.getAppContext())) {
            return;
        }
        GetAuthsRequest request = new GetAuthsRequest();
        ApiObserver<GetAuthsResponse> subscription = AccountApi.getService().getAuths(request)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribeWith(new LoadingObserver<GetAuthsResponse>(getActivityContext()) {
                    @Override
                    public void onSuccess(GetAuthsResponse response) {
                        // A raw list, because it mixes one TextItemEntity header with
                        // OAuthItemEntity rows; with three auth items it holds four entries,
                        // header first.
                        List entities = new ArrayList<>();
                        TextItemEntity textItemEntity = new TextItemEntity();
                        entities.add(textItemEntity);
                        for (OAuthItem authItem : response.Data) {
                            OAuthItemEntity oAuthItemEntity = new OAuthItemEntity(authItem);
                            entities.add(oAuthItemEntity);
                        }

                        // This activity is the adapter's callback, so a toggle in any row reaches
                        // onBindItem.
                        bindListAdapter = new ThirdPartyBindListAdapter(entities, SettingActivity.this);
                        binding.mThirdPartyBindList.setAdapter(bindListAdapter);
                    }

                    // Only calls super, so this observer adds nothing to the default teardown.
                    @Override
                    protected void hideLoading() {
                        super.hideLoading();
                    }
                });

        addSubscription(subscription);
    }


    /**
     * Builds fresh copies of both one-click page views: the bind-another-phone text is centred at
     * the top with a 290dp top margin (870px on a density-3 screen), and the more-login text is
     * centred at the bottom with an 80dp bottom margin.
     */
    private void initBindPhoneViews() {
        bindPhoneText = new TextView(getApplicationContext());
        RelativeLayout.LayoutParams bindPhoneTextParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        bindPhoneTextParam.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        bindPhoneTextParam.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        bindPhoneTextParam.setMargins(0, QMUIDisplayHelper.dp2px(SettingActivity.this, 290),
                0, 0);
        bindPhoneText.setText("绑定其他手机号");
        bindPhoneText.setTextColor(this.getResources().getColor(R.color.EipcolorPrimary));
        bindPhoneText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        bindPhoneText.setLayoutParams(bindPhoneTextParam);

        loginMoreText = new TextView(getApplicationContext());
        RelativeLayout.LayoutParams loginMoreTextParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        loginMoreTextParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        loginMoreTextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        loginMoreTextParams.setMargins(0, 0,
                0, QMUIDisplayHelper.dp2px(this, 80));
        loginMoreText.setText("更多登录");
        loginMoreText.setTextColor(this.getResources().getColor(R.color.black));
        loginMoreText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        loginMoreText.setLayoutParams(loginMoreTextParams);
    }


    /**
     * Runs when another page asks to end the login flow: closes the one-click page, then finishes
     * this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishLoginSDKPager(FinishLoginPageEvent event) {
        stateController.quitLoginPage();
        finish();
    }


    /**
     * Sets the title and version text and wires every row click; the password row is wired later
     * in onResume because its target depends on the user.
     */
    private void setupListeners() {
        initTopBar(ResourceUtils.getString(R.string.eip_setttings));
        String versionName = "1.1.4";
        versionText.setText(versionName);

        logoutLayout.setOnClickListener(view -> onLogoutClick(view));
        aboutLayout.setOnClickListener(view -> onAboutClick(view));
        privacyLayout.setOnClickListener(view -> onPrivacyClick(view));
        scoreLayout.setOnClickListener(view -> onScoreClick(view));
        mobileLayout.setOnClickListener(view -> onMobileClick(view));
        emailLayout.setOnClickListener(view -> onEmailClick(view));
        checkUpdateLayout.setOnClickListener(view -> onCheckUpdateClick(view));
        binding.rlAuth.setOnClickListener(view -> ARouter.getInstance().build("/App/Setting/AuthSettingActivity").navigation());
        binding.rlReceive.setOnClickListener(view -> onReceiveInvoiceClick(view));
        binding.rlSafe.setOnClickListener(view -> ARouter.getInstance().build("/App/Setting/SafeSettingActivity").navigation());

        // The receive-invoice row is hidden when the cached provider list is null or empty, and
        // left visible only when it has at least one entry.
        List<SpiderProvider> mSpiderProviderList = SessionCache.getInstance().getSpiderProviders();
        if (mSpiderProviderList == null) {
            binding.rlReceive.setVisibility(View.GONE);
        }
        if ((mSpiderProviderList != null) && mSpiderProviderList.size() == 0) {
            binding.rlReceive.setVisibility(View.GONE);
        }

    }

    /**
     * Attaches loginMoreText to the one-click login page; tapping it opens the password login page
     * with the current mobile number filled in. It needs loginMoreText to be non-null, so
     * initBindPhoneViews must run first.
     */
    private void buildLoginConfig() {
        loginConfig = new AuthRegisterViewConfig.Builder()
                .setView(loginMoreText)
                .setRootViewId(0)
                .setCustomInterface(new CustomInterface() {
                    @Override
                    public void onClick(Context context) {
                        ARouter.getInstance().build("/App/Login")
                                .withString("userName", SessionCache.getInstance().getUserInfo().getMobilePhone()).navigation();
                    }
                }).build();
    }

    private void onAboutClick(View view) {
        MobclickAgent.onEvent(getActivityContext(), "click", "设置-关于");
        Intent intent = new Intent(SettingActivity.this, WebViewActivity.class);
        intent.putExtra("url", ContentDao.getAboutUrl());
        AppHelper.launchActivity(SettingActivity.this, intent);
    }

    private void onReceiveInvoiceClick(View view) {
        MobclickAgent.onEvent(getActivityContext(), "click", "设置-收票设置");
        ARouter.getInstance().build("/App/Setting/ReceiveInvoiceSetting").navigation();

    }

    /**
     * Attaches bindPhoneText to the one-click bind page; tapping it opens the manual phone-binding
     * page.
     */
    private void buildBindPhoneConfig() {
        bindPhoneConfig = new AuthRegisterViewConfig.Builder()
                .setView(bindPhoneText)
                .setRootViewId(0)
                .setCustomInterface(new CustomInterface() {
                    @Override
                    public void onClick(Context context) {
                        ARouter.getInstance().build("/App/BindPhone").navigation();
                    }
                }).build();
    }


    /**
     * Reached only from the confirm button of the dialog built in onLogoutClick.
     */
    private void onLogoutConfirm(View view) {
        logout();
    }


    /**
     * Only the right button gets a listener, so logout runs only after the user confirms.
     */
    private void onLogoutClick(View view) {
        MobclickAgent.onEvent(getActivityContext(), "click", "设置-退出账号");

        new DialogBuilder(view.getContext())
                .setTitleRes(R.string.eip_logout_text)
                .setRightListener(view1 -> onLogoutConfirm(view1))
                .setRightButtonStyle(R.string.eip_dialog_right_1, R.color.dialog_right_1)
                .createDialog()
                .show();
    }

    /**
     * completeTask runs only from the market helper's completion callback, never directly from the
     * click.
     */
    private void onScoreClick(View view) {
        MobclickAgent.onEvent(getActivityContext(), "click", "设置-去评分");
        MarketUtil.rateApp(SettingActivity.this, new MarketUtil.Callback2() {

            @Override
            public void onComplete() {
                completeTask();
            }
        });
    }

    /**
     * A verified phone opens the binding page with the number shown. Otherwise the one-click bind
     * flow starts: fresh views, a config registered under "my_tv", the bind page config applied,
     * and needsLogin set to false so a token goes to bindPhone.
     */
    private void onMobileClick(View view) {
        MobclickAgent.onEvent(getActivityContext(), "click", "设置-手机号");
        SessionCache.getInstance().getUserInfo().getMobilePhone();
        if (verifiedPhone != null && verifiedPhone) {
            ARouter.getInstance().build("/App/BindPhone").withBoolean("mIsShowPhoneNumber", true).navigation();
        } else {
            initBindPhoneViews();
            buildBindPhoneConfig();
            stateController.addRegisterViewConfig("my_tv", bindPhoneConfig);
            stateController.applyBindPhoneConfig();
            needsLogin = false;
            stateController.requestLoginToken();
        }
    }

    /**
     * Set as the password row action in onResume when the user has no password yet.
     */
    private void onPasswordClick(View view) {
        MobclickAgent.onEvent(getActivityContext(), "click", "设置-登录密码");
        ARouter.getInstance().build("/App/User/PassWord").navigation();
    }

    /**
     * Triggers a Bugly upgrade check, then reads the cached info: when it is null a latest-version
     * toast shows and the progress view hides, otherwise the progress view shows.
     */
    private void onCheckUpdateClick(View view) {
        MobclickAgent.onEvent(getActivityContext(), "click", "设置-检查更新");
        Beta.checkUpgrade();
        if (Beta.getUpgradeInfo() == null) {
            toaster.showResShort(R.string.eip_latestVersion);
            progressView.setVisibility(View.GONE);
        } else {
            progressView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set as the password row action in onResume when a password already exists; opens the change
     * page with a zoom transition.
     */
    private void onChangePasswordClick(View view) {
        MobclickAgent.onEvent(getActivityContext(), "click", "设置-登录密码");
        Intent intent = new Intent(SettingActivity.this, ChangePasswordActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
    }

    /**
     * Clears the session through App.logout, then opens the one-click login page: needsLogin is
     * set to true, the views are rebuilt, and the login config is registered under "my_tv2" before
     * the token request. The Umeng profile is signed off after the token request has started.
     */
    private void logout() {
        App app = App.getInstance();
        app.logout();

        needsLogin = true;
        // Both the bind and login views are rebuilt here because the token callbacks null them,
        // and buildLoginConfig needs loginMoreText.
        initBindPhoneViews();
        buildLoginConfig();
        stateController.addRegisterViewConfig("my_tv2", loginConfig);
        stateController.applyLoginPageConfig();
        stateController.requestLoginToken();

        MobclickAgent.onProfileSignOff();
    }

    /**
     * With an email on file it opens the binding page in mode 1; with none it opens the change
     * page in mode 1 with is_add set to 1.
     */
    private void onEmailClick(View view) {

        String email = SessionCache.getInstance().getUserInfo().getEmail();
        if (!TextUtils.isEmpty(email)) {
            Intent intent = new Intent(SettingActivity.this, MobileEmailBindingActivity.class);
            int mode = 1;
            intent.putExtra("mode", mode);
            AppHelper.launchActivity(SettingActivity.this, intent);
        } else {
            Intent intent = new Intent(SettingActivity.this, ChangeMobileEmailActivity.class);
            intent.putExtra("mode", 1);
            intent.putExtra("is_add", 1);
            AppHelper.launchActivity(SettingActivity.this, intent);
        }
    }

    /**
     * Opens the privacy policy URL from SystemConfig in the in-app web view.
     */
    private void onPrivacyClick(View view) {
        MobclickAgent.onEvent(getActivityContext(), "click", "设置-隐私权政策");
        Intent intent = new Intent(SettingActivity.this, WebViewActivity.class);

        intent.putExtra("url", SystemConfig.getInstance().getPrivacyPolicyUrl());

        AppHelper.launchActivity(SettingActivity.this, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    /**
     * Order matters: the views must exist before listeners are set, and the token listener and
     * manager must be ready before any click can request a token.
     */
    @Override
    public void initView2() {
        initViews();
        setupListeners();
        setupTokenListener();
        showUpgradeInfo();
    }

    /**
     * A user-info event closes the one-click page, whatever flow it belongs to.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoModel model) {
        stateController.quitLoginPage();
    }

    /**
     * Closes the one-click page when a ClosePageEvent arrives; this screen stays open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closePage(ClosePageEvent event) {
        stateController.quitLoginPage();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Builds the one-click result handler, then creates the initial views and both configs and
     * initializes the manager with it. Each callback first folds a pending logOffRequested into
     * needsLogin, then picks the bind path when needsLogin is false or the login path when it is
     * true.
     */
    public void setupTokenListener() {
        tokenListener = new TokenResultListener() {
            @Override
            public void onTokenFailed(final String s) {
                // Cleared so that a later flow builds new views through initBindPhoneViews instead
                // of reusing these.
                bindPhoneText = null;
                loginMoreText = null;
                SettingActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        if (logOffRequested) {
                            logOffRequested = false;
                            needsLogin = true;
                        }
                        stateController.hideLoading();
                        TokenRet tokenRet = JSON.parseObject(s, TokenRet.class);
                        // Code 700000 closes the page in the bind flow and calls stopTracking in
                        // the login flow; any other failure opens manual binding, or calls
                        // startTracking and onUserLogout in the login flow.
                        if ("700000".equals(tokenRet.getCode())) {
                            if (!needsLogin)
                                stateController.quitLoginPage();
                            else {
                                App.getInstance().stopTracking();
                            }
                        } else if (!needsLogin) {
                            ARouter.getInstance().build("/App/BindPhone").navigation();
                        } else {
                            App.getInstance().startTracking();
                            App.getInstance().onUserLogout();
                        }
                    }
                });
            }

            @Override
            public void onTokenSuccess(final String s) {
                bindPhoneText = null;
                loginMoreText = null;
                // Parsed before the UI-thread hop; a null result returns early, after
                // logOffRequested has been consumed.
                final TokenRet tokenRet = JSON.parseObject(s, TokenRet.class);
                SettingActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        if (logOffRequested) {
                            logOffRequested = false;
                            needsLogin = true;
                        }
                        if (tokenRet == null) {
                            return;
                        }
                        switch (tokenRet.getCode()) {
                            // Code 600000 carries the usable token, which goes to bindPhone or
                            // loginByPhoneToken depending on needsLogin.
                            case "600000":
                                if (!needsLogin) {
                                    bindPhone(tokenRet.getToken());
                                } else {
                                    loginByPhoneToken(tokenRet.getToken());
                                }
                                break;
                            // Code 600001 calls onUserLogout in both flows; code 600002 is
                            // deliberately a no-op.
                            case "600001":

                                App.getInstance().onUserLogout();
                                break;
                            case "600002":
                                break;

                            default:
                                // Queued from the UI thread, so it runs after the current
                                // runnable; by then the outer check has already cleared
                                // logOffRequested unless something set it again.
                                SettingActivity.this.runOnUiThread(new Runnable() {
                                    public void run() {
                                        if (logOffRequested) {
                                            logOffRequested = false;
                                            needsLogin = true;
                                        }
                                        if (!needsLogin) {

                                            stateController.hideLoading();

                                            ARouter.getInstance().build("/App/BindPhone").navigation();
                                        } else {

                                            App.getInstance().onUserLogout();
                                            App.getInstance().startTracking();
                                        }
                                    }
                                });
                                break;

                        }
                    }
                });
            }
        };
        // These run once here so the manager starts with both configs built; onMobileClick and
        // logout rebuild them before each later flow.
        initBindPhoneViews();
        buildBindPhoneConfig();
        buildLoginConfig();
        stateController.init(this, tokenListener);
    }

    /**
     * Logs in with the one-click token as login type 1; subscribing also starts an update of the
     * UI action configs, whose callback result is ignored.
     */
    public void loginByPhoneToken(String token) {
        LoginRequest request = new LoginRequest();
        request.NativePhoneToken = token;//登录token
        request.LoginType = 1;

        AccountApi2.getInstance().login(request)
                .compose(RxTransformers.loginResultTransformer())
                .doOnSubscribe(disposable ->
                        UIActionConfigsTreeAsyncImp.INSTANCE.updateConfigs(response -> null))
                .subscribe(new LoadingObserver<LoginResult>(SettingActivity.this) {

                    @Override
                    public void onSuccess(LoginResult response) {
                        SystemConfig.getInstance().setLoginType(1);

                        // New users (IsNewUser == 1) get the register event, and this screen
                        // neither closes the one-click page nor navigates; existing users get the
                        // login event, then the page closes and the app goes to the main screen,
                        // finishing this activity.
                        if (response.IsNewUser == 1) {

                            String clientCode = SystemConfig.getInstance().getClientAppCode();
                            // The client app code is compared with a fixed value; after reporting
                            // it is cleared to an empty string, so later logins in this install do
                            // not report again.
                            if (clientCode.equals("toutiao")) {
                                StandardEvents.logRegister("mobile", true);
                                DeviceTracker.reportClientDevice(2);
                                SystemConfig.getInstance().setClientAppCode("");
                            }

                        } else {

                            String clientCode = SystemConfig.getInstance().getClientAppCode();
                            if (clientCode.equals("toutiao")) {
                                StandardEvents.logLogin("mobile", true);
                                DeviceTracker.reportClientDevice(2);
                                SystemConfig.getInstance().setClientAppCode("");
                            }

                            stateController.quitLoginPage();
                            App app = App.getInstance();
                            app.onUserLogout();

                            ARouter.getInstance().build("/App/Main")
                                    .navigation(SettingActivity.this.getActivityContext(), new ActivityFinisher(getActivityContext()));
                        }
                        // Runs for new and existing users alike.
                        MobclickAgent.onProfileSignIn(response.UserId);
                    }

                    // Only calls super.
                    @Override
                    protected void showMessage(String message) {
                        super.showMessage(message);
                    }

                    // Also hides the one-click manager's loading state, so the page's spinner
                    // clears along with this observer's loading state.
                    @Override
                    protected void hideLoading() {
                        super.hideLoading();
                        stateController.hideLoading();
                    }
                });
    }


    /**
     * Does nothing when the dialog was never created or is not showing.
     */
    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Dismisses first so one dialog never shows twice, and creates it lazily. It skips show() on a
     * finishing or destroyed activity, because showing a dialog there can throw a window token
     * error.
     */
    public void showLoadingDialog() {
        dismissLoadingDialog();
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.dialog_for_loading);
        }
        if (isFinishing() || isDestroyed()) {
            return;
        }
        loadingDialog.show();
    }


    /**
     * Forwards results to UMShareAPI; without this the authorization callbacks below would not run
     * for flows that return here through an activity result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A cancelled authorization puts the switch back to the item's server-side bind state.
     */
    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        authSwitch.setChecked(currentAuthItem.IsBind);
        dismissLoadingDialog();
    }

    /**
     * Records the toggled item and its switch for the later callbacks. Type 0 starts WeChat
     * authorization and type 1 QQ, both reporting back to this activity; type 2 binds Alipay
     * directly; any other type does nothing.
     */
    @Override
    public void onBindItem(BaseViewHolder holder, OAuthItem authItem) {
        currentAuthItem = authItem;
        authSwitch = holder.getView(R.id.btnSwitch);
        switch (authItem.OAuthType) {
            case 0: {
                UMShareAPI.get(getActivityContext()).getPlatformInfo(getActivityContext(), SHARE_MEDIA.WEIXIN, this);

            }
            break;
            case 1: {
                UMShareAPI.get(getActivityContext()).getPlatformInfo(getActivityContext(), SHARE_MEDIA.QQ, this);
            }
            break;
            case 2: {
                ApiObserver<BindAuthResponse> subscription = AlipayAuthHelper.bindAlipayAccount(getActivityContext())
                        .compose(RxTransformers.loginResultTransformer())
                        .subscribeWith(new LoadingObserver<BindAuthResponse>(getActivityContext()) {
                            @Override
                            public void onSuccess(BindAuthResponse response) {
                                MobclickAgent.onEvent(SettingActivity.this.getActivityContext(), "click", "设置-绑定支付宝");
                                loadThirdPartyAuths();
                            }

                            // An Alipay bind error unchecks the switch; success reloads the whole
                            // list instead of flipping the one switch.
                            @Override
                            protected void showMessage(String message) {
                                super.showMessage(message);
                                authSwitch.setChecked(false);
                            }

                            @Override
                            protected void hideLoading() {
                                super.hideLoading();
                                dismissLoadingDialog();
                            }
                        });
                addSubscription(subscription);
            }
            break;

        }


    }

    /**
     * Turns a successful WeChat or QQ authorization into a bind request. WeChat ("wxsession")
     * sends unionid with type 0; QQ sends openid and an app id with type 1; any other platform
     * keeps type 0 and sends no id.
     */
    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> data) {
        showLoadingDialog();
        BindAuthRequest request = new BindAuthRequest();
        request.setOAuthAccessToken(data.get("access_token"));
        int oAuthType = 0;
        if (share_media.getName().equals("wxsession")) {
            request.setOAuthId(data.get("unionid"));
            oAuthType = 0;
        } else if (share_media.getName().equals("qq")) {
            request.setOAuthId(data.get("openid"));
            request.setAppId("YOUR_QQ_APP_ID");
            oAuthType = 1;
        }
        request.setOAuthType(oAuthType);

        ApiObserver<BindAuthResponse> subscription = AccountApi.getService().bindAuth(request)
                .compose(RxTransformers.loginResultTransformer())
                .subscribeWith(new ApiObserver<BindAuthResponse>() {
                    // An error message unchecks the switch, and hideLoading closes the dialog
                    // opened at the start of this method.
                    @Override
                    protected void showMessage(String message) {
                        super.showMessage(message);
                        authSwitch.setChecked(false);
                    }

                    @Override
                    protected void hideLoading() {
                        super.hideLoading();
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BindAuthResponse response) {
                        // The analytics label comes from the response: type 0 gives 微信, any other
                        // type gives QQ, and a null Data leaves it empty.
                        String platform = "";
                        OAuthItem oAuthItem = response.Data;
                        if (oAuthItem != null) {
                            if (oAuthItem.OAuthType == 0) {
                                platform = "微信";
                            } else {
                                platform = "QQ";
                            }
                        }

                        MobclickAgent.onEvent(SettingActivity.this.getActivityContext(), "click", "设置-绑定" + platform);
                        loadThirdPartyAuths();
                    }

                });
        Logger.d("====", share_media.getName());
        // only the keys are logged, the values hold the access token
        Logger.d("====", data.keySet().toString());
        addSubscription(subscription);
    }

    /**
     * Releases the one-click manager after the base class has torn down.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stateController.destroy();
    }

    /**
     * Any authorization error closes the dialog and restores the switch. WeChat, QQ and Alipay
     * each show their own toast; other platforms show nothing.
     */
    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        dismissLoadingDialog();
        authSwitch.setChecked(currentAuthItem.IsBind);
        switch (share_media) {
            case WEIXIN:
                toaster.show("你还未安装微信");
                break;
            case QQ:
                toaster.show("你还未安装QQ");
                break;
            case ALIPAY:
                toaster.show("你还未安装支付宝");

                break;
        }


    }

    /**
     * Opens the dialog as authorization begins; onCancel, onError or the bind request's
     * hideLoading close it later.
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {
        showLoadingDialog();
    }

    /**
     * Launching a third-party app pauses this screen, so a dialog opened in onStart is closed
     * here; onComplete opens it again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        dismissLoadingDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The extra is read from the launching intent and then removed, so the log-out runs once
        // and skips the refresh below.
        boolean logOff = getIntent().getBooleanExtra("log_off", false);
        if (logOff) {
            getIntent().removeExtra("log_off");
            // Picked up by the first token callback, which keeps needsLogin true for that result.
            logOffRequested = true;
            logout();
            return;
        }
        // The rows are refreshed from the cached user on every resume, so changes made on pages
        // opened from here show up on return.
        UserItem userItem = SessionCache.getInstance().getUserInfo();
        String mobileNumber = userItem.getMobilePhone();
        verifiedPhone = userItem.VerifiedPhone;
        hadSetPassword = userItem.HadSetPassword;
        if (verifiedPhone != null && verifiedPhone) {
            mobileStatusView.setVisibility(View.VISIBLE);
            changePasswordLayout.setVisibility(View.VISIBLE);
            mobileText.setText(mobileNumber);
            // Auto-unboxes hadSetPassword: true wires the change page and the edit label, false
            // wires the set page and the set label.
            if (hadSetPassword) {
                changePasswordLayout.setOnClickListener(view ->
                        onChangePasswordClick(view));
                passwordLabel.setText(R.string.eip_press_edit);
            } else {
                changePasswordLayout.setOnClickListener(view ->
                        onPasswordClick(view));
                passwordLabel.setText(R.string.eip_clickSet);
            }


        } else {
            mobileStatusView.setVisibility(View.GONE);
            changePasswordLayout.setVisibility(View.GONE);
            mobileText.setText(R.string.eip_clickbind);

        }

        // The email text changes only for a non-empty, valid address; otherwise the row keeps
        // whatever it already shows.
        String email = userItem.getEmail();
        if (!TextUtils.isEmpty(email) && AppHelper.isValidEmail(email)) {
            emailText.setText(email);
        }

        // Reloads the binding list on every resume, which does nothing while offline.
        loadThirdPartyAuths();
    }

}
