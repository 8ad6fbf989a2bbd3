/*
 * Static helpers for the app's display. They read screen size, rotation, orientation, lock state
 * and sleep timeout; switch full screen and orientation; capture views or the window as bitmaps;
 * and override density so layouts scale to a design width or height. The density helpers write
 * into both the activity's and the application's DisplayMetrics, which getAppDensity,
 * getAppDensityDpi and isDensityChanged read. restoreDensity undoes them. The system metrics from
 * Resources.getSystem() are only read here and serve as the baseline.
 */
package ltd.deepblue.eip.util;

import android.Manifest;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;

import ltd.deepblue.eip.App;

/**
 * 获取屏幕信息的工具类
 */
public final class ScreenUtils
{

	/**
	 * Throws, so the class cannot be instantiated even through reflection.
	 */
	private ScreenUtils() {
		throw new UnsupportedOperationException("u can't instantiate me...");
	}


	/**
	 * 获取屏幕的宽度和高度
	 */
	public static int[] getScreenSize(Context context) {
		// getMetrics on the default display can report less than the full panel, unlike
		// getScreenWidth and getScreenHeight, which use the real size on API 17 and above.
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(metrics);
		return new int[] { metrics.widthPixels, metrics.heightPixels };
	}

	/**
	 * Sets density so that the chosen dimension spans value dp, with density = pixels / value.
	 * Example: a width of 1080 px and value 360 give density 3.0, densityDpi 480, and a
	 * scaledDensity of 3.0 times the system's font-scale ratio.
	 */
	private static void applyDensity(Activity activity, int value, boolean isHorizontal) {

		// 1.获取当前应用的屏幕的像素密度
		DisplayMetrics systemDm = Resources.getSystem().getDisplayMetrics();
		// The application metrics are overwritten at the end so that resources loaded through the
		// app context scale the same as the activity's.
		DisplayMetrics applicationDm = App.getAppContext().getResources().getDisplayMetrics();
		DisplayMetrics activityDm = activity.getResources().getDisplayMetrics();
		if (isHorizontal) {
			// 计算出App的目标density（独立像素密度）
			activityDm.density = (float) activityDm.widthPixels / value;
		} else {
			// 计算出App的目标density（独立像素密度）
			activityDm.density = (float) activityDm.heightPixels / value;
		}
		float targetDensity = activityDm.density;
		// 计算出App的字体缩放密度（scaledDensity）
		activityDm.scaledDensity = (systemDm.scaledDensity / systemDm.density) * targetDensity;
		// 计算出App的目标densityDpi:屏幕上每一寸范围内所容纳的像素点
		activityDm.densityDpi = (int) (160 * targetDensity);
		// 活动中(获取) 全局应用里面的度量参数都要一样,一个App是有多个Activity的
		applicationDm.density = targetDensity;
		// The application copies the activity's computed values instead of recomputing them, so
		// the two stay identical.
		applicationDm.scaledDensity = activityDm.scaledDensity;
		applicationDm.densityDpi = activityDm.densityDpi;
	}

	/**
	 * 将当前Activity的density值设为目标值，基于高。
	 */
	public static void setDensityByHeight(Activity activity, int value) {
		applyDensity(activity,value,false);
	}

	/**
	 * 将当前Activity的density值设为目标值，基于宽。
	 */
	public static void setDensityByWidth(Activity activity, int value) {
		// value is the design width in dp; setDensityByHeight takes a design height.
		applyDensity(activity,value,true);
	}

	/**
	 * 恢复density的初始值，系统的density值不会改变
	 */
	public static void restoreDensity(Activity activity) {

		DisplayMetrics systemDm = Resources.getSystem().getDisplayMetrics();
		DisplayMetrics applicationDm = App.getAppContext().getResources().getDisplayMetrics();
		DisplayMetrics activityDm = activity.getResources().getDisplayMetrics();

		// Copies all three fields from the system metrics into both the activity and the
		// application, after which isDensityChanged returns false.
		activityDm.density = systemDm.density;
		activityDm.scaledDensity = systemDm.scaledDensity;
		activityDm.densityDpi = systemDm.densityDpi;
		applicationDm.density =systemDm.density;
		applicationDm.scaledDensity = systemDm.scaledDensity;
		applicationDm.densityDpi = systemDm.densityDpi;
	}




	/**
	 * 获取App屏幕的densityDpi
	 */
	public static int getAppDensityDpi() {
		return App.getAppContext().getResources().getDisplayMetrics().densityDpi;
	}

	/**
	 * 获取App屏幕的density
	 */
	public static float getAppDensity() {
		// Reflects any override from setDensityByWidth or setDensityByHeight until restoreDensity
		// runs.
		return App.getAppContext().getResources().getDisplayMetrics().density;
	}

