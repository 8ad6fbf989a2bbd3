/*
 * Wraps ARouter navigation: it can open the login screen from any context, or move to another
 * route and close the calling activity once that route is reached.
 */
package ltd.deepblue.eip.arouter

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import ltd.deepblue.eip.App

object ARouterUtils {
    fun goToLogin(userName: String?) {
        ARouter.getInstance().build("/App/Login")
            .withString("userName", userName)
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
    }

    fun goToOtherByFinishCurrent(aRouterPath: String, activity: Activity) {
        if (aRouterPath == "/App/Main") {
            App.getInstance().onUserLogout()
        }

        // The current activity is closed once the target has been reached
        ARouter.getInstance().build(aRouterPath).navigation(activity, object : NavCallback() {
            override fun onArrival(postcard: Postcard?) {
                activity.finish()
            }
        })
    }
}
