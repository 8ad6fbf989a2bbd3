/*
 * Decodes images into bitmaps and keeps them in a static map of SoftReferences keyed by file path
 * or caller key, so the garbage collector may drop cached bitmaps and a later call then decodes
 * again. loadBitmap reads bounds first, downsamples with computeScale, decodes as RGB_565 and
 * re-encodes as JPEG under about 200 KB; loadBitmapFromStream decodes at full size without
 * recompressing. calculateSampleSize is a separate calculation that neither loader calls.
 */
package ltd.deepblue.eip.util;

import base.util.log.Logger;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 图片压缩类
 */
public abstract class SampleSizeCalculator {

    public static String TAG = "SampleSizeCalculator";
    /**
     * Shared by both loaders, so an equal path and stream key share one entry.
     */
    private static final ConcurrentHashMap<String, SoftReference<Bitmap>> bitmapCache = new ConcurrentHashMap<>();

    /**
     * Doubles k until the halved width is below the width target and, checked only then, the
     * halved height is below the height target. For 800x600 with targets 100x100 the width reaches
     * 50 while k is 8, the height then halves to 300, 150 and 75 on later rounds, and 32 is
     * returned. Targets should be positive or the loop never returns.
     */
    public static int calculateSampleSize(BitmapFactory.Options paramOptions, long paramLong1, long paramLong2) {
        int i = paramOptions.outHeight;
        int j = paramOptions.outWidth;
        int k = 1;
        while (true) {
            j >>= 1;
            // 高度只在宽度已小于目标时才减半
            if ((j < paramLong1) && ((i >>= 1) < paramLong2)) {
                return k;
            }
            k <<= 1;
        }
    }

    private static Bitmap compressToLimit(Bitmap paramBitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // 质量压缩方法，把压缩后的数据存放到baos中，质量压缩到原来的100%
        int options = 100;
        paramBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // 循环判断如果压缩后图片是否大于200kb,大于继续压缩
        while (baos.toByteArray().length / 1024 > 200) {
            if (options <= 0) {
                break;
            }
            // 重置baos即清空baos
            baos.reset();
            // 这里压缩options％，把压缩后的数据存放到baos中
            paramBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10; // 每次都减少10
            int j = baos.toByteArray().length;
        }
        // 把压缩后的数据baos存放到ByteArrayInputStream中
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        // 把ByteArrayInputStream数据生成图片
        return BitmapFactory.decodeStream(isBm, null, null);
    }

    public static int computeScale(int srcWidth,int srcHeight,int destWidth,int destHeight){
        // 缩放的比例
        int inSampleSize = 1;
        // The division is integer before ceil, so 1000 / 300 gives 3; a zero destination size
        // throws ArithmeticException.
        int wr = (int) Math.ceil(srcWidth / destWidth);
        int hr = (int) Math.ceil(srcHeight / destHeight);
        // The larger ratio wins, so 4000x3000 into 1000x1000 gives 4.
        if (wr > 1 || hr > 1) {
            if (wr <= hr) {
                inSampleSize = hr;
            } else {
                inSampleSize = wr;
            }
        }
        return inSampleSize;
    }

    /**
     * 通过图片路径加载图片,并进行压缩,缓存.
     * 通过SoftReference实现bitmap缓存,可以防止内存溢出
     *
     * @param imgFile    图片
     * @param destWidth  宽度
     * @param destHeight 高度
     * @return bitmap
     */
    public static Bitmap loadBitmap(String imgFile, int destWidth, int destHeight) {
        // A cleared soft reference counts as a miss and falls through to a fresh decode.
        if (bitmapCache.containsKey(imgFile)) {
            SoftReference<Bitmap> sr = bitmapCache.get(imgFile);
            Bitmap bitmap = sr.get();
            if (bitmap != null) {
                return bitmap;
            }
        }
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // This bounds-only pass fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgFile, options);

        final BitmapFactory.Options options1 = new BitmapFactory.Options();
        options1.inJustDecodeBounds = false;
        options1.inDither = false;
        // RGB_565 stores 2 bytes per pixel with no alpha channel.
        options1.inPreferredConfig = Bitmap.Config.RGB_565;
        int srcWidth = options.outWidth;
        int srcHeight = options.outHeight;
        int inSampleSize = computeScale(srcWidth,srcHeight,destWidth,destHeight);
        options1.inSampleSize = inSampleSize;
        Bitmap bitmap2 = BitmapFactory.decodeFile(imgFile, options1);
        if (bitmap2 == null) {
            return null;
        }
        // What gets cached is the bitmap decoded from the recompressed JPEG, not the sampled
        // decode.
        bitmap2 = compressToLimit(bitmap2);
        bitmapCache.put(imgFile, new SoftReference<>(bitmap2));
        return bitmap2;
    }


    public static Bitmap loadBitmapFromStream(InputStream is, String key) {
        // The stream is closed on both the hit and the miss path, so the caller cannot reuse it.
        if (bitmapCache.containsKey(key)) {
            Bitmap bitmap = bitmapCache.get(key).get();
            if (bitmap != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    Logger.error(TAG, e.getMessage());
                }
                return bitmap;
            }
        }

        final BitmapFactory.Options options1 = new BitmapFactory.Options();
        // 当一直为true的时候，decodeStream会直接返回一个null
        options1.inJustDecodeBounds = false;
        options1.inDither = false;
        options1.inPreferredConfig = Bitmap.Config.RGB_565;

        // No sampling is applied here, so the image decodes at full size.
        Bitmap bitmap = BitmapFactory.decodeStream(is, null, options1);
        try {
            is.close();
        } catch (IOException e) {
            Logger.error(TAG, e.getMessage());
        }
        // A null decode is cached too; its reference reads as null, so the next call decodes
        // again.
        bitmapCache.put(key, new SoftReference<>(bitmap));
        return bitmap;
    }
}
