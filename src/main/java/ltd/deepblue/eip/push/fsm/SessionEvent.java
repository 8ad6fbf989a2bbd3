package ltd.deepblue.eip.push.fsm;

/**
 * Events posted through StateMachine.putMessage; a transition fires only when its event equals the
 * posted one.
 */
public enum SessionEvent
    {
        Connect,// 外部触发，连接服务器
        RegisterNotificationSuccess,// 发送消息给服务器成功
        RegisterNotificationFail,// 发送消息给服务器失败
        Timeout,// 发送消息给服务器超时
        Disconnected,// 网络断开
        Connected,// 外部触发，WIFI/流量网络已接通
        Reconnecting,// 外部触发，重新连接内网服务器
        Reconnecting2, // 外部触发，重新连接外网服务器
        GoTo,// 外部触发，某个页面跳转
        Send,// 发送消息给服务器
        SendResponse,// 接收服务器返回的消息
        LoginSuccess,// 外部触发，登录成功
        LoginFailed,// 外部触发，登录失败
        Logout,// 外部触发，登出
        NoLan, // 外部触发，外网登录，服务器不支援内网
        Dealloc,
    }
