package ltd.deepblue.eip.util;

import android.text.TextUtils;

import com.leon.channel.helper.OooO0O0;

import ltd.deepblue.eip.App;

public class ChannelInfo {
    /**
     * Uses the value from OooO0O0.OooO0Oo; null or empty falls back to "test". getChannelCode
     * returns the same value.
     */
    public static String getChannel() {
        String channel = OooO0O0.OooO0Oo(App.getAppContext());
        if (TextUtils.isEmpty(channel)) {
            channel = "test";
        }
        return channel;
    }

    public static String getChannelCode() {
        String channel = OooO0O0.OooO0Oo(App.getAppContext());
        if (TextUtils.isEmpty(channel)) {
            channel = "test";
        }
        return channel;
    }

    /**
     * Fixed id and display name for the notification channel.
     */
    public static String getNotificationChannelId() {
        return "UIMessage";
    }

    public static String getNotificationChannelName() {
        return "推送消息";
    }
}
