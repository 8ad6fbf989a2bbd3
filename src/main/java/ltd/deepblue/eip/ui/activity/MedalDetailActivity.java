/*
 * Shows a medal's three levels as pages of a ViewPager with three level icons above it. ARouter
 * fills medalModel and iconUrl in onPreInit. initView2 first lights icons from the model and wires
 * icon taps to pages 0 to 2. It then builds the pager and jumps to the model's CurrentMedalLevel.
 * Selecting a page lights that page's icon and dims the other two, so icons and pages stay in
 * step.
 */
package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.jaeger.library.StatusBarUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.databinding.ActivityMedalDetailBinding;
import ltd.deepblue.eip.http.model.tasks.UserMedalModel;
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity;
import ltd.deepblue.eip.ui.adapter.MedalDetailAdapter;

@Route(path = "/App/MyTask/MedalDetailActivity")
public class MedalDetailActivity extends DataBindingActivity<ActivityMedalDetailBinding> {

    /**
     * These keys must match the literal names the autowired injector reads.
     */
    public static final String MEDAL_MODEL_EXTRA = "medalModel";
    public static final String ICON_URL_EXTRA = "iconURL";

    @Autowired
    public UserMedalModel medalModel;

    @Autowired
    public String iconUrl;

    MedalDetailAdapter medalDetailAdapter;

    @Override
    protected void onPreInit() {
        super.onPreInit();
        ARouter.getInstance().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_medal_detail;
    }

    @Override
    protected void initTopBar(String topBarTitle) {
        // Colours the status bar to match the top bar, uses dark status-bar icons and hides the
        // bar's bottom divider, so the bar and status area read as one surface.
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.qmui_topbar_normal), 0);
        binding.topBar
                .addLeftImageButton(R.drawable.eip_back_black, R.id.back)
                .setOnClickListener(this::onBackClicked);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        binding.topBar.setBottomDividerAlpha(0);
        binding.topBar.setBackgroundColor(getResources().getColor(R.color.qmui_topbar_normal));
    }

    @Override
    public void initView2() {
        setMedalImages();
        initPager();
    }

    private void setMedalImages() {
        // If the medal is earned, only the icon for CurrentMedalLevel 0, 1 or 2 is lit, and any
        // other value lights none. If it is not earned, level one is lit.
        if(medalModel.getGotMedal())
            switch (medalModel.CurrentMedalLevel){
                case 0:
                    binding.levelOneIcon.setImageResource(R.drawable.eip_task_medal_light_start_one);
                    break;
                case 1:
                    binding.levelTwoIcon.setImageResource(R.drawable.eip_task_medal_light_start_two);
                    break;
                case 2:
                    binding.levelThreeIcon.setImageResource(R.drawable.eip_task_medal_light_start_three);
                    break;
                default:
                    break;
            }
        else
            binding.levelOneIcon.setImageResource(R.drawable.eip_task_medal_light_start_one);

        // Each icon jumps to its own page, so tapping the third icon shows page 2.
        binding.levelOneIcon.setOnClickListener(this::showLevelOne);
        binding.levelTwoIcon.setOnClickListener(this::showLevelTwo);
        binding.levelThreeIcon.setOnClickListener(this::showLevelThree);
    }

    private void showLevelOne(View view){
        binding.viewPager.setCurrentItem(0);
    }

    private void showLevelTwo(View view){
        binding.viewPager.setCurrentItem(1);
    }

    private void showLevelThree(View view){
        binding.viewPager.setCurrentItem(2);
    }

    private void initPager() {
        // The listener is added before the jump to CurrentMedalLevel, so a page change caused by
        // that jump also updates the icons.
        medalDetailAdapter = new MedalDetailAdapter(medalModel);
        binding.viewPager.setAdapter(medalDetailAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // NOOP
            }

            @Override
            public void onPageSelected(int position) {
                // Exactly one icon is lit for positions 0 to 2, and any other position leaves the
                // icons as they were.
                switch (position){
                    case 0:
                        binding.levelOneIcon.setImageResource(R.drawable.eip_task_medal_light_start_one);
                        binding.levelTwoIcon.setImageResource(R.drawable.eip_task_medal_start_two);
                        binding.levelThreeIcon.setImageResource(R.drawable.eip_task_medal_start_three);
                        break;
                    case 1:
                        binding.levelTwoIcon.setImageResource(R.drawable.eip_task_medal_light_start_two);
                        binding.levelOneIcon.setImageResource(R.drawable.eip_task_medal_start_one);
                        binding.levelThreeIcon.setImageResource(R.drawable.eip_task_medal_start_three);
                        break;
                    case 2:
                        binding.levelThreeIcon.setImageResource(R.drawable.eip_task_medal_light_start_three);
                        binding.levelOneIcon.setImageResource(R.drawable.eip_task_medal_start_one);
                        binding.levelTwoIcon.setImageResource(R.drawable.eip_task_medal_start_two);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // NOOP
            }
        });
        // CurrentMedalLevel is used directly as the page index, so level 1 opens the second page.
        binding.viewPager.setCurrentItem(medalModel.CurrentMedalLevel);
    }

    private void onBackClicked(View view) {
        // The top-bar back button just closes this screen.
        finish();
    }
}
