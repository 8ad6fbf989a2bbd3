/*
 * Static settings shared by the package: log flag, register host, event listener and an on/off
 * switch, with the log flag and listener written by DeviceRegisterManager.
 */
package app.deviceregister;

/**
 * 配置：日志输出、注册地址、事件回调及开关。
 */
public class RegisterConfig {

    // 日志是否输出
    private static boolean logEnabled;

    // 注册地址域名
    private static String host = "register.example";

    // 事件回调
    private static DeviceRegisterManager.EventListener callback;

    // 模块开关
    private static boolean enabled = true;

    public static void setCallback(DeviceRegisterManager.EventListener cb) {
        callback = cb;
    }

    /**
     * 设置是否输出日志
     */
    public static void setLogEnabled(boolean state) {
        logEnabled = state;
    }

    public static boolean isLogEnabled() {
        return logEnabled;
    }

    /**
     * device Register Url
     */
    public static String getRegisterUrl() {
        return "https://" + host + "/service/2/device_register/";
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * The switch starts as true, so the module is on until this is called with false.
     */
    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static DeviceRegisterManager.EventListener getCallback() {
        return callback;
    }

}
