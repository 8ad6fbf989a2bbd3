package ltd.deepblue.eip.view.camera;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permissions of the camera screen.
 */
public class PermissionHelper {

    /**
     * True when every permission is held; otherwise asks for them (the answer comes to the
     * activity's onRequestPermissionsResult under requestCode) and gives false.
     */
    public static boolean checkPermissions(Activity activity, int requestCode, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return false;
            }
        }
        return true;
    }
}
