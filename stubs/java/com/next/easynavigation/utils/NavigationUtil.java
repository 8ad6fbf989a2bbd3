// Stand-in for EasyNavigation's NavigationUtil (com.github.Vincent7Wong:EasyNavigation), which no
// registry serves.
package com.next.easynavigation.utils;

import android.content.Context;

public class NavigationUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
