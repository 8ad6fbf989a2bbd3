package push.client;

/**
 * 描述：推送消息类型定义，透传消息
 */
public @interface TransmissionMessage{
}
