package ltd.deepblue.eip.ui.activity.setting;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.databinding.ActivitySafeSettingBinding;
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity;

/**
 * 安全设置: opened from the settings' security row and from the log-off confirmation; leads to the
 * account log-off application.
 */
@Route(path = "/App/Setting/SafeSettingActivity")
public class SafeSettingActivity extends DataBindingActivity<ActivitySafeSettingBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_safe_setting;
    }

    @Override
    protected void initTopBar() {
        initTopBar(getString(R.string.eip_safe_setting_title));
    }

    @Override
    public void initView() {
        findViewById(R.id.tvLogoff).setOnClickListener(v ->
                ARouter.getInstance().build("/App/Setting/LogoffApplyActivity").navigation(this));
    }
}
