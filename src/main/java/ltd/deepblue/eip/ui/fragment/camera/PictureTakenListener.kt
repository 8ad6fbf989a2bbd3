package ltd.deepblue.eip.ui.fragment.camera

import android.graphics.Bitmap
import android.os.Build

import com.otaliastudios.cameraview.CameraUtils

import java.io.File

import ltd.deepblue.eip.util.FileUtils

/** Saves a taken picture to a file and hands the file to the fragment's listener. */
class PictureTakenListener internal constructor(private val fragment: CameraFragment) : CameraUtils.BitmapCallback {
    override fun onBitmapReady(bitmap: Bitmap) {
        // Android 10 (Q) and newer save into the album using the fragment's context; older
        // versions save to a temporary file.
        val file: File = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            FileUtils.saveBitmapToAlbum(fragment.context, bitmap);
        } else {
            FileUtils.saveBitmapToTemp(bitmap);
        }
        // Both branches end here, so the listener always gets the saved file.
        fragment.interaction.onPictureTaken(file);
    }
}
