/*
 * Reads screen size and density from the Context's display metrics, returning 0 for width or
 * height when there is no context or no metrics. The resolution string and the density are
 * computed once and then kept in static fields, so every later call returns the first successful
 * value without reading the metrics again.
 */
package net.velraria;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

public class DisplayUtils {

    /**
     * Evaluated once, when the class loads, from the running platform's SDK level.
     */
    public static final boolean isKitKatOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    private static String cachedResolution = "";
    private static int cachedDensity = -1;

    public static final int getScreenWidth(Context context) {
        if (context == null) {
            return 0;
        }
        int result = 0;

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        if (metrics != null) {
            result = metrics.widthPixels;
        }
        return result;
    }

    public static final int getScreenHeight(Context context) {
        if (context == null) {
            return 0;
        }
        int result = 0;

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        if (metrics != null) {
            result = metrics.heightPixels;
        }
        return result;
    }

    /**
     * Builds "width*height", so 1080 and 1920 give "1080*1920". While either side is 0, nothing is
     * cached and the empty string is returned, so a later call tries again.
     */
    public static String getResolution(Context context) {
        if (StringUtils2.isEmpty(cachedResolution) && context != null) {
            int width, height;
            width = getScreenWidth(context);
            height = getScreenHeight(context);

            if (width > 0 && height > 0) {
                cachedResolution = width + "*" + height;
            }
        }
        return cachedResolution;
    }

    /**
     * -1 means "not read yet", so a null context before the first successful read returns -1.
     */
    public static int getDensityDpi(Context context) {
        if (cachedDensity == -1 && context != null) {
            cachedDensity = context.getApplicationContext().getResources().getDisplayMetrics().densityDpi;
        }
        return cachedDensity;
    }

    public static class DisplayHelper {
    }

    public static DisplayHelper helper = new DisplayHelper();
}
