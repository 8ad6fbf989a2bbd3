package push.client;

import android.content.Intent;

import push.handler.CommandResult;

/**
 * 描述：推送消息映射接口
 */
public interface MessageMapper {

    /**
     * Intent转换成PushCommand
     */
   PushCommand parseIntent(Intent intent);

    /**
     * PushCommand转换成消息执行结果
     */
    PushTask buildResponse(PushCommand command);

    /**
     * 根据PushCommand生成CommandResult
     */
    CommandResult getNotification(PushCommand task);
}
