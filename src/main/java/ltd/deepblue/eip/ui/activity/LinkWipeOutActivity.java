/*
 * Shows a screen with back, create and copy buttons. Back finishes the activity. Create and copy
 * both show a short toast with the eip_tips_unopen string and do nothing else, so the screen keeps
 * no state and makes no requests.
 */
package ltd.deepblue.eip.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.annotation.Nullable;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.ui.activity.base.BasicAnimActivity;

/**
 * 抹除链接界面
 * Link Wiper界面
 * ltd.deepblue.eip.ui.activity
 */
public class LinkWipeOutActivity extends BasicAnimActivity {

    private ImageButton backButton;
    private Button createButton, copyButton;

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link_wipe_out);

        initViews();
        bindClickListeners();
    }

    /**
     * The view ids must match activity_link_wipe_out, which onCreate sets before this runs.
     */
    private void initViews() {
        backButton = findViewById(R.id.btn_back);
        createButton = findViewById(R.id.btn_create);
        copyButton = findViewById(R.id.btn_copy);
    }

    private void bindClickListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The create and copy handlers behave the same: each shows a short toast.
        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(LinkWipeOutActivity.this, R.string.eip_tips_unopen, Toast.LENGTH_SHORT).show();
            }
        });

        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(LinkWipeOutActivity.this, R.string.eip_tips_unopen, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
