package ltd.deepblue.eip.utils.glide;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.security.MessageDigest;

/** Image loading into views through Glide: urls, local paths and drawable ids. */
public class ImageBindings {

    public static void setImageUrl(ImageView view, String url) {
        if (view == null) return;
        Glide.with(view).load(url).into(view);
    }

    public static void loadImage(ImageView view, String url) {
        if (view == null) return;
        Glide.with(view).load(url).apply(RequestOptions.centerCropTransform()).into(view);
    }

    public static void setImageById(ImageView view, int resId) {
        if (view == null) return;
        Glide.with(view).load(resId).into(view);
    }

    public static void loadRoundedCorners(ImageView view, String url, int radius) {
        if (view == null) return;
        Glide.with(view).load(url)
                .transform(new CenterCrop(), new RoundedCorners(Math.max(1, radius)))
                .into(view);
    }

    public static void setUserAvatar(ImageView view, String url) {
        if (view == null) return;
        Glide.with(view).load(url).apply(RequestOptions.circleCropTransform()).into(view);
    }

    public static void loadWithBorder(ImageView view, String url) {
        if (view == null) return;
        Glide.with(view).load(url).apply(RequestOptions.circleCropTransform()).into(view);
    }

    public static void loadBlurred(ImageView view, String url) {
        if (view == null) return;
        Glide.with(view).load(url).transform(new CenterCrop(), new Blur()).into(view);
    }

    /** Blurs by shrinking the bitmap to an eighth and letting the filtered upscale smooth it. */
    static class Blur extends BitmapTransformation {
        private static final String ID = "ltd.deepblue.eip.utils.glide.ImageBindings.Blur";

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            int w = Math.max(1, toTransform.getWidth() / 8);
            int h = Math.max(1, toTransform.getHeight() / 8);
            Bitmap small = Bitmap.createScaledBitmap(toTransform, w, h, true);
            return Bitmap.createScaledBitmap(small, toTransform.getWidth(), toTransform.getHeight(), true);
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(ID.getBytes());
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Blur;
        }

        @Override
        public int hashCode() {
            return ID.hashCode();
        }
    }
}
