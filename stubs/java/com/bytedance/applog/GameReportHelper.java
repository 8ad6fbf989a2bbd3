/*
 * Stand-in for ByteDance AppLog's conversion events (Ocean Engine "toutiao" channel ad attribution, not
 * available here): the app reports a register or a login of a user who came through that channel; the stand-in
 * sends nothing.
 */
package com.bytedance.applog;

public class GameReportHelper {
    public static void onEventRegister(String method, boolean isSuccess) {
    }

    public static void onEventLogin(String method, boolean isSuccess) {
    }
}
