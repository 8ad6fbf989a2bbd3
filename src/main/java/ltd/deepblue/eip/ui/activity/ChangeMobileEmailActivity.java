/*
 * Lets the signed-in user bind or change a phone number or email address by requesting a
 * verification code and then submitting it. onCreate reads the "mode" and "is_add" intent extras,
 * and initViews uses them to pick the title, icon, hint and input type. setClickListeners then
 * wires the back, send-code and submit buttons. Both button handlers validate the trimmed account
 * for the current mode before calling requestSmsCode or submitChange. When the save succeeds, the
 * new value is written into the cached user info from SessionCache and the screen closes.
 */
package ltd.deepblue.eip.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import ltd.deepblue.eip.http.callback.ApiObserver;
import ltd.deepblue.eip.apiimp.SmsApi;
import ltd.deepblue.eip.api.service.AccountApi2;
import ltd.deepblue.eip.http.request.SaveUserInfoRequest;
import ltd.deepblue.eip.http.request.SmsFm;
import ltd.deepblue.eip.http.request.builder.SmsFmBuilder;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.ui.activity.base.BasicAnimActivity;
import ltd.deepblue.eip.util.AppHelper;
import ltd.deepblue.eip.util.RxTransformers;
import ltd.deepblue.eip.session.SessionCache;

@Deprecated
public class ChangeMobileEmailActivity extends BasicAnimActivity {
    private ImageButton backButton;
    private TextView titleText;
    private EditText accountEdit;
    private EditText codeEdit;
    private Button sendCodeButton;
    private Button submitButton;
    private ImageView tagImage;
    /**
     * Read from the "mode" extra in onCreate, default 0; initViews only styles the screen for 0 or
     * 1, while the click handlers treat any non-zero value as email.
     */
    private int mode = 0;//0 phone 1email
    /**
     * Read from the "is_add" extra and used only to choose between the change and add-binding
     * titles in initViews; any non-zero value gives the add title.
     */
    private int isAdd = 0;//0为修改
    /**
     * Built in onCreate with a 60-second span and one-second ticks.
     */
    private ResendCountdownTimer countDownTimer;

