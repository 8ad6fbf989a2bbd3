package ltd.deepblue.eip.arouter;

import OooO.OooO00o.OooO00o.OooO00o.OooO0o.OooO00o;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class ActivityFinisher extends OooO.OooO00o.OooO00o.OooO00o.OooO0o.OooO0OO.OooO0O0 {
    /**
     * Held weakly so that this object never keeps the Activity alive after it is gone.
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
    public void OooO0Oo(OooO00o routeInfo) {
        // Finishes only if the Activity is still reachable and not already finishing.
        if (activityRef != null && activityRef.get() != null && !activityRef.get().isFinishing()) {
            activityRef.get().finish();
        }
    }
}
