package ltd.deepblue.eip.util;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import ltd.deepblue.eip.App;

/** App-wide helpers: input validation, text cleanup, images, installed apps, device timer. */
public class AppHelper {

    public static final String DEVICE_TIMER_ACTION = "eip.device.timer";

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static PowerManager.WakeLock wakeLock;

    // ---- validation and text

    /** A mainland mobile number: 11 digits starting 13..19. */
    public static boolean isValidPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isValidEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    /**
     * The form in which buyer names, tax codes and contacts are compared: no whitespace, full-width
     * brackets as ASCII ones, upper case; null is "".
     */
    public static String cleanText(String text) {
        if (text == null) return "";
        return text.replaceAll("\\s+", "")
                .replace('（', '(').replace('）', ')')
                .toUpperCase();
    }

    /** The part of a message before its first comma (ASCII or full-width); "" for null. */
    public static String truncateAtComma(String text) {
        if (text == null) return "";
        int i = text.indexOf(',');
        int j = text.indexOf('，');
        if (i < 0 || (j >= 0 && j < i)) i = j;
        return i < 0 ? text : text.substring(0, i);
    }

    /** Lets an amount field take at most two decimals. */
    public static void restrictDecimalInput(EditText editText) {
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                        + dest.subSequence(dend, dest.length());
                int dot = result.indexOf('.');
                if (dot >= 0 && (result.length() - dot - 1 > 2 || result.indexOf('.', dot + 1) >= 0)) {
                    return "";
                }
                return null;
            }
        }});
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> deepCopy(List<T> src) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(src);
            out.close();
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
            return (List<T>) in.readObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static Date getCurrentDate() {
        return new Date();
    }

    // ---- threads, screens, animation

    public static void runOnMainThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else MAIN.post(r);
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float sp2px(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /** Puts the app's density back to the system's (undoes any scaled density). */
    public static void applyScreenDensity() {
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        DisplayMetrics app = App.getAppContext().getResources().getDisplayMetrics();
        app.density = system.density;
        app.scaledDensity = system.scaledDensity;
        app.densityDpi = system.densityDpi;
    }

    public static boolean hasNavigationBar(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && res.getBoolean(id);
    }

    /** Spins the view until clearAnimation. */
    public static void startRotateAnimation(View view) {
        RotateAnimation rotate = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        view.startAnimation(rotate);
    }

    // ---- activities, apps and notifications

    public static void launchActivity(Context context, Intent intent) {
        launchFromContext(context, intent);
    }

    public static void launchFromContext(Context context, Intent intent) {
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static boolean isInstalled(Context context, String pkg) {
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isWeChatInstalled(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isQqInstalled(Context context) {
        return isInstalled(context, "com.tencent.mobileqq") || isInstalled(context, "com.tencent.tim");
    }

    public static boolean isWeiboInstalled(Context context) {
        return isInstalled(context, "com.sina.weibo");
    }

    public static boolean isDingTalkInstalled(Context context) {
        return isInstalled(context, "com.alibaba.android.rimet");
    }

    public static void cancelAllNotifications(Context context) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) nm.cancelAll();
    }

    /** A push notification was opened: the other ones in the tray are cleared. */
    public static void handlePushClick(Context context) {
        cancelAllNotifications(context);
    }

    // ---- device timer and wake lock (BootReceiver)

    private static PendingIntent timerIntent() {
        Context context = App.getAppContext();
        Intent intent = new Intent(DEVICE_TIMER_ACTION).setPackage(context.getPackageName());
        return PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** Sends the "eip.device.timer" broadcast after the given seconds. */
    public static void scheduleTimer(int seconds) {
        AlarmManager am = (AlarmManager) App.getAppContext().getSystemService(Context.ALARM_SERVICE);
        am.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + seconds * 1000L, timerIntent());
    }

    public static void cancelTimer() {
        AlarmManager am = (AlarmManager) App.getAppContext().getSystemService(Context.ALARM_SERVICE);
        am.cancel(timerIntent());
    }

    public static synchronized void acquireWakeLock() {
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) App.getAppContext().getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "eip:device-timer");
        }
        if (!wakeLock.isHeld()) wakeLock.acquire(60_000L);
    }

    public static synchronized void releaseWakeLock() {
        if (wakeLock != null && wakeLock.isHeld()) wakeLock.release();
    }

    // ---- files and images

    public static String getPicturesFilePath(String fileName) {
        Context context = App.getAppContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        if (!dir.exists()) dir.mkdirs();
        return new File(dir, fileName).getAbsolutePath();
    }

    public static boolean copyUriToFile(Context context, Uri uri, String path) {
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(path)) {
            if (in == null) throw new FileNotFoundException(String.valueOf(uri));
            byte[] buf = new byte[8192];
            int n;
            while (in != null && (n = in.read(buf)) > 0) out.write(buf, 0, n);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            new File(path).delete();
            return false;
        }
    }

    private static Bitmap decodeScaled(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= maxWidth || options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) return null;
        float scale = Math.min(1f, Math.min(maxWidth / (float) bitmap.getWidth(), maxHeight / (float) bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                    Math.max(1, (int) (bitmap.getHeight() * scale)), true);
        }
        return bitmap;
    }

    /** Writes the bitmap as JPEG, scaled down to fit width x height. */
    public static boolean saveThumbnail(Bitmap bitmap, String path, int width, int height) {
        if (bitmap == null) return false;
        float scale = Math.min(1f, Math.min(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight()));
        Bitmap out = scale < 1f ? Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                Math.max(1, (int) (bitmap.getHeight() * scale)), true) : bitmap;
        try (FileOutputStream fos = new FileOutputStream(path)) {
            return out.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean saveScaledImage(String srcPath, String destPath, int maxWidth, int maxHeight) {
        return saveThumbnail(decodeScaled(srcPath, maxWidth, maxHeight), destPath, maxWidth, maxHeight);
    }

    /** The image at path, scaled to fit, as a JPEG next to it (…_compressed.jpg); null if unreadable. */
    public static File compressAndSaveImage(String path, int maxWidth, int maxHeight) {
        Bitmap bitmap = decodeScaled(path, maxWidth, maxHeight);
        if (bitmap == null) return null;
        File src = new File(path);
        String name = src.getName();
        int dot = name.lastIndexOf('.');
        File dest = new File(src.getParentFile(), (dot > 0 ? name.substring(0, dot) : name) + "_compressed.jpg");
        return saveThumbnail(bitmap, dest.getAbsolutePath(), maxWidth, maxHeight) ? dest : null;
    }
}