	/**
	 * 获取屏幕的高度
	 */
	public static int getScreenHeight() {
		// Falls back to the application's metrics when no WindowManager is returned.
		WindowManager wm = (WindowManager) App.getAppContext()
				.getSystemService(Context.WINDOW_SERVICE);
		if (wm == null) {
			return App.getAppContext().getResources().getDisplayMetrics().heightPixels;
		}
		Point point = new Point();
		// On API 17 and above, getRealSize includes system bars such as the navigation bar. Older
		// versions report only the usable area.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			wm.getDefaultDisplay().getRealSize(point);
		} else {
			wm.getDefaultDisplay().getSize(point);
		}
		return point.y;
	}



	/**
	 * Return the screen rotation in degrees.
	 *
	 * @return the screen rotation in degrees
	 */
	public static int getScreenRotation(@NonNull final Activity activity) {
		// Any rotation value other than 90, 180 or 270 yields 0.
		switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
			case Surface.ROTATION_90:
				return 90;
			case Surface.ROTATION_180:
				return 180;
			case Surface.ROTATION_270:
				return 270;
			default:
				return 0;
		}
	}

	/**
	 * 获取屏幕的宽度
	 */
	public static int getScreenWidth() {
		// Same lookup as getScreenHeight, returning the x dimension instead.
		WindowManager wm = (WindowManager) App.getAppContext()
				.getSystemService(Context.WINDOW_SERVICE);
		if (wm == null) {
			return App.getAppContext().getResources().getDisplayMetrics().widthPixels;
		}
		Point point = new Point();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			wm.getDefaultDisplay().getRealSize(point);
		} else {
			wm.getDefaultDisplay().getSize(point);
		}
		return point.x;
	}

	/**
	 * 获取屏幕休眠的时间
	 */
	public static int getScreenOffTimeout() {
		// Returns -123 when SCREEN_OFF_TIMEOUT is not found; otherwise it returns the setting in
		// milliseconds.
		int timeout = -123;
		try {
			timeout = Settings.System.getInt(App.getAppContext().getContentResolver(),
					Settings.System.SCREEN_OFF_TIMEOUT);
		} catch (Settings.SettingNotFoundException e) {
			e.printStackTrace();
		}
		return timeout;
	}

	/**
	 * Return whether the density of screen is changed.
	 *
	 * @return {@code true}: yes<br>{@code false}: no
	 */
	public static boolean isDensityChanged() {
		DisplayMetrics systemDm = Resources.getSystem().getDisplayMetrics();
		DisplayMetrics applicationDm = App.getAppContext().getResources().getDisplayMetrics();
		// Compares density only, with exact float equality. The result is true after a density
		// override that differs from the system value, and false after restoreDensity.
		return  systemDm.density != applicationDm.density;
	}


	/**
	 * Return whether screen is landscape.
	 *
	 * @return {@code true}: yes<br>{@code false}: no
	 */
	public static boolean isLandscape() {
		// Reads the application context's configuration, not a particular activity's.
		return App.getAppContext().getResources().getConfiguration().orientation
				== Configuration.ORIENTATION_LANDSCAPE;
	}

	/**
	 * Return whether screen is full.
	 *
	 * @return {@code true}: yes<br>{@code false}: no
	 */
	public static boolean isFullScreen(@NonNull final Activity activity) {
		// The mask isolates FLAG_FULLSCREEN, so other window flags do not affect the result.
		return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN)
				== WindowManager.LayoutParams.FLAG_FULLSCREEN;
	}

	/**
	 * Return whether screen is portrait.
	 *
	 * @return {@code true}: yes<br>{@code false}: no
	 */
	public static boolean isPortrait() {
		return App.getAppContext().getResources().getConfiguration().orientation
				== Configuration.ORIENTATION_PORTRAIT;
	}

	/**
	 * Return whether screen is locked.
	 *
	 * @return {@code true}: yes<br>{@code false}: no
	 */
	public static boolean isScreenLocked() {
		KeyguardManager km = (KeyguardManager) App.getAppContext().getSystemService(Context.KEYGUARD_SERVICE);
		// A missing KeyguardManager counts as unlocked.
		return km != null && km.inKeyguardRestrictedInputMode();
	}

	public static Bitmap captureView(View content) {
		if (content == null) {
			return null;
		}
		// Uses the view's current size, so the view must already be laid out; createBitmap rejects
		// a zero width or height.
		Bitmap snapshot = Bitmap.createBitmap(content.getWidth(), content.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(snapshot);
		// Shifting by the negative scroll offsets puts the visible part of the content at the
		// bitmap's origin.
		canvas.translate(-content.getScrollX(), -content.getScrollY());

		content.draw(canvas);
		return snapshot;
	}

	/**
	 * Return whether the screen size is large or bigger.
	 * @return {@code true}: yes<br>{@code false}: no
	 */
	public static boolean isTablet() {
		Configuration configuration = App.getAppContext()
				.getResources().getConfiguration();
		int screenLayout = configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		return screenLayout >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}


	/**
	 * Capture the view through its drawing cache.
	 *
	 * @return Bitmap
	 */
	public static Bitmap captureViewCache(View view) {
		if (view == null) {
			return null;
		}
		// Unlike captureView, this measures the view with unspecified specs and lays it out at 0,0
		// at its natural size before drawing, so it does not rely on an earlier layout pass.
		view.setDrawingCacheEnabled(true);
		view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

		view.buildDrawingCache(true);
		// The cache is copied before caching is turned off, because turning it off releases the
		// cached bitmap.
		Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
		view.setDrawingCacheEnabled(false);
		return bitmap;
	}

	/**
	 * Set the landscape.
	 *
	 * @param activity The activity.
	 */
	public static void setLandscape(@NonNull final Activity activity) {
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}

	/**
	 * Take screen shot.
	 *
	 * @param activity The activity.
	 * @return the bitmap of screen
	 */
	public static Bitmap captureScreen(@NonNull final Activity activity) {
		return captureActivityScreen(activity, false);
	}


	public static void clearAppCache(){
		AppHelper.applyScreenDensity();
	}

	/**
	 * Take screen shot.
	 *
	 * @param activity        The activity.
	 * @param isDeleteStatusBar True to delete status bar, false otherwise.
	 * @return the bitmap of screen
	 */
	public static Bitmap captureActivityScreen(@NonNull final Activity activity,
										 final boolean isDeleteStatusBar) {
		View decorView = activity.getWindow().getDecorView();
		decorView.setDrawingCacheEnabled(true);
		decorView.setWillNotCacheDrawing(false);
		// Captures the whole decor view from its drawing cache; if no cache bitmap is produced,
		// the method returns null.
		Bitmap bmp = decorView.getDrawingCache();
		if (bmp == null) return null;
		DisplayMetrics dm = new DisplayMetrics();
		// Crops to the display metrics size, which must fit within the cache bitmap for
		// createBitmap to succeed.
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		if (isDeleteStatusBar) {
			Resources resources = activity.getResources();
			// The status bar height comes from the platform's status_bar_height dimension.
			// Example: with a height of 2340 px and an 80 px bar, the crop starts at y=80 and is
			// 2260 px tall.
			int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
			int statusBarHeight = resources.getDimensionPixelSize(resourceId);
			bmp = Bitmap.createBitmap(
					bmp, 0, statusBarHeight, dm.widthPixels, dm.heightPixels - statusBarHeight
			);
		} else {
			bmp = Bitmap.createBitmap(bmp, 0, 0, dm.widthPixels, dm.heightPixels);
		}
		// The cache is destroyed only after the crop has been read from it.
		decorView.destroyDrawingCache();
		return bmp;
	}


	/**
	 * Set the full screen.
	 *
	 * @param activity The activity.
	 */
	public static void setFullScreen(@NonNull final Activity activity) {
		// FLAG_LAYOUT_NO_LIMITS goes with FLAG_FULLSCREEN, and cancelFullScreen and
		// toggleFullScreen clear the two together.
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
				| WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
	}

	/**
	 * 设置为竖向
	 */
	public static void setPortrait(@NonNull final Activity activity) {
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	/**
	 * Cancel the full screen.
	 *
	 * @param activity The activity.
	 */
	public static void cancelFullScreen(@NonNull final Activity activity) {
		activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
				| WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
	}

	/**
	 * Set the screen sleep duration.
	 *
	 * @param duration The screen sleep duration(ms).
	 */
	@RequiresPermission(Manifest.permission.WRITE_SETTINGS)
	public static void setScreenOffTimeout(final int duration) {
		// Requires WRITE_SETTINGS. The duration in milliseconds changes the system-wide setting,
		// not only this app's.
		Settings.System.putInt(
				App.getAppContext().getContentResolver(),
				Settings.System.SCREEN_OFF_TIMEOUT,
				duration
		);
	}

	/**
	 * Toggle full screen.
	 *
	 * @param activity The activity.
	 */
	public static void toggleFullScreen(@NonNull final Activity activity) {
		Window window = activity.getWindow();
		// Only FLAG_FULLSCREEN decides the direction; both flags are then cleared or added
		// together.
		if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN)
				== WindowManager.LayoutParams.FLAG_FULLSCREEN) {
			window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
					| WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		} else {
			window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
					| WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		}
	}

}
