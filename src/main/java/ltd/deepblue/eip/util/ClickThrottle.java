/*
 * Allows a click only when more than 1000 ms have passed since the last allowed click, shared by
 * all callers.
 */
package ltd.deepblue.eip.util;

public class ClickThrottle {
    private static long lastClickTime;
    public static boolean isClickAllowed() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > 1000) {
            lastClickTime = currentTime;
            return true;
        } else {
            return false;
        }
    }
}
