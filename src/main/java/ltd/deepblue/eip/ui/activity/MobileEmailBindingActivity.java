/*
 * Shows the user's bound mobile number or email address, chosen by the "mode" intent extra. With 0
 * it shows the mobile number, with 1 the email, and any other value leaves the layout's default
 * text. A change button opens ChangeMobileEmailActivity with the same mode and is_add set to 0.
 */
package ltd.deepblue.eip.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ltd.deepblue.eip.util.AppHelper;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.ui.activity.base.BasicAnimActivity;

@Deprecated
public class MobileEmailBindingActivity extends BasicAnimActivity {

    private ImageButton backButton;
    private ImageView tagImage;
    private TextView accountText;
    private TextView titleText;
    private Button changeButton;
    /**
     * Defaults to 0, so a missing extra shows the mobile-number view.
     */
    private int mode = 0;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_email_binding);
       // Must be read before initViews, which picks titles and icons by mode.
       mode = getIntent().getIntExtra("mode",0);
        initViews();
        bindListeners();

    }

    private void bindListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              finish();
            }
        });
        changeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MobileEmailBindingActivity.this, ChangeMobileEmailActivity.class);
                intent.putExtra("mode",mode);
                // Passes 0 for is_add, marking this as a change of an existing binding.
                intent.putExtra("is_add",0);
                AppHelper.launchActivity(MobileEmailBindingActivity.this,intent);
            }
        });
    }

    private void initViews() {
        backButton = findViewById(R.id.btn_back);
        tagImage = findViewById(R.id.iv_tag);
        accountText = findViewById(R.id.tv_account);
        titleText = findViewById(R.id.tv_title);
        changeButton = findViewById(R.id.btn_change);
        if (mode == 0){
            titleText.setText(getResources().getString(R.string.eip_mobile_binding));
            tagImage.setImageResource(R.drawable.ic_mobile_binding);
            String mobile = SessionCache.getInstance().getUserInfo().getMobilePhone();
            if (!TextUtils.isEmpty(mobile)){
                // Only a number that passes isValidPhone is shown; an empty or invalid one leaves
                // the account text unset. For example, 12345678901 becomes 123 + **** + 8901.
                if (AppHelper.isValidPhone(mobile)){
                    // Mask the middle four digits
                    mobile = mobile.substring(0,3)+"****"+mobile.substring(7);
                    accountText.setText(getResources().getString(R.string.eip_mobile_binding_tag)+mobile);
                }
            }
        }
        if (mode == 1){
            titleText.setText(getResources().getString(R.string.eip_email_binding));
            tagImage.setImageResource(R.drawable.ic_email_binding);
            String email = SessionCache.getInstance().getUserInfo().getEmail();
            // The email is shown unmasked, and only when it passes isValidEmail.
            if (AppHelper.isValidEmail(email)){
                accountText.setText(getResources().getString(R.string.eip_email_binding_tag)+email);
            }
        }
    }
}
