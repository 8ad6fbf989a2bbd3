/*
 * Handles incoming Umeng push messages and keeps the launcher badge in step with the unread count.
 * When a notification message arrives, the SDK's own notification is shown unless the message list
 * screen is in the foreground. Either way, the unread count is read from the "eip_param" JSON
 * extra and sent to the launcher through a mechanism chosen by ROM. For styling, the handler
 * builds its own high-importance notification carrying that count on Android O and later with a
 * Huawei or badge-supporting launcher, and uses the SDK default otherwise. Each callback stores
 * its context in mContext, which the badge code reads.
 */
package ltd.deepblue.eip.upush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import java.lang.reflect.Field;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.push.model.UIMessage;
import ltd.deepblue.eip.ui.activity.MessageListActivity;
import ltd.deepblue.eip.util.AppHelper;
import ltd.deepblue.eip.util.ChannelInfo;
import ltd.deepblue.eip.util.GsonUtils;
import ltd.deepblue.eip.utils.common.RomUtils;

/**
 * 自定义消息处理类，继承UmengMessageHandler，
 * Umeng的消息到达后处理细节将由应用处理。
 */
public class UMessageHandler extends UmengMessageHandler {
    /**
     * Context from the latest callback. showBadge dereferences it, so it only holds a usable value
     * after one of the overridden callbacks has run.
     */
    private Context mContext;

    /**
     * NotificationChannel and the channel-id Builder constructor exist only from API 26, which is
     * why getNotification checks SDK_INT before calling this.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private Notification buildNotification(Context context, UMessage msg){
        String eip_param = msg.extra.get("eip_param");
        // Stays 1 when the extra is absent or empty, or when Gson yields null. For example, an
        // eip_param whose new-message count is "5" gives 5.
        int unreadCount = 1;
        if(!TextUtils.isEmpty(eip_param)){
            UIMessage message = GsonUtils.fromJson3(eip_param, UIMessage.class);
            if(message != null){
                unreadCount = Integer.parseInt(message.getNewMessageCount());
            }
        }
        NotificationManager mynotificationMgr =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel whose id already exists does not reset the user's importance or badge
        // settings, so creating it on every message is harmless.
        NotificationChannel channel = new NotificationChannel(
                ChannelInfo.getNotificationChannelId(),
                ChannelInfo.getNotificationChannelName(),
                NotificationManager.IMPORTANCE_HIGH
        );
        channel.setShowBadge(true);
        if(mynotificationMgr != null ){
            mynotificationMgr.createNotificationChannel(channel);
        }
        Notification.Builder builder = new Notification.Builder(
                context, ChannelInfo.getNotificationChannelId());
        builder.setSmallIcon(this.getSmallIconId(context, msg))
                .setContentTitle(msg.title)
                .setContentText(msg.text)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setTicker(msg.ticker)
                .setNumber(unreadCount)
                .setAutoCancel(true);
        return builder.build();
    }

    /**
     * Picks one badge mechanism by ROM, and the first matching branch wins. Exceptions in the MIUI
     * and Huawei branches are caught and logged, so a launcher without that API does not abort
     * message handling.
     */
    private void showBadge(int unreadCount){
        if(RomUtils.isMiui()){
            try {
                final Class<?> miuiNotificationClass = Class.forName("android.app.MiuiNotification");
                Object miuiNotification = miuiNotificationClass.newInstance();
                Field field = miuiNotification.getClass().getDeclaredField("messageCount");
                field.setAccessible(true);
                try {
                    field.set(miuiNotification, unreadCount);
                } catch (Exception e) {
                    // If storing the real count throws, 1 is tried instead.
                    field.set(miuiNotification, 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if(RomUtils.isHuawei()){
            try {
                Bundle extra = new Bundle();
                extra.putString("package", mContext.getPackageName());
                Log.e("umeng_push", "通知栏显示 " + mContext.getPackageName());
                extra.putString("class", "ltd.deepblue.eip.ui.activity.MainActivity");
                extra.putInt("badgenumber", unreadCount);
                // The Huawei launcher takes badge changes through a content-provider call named
                // "change_badge". The package, launcher activity class and count travel in the
                // extras bundle.
                mContext.getContentResolver().call(
                        Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                        "change_badge",
                        null,
                        extra
                );
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("umeng_push", "华为通知栏显示异常 " + e.getMessage());
            }
        }else if(RomUtils.isLauncherBadgeSupported()){
            Intent intent = new Intent();
            intent.setAction("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");//应用包名对应的广播动作
            intent.putExtra("packageName", mContext.getPackageName());//应用包名
            intent.putExtra("className", "ltd.deepblue.eip.ui.activity.MainActivity");//应用入口Activity类名
            intent.putExtra("notificationNum", unreadCount);//桌面图标右上角的数字
            // FLAG_FROM_BACKGROUND is added only when the API level is exactly 26, not on later
            // versions.
            if( android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.O){
                intent.addFlags(Intent.FLAG_FROM_BACKGROUND);
            }
            mContext.sendBroadcast(intent);
        }
    }

    /**
     * 自定义消息的回调方法
     * */
    @Override
    public void dealWithCustomMessage(final Context context, final UMessage msg) {
        mContext = context;
        AppHelper.runOnMainThread(() -> {
        });
    }

    /**
     * 通知消息到达的回调方法
     * */
    @Override
    public void dealWithNotificationMessage(Context context, UMessage msg) {
        //调用super，会展示通知，不调用super，则不展示通知。
        mContext = context;
        // The system notification is skipped while the message list is visible, but the badge is
        // still updated below.
        if(!MessageListActivity.isForeground){
            super.dealWithNotificationMessage(context, msg);
        }
        String eip_param = msg.extra.get("eip_param");
        int unreadCount = 1;
        if(!TextUtils.isEmpty(eip_param)){
            UIMessage message = GsonUtils.fromJson3(eip_param, UIMessage.class);
            if(message != null){
                unreadCount = Integer.parseInt(message.getNewMessageCount());
            }
        }
        showBadge(unreadCount);
    }

    /**
     * 自定义通知栏样式的回调方法
     * */
    @Override
    public Notification getNotification(Context context, UMessage msg) {
        mContext = context;
        Log.e("umeng_push", "通知栏显示 " + GsonUtils.toJson3(msg));
        // The custom notification is used only on O and later with a Huawei or badge-supporting
        // launcher, so the count also rides on the notification number. Every other case falls
        // back to the SDK's default look.
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                (RomUtils.isHuawei() || RomUtils.isLauncherBadgeSupported()) ){
            return buildNotification(context, msg);
        }
        return super.getNotification(context, msg);
    }
}
