/*
 * Sign-up screen where the user enters an account (phone number or email), a verification code, a
 * password and its confirmation. initView2 first starts a config request that fills the agreement
 * and privacy URLs in SystemConfig, then binds views, then attaches listeners, which need the
 * bound fields. Text watchers keep each clear button and the complete button in step with the
 * fields. The get-code button asks SmsApi for a code and keeps the returned CountDownHelper so
 * onDestroy can cancel it. Tapping complete re-validates every field, and then register posts the
 * request and on success routes to "/App/Main".
 */
package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bytedance.applog.GameReportHelper;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.callback.ApiObserver;
import ltd.deepblue.eip.http.callback.LoadingObserver;
import ltd.deepblue.eip.apiimp.SmsApi;
import ltd.deepblue.eip.api.service.AccountApi2;
import ltd.deepblue.eip.api.service.ConfigApi;
import ltd.deepblue.eip.databinding.ActivityRegisterBinding;
import ltd.deepblue.eip.http.model.config.ConfigModel;
import ltd.deepblue.eip.http.request.RegisterFm;
import ltd.deepblue.eip.http.request.SmsFm;
import ltd.deepblue.eip.http.request.config.GetConfigRequest;
import ltd.deepblue.eip.http.response.LoginResult;
import ltd.deepblue.eip.http.response.config.GetConfigResponse;
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity;
import ltd.deepblue.eip.util.AppHelper;
import ltd.deepblue.eip.util.CountDownHelper;
import ltd.deepblue.eip.util.DeviceTracker;
import ltd.deepblue.eip.util.RxTransformers;
import ltd.deepblue.eip.util.arouter.RouteCallback;
import ltd.deepblue.eip.invoice.config.SystemConfig;

/**
 * 注册
 */
