/*
 * Lets the user set a new password. The two fields are checked locally, and only a pair that
 * passes every check is sent to the account service. initViews must run before initListeners,
 * because the listeners are attached to the views it looks up. The confirm handler validates the
 * input, then submitNewPassword subscribes an observer that shows a loading dialog, dismisses it
 * in hideLoading, and opens the main screen on success.
 */
package ltd.deepblue.eip.ui.activity.setting;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.annotation.Nullable;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.callback.ApiObserver;
import ltd.deepblue.eip.api.service.AccountApi2;
import ltd.deepblue.eip.http.request.SetPasswordRequest;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;
import ltd.deepblue.eip.ui.activity.base.BasicAnimActivity;
import ltd.deepblue.eip.util.RxTransformers;
import ltd.deepblue.eip.arouter.ActivityFinisher;
import ltd.deepblue.eip.view.LoadingDialog;

@Route(path = "/App/SetPassword")
public class SettingNewPwdActivity extends BasicAnimActivity {

    private ImageButton backButton;
    private EditText pwdEdit,confirmPwdEdit;
    private Button confirmButton;
    private LoadingDialog loadingDialog;


 /**
  * The system back key runs the normal back handling and then calls startTracking on the App
  * singleton. The on-screen back button only calls finish, so it does not make that call.
  */
 @Override
    public void onBackPressed() {
        super.onBackPressed();
        App.getInstance().startTracking();
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_new_pwd);
        initViews();
        initListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



    private void initListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both inputs are trimmed, so leading and trailing spaces never count toward the
                // length check and are never sent; "  abc123 " becomes "abc123".
                String password    = pwdEdit.getText().toString().trim();
                String confirmPwd  = confirmPwdEdit.getText().toString().trim();
                // Judge the legality of the password
                if(TextUtils.isEmpty(password)){
                    Toast.makeText(SettingNewPwdActivity.this, R.string.eip_pwd_null,Toast.LENGTH_SHORT).show();
                }
                else if(TextUtils.isEmpty(confirmPwd)){
                    Toast.makeText(SettingNewPwdActivity.this, R.string.eip_cf_pwd_null, Toast.LENGTH_SHORT).show();
                }
                else if( !password.trim().equals(confirmPwd.trim())){
                    Toast.makeText(SettingNewPwdActivity.this, R.string.eip_pwd_cfpwd_not_agreement, Toast.LENGTH_SHORT).show();
                }else if(password.length()<6){
                    Toast.makeText(SettingNewPwdActivity.this, R.string.eip_pwd_tips,
                            Toast.LENGTH_SHORT).show();
                }
                else{
                    /*request net data*/
                    submitNewPassword(password);
                }
            }
        });
    }

    private void initViews() {
        backButton = (ImageButton)findViewById(R.id.btn_back);
        confirmButton = (Button)findViewById(R.id.btn_confirm);
        pwdEdit     = (EditText)findViewById(R.id.ed_pwd);
        confirmPwdEdit = (EditText)findViewById(R.id.ed_confirm_pwd);
    }


    /**
     * The request carries only the new password. The stream goes through the login result
     * transformer before reaching the observer below, and the subscription is handed to
     * addSubscription.
     */
    private void submitNewPassword(String newPwd) {
        SetPasswordRequest request = new SetPasswordRequest.Builder()
                .NewPassword(newPwd)
                .build();

        addSubscription(AccountApi2.getInstance()
                .setPassword(request)
                .compose(RxTransformers.loginResultTransformer())
                .subscribeWith(new ApiObserver<ApiResponseBase>() {

                    @Override
                    protected void onStart() {
                        // A new dialog is created on each submission and stored in the field so
                        // that hideLoading can find and dismiss it.
                        loadingDialog = new LoadingDialog(SettingNewPwdActivity.this,R.style.dialog_for_loading);
                        loadingDialog.show();
                    }

                    @Override
                    public void hideLoading() {
                        // The null and isShowing checks let this run harmlessly when no dialog was
                        // created or it is already closed.
                        if(null != loadingDialog && loadingDialog.isShowing()){
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(ApiResponseBase result) {
                        // On success the main screen is opened through the router, with an
                        // ActivityFinisher built on this activity's context as the navigation
                        // callback.
                        ARouter.getInstance()
                                .build("/App/Main")
                                .navigation(getActivityContext(), new ActivityFinisher(getActivityContext()));
                    }
                }));
    }
}
