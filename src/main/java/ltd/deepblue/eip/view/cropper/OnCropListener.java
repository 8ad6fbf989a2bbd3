/*
 * Callback through which CropOverlayView.crop delivers the cropped bitmap.
 */
package ltd.deepblue.eip.view.cropper;

import android.graphics.Bitmap;

public interface OnCropListener {

	void onCropped(Bitmap croppedBitmap);
}
