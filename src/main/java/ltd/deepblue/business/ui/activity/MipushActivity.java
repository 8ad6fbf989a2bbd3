/*
 * Handles a tap on a push notification by showing the welcome layout, arming a delayed fallback
 * and reading the notification body. The body is JSON whose "extra" field is itself JSON holding
 * "eip_param", a serialized UIMessage. Both paths start MainActivity and finish this activity.
 * Each then waits briefly on a separate thread before its follow-up navigation.
 */
package ltd.deepblue.business.ui.activity;

import base.util.log.Logger;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.UmengNotifyClickActivity;

import java.util.Timer;
import java.util.TimerTask;

import ltd.deepblue.business.R;
import ltd.deepblue.eip.App;
import ltd.deepblue.eip.util.GsonUtils;
import ltd.deepblue.eip.util.MessageRouter;
import ltd.deepblue.eip.util.AppHelper;
import ltd.deepblue.eip.cache2.MessageStore;
import ltd.deepblue.eip.push.model.UIMessage;
import ltd.deepblue.eip.ui.activity.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opened by tapping a push notification. Whichever runs first opens MainActivity: onMessage or
 * the 2.5 s fallback timer. hasJumped stops the other from opening it again.
 */
public class MipushActivity extends UmengNotifyClickActivity {
    private static String TAG = MipushActivity.class.getName();
    /**
     * Holds the latest scheduled timer. It is replaced on each schedule but never cleared, so
     * cancelling a timer that was already cancelled or has finished is expected and harmless.
     */
    private Timer welcomeTimer;
    private boolean hasJumped = false;

    /**
     * Synchronized because the Timer thread and the UI thread can both call it. The check and the
     * set happen under one lock, so the first caller gets true and every later call gets false.
     */
    private synchronized boolean tryMarkJumped() {
        if (hasJumped) {
            return false;
        }
        hasJumped = true;
        return true;
    }

    // Falls back to the main screen and the message list if no push message is delivered in time.
    private void scheduleWelcomeJump() {
        // Cancelling first means a repeated call leaves at most one pending fallback.
        cancelWelcomeJump();
        Timer timer = new Timer();
        this.welcomeTimer = timer;
        // The task runs on the Timer's background thread 2500 ms after scheduling, so
        // startActivity and finish are called from that thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (MipushActivity.this.tryMarkJumped()) {
                    Intent intent = new Intent();
                    intent.setClass(MipushActivity.this, MainActivity.class);
                    MipushActivity.this.startActivity(intent);
                    MipushActivity.this.finish();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Navigation to the message list and handlePushClick happen one
                                // second after MainActivity was started; an interrupt skips both
                                // and is only logged.
                                Thread.sleep(1000L);
                                ARouter.getInstance().build("/App/MessageListActivity").navigation();
                                AppHelper.handlePushClick(MipushActivity.this);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                                Logger.log("umeng_push", "MipushActivity main不存在，点击通知栏之后 catch" + GsonUtils.toJson(e));
                            }
                        }
                    }).start();
                }
            }
        }, 2500L);
    }

    private void cancelWelcomeJump() {
        Timer timer = this.welcomeTimer;
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_welcome);
        Logger.log("umeng_push", "MipushActivity 点击通知栏  onCreate");
        scheduleWelcomeJump();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroying the activity, including after either path calls finish, stops a fallback that
        // has not yet fired.
        cancelWelcomeJump();
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        String extra;
        Logger.log("umeng_push", "MipushActivity 点击通知栏  " + GsonUtils.toJson(intent));
        String stringExtra = intent.getStringExtra("body");
        String str = "";
        try {
            // A null body is parsed as an empty string, which makes JSONObject throw. A body
            // without an "extra" string also throws, and in both cases extra is left empty.
            extra = new JSONObject(stringExtra == null ? str : stringExtra).getString("extra");
        } catch (JSONException e) {
            e.printStackTrace();
            extra = str;
        }
        // The branch tests the raw body, not extra. A non-empty body whose extra failed to parse
        // still goes to the UI runnable, where parsing the empty string throws, and only the timer
        // can then open the main screen.
        if (!TextUtils.isEmpty(stringExtra)) {
            final String extraJson = extra;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String eipParam = new JSONObject(extraJson).getString("eip_param");
                        Logger.log("umeng_push", "MipushActivity 点击通知栏  " + eipParam);
                        // The flag is claimed only once eip_param is non-empty, so an empty value
                        // leaves the fallback free to fire.
                        if (!TextUtils.isEmpty(eipParam) && MipushActivity.this.tryMarkJumped()) {
                            final UIMessage message = GsonUtils.fromJson(eipParam, UIMessage.class);
                            Intent intent2 = new Intent();
                            intent2.setClass(MipushActivity.this, MainActivity.class);
                            MipushActivity.this.startActivity(intent2);
                            MipushActivity.this.finish();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // After 1.2 s the click is recorded, and the message is
                                        // routed from whatever activity App reports as top at that
                                        // moment. Only then is it marked read by its Id, and an
                                        // interrupt skips all of this.
                                        Thread.sleep(1200L);
                                        MobclickAgent.onEvent(MipushActivity.this, "click", "消息通知栏-点击消息");
                                        MessageRouter.route(message, App.getInstance().getTopActivity());
                                        Logger.log("umeng_push", "MipushActivity main不存在，点击通知栏之后" + GsonUtils.toJson(message));
                                        MessageStore.markAsRead(message.Id);
                                    } catch (InterruptedException e2) {
                                        e2.printStackTrace();
                                        Logger.log("umeng_push", "MipushActivity main不存在，点击通知栏之后 catch" + GsonUtils.toJson(e2));
                                    }
                                }
                            }).start();
                        }
                    } catch (JSONException e1) {
                        // A missing or unparsable eip_param is swallowed here, leaving the timer
                        // as the only way out.
                        e1.printStackTrace();
                    }
                }
            });
        } else {
            Logger.log("umeng_push", "MipushActivity 点击通知栏  无内容");
            // With no body the main screen opens at once, unless the timer already claimed the
            // jump, and no message is routed.
            if (tryMarkJumped()) {
                Intent intent2 = new Intent();
                intent2.setClass(this, MainActivity.class);
                startActivity(intent2);
                finish();
            }
        }
    }
}
