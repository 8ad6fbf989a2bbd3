/*
 * Opens the invoice title add/edit route through ARouter from its onSafeClick override, with no
 * intent flags, unlike AddInvoiceTitleClickListener.
 */
package ltd.deepblue.eip.ui.activity.InvoiceTitle

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import ltd.deepblue.eip.invoice.SafeClickListener

class EmptyViewClickListener internal constructor() : SafeClickListener() {
    override fun onSafeClick(v: View) {
        ARouter.getInstance()
            .build("/App/InvoiceTitle/AddOrEdit")
            .navigation()
    }
}
