/*
 * Base activity that, on each creation, locks the screen to portrait and reports the start to the
 * push agent using the application context. It adds nothing else to AppCompatActivity.
 */
package ltd.deepblue.eip.ui.activity.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.umeng.message.PushAgent;

import ltd.deepblue.eip.App;

/**
 * 基类activity,无网络提示，无toast，无eventbus
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        PushAgent.getInstance(App.getAppContext()).onAppStart();
    }
}
