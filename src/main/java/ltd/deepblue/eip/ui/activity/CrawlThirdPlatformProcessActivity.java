/*
 * Shows the progress of a third-party platform crawl task as a column of step icons and labels,
 * then hands the result to the result screen. The activity registers itself with the TaskManager
 * singleton as a RequestListener in initView2 and unregisters in onDestroy. Most task callbacks
 * are moved to the UI thread with runOnUiThread before they touch views. onFailure drives
 * updateProgress, onText drives handleResult, onClosing ends the screen and onClosed only cancels
 * the timeout. For one platform code, a 20-second timer closes the screen unless updateProgress or
 * onTaskStart cancels it first.
 */
package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;

import app.crawl.TaskManager;
import app.http.callback.RequestListener;
import app.entity.SegmentInfo;
import app.entity.SignedParams;
import app.step.StepResult;

import base.util.log.Logger;

import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.databinding.ActivityCrawlThirdPlatformProcessBinding;
import ltd.deepblue.eip.http.model.crawl.CrawlResultInfo;
import ltd.deepblue.eip.http.model.crawl.spider.CrawlCommon;
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity;
import ltd.deepblue.eip.utils.glide.ImageBindings;
import ltd.deepblue.eip.util.AppHelper;
import ltd.deepblue.eip.util.GsonUtils;
import ltd.deepblue.eip.crash.TicketOfflineSync;

@Route(path = "/App/Invoice/CrawlThirdPlatformProcessActivity")
public class CrawlThirdPlatformProcessActivity extends DataBindingActivity<ActivityCrawlThirdPlatformProcessBinding> implements RequestListener {
    /**
     * Intent extra key shared with the injector and reused when forwarding the object to the
     * result screen.
     */
    public static final String CRAWL_COMMON_KEY = "mCrawlCommon";
    /**
     * Filled by ARouter.inject in onPreInit and may stay null, so every method here that reads it
     * checks for null first.
     */
    @Autowired
    CrawlCommon mCrawlCommon;

    /**
     * Set only by startTimeoutTimer and never reset to null, so cancelTimer can cancel an already
     * cancelled Timer; a second cancel has no further effect.
     */
    private Timer countdownTimer;
    /**
     * Step label texts; empty until the first matching progress callback fills them, and once
     * non-empty they block any later relabelling.
     */
    private List<String> detailTexts = new ArrayList<>();

    /**
     * Reached from onClosed; its only job is to stop the timeout timer.
     */
    private void onTaskStart() {
        cancelTimer();
    }

