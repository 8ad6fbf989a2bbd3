package app.push.notify;

import android.content.Context;

import pushsdk.message.ChannelMessage;

/**
 * 消息数据内容适配层<br/>
 */
public interface NotifyAdapter {

    /**
     * 初始化
     *
     */
    void init(Context context);

    /**
     * 获取自定义适配层版本<br>
     *
     */
    int getVersion();

    /**
     * 获取自定义适配层样式<br>
     *
     */
    int getStyle();

    /**
     * 判断ChannelMessage的兼容性
     *
     */
    int getCompatibility(ChannelMessage channelMessage);

}
