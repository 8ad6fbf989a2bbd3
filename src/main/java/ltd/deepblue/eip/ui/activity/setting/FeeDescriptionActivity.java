package ltd.deepblue.eip.ui.activity.setting;

import com.alibaba.android.arouter.facade.annotation.Route;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.databinding.ActivityFeeDescriptionBinding;
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity;

/**
 * 收费说明: opened from the me tab's costDesc row; what is free and how the membership packages are charged.
 */
@Route(path = "/App/Setting/FeeDescriptionActivity")
public class FeeDescriptionActivity extends DataBindingActivity<ActivityFeeDescriptionBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_fee_description;
    }

    @Override
    protected void initTopBar() {
        initTopBar(getString(R.string.eip_fee_description_title));
    }
}
