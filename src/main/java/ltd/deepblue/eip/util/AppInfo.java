package ltd.deepblue.eip.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/** Facts about the installed app. */
public class AppInfo {

    /** The app's label as the launcher shows it. */
    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return context.getPackageManager().getApplicationLabel(info).toString();
    }
}
