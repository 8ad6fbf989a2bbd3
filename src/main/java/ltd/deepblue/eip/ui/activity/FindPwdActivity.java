/*
 * Lets a user reset a forgotten password by entering a phone number or email, requesting a
 * verification code, and submitting a new password twice. onCreate inflates the layout, then
 * initViews looks up the views and prefills the account from the launching intent, then
 * bindListeners wires the buttons and text watchers. That order matters because every listener
 * reads fields that initViews fills. Tapping the code button calls requestSmsCode, which keeps the
 * returned countdown in smsTimer so onDestroy can cancel it. Tapping complete checks every field
 * and then calls resetPassword, which closes the screen once the server reports success.
 */
package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.jaeger.library.StatusBarUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import ltd.deepblue.eip.util.KeyboardUtils;
import ltd.deepblue.eip.util.CountDownHelper;
import ltd.deepblue.eip.util.AppHelper;
import ltd.deepblue.eip.util.RxTransformers;
import ltd.deepblue.eip.api.service.AccountApi2;
import ltd.deepblue.eip.apiimp.SmsApi;
import ltd.deepblue.eip.http.callback.LoadingObserver;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.request.ResetPasswordRequest;
import ltd.deepblue.eip.http.request.SmsFm;
import ltd.deepblue.eip.http.request.builder.SmsFmBuilder;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;
import ltd.deepblue.eip.ui.activity.base.BasicAnimActivity;
import ltd.deepblue.eip.view.ClearEditText;

/**
 * 找回密码Activity
 */

@Route(path = "/App/FindPossword")
public class FindPwdActivity extends BasicAnimActivity {
    private ImageView backButton;
    private Button completeButton;
    private ClearEditText userNameEdit;
    private ClearEditText passwordEdit;
    /**
     * Countdown returned by the SMS request. It is null until the first code request and is
     * replaced by each later request.
     */
    private CountDownHelper smsTimer;
    private ClearEditText confirmPasswordEdit;
    private ClearEditText codeEdit;
    private LinearLayout phoneLayout;
    private LinearLayout passwordLayout;
    private TextView getCodeButton;

