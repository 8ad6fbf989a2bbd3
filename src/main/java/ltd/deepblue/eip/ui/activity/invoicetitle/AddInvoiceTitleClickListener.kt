/*
 * Click listener that opens the invoice title add/edit route through ARouter.
 */
package ltd.deepblue.eip.ui.activity.InvoiceTitle

import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

internal object AddInvoiceTitleClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        // Sets FLAG_ACTIVITY_NEW_TASK on the launch, whereas EmptyViewClickListener opens the same
        // route with no flags.
        ARouter.getInstance()
            .build("/App/InvoiceTitle/AddOrEdit")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .navigation()
    }
}
