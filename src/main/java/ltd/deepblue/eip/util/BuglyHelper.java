/*
 * Configures the Beta upgrade module of the Bugly SDK through its static fields, then initialises
 * Bugly. Because Bugly.init is the last step, every Beta setting is in place before the SDK
 * starts. The upgrade dialog uses a custom layout, and its lifecycle listener wires up the close
 * button and hides it for one upgrade type, while the state listener's callbacks do nothing.
 * Upgrade prompts are limited to the two activity classes added to canShowUpgradeActs, and the
 * channel code from ChannelInfo reaches Bugly through BuglyStrategy.
 */
package ltd.deepblue.eip.util;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.ui.UILifecycleListener;
import com.tencent.bugly.beta.upgrade.UpgradeStateListener;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.ui.activity.MainActivity;
import ltd.deepblue.eip.ui.activity.setting.SettingActivity;

/**
 * Bugly助手, 升级更新检查
 */

public class BuglyHelper {

    /**
     * Tag for the dialog lifecycle log lines.
     */
    private static final String TAG = "BuglyHelper";

    /**
     * Assigns all Beta fields first and calls Bugly.init only at the end, so the SDK starts with
     * the settings below already applied.
     */
    public static void initBugly(Context context) {
        /**** Beta高级设置 *****/
        /**
         * true表示app启动自动初始化升级模块；
         */
        Beta.autoInit = true;

        /**
         * true表示初始化时自动检查升级；
         */
        Beta.autoCheckUpgrade = true;

        /**
         * 设置启动延时为1s，APP启动1s后初始化SDK；
         */
        Beta.initDelay = 1 * 1000;

        /**
         * 设置通知栏大图标，largeIconId为项目中的图片资源；
         */
        Beta.largeIconId = R.mipmap.ic_launcher;

        /**
         * 设置状态栏小图标，smallIconId为项目中的图片资源id；
         */
        Beta.smallIconId = R.mipmap.ic_launcher;

        /**
         * 设置更新弹窗默认展示的banner，defaultBannerId为项目中的图片资源Id;
         */
        Beta.defaultBannerId = R.mipmap.ic_launcher;

        /**
         * 设置sd卡的Download为更新资源保存目录;
         */
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

        /**
         * 点击过确认的弹窗在APP下次启动自动检查更新时会再次显示;
         */
        Beta.showInterruptedStrategy = true;

        /**
         * 开启通知栏显示
         */
        Beta.enableNotification = true;

        /**
         * 关闭热更新
         */
        Beta.enableHotfix = false;

        /**
         * 只允许在EipMainActivity和SettingActivity上显示更新弹窗;
         */
        Beta.canShowUpgradeActs.add(MainActivity.class);
        // These classes are added to the static canShowUpgradeActs collection rather than
        // replacing it, so its contents are shared state for the whole process.
        Beta.canShowUpgradeActs.add(SettingActivity.class);

        /**
         * 设置自定义升级对话框UI布局
         */
        Beta.upgradeDialogLayoutId = R.layout.upgrade_dialog;

        /**
         * 设置升级信息弹窗监听器
         */
        Beta.upgradeDialogLifecycleListener = new UILifecycleListener<UpgradeInfo>() {
            // Receives the view inflated from upgrade_dialog, so that layout must contain
            // iv_close; otherwise findViewById returns null and setting the click listener fails.
            @Override
            public void onCreate(Context context, View view, UpgradeInfo upgradeInfo) {
                Log.d(TAG, "upgradeInfo" + upgradeInfo.upgradeType);
                ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing finishes the context passed to onCreate only when it is an
                        // Activity; any other context leaves the dialog showing.
                        if (context instanceof Activity) {
                            ((Activity) (context)).finish();
                        }
                    }
                });
                // 强制升级时隐藏关闭按钮
                if (upgradeInfo.upgradeType == 2) {
                    // INVISIBLE rather than GONE keeps the button's space, so the rest of the
                    // dialog layout does not shift.
                    iv_close.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onStart(Context context, View view, UpgradeInfo upgradeInfo) {
                Log.d(TAG, "onStart");
            }

            @Override
            public void onResume(Context context, View view, UpgradeInfo upgradeInfo) {
                Log.d(TAG, "onResume");
            }

            @Override
            public void onPause(Context context, View view, UpgradeInfo upgradeInfo) {
                Log.d(TAG, "onPause");
            }

            @Override
            public void onStop(Context context, View view, UpgradeInfo upgradeInfo) {
                Log.d(TAG, "onStop");
            }

            @Override
            public void onDestroy(Context context, View view, UpgradeInfo upgradeInfo) {
                Log.d(TAG, "onDestory");
            }

        };

        // Every callback in this listener is empty, so upgrade state changes trigger no action
        // here.
        Beta.upgradeStateListener = new UpgradeStateListener() {
            @Override
            public void onUpgradeSuccess(boolean b) {

            }

            @Override
            public void onUpgradeFailed(boolean b) {

            }

            @Override
            public void onUpgrading(boolean b) {

            }

            @Override
            public void onDownloadCompleted(boolean b) {

            }

            @Override
            public void onUpgradeNoVersion(boolean b) {

            }

        };

        /**
         * 配置Bugly使用到的渠道号并初始化Bugly
         */
        BuglyStrategy buglyStrategy = new BuglyStrategy();
        // The channel reported to Bugly is whatever ChannelInfo.getChannelCode returns at this
        // moment.
        buglyStrategy.setAppChannel(ChannelInfo.getChannelCode());
        // In Bugly.init, the third argument is the debug-mode flag, passed here as false.
        Bugly.init(context, "YOUR_BUGLY_APP_ID", false, buglyStrategy);

    }

}
