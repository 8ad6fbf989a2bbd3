package app.push.notify;

import android.content.Context;

/**
 * 消息布局适配层<br/>
 */
public interface NotifyLayoutAdapter {
    /**
     * 初始化
     */
    void init(Context context);

    /**
     * 获取自定义适配层版本<br>
     *
     */
    int getVersion();

    /**
     * 获取自定义布局配置信息<br>
     *
     */
    int getStyle();

    /**
     * 获取自定义布局id
     *
     */
    int getLayoutId();
}
