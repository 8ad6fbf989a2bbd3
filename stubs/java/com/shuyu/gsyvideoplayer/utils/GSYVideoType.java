// Stand-in for GSYVideoPlayer's GSYVideoType (com.shuyu:gsyVideoPlayer-java): the app-wide
// scaling mode of the video picture (0 default, 1 16:9, 2 4:3, 4 full, -4 full crop ...).
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    public static final int SCREEN_TYPE_DEFAULT = 0;
    private static int sShowType = SCREEN_TYPE_DEFAULT;

    public static int getShowType() {
        return sShowType;
    }

    public static void setShowType(int type) {
        sShowType = type;
    }
}
