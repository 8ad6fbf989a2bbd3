/*
 * Looks up colors, drawables and strings through App.getAppContext(), so callers need no Context
 * of their own; colors and drawables go through ContextCompat for version-independent lookups.
 */
package ltd.deepblue.eip.util;

import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import ltd.deepblue.eip.App;

public class ResourceUtils {
    public static int getColor(@ColorRes int id) {
        return ContextCompat.getColor(App.getAppContext(), id);
    }

    public static Drawable getDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(App.getAppContext(), id);
    }

    public static String getString(@StringRes int id) {
        return App.getAppContext().getResources().getString(id);
    }
}
