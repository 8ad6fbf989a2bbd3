/*
 * Developer screen for switching the API base address the app talks to. The input field starts
 * with ApiConfig's current address. Saving writes the typed text to ApiConfig and to both
 * ApiClient addresses, while reset writes a fixed default address. Either path then restarts the
 * app in a fresh process.
 */
package ltd.deepblue.eip.ui.activity;

import android.content.Intent;
import android.view.View;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.callback2.ApiClient;
import ltd.deepblue.eip.databinding.ActivityDevBinding;
import ltd.deepblue.eip.invoice.config.ApiConfig;
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity;

/**
 * 开发人员页面
 */
public class DevActivity extends DataBindingActivity<ActivityDevBinding> {


    /**
     * Starts WelcomeActivity in a new task and then kills the current process, so callers should
     * expect nothing after this call to run.
     */
    public void restartApp() {
        Intent intent = new Intent(getActivityContext(), WelcomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

        // 结束当前应用进程
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dev;
    }

    @Override
    public void initView2() {

        // 设置初始的 API 地址
        binding.apiUrlEdit.setText(ApiConfig.getInstance().getBaseUrl());

        // 保存按钮点击事件
        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 获取输入框中的 API 地址
                String apiUrl = binding.apiUrlEdit.getText().toString();

                // 更新 API 地址
                ApiConfig.getInstance().setBaseUrl(apiUrl);
                // The same text, even if empty, becomes both the primary and the secondary
                // ApiClient base URL.
                ApiClient.getInstance().setBaseUrl(apiUrl);
                ApiClient.getInstance().setSecondaryBaseUrl(apiUrl);
                restartApp();
            }
        });

        binding.recoveryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String url = "https://service.example/api/";
                // 设置初始的 API 地址
                binding.apiUrlEdit.setText(url);

                // Reset writes ApiConfig, the input field and both ApiClient addresses, then restarts.
                ApiConfig.getInstance().setBaseUrl(url);
                // The same fixed address goes to both ApiClient base URLs, so reset undoes any
                // earlier save.
                ApiClient.getInstance().setBaseUrl(url);
                ApiClient.getInstance().setSecondaryBaseUrl(url);
                restartApp();
            }
        });
    }
}
