/*
 * Password-setting screen reached through the router path on the class. onPreInit fills
 * joiningEnterprise and showGuide from launch extras, then initView2 wires the views and click
 * handlers. The submit button validates the two fields and sends the new password through the
 * account API. On success, and also on top-bar back, a caller that came from joining an enterprise
 * is sent to a web page with the enterprise URL before this screen closes.
 */
package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.util.KeyboardUtils;
import ltd.deepblue.eip.util.OnClickCheckLogin;
import ltd.deepblue.eip.util.UrlUtils;
import ltd.deepblue.eip.util.RxTransformers;
import ltd.deepblue.eip.api.service.AccountApi2;
import ltd.deepblue.eip.cache2.ContentDao;
import ltd.deepblue.eip.http.callback.LoadingObserver;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.databinding.ActivitySetPasswordBinding;
import ltd.deepblue.eip.http.request.SetPasswordRequest;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity;

@Route(path = "/App/User/PassWord")
public class SetPassWordActivity extends DataBindingActivity<ActivitySetPasswordBinding> {

    public static final String SHOW_GUIDE_KEY = "isShowGuide";
    public static final String JOINING_ENTERPRISE_KEY = "mIsJoiningEnterprise";

    /**
     * Filled from the "mIsJoiningEnterprise" extra; when true, leaving the screen by success or
     * back opens the enterprise web page first.
     */
    @Autowired
    boolean joiningEnterprise = false;

    /**
     * Filled from the "isShowGuide" extra and only decides whether the guide group is visible.
     */
    @Autowired
    boolean showGuide = false;
    private View newPasswordToggle;
    private View confirmToggle;

    private EditText newPasswordEdit;
    private EditText confirmPasswordEdit;
    private Button submitButton;
    private View guideView;

    private void initViews() {
        newPasswordEdit = binding.edPassWord;
        confirmPasswordEdit = binding.edConfirmPassWord;
        submitButton = binding.btnOk;
        guideView = binding.group;

        // initTopBar is overridden below so that its back button also honours joiningEnterprise.
        initTopBar(getTitle().toString());
        topBar.setBottomDividerAlpha(0);

        newPasswordToggle = binding.viewPassword;
        confirmToggle = binding.viewConfirmPassword;

        if (showGuide) {
            guideView.setVisibility(View.VISIBLE);
        } else {
            guideView.setVisibility(View.GONE);
        }
    }

    private void submitPassword(String password) {
        SetPasswordRequest request = new SetPasswordRequest.Builder()
                .NewPassword(password)
                .build();
        // The call is registered with addSubscription, and its response passes through
        // loginResultTransformer before reaching onSuccess.
        addSubscription(AccountApi2.getInstance()
                .setPassword(request)
                .compose(RxTransformers.loginResultTransformer())
                .subscribeWith(new LoadingObserver<ApiResponseBase>(this) {
                    @Override
                    public void onSuccess(ApiResponseBase response) {
                        //由加入公司直接跳下来的
                        if (joiningEnterprise) {
                            Intent intent = new Intent(SetPassWordActivity.this, WebViewActivity.class);
                            intent.putExtra("url", UrlUtils.fillPlaceholders(ContentDao.getMyEnterpriseUrl()));
                            startActivity(intent);
                        }
                        finish();
                    }
                }));
    }

    private void bindClickListeners() {

        // Tapping either eye area moves focus into the matching field; both handlers are
        // onLoggedInClick of OnClickCheckLogin rather than plain onClick.
        confirmToggle.setOnClickListener(new OnClickCheckLogin() {
            @Override
            public void onLoggedInClick(View v) {
                KeyboardUtils.focusEditText(confirmPasswordEdit);
            }
        });

        newPasswordToggle.setOnClickListener(new OnClickCheckLogin() {
            @Override
            public void onLoggedInClick(View v) {
                KeyboardUtils.focusEditText(newPasswordEdit);
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both values are trimmed, so leading or trailing spaces never count toward length
                // or matching: "  abc123 " becomes "abc123" and passes the 6 to 30 check.
                String newPassword = newPasswordEdit.getText().toString().trim();
                String confirmPassword = confirmPasswordEdit.getText().toString().trim();

                // Checks run in order and stop at the first failure: empty password, empty
                // confirmation, mismatch, then length. For example, a matching "abc12" fails only
                // at the length step, with 5 characters.
                if (TextUtils.isEmpty(newPassword)) {
                    toaster.showShort("密码不能为空！");

                } else if (TextUtils.isEmpty(confirmPassword)) {
                    toaster.showResShort(R.string.eip_cf_pwd_null);
                } else if (!newPassword.trim().equals(confirmPassword.trim())) {
                    toaster.showShort("密码不一致!");
                } else if (newPassword.length() < 6 || newPassword.length() > 30) {
                    toaster.showResShort(R.string.eip_pwd_tips);
                } else {
                    // The confirmation is sent; at this point it equals the new password.
                    submitPassword(confirmPassword);
                }
            }
        });
    }

    @Override
    protected void onPreInit() {
        // Reads the extras into the @Autowired fields; initViews uses showGuide, so the values
        // need to be in place before it runs.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initTopBar(String title) {
        topBar = (QMUITopBar) findViewById(R.id.topbar);
        // Returns quietly when the layout has no view with this id, leaving the back button and
        // title unset.
        if (topBar == null) {
            return;
        }

        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (joiningEnterprise) {
                    Intent intent = new Intent(SetPassWordActivity.this, WebViewActivity.class);
                    intent.putExtra("url", UrlUtils.fillPlaceholders(ContentDao.getMyEnterpriseUrl()));
                    startActivity(intent);
                }
                finish();
            }
        });

        topBar.setTitle(title);
    }

    @Override
    public void initView2() {
        initViews();
        bindClickListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_password;
    }
}
