package ltd.deepblue.eip.ui.adapter.recyclerview

import android.app.Activity
import android.view.View
import ltd.deepblue.eip.ui.activity.invoicetitle.InvoiceTitleLauncher
import ltd.deepblue.eip.util.OnClickCheckLogin

/**
 * The home invoice title card while the user has no title: the launcher loads the titles and opens
 * the screen that fits them.
 */
class NoTitleClick : OnClickCheckLogin() {
    override fun onLoggedInClick(v: View) {
        InvoiceTitleLauncher(v.context as Activity).open()
    }
}