@Route(path = "/App/SignUp")
public class RegisterActivity extends DataBindingActivity<ActivityRegisterBinding> {
    private ImageButton btnBack;
    private Button btnComplete, btnGetCode;
    private EditText etUserName, etPassword, etConfirmPassword, etCode;
    private ImageButton btnUsernameClear, btnPwdClear, btnConfirmPwdClear;
    private TextView tvUsageProtocol, tvPrivacyClause;
    private CountDownHelper codeCountDown;
    /**
     * Set by requestSmsCode from SmsApi's return value; it stays null until a code is requested,
     * which is why onDestroy checks it.
     */
    private CountDownHelper smsCountDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }
    /**
     * 绑定控件
     */
    private void bindViews() {
        btnBack = findViewById(R.id.btn_back);
        btnComplete = findViewById(R.id.btn_complete);

        etUserName = findViewById(R.id.ed_user_name);
        etCode = findViewById(R.id.ed_code);
        etPassword = findViewById(R.id.ed_password);
        etConfirmPassword = findViewById(R.id.ed_confirm_password);

        btnGetCode = findViewById(R.id.btn_get_code);
        btnUsernameClear = findViewById(R.id.btn_username_clear);

        btnPwdClear = findViewById(R.id.btn_pwd_clear);
        btnConfirmPwdClear = findViewById(R.id.btn_cf_pwd_clear);
        tvUsageProtocol = findViewById(R.id.tv_usage_protocol);
        tvPrivacyClause = findViewById(R.id.tv_privacy_clause);

    }

    // 设置监听
    private void setListeners() {
        // 清除用户名按钮
        btnUsernameClear.setOnClickListener(view -> clearUsername(view));
        // 清除密码按钮
        btnPwdClear.setOnClickListener(view -> clearPassword(view));
        // 清除确认密码按钮
        btnConfirmPwdClear.setOnClickListener(view -> clearConfirmPassword(view));
        // 返回按钮
        btnBack.setOnClickListener(view -> onBackClick(view));
        // 获取验证码按钮
        btnGetCode.setOnClickListener(view -> onGetCodeClick(view));
        // 完成按钮
        btnComplete.setOnClickListener(view -> onCompleteClick(view));

        // 用户名输入框
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The complete button is enabled only when all four fields are non-empty: each
                // watcher checks the other three once its own field has text, and emptying any
                // field disables it again.
                if (s.length() > 0) {
                    btnUsernameClear.setVisibility(View.VISIBLE);
                    // 判断是否可以创建注册
                    if (etPassword.getText().length() > 0
                            && etConfirmPassword.length() > 0
                            && etCode.length() > 0) {
                        btnComplete.setEnabled(true);
                    }
                    // The get-code button is enabled and blue only when the trimmed account passes
                    // isValidPhone, otherwise disabled and grey; when the field is emptied this
                    // state is left as it was.
                    if (!AppHelper.isValidPhone(etUserName.getText().toString().trim())) {
                        btnGetCode.setEnabled(false);
                        btnGetCode.setTextColor(getResources().getColor(R.color.eip_text_color_1));
                    } else {
                        btnGetCode.setEnabled(true);
                        btnGetCode.setTextColor(getResources().getColor(R.color.third_blue));
                    }
                } else {
                    btnUsernameClear.setVisibility(View.GONE);
                    btnComplete.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Each focus handler shows its clear button only while the field is focused and non-empty,
        // and hides it on focus loss.
        etUserName.setOnFocusChangeListener((view, hasFocus) -> onUsernameFocusChanged(view, hasFocus));

        // 密码输入框
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    btnPwdClear.setVisibility(View.VISIBLE);

                    // 判断是否可以创建注册
                    if (etUserName.getText().length() > 0
                            && etConfirmPassword.length() > 0
                            && etCode.length() > 0) {
                        btnComplete.setEnabled(true);
                    }
                    return;
                } else {
                    btnPwdClear.setVisibility(View.GONE);
                    btnComplete.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etPassword.setOnFocusChangeListener((view, hasFocus) -> onPasswordFocusChanged(view, hasFocus));

        // 确认密码
        etConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    btnConfirmPwdClear.setVisibility(View.VISIBLE);
                    // 判断是否可以创建注册
                    if (etUserName.getText().length() > 0
                            && etPassword.length() > 0
                            && etCode.length() > 0) {
                        btnComplete.setEnabled(true);
                    }
                } else {
                    btnConfirmPwdClear.setVisibility(View.GONE);
                    btnComplete.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etConfirmPassword.setOnFocusChangeListener((view, hasFocus) -> onConfirmPwdFocusChanged(view, hasFocus));

        // 验证码
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The code field has no clear button, so this watcher only updates the complete
                // button.
                if (charSequence.length() > 0) {

                    // 判断是否可以创建注册
                    if (etUserName.getText().length() > 0
                            && etPassword.length() > 0
                            && etConfirmPassword.length() > 0) {
                        btnComplete.setEnabled(true);
                    }
                } else {
                    btnComplete.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        tvUsageProtocol.setOnClickListener(view -> openUsageProtocol(view));
        tvPrivacyClause.setOnClickListener(view -> openPrivacyClause(view));
    }

    // 清除用户名
    private void clearUsername(View view) {
        etUserName.setText("");
    }

    // 清除密码
    private void clearPassword(View view) {
        etPassword.setText("");
    }

    // 隐私条款
    private void openPrivacyClause(View view) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", SystemConfig.getInstance().getPrivacyPolicyUrl());
        startActivity(intent);
    }

    // 清除确认密码
    private void clearConfirmPassword(View view) {
        etConfirmPassword.setText("");
    }

    // 返回
    private void onBackClick(View view) {
        finish();
    }

    // 获取验证码
    private void onGetCodeClick(View view) {
        String username = etUserName.getText().toString().trim();

        // The click handler runs its own validation rather than relying on the button's enabled
        // state.
        if (TextUtils.isEmpty(username)) {
            Toast.makeText(this, R.string.eip_username_null, Toast.LENGTH_SHORT).show();
            return;
        }

        int sendMode = 1;

        if (!AppHelper.isValidPhone(username.trim())) {
            if (!AppHelper.isValidEmail(username.trim())) {
                Toast.makeText(this, R.string.eip_right_username, Toast.LENGTH_SHORT).show();
                return;
            } else {
                sendMode = 2;
            }
        }

        // The button is disabled and relabelled before the request, so repeated taps can't fire a
        // second request while this one is pending.
        btnGetCode.setClickable(false);
        btnGetCode.setEnabled(false);
        btnGetCode.setText("正在获取验证码");
        requestSmsCode(username, sendMode);
    }

    // 用户协议
    private void openUsageProtocol(View view) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", SystemConfig.getInstance().getUserUseAgreementUrl());
        startActivity(intent);
    }

    // 确认密码获取焦点
    private void onConfirmPwdFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            if (etConfirmPassword.getText().length() > 0) {
                btnConfirmPwdClear.setVisibility(View.VISIBLE);
            }
        } else {
            btnConfirmPwdClear.setVisibility(View.GONE);
        }
    }

    // 校验注册信息，有误时提示
    private void onCompleteClick(View view) {
        // All four values are trimmed, so surrounding spaces never count as content or as part of
        // the password.
        String username = etUserName.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String confirmPwd = etConfirmPassword.getText().toString().trim();
        String saveCode = etCode.getText().toString().trim();

        // Checks run in a fixed order and stop at the first failure with a single toast: empty
        // account, account format (phone or email), empty code, empty password, empty
        // confirmation, mismatch, then length.
        if (TextUtils.isEmpty(username)) {
            Toast.makeText(this, R.string.eip_username_null, Toast.LENGTH_SHORT).show();
            return;
        }

        if (!AppHelper.isValidPhone(username.trim()) && !AppHelper.isValidEmail(username.trim())) {
            Toast.makeText(this, R.string.eip_right_username, Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(saveCode)) {
            Toast.makeText(this, R.string.eip_code_null, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, R.string.eip_pwd_null, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(confirmPwd)) {
            Toast.makeText(this, R.string.eip_cf_pwd_null, Toast.LENGTH_SHORT).show();
            return;
        }

        if (!password.trim().equals(confirmPwd.trim())) {

            Toast.makeText(this, R.string.eip_pwd_cfpwd_not_agreement, Toast.LENGTH_SHORT).show();
            return;
        }

        // Length is checked after the match, on the trimmed text: "abc12" typed in both fields
        // passes the match and then fails here with eip_pwd_tips, since 5 < 6.
        if (password.length() < 6) {
            Toast.makeText(this, R.string.eip_pwd_tips, Toast.LENGTH_SHORT).show();
            return;
        }

        register(username, password, confirmPwd, saveCode);
    }

    // 密码获取焦点
    private void onPasswordFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            if (etPassword.getText().length() > 0) {
                btnPwdClear.setVisibility(View.VISIBLE);
                return;
            }
        } else {
            btnPwdClear.setVisibility(View.GONE);
        }
    }

    // 获取验证码网络请求
    private void requestSmsCode(String username, int sendMode) {
        // The request carries the account and FlagType 1; SmsApi also receives the get-code button
        // and returns the CountDownHelper kept for onDestroy.
        SmsFm smsFm = new SmsFm();
        smsFm.Account = username;
        smsFm.FlagType = 1;

        smsCountDownTimer = SmsApi.INSTANCE.postSendSMSJson(smsFm, btnGetCode);
    }

    /**
     * 用户名输入框获取焦点后
     *
     * @param view
     * @param hasFocus
     */
    private void onUsernameFocusChanged(View view, boolean hasFocus) {
        // On gaining focus with text present, the clear button and the get-code state are
        // recomputed by the same rule as the username watcher.
        if (hasFocus) {
            if (etUserName.getText().length() > 0) {
                btnUsernameClear.setVisibility(View.VISIBLE);
                if (!AppHelper.isValidPhone(etUserName.getText().toString().trim())) {
                    btnGetCode.setEnabled(false);
                    btnGetCode.setTextColor(getResources().getColor(R.color.eip_text_color_1));
                } else {
                    btnGetCode.setEnabled(true);
                    btnGetCode.setTextColor(getResources().getColor(R.color.third_blue));
                }
            }
        } else {
            btnUsernameClear.setVisibility(View.GONE);
        }
    }

    /**
     * 加载用户协议地址
     */
    private void loadAgreementConfig() {
        // The response is composed with RxTransformers.ioToMainTransformer and the subscription
        // handed to addSubscription; until it succeeds, the links open whatever URLs SystemConfig
        // already holds.
        addSubscription(ConfigApi.getService().getConfig(new GetConfigRequest())
                .compose(RxTransformers.ioToMainTransformer())
                .subscribeWith(new ApiObserver<GetConfigResponse>() {
                    @Override
                    public void onSuccess(GetConfigResponse data) {
                        if (data != null) {
                            // Only the PRIVACY_POLICY_URL and USER_USE_AGREEMENT_URL keys are used
                            // and other entries are skipped; if a key repeats, the last value
                            // stays in SystemConfig.
                            for (ConfigModel item : data.Data) {
                                if (item.Key.equals("PRIVACY_POLICY_URL")) {
                                    SystemConfig.getInstance().setPrivacyPolicyUrl(item.Value);
                                }
                                if (item.Key.equals("USER_USE_AGREEMENT_URL")) {
                                    SystemConfig.getInstance().setUserUseAgreementUrl(item.Value);
                                }
                            }
                        }
                    }
                }));
    }

    /**
     * 执行注册
     *
     * @param username   用户名
     * @param password   密码
     * @param repassword 重复密码
     * @param smsCode    验证码
     */
    private void register(String username, String password, String repassword, String smsCode) {
        // The account goes into MobilePhone whichever format it passed validation as.
        RegisterFm request = new RegisterFm();
        request.ValidCode = smsCode;
        request.MobilePhone = username;
        request.Password = password;

        // The result passes through RxTransformers.loginResultTransformer before reaching the
        // LoadingObserver built with this activity.
        addSubscription(AccountApi2.getInstance().register(request)
                .compose(RxTransformers.loginResultTransformer())
                .subscribeWith(new LoadingObserver<LoginResult>(this) {
                    @Override
                    public void onSuccess(LoginResult data) {
                        // For the client app code matched here, the registration is reported
                        // through GameReportHelper and through DeviceTracker with 3. The code is
                        // then cleared, so later registrations in this process skip the report.
                        if (SystemConfig.getInstance().getClientAppCode().equals("toutiao")) {
                            GameReportHelper.onEventRegister("mobile", true);
                            DeviceTracker.reportClientDevice(3);
                            SystemConfig.getInstance().setClientAppCode("");
                        }
                        // Navigation to the main route goes through RouteCallback; this screen is
                        // not finished here.
                        ARouter.getInstance().build("/App/Main")
                                .navigation(getActivityContext(), new RouteCallback(getActivityContext()));
                    }
                }));
    }

    @Override
    public void initView2() {
        // loadAgreementConfig only starts a request, so it can precede bindViews; setListeners
        // must follow bindViews because it dereferences the bound fields.
        loadAgreementConfig();
        bindViews();
        setListeners();
        codeCountDown = new CountDownHelper(btnGetCode);
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy, and only when a code was requested during this
        // screen's life.
        if (null != smsCountDownTimer) smsCountDownTimer.cancel();
        super.onDestroy();
    }
}
