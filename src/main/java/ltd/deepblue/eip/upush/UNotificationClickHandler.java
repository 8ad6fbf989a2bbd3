/*
 * Handles taps on Umeng notifications. launchApp parses the "eip_param" extra into a UIMessage, or
 * leaves it null when the extra is absent or empty. If MainActivity resolves and the app already
 * has a top activity, the message is routed at once from that activity, the click event is
 * recorded and the message is marked read. Otherwise the SDK launches the app, and a background
 * thread waits before doing the same steps with the callback's context. Custom-action taps are
 * ignored, and URL and activity taps keep the SDK behaviour.
 */
package ltd.deepblue.eip.upush;

import base.util.log.Logger;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.cache2.MessageStore;
import ltd.deepblue.eip.push.model.UIMessage;
import ltd.deepblue.eip.ui.activity.MainActivity;
import ltd.deepblue.eip.util.GsonUtils;
import ltd.deepblue.eip.util.MessageRouter;

/**
 * 自定义通知栏点击事件的回调，继承UmengNotificationClickHandler
 *
 * 消息推送最终用户需要点击打开消息的时候，SDK默认的行为是打开应用的Launcher Activity，如果想使用自己指定的行为，
 * 可以通过重写dealWithCustomAction函数，或者 openActivity、openUrl，也可以覆盖更多的函数。
 *
 */
public class UNotificationClickHandler extends UmengNotificationClickHandler {

    /**
     * Taps whose action is custom do nothing at all.
     */
    @Override
    public void dealWithCustomAction(Context context, UMessage msg) {
    }

    @Override
    public void openActivity(Context context, UMessage msg) {
        super.openActivity(context, msg);
    }

    @Override
    public void openUrl(Context context, UMessage msg) {
        super.openUrl(context, msg);
    }

    /**
     * 消息点击后运行该方法：
     *      直接打开消息所属对应的模块界面
     * @param context
     * @param msg 消息内容
     */
    @Override
    public void launchApp(final Context context, UMessage msg) {
        String eip_param = msg.extra.get("eip_param");
        final UIMessage message;
        if (!TextUtils.isEmpty(eip_param)) {
            message = GsonUtils.fromJson3(eip_param, UIMessage.class);
        } else{
            message = null;
        }

        // This explicit intent is used only to check whether MainActivity resolves.
        Intent launcherIntent = new Intent();
        launcherIntent.setClass(context, MainActivity.class);
        //可以解析该launcherIntent，说明存在有效EipMainActivity
        if(context.getPackageManager().resolveActivity(launcherIntent, 0) != null
                && App.getInstance().getTopActivity() != null){
            MobclickAgent.onEvent(context, "click", "消息通知栏-点击消息");
            // Routing from the current top activity opens the target screen over the UI that is
            // already running. The message can be null here.
            MessageRouter.handleMessage(message, App.getInstance().getTopActivity());
            if (message != null) {
                // A message is marked read only when the extra was parsed into a UIMessage.
                MessageStore.markAsRead(message.Id);
            }
            Logger.info("umeng_push", "main存在，点击通知栏之后" + GsonUtils.toJson3(msg));
        }else {
            //先调用父类launch方法，再对消息进行处理
            super.launchApp(context, msg);
            //等待应用启动后再处理消息
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // A fixed 1300 ms pause gives the launched app time to start before
                        // routing. If the sleep is interrupted, routing, logging and marking read
                        // are all skipped.
                        Thread.sleep(1300);
                        MobclickAgent.onEvent(context, "click", "消息通知栏-点击消息");
                        // The callback's context is used because no top activity existed when the
                        // notification was tapped.
                        MessageRouter.handleMessage(message, context);
                        if (message != null) {
                            MessageStore.markAsRead(message.Id);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }
}
