package ltd.deepblue.eip.ui.activity

import com.alibaba.android.arouter.launcher.ARouter

import android.view.View

import ltd.deepblue.eip.util.OnClickCheckLogin

/**
 * Opens the authorization settings page once the login check has passed.
 */
class TopBarClickListener : OnClickCheckLogin() {

    /**
     * This path must match the route registered for the authorization settings page exactly.
     */
    override fun onLoggedInClick(v: View) {
        ARouter.getInstance()
            .build("/App/Setting/AuthSettingActivity")
            .navigation()
    }
}
