package ltd.deepblue.eip.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * The avatar cropper pushed on the profile screen's navigation overlay: shows the picked picture and
 * clips the square in its middle, which the screen hands to the callback.
 */
public class ClipImageControl extends NavigationView {

    /** Told with the clipped picture. */
    public interface ClipCallback {
        void onClipped(Bitmap bitmap);
    }

    public final ClipImageView clipImageView;
    public final ClipCallback callback;

    public ClipImageControl(Context context, String imagePath, ClipCallback callback) {
        super(context, false);
        this.callback = callback;
        clipImageView = new ClipImageView(context);
        clipImageView.setImageBitmap(decodeSampled(imagePath,
                context.getResources().getDisplayMetrics().widthPixels,
                context.getResources().getDisplayMetrics().heightPixels));
        addView(clipImageView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private static Bitmap decodeSampled(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /** Shows a picture and gives back its middle square. */
    public static class ClipImageView extends ImageView {
        private Bitmap bitmap;

        public ClipImageView(Context context) {
            super(context);
            setScaleType(ScaleType.CENTER_CROP);
        }

        @Override
        public void setImageBitmap(Bitmap bm) {
            bitmap = bm;
            super.setImageBitmap(bm);
        }

        public Bitmap clip() {
            if (bitmap == null) {
                return null;
            }
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        }
    }
}
