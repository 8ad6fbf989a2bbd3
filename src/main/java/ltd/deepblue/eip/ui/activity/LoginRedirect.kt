/*
 * Handles a CustomInterface click by routing to "/App/Login" through ARouter; the passed context
 * is not used.
 */
package ltd.deepblue.eip.ui.activity

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.mobile.auth.gatewayauth.CustomInterface

internal object LoginRedirect : CustomInterface {
    override fun onClick(context: Context) {
        ARouter.getInstance()
            .build("/App/Login")
            .navigation()
    }
}
