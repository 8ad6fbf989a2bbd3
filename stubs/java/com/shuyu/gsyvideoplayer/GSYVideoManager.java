// Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu:gsyVideoPlayer-java): keeps the player
// that plays and the full-screen copy of it. Decoding video is not reproduced (a device/renderer
// this host has not): players only go through their states.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoManager {

    static GSYBaseVideoPlayer current;
    static GSYBaseVideoPlayer fullscreen;

    public static void setCurrent(GSYBaseVideoPlayer player) {
        current = player;
    }

    public static void setFullscreen(GSYBaseVideoPlayer player) {
        fullscreen = player;
    }

    /** Leaves full screen if a full-screen player shows; true when it did. */
    public static boolean backFromWindowFull(Context context) {
        if (fullscreen == null) return false;
        GSYBaseVideoPlayer full = fullscreen;
        fullscreen = null;
        full.clearFullscreenLayout();
        return true;
    }

    public static void releaseAllVideos() {
        if (current != null) current.release();
        current = null;
        fullscreen = null;
    }
}