    private void handleResult(String result){
        Logger.log(TAG, "result = " + result);
        // Defaults to an empty instance, so if parsing throws, the result screen still receives an
        // object.
        CrawlResultInfo resultInfo = new CrawlResultInfo();
        try {
            resultInfo = GsonUtils.fromJson3(result, CrawlResultInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log(TAG, "Exception = " + e.getMessage());
        }

        // Without mCrawlCommon no navigation happens and this screen stays open.
        if (mCrawlCommon != null) {
            ARouter.getInstance().build("/App/Invoice/CrawlThirdPlatformInvoiceResultActivity")
                    .withObject(CRAWL_COMMON_KEY, mCrawlCommon)
                    .withObject("mCrawlResult", resultInfo)
                    .navigation(getActivityContext(), new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            // Finishing only on arrival keeps this screen visible until the result
                            // screen has been reached.
                            finish();
                        }
                    });
        }
    }

    private void updateProgress(SegmentInfo progressInfo, SignedParams taskInfo) {
        // Any progress callback counts as activity from the task, so the timeout is stopped before
        // anything else, even when mCrawlCommon is null.
        cancelTimer();
        Logger.log(TAG, "progressInfo = " + GsonUtils.toJson3(progressInfo));
        if (mCrawlCommon == null) {
            return;
        }
        // The first step, set spinning in initView2, is marked complete on every progress
        // callback.
        binding.stepIcon1.clearAnimation();
        binding.stepIcon1.setBackgroundResource(R.drawable.ic_complete);
        // Labels are filled once: only for the task whose path equals the platform Name, and only
        // while no tags have been stored yet.
        if(taskInfo.path.equals(mCrawlCommon.Name) && detailTexts.size() == 0){
            detailTexts = progressInfo.getTags();
            if(detailTexts.size() == 0){
                return;
            }
            // Order gives how many tag labels to write, starting at stepLabel2; for example order
            // 3 with tags [a, b, c] sets labels 2, 3 and 4 to a, b and c. An order outside 2 to 5
            // writes no labels.
            switch (progressInfo.getOrder()){
                case 5:
                    binding.stepLabel2.setText(detailTexts.get(0));
                    binding.stepLabel3.setText(detailTexts.get(1));
                    binding.stepLabel4.setText(detailTexts.get(2));
                    binding.stepLabel5.setText(detailTexts.get(3));
                    binding.stepLabel6.setText(detailTexts.get(4));
                    break;
                case 4:
                    binding.stepLabel2.setText(detailTexts.get(0));
                    binding.stepLabel3.setText(detailTexts.get(1));
                    binding.stepLabel4.setText(detailTexts.get(2));
                    binding.stepLabel5.setText(detailTexts.get(3));
                    break;
                case 3:
                    binding.stepLabel2.setText(detailTexts.get(0));
                    binding.stepLabel3.setText(detailTexts.get(1));
                    binding.stepLabel4.setText(detailTexts.get(2));
                    break;
                case 2:
                    binding.stepLabel2.setText(detailTexts.get(0));
                    binding.stepLabel3.setText(detailTexts.get(1));
                    break;
            }
        }

        // Index n completes step n and starts the spinner on step n+1, using the segment name as
        // its label. For example, index 2 marks stepIcon2 done and spins stepIcon3. Index 1 only
        // starts step 2, because step 1 was completed above, and index 6 only completes step 6;
        // other indexes change nothing.
        switch (progressInfo.getIndex()){
            case 1:
                binding.stepIcon2.setBackgroundResource(R.drawable.ic_loading_crawl);
                AppHelper.startRotateAnimation(binding.stepIcon2);
                binding.stepLabel2.setText(progressInfo.getName());
                binding.stepLabel2.setTextColor(getResources().getColor(R.color.eip_text_color_3));
                break;
            case 2:
                binding.stepIcon2.clearAnimation();
                binding.stepIcon2.setVisibility(View.VISIBLE);
                binding.stepIcon2.setBackgroundResource(R.drawable.ic_complete);
                binding.stepIcon3.setBackgroundResource(R.drawable.ic_loading_crawl);
                binding.stepIcon3.setVisibility(View.VISIBLE);
                AppHelper.startRotateAnimation(binding.stepIcon3);
                binding.stepLabel3.setText(progressInfo.getName());
                binding.stepLabel3.setTextColor(getResources().getColor(R.color.eip_text_color_3));
                break;
            case 3:
                binding.stepIcon3.clearAnimation();
                binding.stepIcon3.setBackgroundResource(R.drawable.ic_complete);
                binding.stepIcon4.setBackgroundResource(R.drawable.ic_loading_crawl);
                binding.stepIcon4.setVisibility(View.VISIBLE);
                AppHelper.startRotateAnimation(binding.stepIcon4);
                binding.stepLabel4.setText(progressInfo.getName());
                binding.stepLabel4.setTextColor(getResources().getColor(R.color.eip_text_color_3));
                break;
            case 4:
                binding.stepIcon4.clearAnimation();
                binding.stepIcon4.setVisibility(View.VISIBLE);
                binding.stepIcon4.setBackgroundResource(R.drawable.ic_complete);
                binding.stepIcon5.setBackgroundResource(R.drawable.ic_loading_crawl);
                binding.stepIcon5.setVisibility(View.VISIBLE);
                AppHelper.startRotateAnimation(binding.stepIcon5);
                binding.stepLabel5.setText(progressInfo.getName());
                binding.stepLabel5.setTextColor(getResources().getColor(R.color.eip_text_color_3));
                break;
            case 5:
                binding.stepIcon5.clearAnimation();
                binding.stepIcon5.setBackgroundResource(R.drawable.ic_complete);
                binding.stepIcon6.setBackgroundResource(R.drawable.ic_loading_crawl);
                binding.stepIcon6.setVisibility(View.VISIBLE);
                AppHelper.startRotateAnimation(binding.stepIcon6);
                binding.stepLabel6.setText(progressInfo.getName());
                binding.stepLabel6.setTextColor(getResources().getColor(R.color.eip_text_color_3));
                break;
            case 6:
                binding.stepIcon6.clearAnimation();
                binding.stepIcon6.setBackgroundResource(R.drawable.ic_complete);
                break;
        }
    }

    // 20 秒内未收到任务回调则提示验证失败并退出
    private void startTimeoutTimer(){
        // Each call creates a new Timer; initView2 is the only caller.
        countdownTimer = new java.util.Timer();
        countdownTimer.schedule(new java.util.TimerTask() {
            @Override
            public void run() {
                // java.util.Timer runs the task on its own background thread, so onTimeout is
                // posted to the UI thread before it touches views.
                runOnUiThread(()->onTimeout());
            }

            private void onTimeout() {
                toaster.show("验证账号失败，请稍后重试！");
                binding.stepIcon1.clearAnimation();
                // Step 1 switches from its spinner to the failure icon just before the screen
                // closes.
                binding.stepIcon1.setBackgroundResource(R.drawable.ic_delete);
                CrawlThirdPlatformProcessActivity.this.finish();
            }
        }, 20 * 1000);
    }

    /**
     * Does nothing when no timer was started, which is the case for every platform code except the
     * one checked in initView2.
     */
    private void cancelTimer(){
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    /**
     * Reached from onClosing: starts the offline ticket sync and closes this screen, whether or
     * not handleResult has navigated away.
     */
    private void handleTaskEnd() {
        TicketOfflineSync.startSync();
        finish();
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Returning false tells the base activity not to use its event bus for this screen.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_crawl_third_platform_process;
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        // Fills the @Autowired fields from the intent; initView2 reads mCrawlCommon, so injection
        // has to come first.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initView2() {
        // Pairs with removeListener in onDestroy.
        TaskManager.getInstance().addListener(this);

        if (mCrawlCommon != null) {
            topBar.setTitle(mCrawlCommon.Name);
            ImageBindings.setImageUrl(binding.stepIcon7, mCrawlCommon.LargeLogo);
            binding.stepLabel7.setText(mCrawlCommon.Name);
        }

        binding.stepIcon1.setBackgroundResource(R.drawable.ic_loading_crawl);
        AppHelper.startRotateAnimation(binding.stepIcon1);

        // The timeout is armed only for one platform code; other platforms wait for task callbacks
        // with no limit. Calling equals on the literal means a null Code simply fails the check.
        if (mCrawlCommon != null && "Didi".equals(mCrawlCommon.Code)){
            startTimeoutTimer();
        }
    }

    @Override
    protected void onDestroy() {
        TaskManager.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen stops the timeout, and nothing restarts it when the user comes back.
        cancelTimer();
    }

    @Override
    public void onOpen(SignedParams taskInfo) {
    }

    @Override
    public void onText(SignedParams taskInfo, String text) {
        // Text from the task is treated as the JSON crawl result.
        runOnUiThread(()->handleResult(text));
    }

    @Override
    public void onResponse(SignedParams taskInfo, StepResult response) {
        // Only a response carrying an exception is reported; normal responses are ignored here.
        if (response != null && response.exception != null) {
            Logger.log(TAG, response.exception.getMessage());
            toaster.show("抓取错误！");
        }
    }

    @Override
    public void onFailure(SignedParams taskInfo, SegmentInfo progressInfo) {
        // Progress segments arrive through this callback and drive the step display.
        runOnUiThread(()->updateProgress(progressInfo, taskInfo));
    }

    @Override
    public void onClosing(SignedParams taskInfo) {
        Logger.log(TAG, "end taskInfo = " + taskInfo.toString());
        // onClosing ends the screen, while onClosed below only cancels the timeout.
        runOnUiThread(()->handleTaskEnd());
    }

    @Override
    public void onClosed(SignedParams taskInfo) {
        Logger.log(TAG, "start taskInfo = " + GsonUtils.toJson3(taskInfo));
        runOnUiThread(()->onTaskStart());
    }

    private static final String TAG = "taskcallBack";
}
