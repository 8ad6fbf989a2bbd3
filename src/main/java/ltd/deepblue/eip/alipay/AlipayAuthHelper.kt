package ltd.deepblue.eip.alipay

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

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
}
