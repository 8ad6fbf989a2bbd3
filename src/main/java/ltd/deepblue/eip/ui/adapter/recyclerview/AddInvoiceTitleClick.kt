package ltd.deepblue.eip.ui.adapter.recyclerview

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import ltd.deepblue.eip.util.OnClickCheckLogin

/**
 * The add button of the home invoice title card: opens the add-title screen.
 */
class AddInvoiceTitleClick : OnClickCheckLogin() {
    override fun onLoggedInClick(v: View) {
        ARouter.getInstance().build("/App/InvoiceTitle/AddOrEdit").navigation()
    }
}
