package ltd.deepblue.eip.util;

import android.text.TextUtils;

import com.leon.channel.helper.ChannelReaderUtil;

import ltd.deepblue.eip.App;

public class ChannelInfo {
    /**
     * Uses the channel written into the APK (ChannelReaderUtil); null or empty falls back to "test". getChannelCode
     * returns the same value.
     */
    public static String getChannel() {
        String channel = ChannelReaderUtil.getChannel(App.getAppContext());
        if (TextUtils.isEmpty(channel)) {
            channel = "test";
        }
        return channel;
    }

    public static String getChannelCode() {
        String channel = ChannelReaderUtil.getChannel(App.getAppContext());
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
