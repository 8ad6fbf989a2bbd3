/*
 * Stand-in for EasyNavigation's NavigationUtil (com.github.Vincent7Wong:EasyNavigation, not served):
 * the screen measures the navigation bar lays its tabs out in.
 */
package com.next.easynavigation.utils;

import android.content.Context;
import android.util.TypedValue;

public class NavigationUtil {

    /** Width of the screen in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
