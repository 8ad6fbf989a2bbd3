/*
 * Handles the Alipay open-auth result in the same way as OpenAuthTaskImp, except that a non-empty
 * token from a 9000 result goes to AlipayAuthHelper.loginWithToken. Failure codes are logged and
 * toasted.
 */
package ltd.deepblue.eip.alipay

import base.util.log.Logger
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.alipay.sdk.app.OpenAuthTask
import ltd.deepblue.eip.util.ToastUtil

class OpenAuthTaskImp2(context: Context) : OpenAuthTask.Callback {
    var context: Context? = context

    override fun onResult(code: Int, message: String?, bundle: Bundle?) {
        if (code == 9000) {
            var token: String? = null
            //授权成功
            if (bundle != null) {
                token = bundle.getString("token")
            }
            // If the bundle is null or the token is empty, no login happens. The context must be
            // non-null, or the !! throws.
            if (!TextUtils.isEmpty(token)) {
                AlipayAuthHelper.loginWithToken(context!!, token!!)
            }
        } else {
            // 其他状态值则为授权失败
            Logger.d("=====", code, message)
            when (code) {
                4000 -> ToastUtil.getInstance().showShort("你还未安装支付宝")
                // A 5000 failure is ignored without a toast.
                5000 -> {
                }
                else ->
                    ToastUtil.getInstance().showShort(message)
            }
        }
    }
}