    /**
     * Needs initViews to have run first, because every listener reads the view fields it assigns.
     */
    private void setClickListeners(){
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sendCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text is what gets validated and sent, so surrounding spaces never
                // reach the server.
                String account = accountEdit.getText().toString().trim();
                int flagType = 0;
                // Phone mode accepts only a non-empty value that AppHelper.isValidPhone approves.
                // Email mode checks emptiness and format separately, so each failure gets its own
                // message.
                if (mode == 0){
                    if (TextUtils.isEmpty(account) || !AppHelper.isValidPhone(account.trim())){
                        Toast.makeText(ChangeMobileEmailActivity.this,R.string.eip_right_mobile,Toast.LENGTH_SHORT).show();
                        return;
                    }
                    flagType = 1;//手机号
                } else {
                    if (TextUtils.isEmpty(account)){
                        Toast.makeText(ChangeMobileEmailActivity.this,R.string.eip_right_email,Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!AppHelper.isValidEmail(account)){
                        Toast.makeText(ChangeMobileEmailActivity.this,R.string.eip_email_tips,Toast.LENGTH_SHORT).show();
                        return;
                    }
                    flagType = 2;//邮箱
                }
                // The button is disabled and relabelled before the request goes out, so a second
                // tap cannot fire another request while the first is pending.
                sendCodeButton.setClickable(false);
                sendCodeButton.setEnabled(false);
                sendCodeButton.setText("正在获取验证码");
                requestSmsCode(account,flagType);
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String account = accountEdit.getText().toString().trim();
                // Uses the same account rules as the send-code handler, so a value that could not
                // get a code is also rejected here.
                if (mode == 0){
                    if (TextUtils.isEmpty(account) || !AppHelper.isValidPhone(account.trim())){
                        Toast.makeText(ChangeMobileEmailActivity.this,R.string.eip_right_mobile,Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(account)){
                        Toast.makeText(ChangeMobileEmailActivity.this,R.string.eip_right_email,Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!AppHelper.isValidEmail(account)){
                        Toast.makeText(ChangeMobileEmailActivity.this,R.string.eip_email_tips,Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                String code = codeEdit.getText().toString().trim();
                // An empty code stops the submit before any network call.
                if (TextUtils.isEmpty(code)){
                    Toast.makeText(ChangeMobileEmailActivity.this,R.string.eip_code_null,Toast.LENGTH_SHORT).show();
                    return;
                }
                submitChange(account, code);
            }
        });
    }

    /**
     * Mode 0 gets a numeric keyboard and mode 1 a plain text one; a mode outside 0 and 1 leaves
     * the layout defaults untouched.
     */
    private void initViews(){
        backButton = findViewById(R.id.btn_back);
        titleText = findViewById(R.id.tv_title);
        accountEdit = findViewById(R.id.ed_account);
        codeEdit = findViewById(R.id.ed_code);
        sendCodeButton = findViewById(R.id.btn_get_code);
        submitButton = findViewById(R.id.btn_submit);
        tagImage = findViewById(R.id.iv_tag);
        if (mode == 0){
            if(isAdd == 0){
                titleText.setText(getResources().getString(R.string.eip_change_mobile));
            }else {
                titleText.setText(R.string.eip_add_mobile_binding);
            }
            tagImage.setImageResource(R.drawable.ic_mobile_tag);
            accountEdit.setHint(getResources().getString(R.string.eip_new_mobile_text));
            accountEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        if (mode == 1){
            if(isAdd == 0){
                titleText.setText(getResources().getString(R.string.eip_change_email));
            }else {
                titleText.setText(R.string.eip_add_email_binding);
            }
            tagImage.setImageResource(R.drawable.ic_email_tag);
            accountEdit.setHint(getResources().getString(R.string.eip_new_email));
            accountEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        }
    }

    /**
     * Builds an SmsFm for the account with FlagType 3 and hands it, together with the send button,
     * to SmsApi.postSendSMSJson.
     */
    private void requestSmsCode(final String account, int flagType){
        SmsFm fm;
        fm = new SmsFmBuilder().Account(account).FlagType(3).build();
        SmsApi.INSTANCE.postSendSMSJson(fm, sendCodeButton);
    }

    /**
     * Saves the new account through AccountApi2.saveMembers with OperationType 3 and the entered
     * code. The call runs on an IO thread and its result is handled on the main thread.
     */
    private void submitChange(final String account, String code){
        SaveUserInfoRequest request = new SaveUserInfoRequest.Builder()
                .OperationType(3)
                .Account(account)
                .ValidCode(code)
                .build();
        AccountApi2.getInstance().saveMembers(request)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribe(new ApiObserver<ApiResponseBase>() {
                    @Override
                    public void onSuccess(ApiResponseBase responseBase) {
                        toaster.showResShort(R.string.eip_success);
                        // The cache is updated only after the server accepts the change, and mode
                        // decides whether the value goes into the mobile phone field or the email
                        // field.
                        if (mode == 0){
                            SessionCache.getInstance().getUserInfo().setMobilePhone(account);
                        } else {
                            SessionCache.getInstance().getUserInfo().setEmail(account);
                        }
                        finish();
                    }

                });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_mobile_email);
        // The extras must be read before initViews, which branches on mode and isAdd.
        mode = getIntent().getIntExtra("mode",0);
        isAdd = getIntent().getIntExtra("is_add",0);
        initViews();
        setClickListeners();
        countDownTimer = new ResendCountdownTimer(60*1000,1000);
    }

    /**
     * A non-static inner class, so its callbacks can update the activity's sendCodeButton
     * directly.
     */
    private class ResendCountdownTimer extends CountDownTimer {

        private ResendCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            sendCodeButton.setClickable(false);
            sendCodeButton.setEnabled(false);
            sendCodeButton.setText("已获取验证码 " + millisUntilFinished / 1000 + "秒后失效");
        }

        @Override
        public void onFinish() {
            sendCodeButton.setText("重新验证");
            sendCodeButton.setClickable(true);
            sendCodeButton.setEnabled(true);
        }
    }
}
