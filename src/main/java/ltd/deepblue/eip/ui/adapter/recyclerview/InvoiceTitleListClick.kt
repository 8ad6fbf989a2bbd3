package ltd.deepblue.eip.ui.adapter.recyclerview

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import ltd.deepblue.eip.util.OnClickCheckLogin

/**
 * The "all titles" link of the home invoice title card: opens the title list.
 */
class InvoiceTitleListClick : OnClickCheckLogin() {
    override fun onLoggedInClick(v: View) {
        ARouter.getInstance().build("/App/InvoiceTitle/ListActivity").navigation()
    }
}
