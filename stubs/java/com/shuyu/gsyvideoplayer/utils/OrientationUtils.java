// Stand-in for GSYVideoPlayer's OrientationUtils (com.shuyu:gsyVideoPlayer-java): turns the
// activity to landscape for full screen and back to portrait.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {

    private final Activity activity;
    private boolean enable = true;
    private boolean landscape;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer player) {
        this.activity = activity;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /** The full-screen button: portrait turns to landscape and back. */
    public void resolveByClick() {
        landscape = !landscape;
        activity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** Back from full screen: portrait again; 0 when nothing needed turning. */
    public int backToProtVideo() {
        if (!landscape) return 0;
        landscape = false;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return 500;
    }

    public void releaseListener() {
        enable = false;
    }
}