    private void bindListeners() {
        // Initial state: the code button is enabled only when the prefilled text is a valid phone
        // number. An email keeps it disabled here, even though the click handler below accepts a
        // valid email as well.
        getCodeButton.setEnabled(AppHelper.isValidPhone(userNameEdit.getText().toString().trim()));

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FindPwdActivity.this.finish();
            }
        });

        getCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String username = userNameEdit.getText().toString().trim();
                // The account is accepted if it is either a valid phone number or a valid email;
                // an empty field gets its own toast.
                if (!TextUtils.isEmpty(username)) {
                    if (!AppHelper.isValidPhone(username.trim()) && !AppHelper.isValidEmail(username.trim())) {
                        Toast.makeText(FindPwdActivity.this, R.string.eip_right_username, Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    Toast.makeText(FindPwdActivity.this, R.string.eip_username_null, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The button is disabled and relabelled before the request is sent, so repeated
                // taps cannot start a second request. The same view is then handed to the SMS
                // helper in requestSmsCode.
                getCodeButton.setClickable(false);
                getCodeButton.setEnabled(false);
                getCodeButton.setText("正在获取验证码");
                requestSmsCode(username);
            }
        });

        completeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String username = userNameEdit.getText().toString().trim();
                String password = passwordEdit.getText().toString().trim();
                String confirmPassword = confirmPasswordEdit.getText().toString().trim();
                String code = codeEdit.getText().toString().trim();
                // Checks run in a fixed order and stop at the first failure with a single toast:
                // account, code, password, confirmation, match, then length.
                if (!TextUtils.isEmpty(username)) {
                    if (!AppHelper.isValidPhone(username.trim()) && !AppHelper.isValidEmail(username.trim())) {
                        Toast.makeText(FindPwdActivity.this, R.string.eip_right_username, Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    Toast.makeText(FindPwdActivity.this, R.string.eip_username_null, Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(FindPwdActivity.this, R.string.eip_code_null, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    Toast.makeText(FindPwdActivity.this, R.string.eip_pwd_null, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(confirmPassword)) {
                    Toast.makeText(FindPwdActivity.this, R.string.eip_cf_pwd_null, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both values are already trimmed, so "abc123 " and "abc123" count as equal.
                if (!password.trim().equals(confirmPassword.trim())) {
                    Toast.makeText(FindPwdActivity.this, R.string.eip_pwd_cfpwd_not_agreement, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Length is checked after trimming, and only once the two entries match. For
                // example, "abc12" typed twice passes the match test and then fails here with
                // length 5.
                if (password.length() < 6) {
                    Toast.makeText(FindPwdActivity.this, R.string.eip_pwd_tips, Toast.LENGTH_SHORT).show();
                    return;
                }
                resetPassword(username,password,confirmPassword,code);
            }
        });

        userNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Complete is switched on only when all four fields hold text, and clearing the
                // account switches it off. The code button is re-checked against phone validity on
                // every edit.
                if (s.length() > 0) {
                    if (passwordEdit.getText().length() > 0 && confirmPasswordEdit.length() > 0 && codeEdit.length() > 0) {
                        completeButton.setEnabled(true);
                    }
                    getCodeButton.setEnabled(AppHelper.isValidPhone(userNameEdit.getText().toString().trim()));
                } else {
                    completeButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        userNameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Regaining focus refreshes the code button's state from the current account text.
                if (hasFocus && userNameEdit.getText().length() > 0) {
                    getCodeButton.setEnabled(AppHelper.isValidPhone(userNameEdit.getText().toString().trim()));
                }
            }
        });

        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    if (userNameEdit.getText().length() > 0 && confirmPasswordEdit.length() > 0 && codeEdit.length() > 0) {
                        completeButton.setEnabled(true);
                    }
                } else {
                    completeButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        confirmPasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    if (userNameEdit.getText().length() > 0 && passwordEdit.length() > 0 && codeEdit.length() > 0) {
                        completeButton.setEnabled(true);
                    }
                } else {
                    completeButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // This watcher sets the complete button from the code field's length alone,
                    // without checking the other three fields.
                    completeButton.setEnabled(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * FlagType is fixed at 2, the same value requestSmsCode sends. The account goes into
     * MobilePhone whether it is a phone number or an email.
     */
    private void resetPassword(String username,String password,String confirmPassword,String code) {
        ResetPasswordRequest request = new ResetPasswordRequest();
        request.FlagType = 2;
        request.ValidCode = code;
        request.MobilePhone = username;
        request.Password = password;
        request.CfmPassword = confirmPassword;

        // Only onSuccess is overridden, so a failure is handled by LoadingObserver's own code and
        // the screen stays open for another try.
        addSubscription(AccountApi2.getInstance().resetPassword(request)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribeWith(new LoadingObserver<ApiResponseBase>(this) {
                    @Override
                    public void onSuccess(ApiResponseBase o) {
                        toaster.showResShort(R.string.eip_reset_password_success);
                        finish();
                    }
                })
        );
    }

    // 获取验证码
    private void requestSmsCode(String phone) {
        SmsFm fm = new SmsFmBuilder()
                .Account(phone)
                .FlagType(2)
                .build();
        // The returned helper is stored so that onDestroy can cancel it. The code button is passed
        // along with the request.
        smsTimer = SmsApi.INSTANCE.postSendSMSJson(fm, getCodeButton);
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.btn_back);
        completeButton = (Button) findViewById(R.id.btn_complete);
        userNameEdit = (ClearEditText) findViewById(R.id.ed_user_name);
        codeEdit = (ClearEditText) findViewById(R.id.ed_code);
        passwordEdit = (ClearEditText) findViewById(R.id.ed_password);
        confirmPasswordEdit = (ClearEditText) findViewById(R.id.ed_confirm_password);
        getCodeButton = (TextView) findViewById(R.id.btn_get_code);
        phoneLayout = (LinearLayout) findViewById(R.id.ll_inputPhone_layout);
        passwordLayout = (LinearLayout) findViewById(R.id.ll_inputPassword_layout);
        // An optional "username" extra prefills the account, and the cursor is placed at its end.
        String userName = getIntent().getStringExtra("username");
        if (!TextUtils.isEmpty(userName)) {
            userNameEdit.setText(userName);
            userNameEdit.setSelection(userName.length());
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because findViewById looks up views in it.
        setContentView(R.layout.activity_find_pwd);
        StatusBarUtil.setColor(this, ContextCompat.getColor(this,R.color.eipWhite),0);
        StatusBarUtil.setLightMode(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initViews();
        // Must follow initViews, because the listeners dereference the view fields.
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a running countdown from ticking after the screen is destroyed. A null
        // value means no code was ever requested.
        CountDownTimer timer = smsTimer;
        if(timer != null){
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen always focuses the account field and
        // opens the keyboard.
        userNameEdit.setFocusable(true);
        userNameEdit.setFocusableInTouchMode(true);
        userNameEdit.requestFocus();
        KeyboardUtils.showSoftInput(userNameEdit);
    }
}
