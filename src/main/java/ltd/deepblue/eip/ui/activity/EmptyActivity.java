/*
 * Placeholder screen showing only a title, read from the launching intent's "title" string extra,
 * and a back button that closes the screen.
 */
package ltd.deepblue.eip.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.ui.activity.base.BasicAnimActivity;

public class EmptyActivity extends BasicAnimActivity {

    private ImageButton backButton;
    private TextView titleView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);
        String title = getIntent().getStringExtra("title");
        titleView = findViewById(R.id.tv_title);
        // A missing extra gives null, which the TextView shows as empty text.
        titleView.setText(title);
        backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
