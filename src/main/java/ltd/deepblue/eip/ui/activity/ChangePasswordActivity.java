/*
 * Changes the signed-in user's password after checking the old, new and confirm fields on the
 * device. initView2 finds the views and attaches the change-button listener. onChangeClick
 * validates in a fixed order, stops at the first failure with a toast, and passes only a fully
 * valid form to requestChangePassword. That call sends the old and new passwords through
 * AccountApi2.changePassword under a LoadingObserver. On success it shows a toast, calls
 * App.startTracking and closes the screen.
 */
package ltd.deepblue.eip.ui.activity;

import io.reactivex.annotations.NonNull;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.umeng.analytics.MobclickAgent;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.callback.LoadingObserver;
import ltd.deepblue.eip.api.service.AccountApi2;
import ltd.deepblue.eip.databinding.ActivityChangePasswordBinding;
import ltd.deepblue.eip.http.request.ChangePasswordRequest;
import ltd.deepblue.eip.http.request.SetPasswordRequest;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity;
import ltd.deepblue.eip.util.RxTransformers;

public class ChangePasswordActivity extends DataBindingActivity<ActivityChangePasswordBinding> {

    private EditText originalPwdEdit;
    private EditText newPwdEdit;
    private EditText confirmPwdEdit;
    private Button changeButton;
    private View oldPwdRow;
    private View oldPwdDivider;
    private final boolean oldPwdRequired = true;

    private void onChangeClick(View v) {
        // The Umeng event is logged before validation, so every tap is counted, including taps
        // rejected below.
        MobclickAgent.onEvent(getActivityContext(),"click","修改密码-确认修改");
        String originalPwd = originalPwdEdit.getText().toString().trim();
        String newPwd = newPwdEdit.getText().toString().trim();
        String confirmPwd = confirmPwdEdit.getText().toString().trim();

        if (TextUtils.isEmpty(originalPwd)) {
            toaster.showResShort(R.string.eip_old_pwd_null);
            return;
        }
        // Length is counted after trimming and must be 6 to 30 characters; "abc12" (5 characters)
        // or a 31-character string fails.
        if (originalPwd.length() < 6 || originalPwd.length() > 30){
            toaster.showResShort(R.string.eip_oldpwd_tips);
            return;
        }

        if (TextUtils.isEmpty(newPwd)) {
            toaster.showResShort(R.string.eip_new_pwd_null);
            return;
        }
        if (TextUtils.isEmpty(confirmPwd)) {
            toaster.showResShort(R.string.eip_cf_pwd_null);
            return;
        }

        // The match is checked before the length, so mismatched short passwords report the
        // mismatch first.
        if (!newPwd.trim().equals(confirmPwd.trim())) {
            toaster.showResShort(R.string.eip_pwd_cfpwd_not_agreement);
            return;
        }

        if (newPwd.length() < 6 || newPwd.length() > 30){
            toaster.showResShort(R.string.eip_pwd_tips);
            return;
        }

        // confirmPwd equals newPwd here because of the match check, so either one could be sent as
        // the new password.
        requestChangePassword(originalPwd, confirmPwd);
    }

    private void requestChangePassword(String oldPwd,String pwd){
        ChangePasswordRequest request = new ChangePasswordRequest.Builder()
                .NewPassword(pwd)
                .OldPassword(oldPwd)
                .build();
        // The subscription is registered through addSubscription.
        // RxTransformers.ioToMainTransformer runs the call on an IO thread and delivers the
        // callbacks on the main thread.
        addSubscription(AccountApi2.getInstance().changePassword(request)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribeWith(new LoadingObserver<ApiResponseBase>(getActivityContext()) {
                    // These overrides only call super, so message display and error handling stay
                    // with LoadingObserver.
                    @Override
                    protected void showMessage(String msg) {
                        super.showMessage(msg);
                    }

                    @Override
                    public void onSuccess(ApiResponseBase responseBase) {
                        toaster.showResShort(R.string.eip_success);
                        // After success a toast is shown, startTracking runs and the screen
                        // closes.
                        App.getInstance().startTracking();
                        finish();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    private void bindListeners() {
        // The old-password row and its divider are forced visible, because the change request
        // always needs the old password.
        oldPwdRow.setVisibility(View.VISIBLE);
        oldPwdDivider.setVisibility(View.VISIBLE);

        changeButton.setOnClickListener((v) -> onChangeClick(v));
    }

    private void initViews() {
        originalPwdEdit = findViewById(R.id.ed_original_pwd);
        newPwdEdit = findViewById(R.id.ed_new_pwd);
        confirmPwdEdit = findViewById(R.id.ed_confirm_new_password);
        changeButton = findViewById(R.id.btn_change);
        oldPwdRow = findViewById(R.id.rl_old_password);
        oldPwdDivider = findViewById(R.id.view_line_old_pwd);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_password;
    }

    private void requestSetPassword(String pwd){
        SetPasswordRequest request = new SetPasswordRequest.Builder().NewPassword(pwd).build();
        addSubscription(AccountApi2.getInstance().setPassword(request)
                .compose(RxTransformers.loginResultTransformer())
                .subscribeWith(new LoadingObserver<ApiResponseBase>(this) {
                    @Override
                    public void onSuccess(ApiResponseBase responseBase) {
                        finish();
                    }
                }));
    }

    /**
     * initViews must run before bindListeners, which reads the fields it assigns.
     */
    @Override
    public void initView2() {
        initViews();
        bindListeners();
    }
}
