/*
 * Handles taps on the empty invoice-title placeholder by opening the add-or-edit route from the
 * onLoggedInClick override.
 */
package ltd.deepblue.eip.ui.activity.invoicetitle

import com.alibaba.android.arouter.launcher.ARouter

import android.view.View

import ltd.deepblue.eip.util.OnClickCheckLogin

class NoDataClickListener : OnClickCheckLogin() {
    override fun onLoggedInClick(view: View) {
        ARouter.getInstance().build("/App/InvoiceTitle/AddOrEdit")
            .navigation()
    }
}
