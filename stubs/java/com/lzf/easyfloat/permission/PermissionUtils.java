// Stand-in for EasyFloat 1.x (com.github.princekin-f:EasyFloat), which no registry serves:
// whether the app may draw over other apps.
package com.lzf.easyfloat.permission;

import android.content.Context;
import android.provider.Settings;

public class PermissionUtils {

    public static boolean checkPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }
}
