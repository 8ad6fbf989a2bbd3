package ltd.deepblue.eip.alipay

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import ltd.deepblue.eip.api.service.AccountApi
import ltd.deepblue.eip.http.callback.BaseObserver
import ltd.deepblue.eip.http.request.account.BindAuthRequest
import ltd.deepblue.eip.http.response.account.BindAuthResponse
import ltd.deepblue.eip.util.RxTransformers
import ltd.deepblue.eip.util.ToastUtil

/**
 * Entry to the Alipay invoices: the "alipayInvoice" code, the Alipay task and the pages' JS
 * openAiliInvoice all open the Alipay invoice screen.
 */
object AlipayAuthHelper {

    @JvmStatic
    fun start(context: Context) {
        ARouter.getInstance().build("/App/Invoice/AlipayInvoice").navigation(context)
    }

    @JvmStatic
    fun openInvoice(activity: Activity) {
        start(activity)
    }

    /**
     * OpenAuthTaskImp hands in the token of a granted Alipay authorisation: it binds the Alipay
     * account (Account/BindAuth, type 2), as the settings' Alipay switch does with its auth code.
     */
    @JvmStatic
    fun bindWithToken(context: Context, token: String) {
        val request = BindAuthRequest()
        request.OAuthCode = token
        request.OAuthType = 2 //支付宝
        request.AppId = "YOUR_ALIPAY_APP_ID"
        AccountApi.getService().bindAuth(request)
            .compose(RxTransformers.ioToMainTransformer())
            .subscribe(object : BaseObserver<BindAuthResponse>() {
                override fun onSuccess(response: BindAuthResponse) {
                    ToastUtil.getInstance().showShort(response.Msg)
                }
            })
    }
}
