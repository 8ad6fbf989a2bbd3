/*
 * Provides helpers that inspect activities and start screens behind a login check.
 * isActivityInvalid relies on getActivity, which unwraps nested ContextWrapper objects until it
 * reaches an Activity or runs out of wrappers. The foreground checks ask ActivityManager for the
 * running-task list and read only its first entry. startActivityWithLogin decides where to go from
 * the token held by the SessionCache singleton, so its result depends on that session state at
 * call time.
 */
package ltd.deepblue.eip.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.text.TextUtils;

import java.util.List;

import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.ui.activity.LoginActivity;

/**
 * @class: ActivityUtils
 * @description: Activity相关的帮助类
 */
public class ActivityUtils {

    /**
     * 验证指定类名的Activity是否存在
     * @param context 检测使用的Context
     * @param strClassName 待检测的Activity类
     */
    public static boolean isActivityExists(Context context, String strClassName){
        // A null context counts as "not found" rather than throwing.
        if (null == context) {
            return false;
        }

        boolean isExists = false;
        Intent intent = new Intent();
        intent.setClassName(context, strClassName);
        // resolveActivity returns null when nothing matches the explicit component, so a non-null
        // result means the class is declared in a manifest the package manager can resolve.
        if(null != context.getPackageManager().resolveActivity(intent, 0)){
            isExists = true;
        }
        return isExists;
    }

    /**
     * 检测activity是否无效（为空、正在结束或已销毁）
     * @param activity
     */
    public static boolean isActivityInvalid(Context activity) {
        // Unwrapping lets a Fragment or themed context map to its hosting activity; a context that
        // wraps no Activity counts as invalid.
        Activity context = getActivity(activity);
        if (context == null) {
            return true;
        }
        if (context.isFinishing() || context.isDestroyed()) {
            return true;
        }
        return false;
    }

    /**
     * 验证activity的是否在最上层
     * @param activity
     */
    public static boolean isTopActivity(Activity activity) {
        // activity must not be null, because its class name is read here before
        // isTopActivityByName's null check can run.
        return isTopActivityByName(activity, activity.getClass().getName());
    }

    /**
     * 验证指定名称的Activity是否在最上层
     * @param context 检测使用的Context
     * @param className Activity类名
     */
    public static boolean isTopActivityByName(Context context, String className) {
        if ((context == null)
                || TextUtils.isEmpty(className)) {
            return false;
        }
        ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for at most one task; the first entry is the most recent one, and its topActivity
        // is compared by fully qualified class name.
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
        if ((tasks == null) || (tasks.size() <= 0)) {
            return false;
        }
        return className.equals(tasks.get(0).topActivity.getClassName());
    }

    /**
     * 启动指定Activity，未登录时跳转到登录页
     * @param context 启动所使用的Context
     * @param intent
     */
    public static void startActivityWithLogin(Context context, Intent intent) {
        // A null or empty token means no logged-in session.
        String token = SessionCache.getInstance().getToken();
        if(!TextUtils.isEmpty(token)){
            context.startActivity(intent);
            // The zoom transition is applied only when the context is an Activity, because
            // overridePendingTransition exists only on Activity.
            if(context instanceof Activity){
                ((Activity)context).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
            }
        } else {
            //先登录
            Intent it = new Intent(context, LoginActivity.class);
            // From an Activity, the login screen replaces the caller, which finishes so Back does
            // not return to it. In both branches the original intent is not started.
            if(context instanceof Activity){
                ((Activity)context).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
                context.startActivity(it);
                ((Activity)context).finish();
            } else {
                // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a context
                // that is not an Activity.
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(it);
            }
        }

    }

    /**
     * 获取Activity。
     * @param context 通常使用的是Fragment的Context类型，非Activity。
     */
    public static Activity getActivity(Context context) {
        if (context == null){

            return null;
        }
        if (context instanceof Activity){

            return ((Activity) context);
        }
        if (context instanceof ContextWrapper){

            // Recurses through each wrapper's base context; for example, a ContextThemeWrapper
            // around an Activity yields that Activity after one step.
            return getActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }


}
