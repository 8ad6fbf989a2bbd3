/*
 * Throttles clicks for all callers through one static timestamp. A call returns true only when
 * more than 1000 ms have passed since the last allowed call, and each allowed call restarts the
 * window.
 */
package ltd.deepblue.eip.utils;

public class ClickDebouncer {
    private static long lastClickTime = 0; // 上次点击的时间

    public static boolean allowClick() {
        long currentTime = System.currentTimeMillis(); // 当前时间
        if (currentTime - lastClickTime > 1000) { // 如果大于1000ms
            lastClickTime = currentTime; // 更新时间戳
            return true; // 允许点击
        }
        return false; // 不允许点击
    }
}
