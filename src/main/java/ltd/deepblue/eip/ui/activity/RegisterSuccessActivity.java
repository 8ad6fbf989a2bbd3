/*
 * Shown after a successful sign-up: onCreate sets the layout, binds the back and log-in-now
 * buttons, then wires them. Back finishes the screen. Log-in-now calls App's stopTracking and then
 * routes to "/App/Main" through ARouterUtils' goToOtherByFinishCurrent.
 */
package ltd.deepblue.eip.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.Nullable;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.ui.activity.base.BasicAnimActivity;
import ltd.deepblue.eip.arouter.ARouterUtils;

/*
注册成功页
 */
public class RegisterSuccessActivity extends BasicAnimActivity {
    private ImageButton btnBack;
    private Button btnLoginNow;

    private void bindViews() {
        btnBack = findViewById(R.id.btn_back);
        btnLoginNow = findViewById(R.id.btn_login_right_now);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void setupListeners() {
        // 返回按钮
        btnBack.setOnClickListener(view -> onBackClick(view));
        // 立即登录
        btnLoginNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                App.getInstance().stopTracking();
                ARouterUtils.INSTANCE.goToOtherByFinishCurrent("/App/Main", getActivityContext());
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_register_success);
        // bindViews must run after setContentView and before setupListeners, which dereferences
        // the bound buttons.
        bindViews();
        setupListeners();
    }
}
