/*
 * Displays a fixed layout with two buttons, and both of them only finish this screen, so the
 * screen beneath it in the back stack appears next. initViews must run before initListeners,
 * because the listeners are attached to the buttons it finds.
 */
package ltd.deepblue.eip.ui.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.Nullable;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.ui.activity.base.BasicAnimActivity;

public class SettingNewPwdSuccessActivity extends BasicAnimActivity {

    private ImageButton backButton;
    private Button loginButton;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_new_pwd_success);
        initViews();
        initListeners();
    }

    private void initViews() {
        backButton = (ImageButton) findViewById(R.id.btn_back);
        loginButton = (Button) findViewById(R.id.btn_login_right_now);
    }

    private void initListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
