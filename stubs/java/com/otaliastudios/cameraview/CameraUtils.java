// Stand-in for CameraView 1.x's CameraUtils (com.otaliastudios:cameraview 1.6), which no
// registry serves in the 1.x API: decodes a taken JPEG off the main thread and hands the
// bitmap back on it.
package com.otaliastudios.cameraview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

public class CameraUtils {

    public static void decodeBitmap(final byte[] source, final BitmapCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            final Bitmap bitmap = BitmapFactory.decodeByteArray(source, 0, source.length);
            main.post(() -> callback.onBitmapReady(bitmap));
        }).start();
    }

    public interface BitmapCallback {
        void onBitmapReady(Bitmap bitmap);
    }
}
