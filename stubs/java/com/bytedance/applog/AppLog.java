/*
 * Stand-in for ByteDance's AppLog (Ocean Engine conversion tracking, "toutiao" channel): an ad-attribution service
 * that can't be had here. The app reports page resumes and pauses to it; the stand-in sends nothing.
 */
package com.bytedance.applog;

import android.content.Context;

public class AppLog {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
