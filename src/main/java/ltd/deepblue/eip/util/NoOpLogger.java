package ltd.deepblue.eip.util;

/**
 * @Type: NoOpLogger
 * @Desc: 空日志类
 */
public class NoOpLogger {
    public static void log(String tag, String msg) {
        // 空实现，不执行任何日志操作
    }
}
