/*
 * Handles a tap on a push notification and decides where to send the user. onCreate shows the
 * welcome layout and arms a 2500 ms fallback timer. onMessage parses the intent's "body" JSON,
 * then its "extra" JSON, then the "eip_param" string into a UIMessage. The synchronized tryJump
 * flag lets only the first path navigate. That path opens MainActivity, finishes this screen, and
 * after a short sleep on a new thread opens either the message list (timer) or the message itself
 * through MessageRouter (onMessage).
 */
package ltd.deepblue.eip.ui.activity;

import base.util.log.Logger;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.UmengNotifyClickActivity;

import java.util.Timer;
import java.util.TimerTask;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.util.AppHelper;
import ltd.deepblue.eip.cache2.MessageStore;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.push.model.UIMessage;
import ltd.deepblue.eip.util.GsonUtils;
import ltd.deepblue.eip.util.MessageRouter;

import org.json.JSONException;
import org.json.JSONObject;

public class MipushActivity extends UmengNotifyClickActivity
{

  private static final String TAG = MipushActivity.class.getName();
  private Timer timer;
  /**
   * Set at most once; after that every later tryJump returns false.
   */
  private boolean hasJumped = false;

  /**
   * Atomic test-and-set: returns true only to the first caller, across the timer thread and the UI
   * thread.
   */
  private synchronized boolean tryJump()
  {
    if (hasJumped)
    {
      return false;
    }
    hasJumped = true;
    return true;
  }

  // If no message has been handled after the delay, open the main screen and then the message list
  private void scheduleJump()
  {
    // Cancels any earlier timer so only one fallback is ever pending.
    cancelTimer();
    timer = new Timer();
    timer.schedule(new TimerTask()
    {
      @Override
      public void run()
      {
        // Runs on the Timer's own thread; it does nothing if onMessage has already navigated.
        if (tryJump())
        {
          Intent intent = new Intent();
          intent.setClass(MipushActivity.this, MainActivity.class);
          startActivity(intent);
          finish();

          // Waits 1000 ms after starting MainActivity before opening the message list, so the
          // main screen starts first.
          new Thread(new Runnable()
          {
            @Override
            public void run()
            {
              try
              {
                Thread.sleep(1000);
                ARouter.getInstance().build("/App/MessageListActivity")
                    .navigation();
                // Clears notifications only after the message list has been requested.
                AppHelper.cancelAllNotifications(MipushActivity.this);
              }
              catch (InterruptedException e)
              {
                e.printStackTrace();
                Logger.info("umeng_push",
                    "MipushActivity main不存在，点击通知栏之后 catch"
                        + GsonUtils.toJson(e));
              }
            }
          }).start();
        }

      }
    }, 2500);
  }

  private void cancelTimer()
  {
    // Timer.cancel may be called more than once, so calling this again from onDestroy has no
    // further effect.
    if (timer != null)
    {
      timer.cancel();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_welcome);
    Logger
        .info("umeng_push", "MipushActivity 点击通知栏" + "  " + "onCreate");
    scheduleJump();
  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    // Destroying the screen early stops a fallback that has not fired yet.
    cancelTimer();
  }

  @Override
  public void onMessage(Intent intent)
  {
    super.onMessage(intent);
    Logger
        .info("umeng_push", "MipushActivity 点击通知栏 " + " " + GsonUtils.toJson(intent));
    String body = intent.getStringExtra("body");
    String extra = "";
    // A body that is not valid JSON or lacks "extra" leaves extra as "", which the later parse
    // rejects.
    if (!TextUtils.isEmpty(body))
    {
      try
      {
        JSONObject jsonObject = new JSONObject(body);
        extra = jsonObject.getString("extra");
      }
      catch (JSONException e)
      {
        e.printStackTrace();
      }
    }
    // An empty body sends the user to the main screen with no message to open.
    if (TextUtils.isEmpty(body))
    {
      Logger
          .info("umeng_push", "MipushActivity 点击通知栏  " + "无内容");
      if (tryJump())
      {
        Intent intent1 = new Intent();
        intent1.setClass(MipushActivity.this, MainActivity.class);
        startActivity(intent1);
        finish();
      }
    }
    else
    {

      // Effectively final copy so the runnable can capture it.
      String finalExtra = extra;
      runOnUiThread(new Runnable()
      {
        @Override
        public void run()
        {

          try
          {
            // If extra is "", new JSONObject("") throws and the catch below swallows it. No jump
            // happens on this path, and the 2500 ms timer still opens the message list.
            JSONObject extoObject = new JSONObject(finalExtra);
            String eip_param = extoObject.getString("eip_param");
            Logger
                .info("umeng_push", "MipushActivity 点击通知栏 " + " " + eip_param);
            // An empty eip_param, or a jump already taken by the timer, means nothing happens
            // here.
            if (!TextUtils.isEmpty(eip_param) && tryJump())
            {
              UIMessage message = GsonUtils.fromJson(eip_param, UIMessage.class);
              Intent intent = new Intent();
              intent.setClass(MipushActivity.this, MainActivity.class);
              startActivity(intent);
              finish();
              new Thread(new Runnable()
              {
                @Override
                public void run()
                {
                  try
                  {
                    // Waits 1200 ms after starting MainActivity so the message is routed from
                    // whatever activity is then on top.
                    Thread.sleep(1200);
                    MobclickAgent.onEvent(MipushActivity.this,
                        "click", "消息通知栏-点击消息");
                    MessageRouter.handleMessage(message,
                        App.getInstance().getTopActivity());
                    Logger
                        .info("umeng_push",
                            "MipushActivity main不存在，点击通知栏之后" + GsonUtils
                                .toJson(message));
                    // The local copy is marked read only after routing has been attempted.
                    MessageStore.markAsRead(message.Id);
                  }
                  catch (InterruptedException e)
                  {
                    e.printStackTrace();
                    Logger
                        .info("umeng_push",
                            "MipushActivity main不存在，点击通知栏之后 catch" + GsonUtils
                                .toJson(e));
                  }
                }
              }).start();
            }
          }
          catch (JSONException e)
          {
            e.printStackTrace();
          }
        }
      });
    }
  }
}
