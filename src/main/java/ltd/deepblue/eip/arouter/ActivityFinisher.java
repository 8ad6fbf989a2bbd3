/*
 * Closes the Activity that started an ARouter navigation once the target route is reached.
 */
package ltd.deepblue.eip.arouter;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class ActivityFinisher extends NavCallback {
    /**
     * Weak, so a pending navigation does not keep the Activity alive after it is destroyed.
     */
    private final WeakReference<Activity> activityRef;

    /**
     * 构造函数
     * @param activity 需要管理生命周期的Activity
     */
    public ActivityFinisher(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    /***
     * 若持有的 Activity 尚未结束，则将其关闭。
     * @param routeInfo 路由信息
     */
    @Override
    public void onArrival(Postcard routeInfo) {
        // Skips a collected or already finishing Activity, so one arrival calls finish at most
        // once.
        if (activityRef != null && activityRef.get() != null && !activityRef.get().isFinishing()) {
            activityRef.get().finish();
        }
    }
}
